/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): nothing is shown.
 */
package com.google.android.gms.ads;

public class AdError {
}
