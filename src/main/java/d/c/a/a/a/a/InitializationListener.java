package d.c.a.a.a.a;

import com.braritia.qr.barcode.scanner.generator.MainActivity;

import d.e.b.a.a.w.b_2;
import d.e.b.a.a.w.c_2;

/**
 * Callback whose handler ignores the event; it exists only so a listener can be passed.
 */
public class InitializationListener implements c_2 {

    public final MainActivity activity;

    public InitializationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(b_2 adActionEvent) {
    }


}
