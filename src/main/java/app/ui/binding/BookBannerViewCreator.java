/*
 * Binds a four-slot layout to the BookAdapter fields. mapBindings scans the root into an array,
 * the private constructor casts slots 1 to 3 into the refresh and list fields, and the binding
 * attaches itself to the root. It takes no variables, so each rebind only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BookBannerViewCreator extends BookAdapter {

    // View id -> slot in the bindings array
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(2131296599, 1);
        idMap.put(2131296598, 2);
        idMap.put(2131296597, 3);
    }


    // Non-zero while a rebind is pending
    public long dirtyFlags = -1;

    public BookBannerViewCreator(View root) {
        // The array holds four slots, one above the highest idMap value, because slot 0 is the one
        // idMap never assigns.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, idMap));
    }

    private BookBannerViewCreator(View root, Object[] bindings) {
        // Slot 3 becomes topList and slot 2 becomes bottomList. A view of another type in any slot
        // throws ClassCastException here.
        super(root, (RecyclerView) bindings[3], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root as a keyed tag, so code holding only the view can read
        // it back with the same key.
        root.setTag(2131296668, this);

        synchronized (this) {
            // Set to 1 so the rebind requested next finds pending work until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    // Nothing to bind; only clears the pending state
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction or an invalidateAll call until executeBindings runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
