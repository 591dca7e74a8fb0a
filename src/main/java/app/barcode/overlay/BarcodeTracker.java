package app.barcode.overlay;

import android.util.Log;
import android.widget.ImageView;

import com.edwardvanraak.materialbarcodescanner.GraphicOverlay;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerActivity;

public class BarcodeTracker extends d.e.b.a.n.d_2 {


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
    public void a(d.e.b.a.n.a_2.a_3 detections, Object item) {

        // item must be this barcode type; any other type throws ClassCastException.
        d.e.b.a.n.e.a_2 barcode = (d.e.b.a.n.e.a_2) item;
        overlay.a(graphic);
        graphic.barcode = barcode;
        // postInvalidate can be called off the UI thread, so the redraw that shows the new barcode
        // can be requested from here.
        graphic.a.postInvalidate();
    }


    @Override
    public void a() {
        overlay.b(graphic);
    }

    @Override
    public void a(d.e.b.a.n.a_2.a_3 detections) {
        overlay.b(graphic);
    }

    @Override
    public void a(int i, Object item) {

        final d.e.b.a.n.e.a_2 barcode = (d.e.b.a.n.e.a_2) item;


        if (listener != null) {
            // listener must be a ScannerDetectionListener; any other DetectionListener
            // implementation fails this cast.
            ScannerDetectionListener host = (ScannerDetectionListener) listener;

                MaterialBarcodeScannerActivity mScannerActivity=host.activity;

                // The check-then-set on v lets only the first detection through. While v stays
                // true, later detections are skipped.
                if (!mScannerActivity.v) {
                    mScannerActivity.v = true;
                    Log.d("MaterialBarcodeScanner", "Barcode detected! - " + barcode.d);



                    f.a.a.c_2.a().b(barcode);

                    if (mScannerActivity.q.n == 2) {
                        final ImageView mBarcodeSquare = (ImageView) mScannerActivity.findViewById(ViewIds.barcode_square);
                        // The view change is posted with runOnUiThread because this callback need
                        // not run on the UI thread.
                        mScannerActivity.runOnUiThread(new BarcodeSquareRunnable(mScannerActivity,mBarcodeSquare));
                    }

                    if (mScannerActivity.q.j == true) {
                        SoundPoolPlayer player = mScannerActivity.u;
                        // bleep must already be registered in soundIds; a null entry fails the
                        // unboxing to int.
                        int soundId = (Integer) player.soundIds.get(RawSounds.bleep);
                        // Plays once (loop 0) at normal rate 1.0, with near-full volume on both
                        // channels and priority 0.
                        player.soundPool.play(soundId, 0.99f, 0.99f, 0, 0, 1.0f);
                    }

                    // The follow-up action runs on handler t after a 50 ms delay.
                    mScannerActivity.t.postDelayed(new DelayedDetectionRunnable(host), 50);

                }
        }





    }
}
