/*
 * Publishes the loaded interstitial ad through the static MainApp.interstitialAd, or sets it to
 * null on failure, so null means no ad is ready. The constructor argument is not kept.
 */
package app.product.ui;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback extends InterstitialAdLoadCallback {
    public AdLoadCallback(MainApp adFragment) {}

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {

        MainApp.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

        MainApp.interstitialAd = null;
    }
}
