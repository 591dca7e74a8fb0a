package d.c.a.a.a.a;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.braritia.qr.barcode.scanner.generator.MainActivity;

/**
 * Opens the start-edge drawer with animation.
 */
public class OpenDrawerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenDrawerClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        DrawerLayout drawerLayout = activity.drawerLayout;
        View drawerView = drawerLayout.a(Gravity.START);
        if (drawerView != null) {
            drawerLayout.a(drawerView, true);
            return;
        }
        // With no drawer at the start gravity the click throws instead of doing nothing.
        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.b(Gravity.START));
    }
}
