package d.c.a.a.a.a;

import android.content.DialogInterface;
import android.widget.Toast;

import com.braritia.qr.barcode.scanner.generator.ResultActivity;

import d.c.a.a.a.a.g.HistoryAdapter;
import app.database.HistoryDbHelper;
import app.product.model.ProductItem;
import app.product.ui.MainApp;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final ProductItem product;
    public final ResultActivity activity;

    public DeleteConfirmListener(ResultActivity resultActivity, ProductItem productItem) {
        this.activity = resultActivity;
        this.product = productItem;
    }

    /**
     * Deletes the record, then keeps the shared history list in step.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        HistoryDbHelper dbHelper = new HistoryDbHelper(activity);
        boolean isDeleted = dbHelper.deleteProduct(product.id);
        if (isDeleted) {
            Toast.makeText(activity, "Deleted!", Toast.LENGTH_SHORT).show();


            // The list and its change notice must stay in step: the item at savedPosition is
            // removed first, then one removal is reported at that index. A stale position removes
            // or reports the wrong row, so the rows after it are then bound again with their new
            // positions.
            HistoryAdapter adapter = MainApp.productAdapter;
            int position = activity.savedPosition;
            adapter.products.remove(position);
            adapter.notifyItemRangeRemoved(position, 1);
            adapter.notifyItemRangeChanged(position, adapter.products.size() - position);

            activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            // On failure the list is left untouched.
            Toast.makeText(activity, "Failed! try again...!", Toast.LENGTH_SHORT).show();
        }
    }
}
