/*
 * Concrete HeaderListBinding for a LinearLayout-rooted layout. mapBindings returns the root at
 * index 0, the header bar at 1 and the list at 2, and the constructor hands the last two to the
 * superclass before raising the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.HeaderBarView;

public final class HeaderListBindingImpl extends HeaderListBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. The value is -1L until the constructor sets 1L, is set to
     * 1L again by invalidateAll, and drops to 0 after executeBindings.
     */
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        viewsWithIds.put(2131296952, 1);
        viewsWithIds.put(2131296998, 2);
    }

    public HeaderListBindingImpl(View view) {
        this(view, mapBindings(null, view, 3, null, viewsWithIds));
    }

    private HeaderListBindingImpl(View view, Object[] s) {
        super(view, (HeaderBarView) s[1], (RecyclerView) s[2]);
        ((LinearLayout) s[0]).setTag(null);
        view.setTag(2131296668, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty under the lock before requesting the rebind, so a concurrent
        // hasPendingBindings already sees true.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
