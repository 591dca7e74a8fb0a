/*
 * Receives the mobile ads initialization callback for the main activity, but its completion
 * handler has an empty body, so the reported status is not read.
 */
package d.c.a.a.a.a;

import com.braritia.qr.barcode.scanner.generator.MainActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationListener implements OnInitializationCompleteListener {

    public final MainActivity activity;

    public InitializationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }


}
