/*
 * Binds a three-slot layout to ViewBaseBinding, which exposes no view fields. mapBindings scans
 * the root, and the constructor reads slots 1 and 2 as a CustomTabLayout and a ViewPager, clears
 * the layout's tag and attaches the binding to the root. Binding work is only the pending-flag
 * bookkeeping.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;

public final class TabLayoutBinding extends ViewBaseBinding {

    // View id -> slot in the bindings array
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(2131296587, 1);
        idMap.put(2131296611, 2);
    }

    // Non-zero while a rebind is pending
    public long dirtyFlags = -1;

    public TabLayoutBinding(View root) {
        // Three slots: the two idMap values plus slot 0 for the layout.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, idMap));
    }

    private TabLayoutBinding(View root, Object[] bindings) {
        super(root);

        CustomTabLayout tabLayout = (CustomTabLayout) bindings[1];
        ViewPager viewPager = (ViewPager) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root as a keyed tag, readable later from the view with the
        // same key.
        root.setTag(2131296668, this);

        synchronized (this) {
            // Set to 1 so the requested rebind finds pending work.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    // Nothing to bind; only clears the pending state
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true until executeBindings resets the flag to zero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets the flag to 1 under the monitor before scheduling, so hasPendingBindings reports true
     * in the meantime.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
