/*
 * Robolectric tests for the History tab, MainApp, which lists scans saved in the product table.
 * Each test starts MainActivity and then clears MainApp's static adapter and interstitial ad,
 * since statics outlive a single test. Scans are saved by opening the result screen through
 * ResultTest.scanned and pressing save. Rows are then checked both in the SQLite table and in the
 * adapter, and list rows are laid out by hand so their holders exist.
 */
package com.braritia.qr.barcode.scanner.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.HistoryDbHelper;
import app.product.model.ProductItem;
import app.product.ui.MainApp;
import d.c.a.a.a.a.g.TabPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainApp.productAdapter = null;
        MainApp.interstitialAd = null;
    }

    private MainApp history() {
        // The pager adapter's static listener holds the History fragment, as MainActivityTest
        // checks.
        return (MainApp) TabPagerAdapter.listener;
    }

    private void save(String content) {
        ResultTest.scanned(content).findViewById(R.id.btnSave).performClick();
    }

    private int rows() {
        // Counts the rows straight from the table, apart from the adapter, and closes the cursor
        // afterwards.
        Cursor cursor = new HistoryDbHelper(main).getReadableDatabase().rawQuery("SELECT id FROM product", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** The history row at this position, laid out as the History tab shows it. */
    private View row(int position) {
        RecyclerView list = history().recyclerView;
        // Without a forced measure and layout the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void confirm() {
        // Idling before the click shows the dialog, and idling after it runs the posted work, such
        // as the list update and the toast.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ResultActivity openStarted() {
        // A click only records the started intent, so the detail screen is built from that intent
        // here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyView() {
        assertEquals(View.VISIBLE, history().emptyLayout.getVisibility());
        assertNull(MainApp.productAdapter);

        // A refresh after the last row has gone from the table lists no row.
        save("gone");
        // The row is deleted behind the adapter's back, and loadProducts then rereads the table:
        // with no rows left the list has no adapter and the empty view shows.
        new HistoryDbHelper(main).deleteProduct(((ProductItem) MainApp.productAdapter.products.get(0)).id);
        history().loadProducts();
        assertEquals(View.VISIBLE, history().emptyLayout.getVisibility());
        assertNull(history().recyclerView.getAdapter());
    }

    @Test
    public void savedScansAreListedNewestFirst() {
        save("first scan");
        save("tel:555");

        assertEquals(View.GONE, history().emptyLayout.getVisibility());
        ProductItem newest = (ProductItem) MainApp.productAdapter.products.get(0);
        // The newest save comes first, and its title is derived from the content, with "tel:"
        // giving Phone.
        assertEquals("tel:555", newest.content);
        assertEquals("Phone", newest.title);
        assertEquals(2, MainApp.productAdapter.getItemCount());
        assertEquals("tel:555", ((android.widget.TextView) row(0).findViewById(R.id.txt_scan_result)).getText().toString());
    }

    @Test
    public void seeDetailOpensTheSavedEntryToDeleteIt() {
        save("keep");
        save("drop");
        row(0).findViewById(R.id.txt_seeDetail).performClick();
        ResultActivity detail = openStarted();

        // A detail opened from history has no save button and shows delete instead.
        assertNull(detail.findViewById(R.id.btnSave));
        assertTrue(detail.findViewById(R.id.btnDelete).isShown());
        detail.findViewById(R.id.btnDelete).performClick();
        confirm();

        assertEquals(1, rows());
        assertEquals("keep", ((ProductItem) MainApp.productAdapter.products.get(0)).content);
        assertEquals(1, MainApp.productAdapter.products.size());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRowsDeleteButtonRemovesItAfterConfirming() {
        save("row A");
        save("row B");
        save("row C");
        // Newest first gives C, B, A. Removing position 0 leaves B, A, and removing position 1
        // afterwards leaves only B.
        row(0).findViewById(R.id.delete).performClick();
        confirm();
        assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());

        // The rows after a removed one are bound again, so the last row deletes itself.
        row(1).findViewById(R.id.delete).performClick();
        confirm();
        assertEquals(1, rows());
        assertEquals(1, MainApp.productAdapter.products.size());
        assertEquals("row B", ((ProductItem) MainApp.productAdapter.products.get(0)).content);

        // A row already gone from the table stays listed, with a failure notice.
        new HistoryDbHelper(main).deleteProduct(((ProductItem) MainApp.productAdapter.products.get(0)).id);
        row(0).findViewById(R.id.delete).performClick();
        confirm();
        assertEquals(1, MainApp.productAdapter.products.size());
        assertEquals("Failed! Refresh and try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoadedInterstitialIsShownBeforeTheDetail() {
        save("after the ad");
        // With an ad present, the click shows the ad and holds back the detail. Idling lets the ad
        // finish, clear the static and then start the detail.
        MainApp.interstitialAd = new InterstitialAd();
        row(0).findViewById(R.id.txt_scan_result).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MainApp.interstitialAd);
        ResultActivity detail = openStarted();
        // The detail field shows the saved content followed by a newline.
        assertEquals("after the ad\n", ((android.widget.TextView) detail.findViewById(R.id.textInputEdit)).getText().toString());
    }
}
