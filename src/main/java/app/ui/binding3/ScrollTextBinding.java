/*
 * Binds a layout with a ScrollView root and one text view, found by R.id.scroll_text_tv and put in
 * slot 1 of a two-slot array. That view is passed to SimpleViewBinding. A dirty flag, guarded by
 * this object's lock, is set to 1 with a rebind request at construction and in invalidateAll. It
 * is reset to 0 by executeBindings, which binds nothing else because no variables or observed
 * fields exist.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import com.selberen.module_login.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ScrollTextBinding extends SimpleViewBinding {

    public long mDirtyFlags = -1L;

    public ScrollTextBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 2, null,
                sViewsWithIds));

    }


    private ScrollTextBinding(View rootView, Object[] bidings) {


        // Slot 0 is the ScrollView root; its tag is cleared after the text view in slot 1 is
        // passed up.
        super(rootView, (TextView) bidings[1]);
        ((android.widget.ScrollView) bidings[0]).setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, so hasPendingBindings turns false once this runs.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_text_tv, 1);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
