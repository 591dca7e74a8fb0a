/*
 * Click handler that opens the main activity's drawer with animation from Gravity.START. START
 * follows layout direction, so in right-to-left layouts this is the right edge.
 */
package d.c.a.a.a.a;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.braritia.qr.barcode.scanner.generator.MainActivity;

public class OpenDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenDrawerClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        DrawerLayout drawerLayout = activity.drawerLayout;
        drawerLayout.openDrawer(Gravity.START, true);
    }
}
