/*
 * Feeds RefreshListBinding's list and refresh-layout fields from a layout whose root is a
 * LinearLayout. With no variables, binding does nothing beyond clearing the pending flag set at
 * construction or by invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LinearRefreshListBinding extends RefreshListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Slot 1 holds the refresh layout and slot 2 the RecyclerView; slot 0 is the root.
        sparseArray.put(2131296783, 1);
        sparseArray.put(2131296782, 2);
    }

    private LinearRefreshListBinding(View view, Object[] objArr) {
        super(view, (RecyclerView) objArr[2], (SmartRefreshLayout) objArr[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        // Records this binding on the root view under a fixed tag key.
        view.setTag(2131296668, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public LinearRefreshListBinding(View view) {
        // Three slots are needed: the root and the two mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables means no view updates, so only the pending state is cleared.
            this.mDirtyFlags = 0L;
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
        // Rejects every variable id, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
