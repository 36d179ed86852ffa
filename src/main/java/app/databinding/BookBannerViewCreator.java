/*
 * Binds a layout that holds a button and an edit text and has no data variables or observed
 * fields. The constructor locates the two views, hands them to the superclass, tags the root view
 * and schedules a first bind. A bind only clears dirtyFlags, so hasPendingBindings is true from
 * construction until the first executeBindings, and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;

public final class BookBannerViewCreator extends ButtonInputBinding {
    /**
     * Maps view ids to the slot indices that mapBindings fills. The root takes slot 0, so these
     * two ids fill slots 1 and 2, which is why three slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131296944, 1);
        sViewsWithIds.put(2131296924, 2);
    }

    public BookBannerViewCreator(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));

    }


    private BookBannerViewCreator(View view, Object[] bindings) {
        // Slot 2 becomes the button and slot 1 the edit text. A view of another type at either
        // slot makes the cast throw ClassCastException.
        super(view, (CustomButton) bindings[2], (CustomEditText) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under that tag key, so it can be looked up from the
        // view.
        view.setTag(2131296668, this);
        // The flag is 1 when requestRebind runs, and it is set under the same lock the overrides use.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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
            dirtyFlags = 1L;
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
