/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Carries no width or height, unlike the SDK's computed banner size.
        return new AdSize();
    }
}
