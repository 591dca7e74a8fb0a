/*
 * Click handler that forwards any click on its view to MainActivity.requestCameraPermission for
 * the activity it was built with.
 */
package d.c.a.a.a.a;

import android.view.View;

import com.braritia.qr.barcode.scanner.generator.MainActivity;

public class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.requestCameraPermission(activity);
    }
}
