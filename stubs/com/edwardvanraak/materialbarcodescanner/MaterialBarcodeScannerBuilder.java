/*
 * Replacement for the scanner library's builder (the library is served by no registry): the
 * settings the app gives a scan, with the members the app and the scanner screen call.
 */
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;

public class MaterialBarcodeScannerBuilder {

    private Activity activity;
    private MaterialBarcodeScanner.OnResultListener onResultListener;
    private boolean bleepEnabled;
    private int scannerMode = MaterialBarcodeScanner.SCANNER_MODE_FREE;
    private int trackerResourceID;
    private int trackerDetectedResourceID;

    public MaterialBarcodeScannerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialBarcodeScannerBuilder withResultListener(MaterialBarcodeScanner.OnResultListener listener) {
        this.onResultListener = listener;
        return this;
    }

    public MaterialBarcodeScannerBuilder withBleepEnabled(boolean enabled) {
        this.bleepEnabled = enabled;
        return this;
    }

    /** A square in the centre shows trackerResourceID, then detectedResourceID once a code is seen. */
    public MaterialBarcodeScannerBuilder withCenterTracker(int trackerResourceID, int detectedResourceID) {
        this.scannerMode = MaterialBarcodeScanner.SCANNER_MODE_CENTER;
        this.trackerResourceID = trackerResourceID;
        this.trackerDetectedResourceID = detectedResourceID;
        return this;
    }

    public MaterialBarcodeScanner build() {
        return new MaterialBarcodeScanner(this);
    }

    public Activity getActivity() {
        return activity;
    }

    public MaterialBarcodeScanner.OnResultListener getOnResultListener() {
        return onResultListener;
    }

    public boolean isBleepEnabled() {
        return bleepEnabled;
    }

    public int getScannerMode() {
        return scannerMode;
    }

    public int getTrackerResourceID() {
        return trackerResourceID;
    }

    public int getTrackerDetectedResourceID() {
        return trackerDetectedResourceID;
    }
}
