package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;
import com.selberen.module_mine.R;

/**
 * The teenager-mode form (layout mine_fragment_teenager): the four panels (open, set password,
 * close, exit password), their buttons and password fields, and the title.
 */
public final class MineFragmentTeenagerBinding extends ExtendedFormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.teen_set_confirm, 1);
        sViewsWithIds.put(R.id.teen_close, 2);
        sViewsWithIds.put(R.id.teen_exit_confirm, 3);
        sViewsWithIds.put(R.id.teen_open, 4);
        sViewsWithIds.put(R.id.teen_password, 5);
        sViewsWithIds.put(R.id.teen_confirm_password, 6);
        sViewsWithIds.put(R.id.teen_exit_password, 7);
        sViewsWithIds.put(R.id.teen_open_layout, 8);
        sViewsWithIds.put(R.id.teen_set_password_layout, 9);
        sViewsWithIds.put(R.id.teen_close_layout, 10);
        sViewsWithIds.put(R.id.teen_exit_password_layout, 11);
        sViewsWithIds.put(R.id.teen_title, 12);
    }

    public MineFragmentTeenagerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private MineFragmentTeenagerBinding(View view, Object[] bindings) {
        super(view, (CustomButton) bindings[1], (CustomButton) bindings[2], (CustomButton) bindings[3],
                (CustomButton) bindings[4], (CustomEditText) bindings[5], (CustomEditText) bindings[6],
                (CustomEditText) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9],
                (LinearLayout) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[12]);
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
