/*
 * Concrete ListFrameBinding for a FrameLayout-rooted layout. The constructor takes the
 * RecyclerView from slot 1 of the mapBindings array, stores the binding on the root view, and
 * raises the dirty flag so a rebind is queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListFrameBindingImpl extends ListFrameBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        viewsWithIds.put(2131297000, 1);
    }

    public ListFrameBindingImpl(View view) {
        this(view, mapBindings(null, view, 2, null, viewsWithIds));
    }

    private ListFrameBindingImpl(View view, Object[] s) {
        super(view, (RecyclerView) s[1]);
        ((FrameLayout) s[0]).setTag(null);
        // Stores this binding on the root view under a fixed key, after the root's own tag was
        // cleared above.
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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false because no layout variables exist here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark the binding dirty.
        return false;
    }
}
