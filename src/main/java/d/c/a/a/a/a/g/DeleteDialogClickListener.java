package d.c.a.a.a.a.g;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.braritia.qr.barcode.scanner.generator.R;

import d.c.a.a.a.a.j.ProductItem;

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

        // The dialog title is the row's type and date/time on two lines.
        String title = viewHolder.titleView.getText().toString() + "\n" + viewHolder.dateTimeView.getText().toString();

        HistoryAdapter adapter = this.adapter;
        ProductItem product = this.product;
        int position = this.position;
        c.b.k.g.a_2 alertDialog = new c.b.k.g.a_2(adapter.context);
        AlertController.AlertParams params = alertDialog.a;
        params.f = title;
        params.h = "Are you sure you want to delete this?";
        alertDialog.a.i = "Yes";
        // Only "Yes" deletes; "No" has no listener and just dismisses.
        alertDialog.a.j = new ConfirmHistoryDeleteListener(adapter, product, position);
        alertDialog.a.k = params.a.getText(android.R.string.no);
        alertDialog.a.l = null;
        alertDialog.a.c = R.drawable.ic_delete_black_24dp;
        alertDialog.a().show();


    }
}
