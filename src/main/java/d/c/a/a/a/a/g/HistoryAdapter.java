/*
 * Shows the saved scan history as rows of title, content, date, time and type icon, and wires each
 * row's delete, see-detail and content taps. Delete goes through a confirmation dialog. The other
 * two taps may first show the shared interstitial ad, then call openResultActivity with the
 * product, an isSave flag and the bound position. loadInterstitialAd refills
 * MainApp.interstitialAd after an ad is shown and clears it when a load fails.
 */
package d.c.a.a.a.a.g;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritia.qr.barcode.scanner.generator.R;
import com.braritia.qr.barcode.scanner.generator.ResultActivity;

import app.database.HistoryDbHelper;
import app.product.model.ProductItem;
import app.product.ui.MainApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows map one-to-one to indexes here. Any edit made outside the adapter must be followed by
     * the matching notify call, because binding and getItemCount read this list directly.
     */
    public ArrayList<Object> products;
    public Context context;
    public HistoryDbHelper dbHelper;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView seeDetailView;
        public TextView scanResultView;
        public LinearLayout layoutButtons;
        public ImageView deleteView, iconView;
        public TextView dateTimeView;

        public HistoryViewHolder(View view) {
            super(view);
            // Views are looked up once when the holder is created, so binding only sets their
            // content.
            layoutButtons = view.findViewById(R.id.layout_right_buttons);
            titleView = view.findViewById(R.id.txt_title);
            seeDetailView = view.findViewById(R.id.txt_seeDetail);
            scanResultView = view.findViewById(R.id.txt_scan_result);
            dateTimeView = view.findViewById(R.id.txt_date_time);
            deleteView = view.findViewById(R.id.delete);
            iconView = view.findViewById(R.id.icon);
        }
    }

    /**
     * The history list shown here also serves as MainApp.productAdapter, whose list is edited in
     * place on delete.
     */
    public HistoryAdapter(Context context, ArrayList<Object> products) {
        this.context = context;
        this.products = products;
        dbHelper = new HistoryDbHelper(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        setProductView(viewHolder, i);
    }

    private void setProductView(HistoryViewHolder viewHolder, int i) {
        // The list holds Object, so any entry that is not a ProductItem makes this cast throw
        // ClassCastException.
        final ProductItem product = (ProductItem) products.get(i);
        // The position is captured at bind time; after a removal both delete paths bind the
        // later rows again, so their listeners get the new indexes.
        final int position = i;
        viewHolder.scanResultView.setText(product.content);
        // Date and time are joined by one space, such as scanDate "12/03" and scanTime "10:15"
        // giving "12/03 10:15".
        String dateTime = product.scanDate + " " + product.scanTime;
        viewHolder.dateTimeView.setText(dateTime);
        viewHolder.titleView.setText(product.title);

        // The title is upper-cased before matching, so "url" and "Url" both pick the link icon. A
        // title matching none of the cases leaves the icon view as it was.
        switch (product.title.toUpperCase()) {
            case "TEXT":
                viewHolder.iconView.setImageResource(R.drawable.ic_text_fields_black_24dp);
                break;
            case "URL":
                viewHolder.iconView.setImageResource(R.drawable.ic_baseline_link_24);
                break;
            case "PHONE":
                viewHolder.iconView.setImageResource(R.drawable.ic_phone_black_24dp);
                break;
            case "EMAIL":
                viewHolder.iconView.setImageResource(R.drawable.ic_email_black_24dp);
                break;
            case "SMS":
                viewHolder.iconView.setImageResource(R.drawable.ic_sms_black_24dp);
                break;
            case "WIFI":
                viewHolder.iconView.setImageResource(R.drawable.ic_baseline_wifi_24);
                break;
            case "LOCATION":
                viewHolder.iconView.setImageResource(R.drawable.ic_location_on_black_24dp);
                break;
            case "CONTACT":
                viewHolder.iconView.setImageResource(R.drawable.ic_perm_contact_calendar_black_24dp);
                break;
        }


        Log.d("sss", "setProductView: product no: " + product.id);

        // All three listeners are replaced on every bind, so a recycled holder acts on the product
        // it now shows.
        viewHolder.deleteView.setOnClickListener(new DeleteDialogClickListener(this, viewHolder, product, position));
        viewHolder.seeDetailView.setOnClickListener(new AdThenSaveClickListener(this, product, position));
        viewHolder.scanResultView.setOnClickListener(new AdThenSaveItemClickListener(this, product, position));
    }

    static public void openResultActivity(HistoryAdapter adapter, ProductItem product, int position) {

        // Every open from history sets isSave to true and passes the index captured at bind time
        // as position.
        Intent intent = new Intent(adapter.context, ResultActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("isSave", true);
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The count follows the live list size, so removals must happen in the list before they
        // are reported.
        return products.size();
    }


    public void loadInterstitialAd() {
        // Each call builds a new request, and the result arrives later through the callback rather
        // than on return.
        AdRequest adRequestAdmob = new AdRequest.Builder().build();
        // The ad unit id comes from the interstitialID string resource of the adapter's context.
        InterstitialAd.load(context, context.getResources().getString(R.string.interstitialID), adRequestAdmob, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // It is stored in a shared static field so that either tap listener can show it.
                MainApp.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load leaves the field null, so taps open the result screen without an
                // ad.
                MainApp.interstitialAd = null;
            }
        });
    }
}
