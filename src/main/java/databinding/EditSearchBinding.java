/*
 * Binds a search layout that has no data variables to SearchRecyclerBinding's view fields. The
 * public constructor has mapBindings fill a slot array from the root LinearLayout, and the private
 * constructor casts each slot to its field. The dirty flag only records whether a first bind is
 * still due.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;

public final class EditSearchBinding extends SearchRecyclerBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the six ids take slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(2131296761, 1);
        sparseArray.put(2131296751, 2);
        sparseArray.put(2131296786, 3);
        sparseArray.put(2131296750, 4);
        sparseArray.put(2131296784, 5);
        sparseArray.put(2131296785, 6);
    }

    private EditSearchBinding(View view, Object[] objArr) {
        // Slots follow the table above, not the parameter order: slot 4 becomes icon, 2
        // searchButton, 1 searchInput, 5 resultList and 6 historyList.
        super(view, (ImageView) objArr[4], (CustomButton) objArr[2], (CustomEditText) objArr[1], (RecyclerView) objArr[5], (RecyclerView) objArr[6]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(2131296668, this);
        // The flag is set to 1 before requestRebind, so hasPendingBindings reports true until
        // executeBindings runs.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public EditSearchBinding(View view) {
        // Seven slots: the root plus the six ids in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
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
            // With no variables there is nothing to write to views, so a bind only clears the
            // pending state.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
