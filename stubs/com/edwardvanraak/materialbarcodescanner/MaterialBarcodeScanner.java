/*
 * Replacement for the scanner library's scanner (the library is served by no registry): starts the
 * scanner screen and hands the first Barcode posted on EventBus to the result listener.
 */
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.vision.barcode.Barcode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialBarcodeScanner {

    public static final int SCANNER_MODE_FREE = 1;
    public static final int SCANNER_MODE_CENTER = 2;

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }

    private final MaterialBarcodeScannerBuilder builder;

    public MaterialBarcodeScanner(MaterialBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    public MaterialBarcodeScannerBuilder getMaterialBarcodeScannerBuilder() {
        return builder;
    }

    /** The scanner screen takes this scanner back from EventBus as a sticky event. */
    public void startScan() {
        EventBus.getDefault().register(this);
        EventBus.getDefault().postSticky(this);
        Activity activity = builder.getActivity();
        activity.startActivity(new Intent(activity, MaterialBarcodeScannerActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBarcodeScannerResult(Barcode barcode) {
        EventBus.getDefault().removeStickyEvent(barcode);
        EventBus.getDefault().unregister(this);
        builder.getOnResultListener().onResult(barcode);
    }
}
