/*
 * Keeps one barcode's box graphic on the overlay while the detector tracks it, and reacts to the
 * first detection on the scanner screen. onUpdate attaches the graphic, stores the latest barcode
 * and requests a redraw; onMissing and onDone take the graphic off again. onNewItem reaches the
 * scanner activity through the listener and checks the activity's mDetectionConsumed flag. Only
 * the first new barcode that passes posts a sticky event, updates the centre square, plays the
 * bleep and schedules the follow-up.
 */
package app.barcode.overlay;

import android.util.Log;
import android.widget.ImageView;

import com.edwardvanraak.materialbarcodescanner.GraphicOverlay;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerActivity;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.braritia.qr.barcode.scanner.generator.R;

import org.greenrobot.eventbus.EventBus;

public class BarcodeTracker extends Tracker<Barcode> {


    /**
     * Marker type with no methods. onNewItem expects the instance to be a ScannerDetectionListener
     * and casts it.
     */
    public interface DetectionListener {
    }

    public GraphicOverlay<BarcodeBoxGraphic> overlay;
    public BarcodeBoxGraphic graphic;
    public BarcodeTracker.DetectionListener listener;


    public BarcodeTracker(GraphicOverlay<BarcodeBoxGraphic> overlay, BarcodeBoxGraphic graphic) {
        this.overlay = overlay;
        this.graphic = graphic;
    }


    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode barcode) {

        // Runs on every update, so add is called again for the same graphic while the barcode
        // stays in view.
        overlay.add(graphic);
        graphic.barcode = barcode;
        // postInvalidate queues a redraw from the detector's thread. It comes after the barcode
        // field is set, so the next draw sees the new value.
        graphic.overlay.postInvalidate();
    }


    @Override
    public void onDone() {
        overlay.remove(graphic);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
        // A missed frame hides the box; a later onUpdate adds it back.
        overlay.remove(graphic);
    }

    @Override
    public void onNewItem(int i, Barcode barcode) {


        // With no listener nothing below runs, so the detection is neither consumed nor announced.
        if (listener != null) {
            // Throws ClassCastException if listener is any other DetectionListener implementation.
            ScannerDetectionListener host = (ScannerDetectionListener) listener;

                MaterialBarcodeScannerActivity mScannerActivity=host.activity;

                // The check-then-set on mDetectionConsumed lets only the first detection through. While it stays
                // true, later detections are skipped.
                if (!mScannerActivity.mDetectionConsumed) {
                    mScannerActivity.mDetectionConsumed = true;
                    Log.d("MaterialBarcodeScanner", "Barcode detected! - " + barcode.displayValue);



                    // Sticky, so a subscriber that registers after this post still receives the
                    // barcode.
                    EventBus.getDefault().postSticky(barcode);

                    if (mScannerActivity.mMaterialBarcodeScannerBuilder.getScannerMode() == MaterialBarcodeScanner.SCANNER_MODE_CENTER) {
                        final ImageView mBarcodeSquare = mScannerActivity.findViewById(R.id.barcode_square);
                        // The square view is changed through runOnUiThread because view changes
                        // must happen on the UI thread, while tracker callbacks come from the
                        // detector.
                        mScannerActivity.runOnUiThread(new BarcodeSquareRunnable(mScannerActivity,mBarcodeSquare));
                    }

                    if (mScannerActivity.mMaterialBarcodeScannerBuilder.isBleepEnabled()) {
                        SoundPoolPlayer player = mScannerActivity.mSoundPoolPlayer;
                        // soundIds maps the raw resource to the id stored for it. play uses volume
                        // 0.99 on both channels, priority 0, no loop and normal rate.
                        int soundId = player.soundIds.get(R.raw.bleep);
                        player.soundPool.play(soundId, 0.99f, 0.99f, 0, 0, 1.0f);
                    }

                    // The follow-up action runs on the overlay mGraphicOverlay after a 50 ms delay.
                    mScannerActivity.mGraphicOverlay.postDelayed(new DelayedDetectionRunnable(host), 50);

                }
        }





    }
}
