package d.c.a.a.a.a.g;

import android.content.DialogInterface;
import android.widget.Toast;

import app.product.model.ProductItem;

public class DeleteClickListener implements DialogInterface.OnClickListener {

    public final HistoryAdapter adapter;
    public final ProductItem product;
    public final int position;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The row is removed from the list only after the database reports a match, which keeps
        // the list and the table in step. position must still point at this product in
        // adapter.products, so the rows after it are bound again with their new positions.
        if (adapter.dbHelper.deleteProduct(product.id)) {
            Toast.makeText(adapter.context, "Deleted!", Toast.LENGTH_SHORT).show();
            adapter.products.remove(position);
            adapter.notifyItemRangeRemoved(position, 1);
            adapter.notifyItemRangeChanged(position, adapter.products.size() - position);
        } else
            Toast.makeText(adapter.context, "Failed! Refresh and try again.", Toast.LENGTH_SHORT).show();


    }


    public DeleteClickListener(HistoryAdapter historyAdapter, ProductItem product, int pos) {
        this.adapter = historyAdapter;
        this.product=product;
        this.position=pos;
    }
}
