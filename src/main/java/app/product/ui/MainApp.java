/*
 * Fragment that lists saved scan history, newest first, and starts loading an interstitial ad.
 * onCreateView requests the ad, binds the list, refresh and empty views, wires pull-to-refresh to
 * loadProducts and loads once. onViewCreated loads again, so each call to loadProducts comes after
 * those views are bound. Each load reads all product rows into ProductItem objects, then either
 * installs a new HistoryAdapter or clears the list and shows the empty view.
 */
package app.product.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braritia.qr.barcode.scanner.generator.R;

import d.c.a.a.a.a.ActionMarker;
import d.c.a.a.a.a.g.HistoryAdapter;
import app.database.HistoryDbHelper;
import app.product.model.ProductItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public class MainApp extends Fragment implements ActionMarker {


    public RecyclerView recyclerView;
    /**
     * Static, so it holds the adapter from the latest non-empty load across all instances of this
     * fragment. An empty load leaves the previous adapter here.
     */
    public static HistoryAdapter productAdapter;
    public ArrayList<Object> products;

    public HistoryDbHelper dbHelper;

    public SwipeRefreshLayout refreshLayout;
    /**
     * Set by AdLoadCallback: the loaded ad, or null before loading finishes or after a failure.
     */
    public static InterstitialAd interstitialAd;

    public RelativeLayout mainLayout,emptyLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        loadProducts();
    }

    public final void loadProducts() {

        // A fresh helper for each load, closed again once the cursor has been read.
        dbHelper = new HistoryDbHelper(getContext());
        ArrayList<Object> product_list = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

        // Ids autoincrement, so sorting by id descending puts the newest scans first.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT  * FROM product ORDER BY id DESC", null);


        if (cursor.moveToFirst()) {
            do {
                ProductItem product = new ProductItem();

                // These indices follow the column order in HistoryDbHelper's create statement: id,
                // product_content, product_title, scan_time, scan_date.
                product.id = cursor.getInt(0);
                product.content = cursor.getString(1);
                product.title = cursor.getString(2);
                product.scanTime = cursor.getString(3);
                product.scanDate = cursor.getString(4);

                product_list.add(product);

            } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();

        products = product_list;

        // Both branches stop the refresh spinner. emptyLayout is shown, and the list emptied, only
        // when no rows came back.
        if (!products.isEmpty()) {
            // Each load builds a new adapter over the fresh list rather than updating the old one.
            productAdapter=new HistoryAdapter(getContext(),products);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(productAdapter);

            refreshLayout.setRefreshing(false);
            emptyLayout.setVisibility(View.GONE);

            // Adds 50 px of spacing below the last row only, once for all loads.
            ItemSpacingDecoration spacingDecoration=new ItemSpacingDecoration(50);
            if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(spacingDecoration);

        }
        else {
            recyclerView.setAdapter(null);
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prduct_list, container, false);

        AdRequest adRequest=new AdRequest.Builder().build();

        // Loading runs asynchronously, and AdLoadCallback stores the result in interstitialAd.
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitialID),adRequest,new AdLoadCallback(this));

        recyclerView=view.findViewById(R.id.product_list_recycler_view);
        refreshLayout= view.findViewById(R.id.swipe_refresh_layout);
        mainLayout=view.findViewById(R.id.main_layout);
        emptyLayout=view.findViewById(R.id.empty_layout);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green),getResources().getColor(R.color.blue),getResources().getColor(R.color.orange));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh rereads the whole table from scratch.
                loadProducts();
            }
        });
        loadProducts();


        return view;
    }


    // Adds bottom spacing below the last item only.
    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            final int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            outRect.set(0, 0, 0, 0);
            int itemCount = state.getItemCount();

            // A view without a valid adapter position gives -1. That matches neither branch below,
            // so the offsets stay zero.
            int position = parent.getChildViewHolder(view) == null ? -1 : parent.getChildViewHolder(view).getAdapterPosition();

            // With 5 items, the view at position 4 gets 50 px of bottom spacing and positions 0 to
            // 3 get none.
            if (itemCount > 0 && position == itemCount -1) {
                outRect.set(0, 0, 0, spacing);
            }

            // Only resets to zero for positions between the first and the last, and these already
            // hold zero from the reset above.
            if (position > 0 && position != itemCount - 1) {
                outRect.set(0, 0, 0, 0);
            }


        }

    }
}
