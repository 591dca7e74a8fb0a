/*
 * Implements BarcodeTracker.DetectionListener only by holding the scanner activity, which
 * DelayedDetectionRunnable reads through this listener to finish that screen.
 */
package app.barcode.overlay;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerActivity;

/**
 * Hands the scanner screen to each BarcodeTracker.
 */
public class ScannerDetectionListener implements BarcodeTracker.DetectionListener {

    public final MaterialBarcodeScannerActivity activity;

    public ScannerDetectionListener(MaterialBarcodeScannerActivity activity) {
        this.activity = activity;
    }
}
