/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): nothing is shown.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
