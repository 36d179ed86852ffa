package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.module_mine.R;

/**
 * The unregister notice page (layout mine_fragment_unregister): the notice text and the apply button.
 */
public final class MineFragmentUnregisterBinding extends ViewDataBinding {
    public final TextView notice;
    public final CustomButton cancelButton;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv3, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
    }

    public MineFragmentUnregisterBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private MineFragmentUnregisterBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.notice = (TextView) bindings[1];
        this.cancelButton = (CustomButton) bindings[2];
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
