/*
 * Binding for a FrameLayout-rooted layout that exposes no child views. mapBindings fills a
 * two-slot array from which the constructor reads the root. The dirty flag is raised once in the
 * constructor and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameBindingImpl extends ContentBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        viewsWithIds.put(2131296951, 1);
    }

    public FrameBindingImpl(View view) {
        // Size 2 covers the root at index 0 and the single id mapped to 1 above.
        this(view, mapBindings(null, view, 2, null, viewsWithIds));
    }

    private FrameBindingImpl(View view, Object[] s) {
        super(view);
        ((FrameLayout) s[0]).setTag(null);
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
        // With no layout variables, setVariable rejects every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
