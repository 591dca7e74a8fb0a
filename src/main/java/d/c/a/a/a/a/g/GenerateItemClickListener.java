/*
 * Click handler that starts GenerateActivity from the adapter's context. It passes the chosen
 * row's name and icon resource id as the extras NAME and ICON.
 */
package d.c.a.a.a.a.g;

import android.content.Intent;
import android.view.View;

import com.braritia.qr.barcode.scanner.generator.GenerateActivity;

public class GenerateItemClickListener implements View.OnClickListener {

    public final GenerateAdapter adapter;
    public final String name;
    public final int icon;

    public GenerateItemClickListener(GenerateAdapter adapter, String name, int icon) {
        this.adapter = adapter;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, GenerateActivity.class);
        intent.putExtra("NAME", name);
        intent.putExtra("ICON", icon);
        adapter.context.startActivity(intent);
    }
}
