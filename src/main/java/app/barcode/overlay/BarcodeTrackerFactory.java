/*
 * Gives the multi-processor one tracker per newly detected barcode. Each tracker gets its own box
 * graphic on the shared overlay, along with the shared detection listener.
 */
package app.barcode.overlay;

import com.edwardvanraak.materialbarcodescanner.GraphicOverlay;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    public GraphicOverlay<BarcodeBoxGraphic> overlay;
    public BarcodeTracker.DetectionListener listener;
    public int trackerId;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeBoxGraphic> overlay,BarcodeTracker.DetectionListener listener,int trackerId) {
        this.overlay = overlay;
        this.listener = listener;
        this.trackerId = trackerId;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // trackerId is passed as the graphic's box colour, so it is read as an ARGB colour int for
        // both the box and the label paint.
        BarcodeTracker tracker = new BarcodeTracker(overlay, new BarcodeBoxGraphic(overlay, trackerId));
        tracker.listener = listener;
        return tracker;
    }
}
