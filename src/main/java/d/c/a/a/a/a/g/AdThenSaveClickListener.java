/*
 * Handles a tap on a history row's see-detail view. If the shared interstitial ad is loaded, it
 * shows the ad first and opens the result screen once the ad is dismissed or fails to show.
 * Otherwise it opens the screen directly through HistoryAdapter.openResultActivity. Showing the ad
 * clears MainApp.interstitialAd and asks the adapter to load the next one, so later taps skip
 * straight to the result until that load finishes.
 */
package d.c.a.a.a.a.g;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.product.model.ProductItem;
import app.product.ui.MainApp;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdThenSaveClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final ProductItem product;
    public final int position;

    public AdThenSaveClickListener(HistoryAdapter adapter, ProductItem product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (MainApp.interstitialAd != null) {
            // The adapter's context must be an Activity, or this cast throws ClassCastException.
            MainApp.interstitialAd.show((Activity) adapter.context);

            MainApp.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field before the reload means only the new ad's onAdLoaded can
                    // fill it again.
                    MainApp.interstitialAd = null;
                    adapter.loadInterstitialAd();
                    Log.d("ttt", "The ad was shown.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("ttt", "The ad failed to show.");
                    HistoryAdapter.openResultActivity(adapter, product, position);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    HistoryAdapter.openResultActivity(adapter, product, position);
                    Log.d("ttt", "The ad was dismissed.");
                }
            });
        } else {
            HistoryAdapter.openResultActivity(adapter, product, position);
        }

    }
}
