/*
 * Replacement for the scanner library's screen (the library is served by no registry): an overlay
 * for the boxes of detected codes and, in centre mode, the tracker square; the stand-in camera
 * feeds a Detector whose detections go through the app's BarcodeTrackerFactory.
 */
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.braritia.qr.barcode.scanner.generator.R;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;

import org.greenrobot.eventbus.EventBus;

import app.barcode.overlay.BarcodeBoxGraphic;
import app.barcode.overlay.BarcodeTrackerFactory;
import app.barcode.overlay.ScannerDetectionListener;
import app.barcode.overlay.SoundPoolPlayer;

public class MaterialBarcodeScannerActivity extends Activity {

    public MaterialBarcodeScanner mMaterialBarcodeScanner;
    public MaterialBarcodeScannerBuilder mMaterialBarcodeScannerBuilder;
    public GraphicOverlay<BarcodeBoxGraphic> mGraphicOverlay;
    public SoundPoolPlayer mSoundPoolPlayer;
    public volatile boolean mDetectionConsumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaterialBarcodeScanner = EventBus.getDefault().removeStickyEvent(MaterialBarcodeScanner.class);
        mMaterialBarcodeScannerBuilder = mMaterialBarcodeScanner.getMaterialBarcodeScannerBuilder();

        FrameLayout layout = new FrameLayout(this);
        mGraphicOverlay = new GraphicOverlay<>(this);
        layout.addView(mGraphicOverlay);
        if (mMaterialBarcodeScannerBuilder.getScannerMode() == MaterialBarcodeScanner.SCANNER_MODE_CENTER) {
            ImageView barcodeSquare = new ImageView(this);
            barcodeSquare.setId(R.id.barcode_square);
            barcodeSquare.setImageResource(mMaterialBarcodeScannerBuilder.getTrackerResourceID());
            layout.addView(barcodeSquare, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setContentView(layout);

        mSoundPoolPlayer = new SoundPoolPlayer(this);
        Detector<Barcode> detector = new StandInBarcodeDetector();
        detector.setProcessor(new MultiProcessor.Builder<>(new BarcodeTrackerFactory(mGraphicOverlay,
                new ScannerDetectionListener(this), Color.GREEN)).build());
        mGraphicOverlay.post(new StandInCamera(detector));
    }

    @Override
    protected void onDestroy() {
        // A scan left without a result no longer waits for one.
        if (EventBus.getDefault().isRegistered(mMaterialBarcodeScanner)) {
            EventBus.getDefault().unregister(mMaterialBarcodeScanner);
        }
        mSoundPoolPlayer.soundPool.release();
        super.onDestroy();
    }
}
