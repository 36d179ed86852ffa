/*
 * Binds the teenager-mode fragment's form. The constructor maps thirteen view slots from the root
 * using the id table, passes twelve of them to ExtendedFormBinding in that class's parameter
 * order, then marks the binding dirty and requests a rebind. Its only state is dirtyFlags, which
 * every override reads or writes under this binding's lock. A binding pass only clears the flag,
 * since the layout declares no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;

public final class MineFragmentTeenagerBinding extends ExtendedFormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Twelve ids fill slots 1 to 12. Slot 0 is the outer LinearLayout, which gives the count
        // of 13. Id 2131297027 also appears in Protocol, at slot 1 there and slot 2 here. Each
        // class has its own table, so the slots do not clash.
        sViewsWithIds.put(2131296976, 1);
        sViewsWithIds.put(2131297027, 2);
        sViewsWithIds.put(2131296923, 3);
        sViewsWithIds.put(2131296974, 4);
        sViewsWithIds.put(2131296947, 5);
        sViewsWithIds.put(2131296948, 6);
        sViewsWithIds.put(2131296919, 7);
        sViewsWithIds.put(2131296969, 8);
        sViewsWithIds.put(2131296922, 9);
        sViewsWithIds.put(2131296975, 10);
        sViewsWithIds.put(2131296943, 11);
        sViewsWithIds.put(2131296921, 12);
    }

    public MineFragmentTeenagerBinding(View view) {
        // A table id absent from the inflated layout leaves its slot null. Casting null succeeds,
        // so the constructor below then passes null for that view instead of failing.
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private MineFragmentTeenagerBinding(View view, Object[] bindings) {
        // Arguments follow FragmentManager2's order, not slot order: buttons from slots 7, 12, 9
        // and 3, edit texts from 11, 5 and 6, LinearLayouts from 8, 4, 10 and 1, then the TextView
        // from slot 2.
        super(view, (CustomButton) bindings[7], (CustomButton) bindings[12], (CustomButton) bindings[9], (CustomButton) bindings[3], (CustomEditText) bindings[11], (CustomEditText) bindings[5], (CustomEditText) bindings[6], (LinearLayout) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (LinearLayout) bindings[1], (TextView) bindings[2]);
        // -1 is overwritten with 1 under the lock below, so the binding starts with pending work
        // either way.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(2131296668, this);
        // The flag is 1 before requestRebind runs, and it is set under the lock the overrides share.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings has run.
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
        // The layout has no variables, so any id is refused and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
