package app.paging;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.ViewGroup;

/**
 * Subclasses restore saved state and bracket removals between beginUpdate and endUpdate.
 */
public abstract class ObservablePagerAdapter {

    /** holds a list of observers. For callbacks. */
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Only takes this adapter's lock; the observer is not stored.
     */
    public void registerObserver(DataSetObserver observer) {
        // The lock is held for nothing. Observers added to the observable field are not touched
        // here.
        synchronized (this) {
        }
    }

    public abstract void restoreState(Parcelable state, ClassLoader loader);

    public abstract void beginUpdate(ViewGroup container);

    public abstract void removeItem(ViewGroup container, int position, Object item);

    public abstract void endUpdate(ViewGroup container);
}
