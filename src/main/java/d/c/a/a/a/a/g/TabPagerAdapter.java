/*
 * Supplies the tab pages. Page 0 is a new CategoryFragment, any other index is a new MainApp, and
 * tabCount sets how many pages there are.
 */
package d.c.a.a.a.a.g;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.product.ui.CategoryFragment;
import app.product.ui.MainApp;

import d.c.a.a.a.a.ActionMarker;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public int tabCount;

    public static ActionMarker listener;

    public TabPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount=tabCount;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) return new CategoryFragment();
        MainApp mainApp = new MainApp();
        // Static, so listener holds the most recently created history fragment and is shared
        // across all adapters.
        listener = mainApp;
        return mainApp;
    }

    @Override
    public int getCount() {
        return tabCount;
    }


}
