package d.c.a.a.a.a.g;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import d.c.a.a.a.a.i.MainApp;
import d.c.a.a.a.a.j.ProductItem;
import d.e.b.a.a.k;

public class AdThenSaveItemClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final ProductItem product;
    public final int position;

    public AdThenSaveItemClickListener(HistoryAdapter adapter, ProductItem product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (MainApp.interstitialAd != null) {
            MainApp.interstitialAd.a((Activity) adapter.context);

            MainApp.interstitialAd.a(new k() {
                @Override
                public void b() {
                    MainApp.interstitialAd = null;
                    adapter.loadInterstitialAd();
                    Log.d("ttt", "The ad was shown.");
                }

                @Override
                public void a(d.e.b.a.a.a_2 adError) {
                    Log.d("ttt", "The ad failed to show.");
                    HistoryAdapter.openResultActivity(adapter, product, position);
                }

                @Override
                public void a() {
                    HistoryAdapter.openResultActivity(adapter, product, position);
                    Log.d("ttt", "The ad was dismissed.");
                }
            });
        } else {
            HistoryAdapter.openResultActivity(adapter, product, position);
        }

    }
}
