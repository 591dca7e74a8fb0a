package app.product.ui;

import androidx.annotation.NonNull;

import d.e.b.a.a.l;

public class AdLoadCallback extends d.e.b.a.a.y.b_2 {
    public AdLoadCallback(MainApp adFragment) {}

    @Override
    public void a(@NonNull Object ad) {

        // The field is static, so all MainApp instances see the same loaded ad.
        MainApp.interstitialAd = (d.e.b.a.a.y.a_2) ad;
    }

    @Override
    public void a(@NonNull l loadAdError) {

        MainApp.interstitialAd = null;
    }
}
