/*
 * Checks the home screen after a full Robolectric start: tabs labelled Generate and History, a
 * two-page pager whose fragments are CategoryFragment and MainApp, and the History fragment
 * published through TabPagerAdapter.listener. It then clicks the menu button and runs the main
 * looper in 50 ms steps, drawing the window after each step, so the drawer's slide can play out
 * before it is checked.
 */
package com.braritia.qr.barcode.scanner.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.product.ui.CategoryFragment;
import app.product.ui.MainApp;
import d.c.a.a.a.a.g.TabPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithBothTabsAndTheMenuOpensTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Generate", tabs.getTabAt(0).getText().toString());
        assertEquals("History", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The fragment manager lists the pages in the order the pager added them, page 0 first.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, fragments.size());
        assertTrue(fragments.get(0) instanceof CategoryFragment);
        assertTrue(fragments.get(1) instanceof MainApp);
        assertEquals(fragments.get(1), TabPagerAdapter.listener);

        activity.findViewById(R.id.menu).performClick();
        // The drawer slides in as frames are drawn.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        // Twenty steps of 50 ms give one simulated second, enough for the slide to end before
        // isDrawerOpen is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(new Canvas(frame));
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
    }
}
