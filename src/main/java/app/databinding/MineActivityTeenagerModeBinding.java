/*
 * Binds the teenager-mode activity's layout. The constructor maps the root's views into four slots
 * through the id table, hands the refresh layout, list and button to Result, and marks the binding
 * dirty. The dirty flag, guarded by this binding's lock, is its only state, and executeBindings
 * just clears it because the layout has no variables or observed fields to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomButton;

public final class MineActivityTeenagerModeBinding extends Result {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 1 is the SmartRefreshLayout, 2 the RecyclerView and 3 the CustomButton, giving a
        // count of 4 with slot 0. Id 2131296921 also maps to slot 12 in LambdaDispatcher, where it
        // is cast to CustomButton as well.
        sViewsWithIds.put(2131297003, 1);
        sViewsWithIds.put(2131297001, 2);
        sViewsWithIds.put(2131296921, 3);
    }

    public MineActivityTeenagerModeBinding(View view) {
        // mapBindings walks the view tree and returns an array of 4 entries, filled by matching
        // view ids against sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private MineActivityTeenagerModeBinding(View view, Object[] bindings) {
        // Passed in Result's order, which is the reverse of the slot order.
        super(view, (CustomButton) bindings[3], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(2131296668, this);
        // Set under the same lock as the dirty-check and clear methods.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules a binding pass, whose executeBindings clears the flag set just above.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }
}
