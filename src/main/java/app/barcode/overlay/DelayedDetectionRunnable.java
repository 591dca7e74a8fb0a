package app.barcode.overlay;

/**
 * Closes the scanner once a barcode has been handed on.
 */
public class DelayedDetectionRunnable implements Runnable {

    public final ScannerDetectionListener listener;

    public DelayedDetectionRunnable(ScannerDetectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The activity is read through the listener when this runs, so it closes the scanner
        // screen that the listener holds.
        listener.activity.finish();
    }
}
