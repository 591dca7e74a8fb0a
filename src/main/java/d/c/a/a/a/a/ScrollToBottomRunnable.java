/*
 * Runnable that smoothly scrolls the generate screen down to the QR image's bottom edge. getBottom
 * is read only when run, so it reflects the layout at that moment.
 */
package d.c.a.a.a.a;

import com.braritia.qr.barcode.scanner.generator.GenerateActivity;

public class ScrollToBottomRunnable implements Runnable {

    public final GenerateActivity activity;

    public ScrollToBottomRunnable(GenerateActivity generateActivity) {
        this.activity = generateActivity;
    }

    @Override
    public void run() {
        activity.scrollView.smoothScrollTo(0, activity.imageQr.getBottom());
    }
}
