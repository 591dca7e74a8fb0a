/*
 * Handles a tap on a history row's delete icon by asking for confirmation before anything is
 * removed. Yes passes the adapter, product and bound position to a DeleteClickListener, while No
 * only closes the dialog. The dialog title is built from the row's own views.
 */
package d.c.a.a.a.a.g;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.braritia.qr.barcode.scanner.generator.R;

import app.product.model.ProductItem;

public class DeleteDialogClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder viewHolder;
    public final ProductItem product;
    public final int position;

    public DeleteDialogClickListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder viewHolder, ProductItem productItem, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.product = productItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The title and date/time are read from the holder's views when tapped and joined by a
        // newline, making a two-line dialog title.
        String title = viewHolder.titleView.getText().toString() + "\n" + viewHolder.dateTimeView.getText().toString();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.context);
        alertDialog.setTitle(title);
        alertDialog.setMessage("Are you sure you want to delete this?");
        alertDialog.setPositiveButton("Yes", new DeleteClickListener(adapter, product, position));
        // A null listener means No just dismisses the dialog, with no other effect.
        alertDialog.setNegativeButton(android.R.string.no, null);
        alertDialog.setIcon(R.drawable.ic_delete_black_24dp);
        alertDialog.create().show();


    }
}
