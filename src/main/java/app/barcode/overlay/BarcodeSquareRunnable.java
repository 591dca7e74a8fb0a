/*
 * Each run sets the centre tracker image to the detected-tracker drawable taken from the scanner
 * activity's builder, with the activity and view fixed at construction; since it touches an
 * ImageView, it has to run on the UI thread.
 */
package app.barcode.overlay;

import android.widget.ImageView;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerActivity;

/**
 * Shows the detected tracker square in the centre of the scanner.
 */
public class BarcodeSquareRunnable implements Runnable {

    public final MaterialBarcodeScannerActivity activity;
    public final ImageView barcodeSquare;

    public BarcodeSquareRunnable(MaterialBarcodeScannerActivity activity, ImageView barcodeSquare) {
        this.activity = activity;
        this.barcodeSquare = barcodeSquare;
    }

    @Override
    public void run() {
        barcodeSquare.setImageResource(activity.mMaterialBarcodeScannerBuilder.getTrackerDetectedResourceID());
    }
}
