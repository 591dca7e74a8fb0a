package app.barcode.overlay;

import com.edwardvanraak.materialbarcodescanner.GraphicOverlay;

/**
 * Holds the overlay and listener that each BarcodeTracker needs. trackerId is kept exactly as
 * given.
 */
public class BarcodeTrackerFactory implements d.e.b.a.n.c_2.a_2<d.e.b.a.n.e.a_2> {
    public GraphicOverlay<BarcodeBoxGraphic> overlay;
    public BarcodeTracker.DetectionListener listener;
    public int trackerId;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeBoxGraphic> overlay,BarcodeTracker.DetectionListener listener,int trackerId) {
        this.overlay = overlay;
        this.listener = listener;
        this.trackerId = trackerId;
    }
}
