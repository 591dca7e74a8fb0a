/*
 * Lists the code types a user can generate as rows of name and icon, and tapping a row starts
 * GenerateActivity for that type. names and icons are parallel arrays read at the same index. The
 * row count comes from names alone, so icons must be at least as long as names, or binding throws
 * ArrayIndexOutOfBoundsException.
 */
package d.c.a.a.a.a.g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritia.qr.barcode.scanner.generator.R;

public class GenerateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String[] names;
    public Context context;
    public int[] icons;

    public class GenerateViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public LinearLayout parentLayout;

        public GenerateViewHolder(View view) {
            super(view);
            // The child views are found once per holder here rather than on every bind.
            nameView = view.findViewById(R.id.name);
            iconView = view.findViewById(R.id.icon);
            parentLayout = view.findViewById(R.id.linearParent);
        }
    }

    public GenerateAdapter(Context context, String[] names, int[] icons) {
        this.names = names;
        this.context = context;
        this.icons = icons;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_generate, viewGroup, false);
        return new GenerateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GenerateViewHolder viewHolder = (GenerateViewHolder) holder;

        String name = names[i];
        final int icon = icons[i];


        viewHolder.nameView.setText(name);
        viewHolder.iconView.setImageResource(icon);

        // A new listener on each bind carries this row's name and icon. When a holder is recycled,
        // it replaces the listener left from the holder's previous row.
        viewHolder.parentLayout.setOnClickListener(new GenerateItemClickListener(this, name, icon));

    }


    @Override
    public int getItemCount() {
        return names.length;
    }
}
