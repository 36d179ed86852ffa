/*
 * Binds a layout rooted in a FrameLayout to RecyclerRefreshBinding's list and refresh-layout
 * fields, with no data variables. mapBindings fills a three-slot array, and the private
 * constructor casts the slots to views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FrameRecyclerRefreshBinding extends RecyclerRefreshBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Slot 1 is the refresh layout and slot 2 the list; slot 0 is the root.
        sparseArray.put(2131296755, 1);
        sparseArray.put(2131296754, 2);
    }

    private FrameRecyclerRefreshBinding(View view, Object[] objArr) {
        // Slot 2 is passed as the RecyclerView and slot 1 as the SmartRefreshLayout, matching the
        // table above.
        super(view, (RecyclerView) objArr[2], (SmartRefreshLayout) objArr[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view under a fixed tag key, so the binding can be found
        // from its view.
        view.setTag(2131296668, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public FrameRecyclerRefreshBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero only between construction or invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // No variables exist, so nothing is ever accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
