/*
 * Binds a layout of a LinearLayout root holding one TextView and one CustomButton. The constructor
 * maps three slots, checks the two child slots' types by casting, hands only the root to
 * ViewBaseBinding and marks the binding dirty. dirtyFlags, under this binding's lock, is the only
 * state, and executeBindings merely clears it because there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;

import app.ui.binding.ViewBaseBinding;

public final class MineFragmentUnregisterBinding extends ViewBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Three slots: 0 for the LinearLayout, 1 for the TextView and 2 for the CustomButton.
        sViewsWithIds.put(2131297027, 1);
        sViewsWithIds.put(2131296929, 2);
    }

    public MineFragmentUnregisterBinding(View view) {
        // The count of 3 covers slot 0 plus the two table entries. A type mismatch at any slot
        // fails at the cast below.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private MineFragmentUnregisterBinding(View view, Object[] bindings) {
        super(view);
        // Neither view is kept on this binding; ViewBaseBinding receives only the root view.
        CustomButton button = (CustomButton) bindings[2];
        TextView textView = (TextView) bindings[1];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(2131296668, this);
        // Written under the lock shared with the dirty-check and clear methods, before requestRebind
        // runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a rebind was requested and executeBindings has not yet run.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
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
        // Schedules the binding pass that will clear the flag again.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }
}
