package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_mine.R;

/**
 * The teenager-mode book list (layout mine_activity_teenager_mode): back button, list, refresh layout.
 */
public final class MineActivityTeenagerModeBinding extends Result {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.teen_mode_back, 1);
        sViewsWithIds.put(R.id.teen_mode_list, 2);
        sViewsWithIds.put(R.id.teen_mode_srl, 3);
    }

    public MineActivityTeenagerModeBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private MineActivityTeenagerModeBinding(View view, Object[] bindings) {
        super(view, (CustomButton) bindings[1], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[3]);
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
