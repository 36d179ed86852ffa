/*
 * Concrete data binding for a book-shelf item. It resolves the item's views by id into a 16-slot
 * array and hands chosen slots to BaseShelfItemBinding. A dirty-flag word tracks whether a rebind
 * is pending. Construction marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag because no variables or observable fields are bound.
 */
package app.reader.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.reader.R;

public final class ShelfItemBinding extends BaseShelfItemBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 15 come from
     * here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_shell_item_card, 1);
        sViewsWithIds.put(R.id.book_shell_title, 2);
        sViewsWithIds.put(R.id.book_shell_subtitle, 3);
        sViewsWithIds.put(R.id.book_shell_author, 4);
        sViewsWithIds.put(R.id.book_shell_arrow, 5);
        sViewsWithIds.put(R.id.book_shell_more, 6);
        sViewsWithIds.put(R.id.book_shell_category, 7);
        sViewsWithIds.put(R.id.book_shell_text, 8);
        sViewsWithIds.put(R.id.book_shell_img, 9);
        sViewsWithIds.put(R.id.book_shell_find, 10);
        sViewsWithIds.put(R.id.book_shell_bottom, 11);
        sViewsWithIds.put(R.id.book_shell_recovery, 12);
        sViewsWithIds.put(R.id.book_shell_unselected, 13);
        sViewsWithIds.put(R.id.book_shell_icon, 14);
        sViewsWithIds.put(R.id.book_shell_manage, 15);
    }

    public long mDirtyFlags;

    public ShelfItemBinding(View root) {
        // Asks for 16 slots, one more than the 15 mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private ShelfItemBinding(View root, Object[] bindings) {
        // Each index picks the view mapped to that number. For example, slot 12
        // (book_shell_recovery) becomes headerLayout, and slot 0, which no id maps to, becomes
        // emptyLayout.
        super(root, (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[12],
                (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[10],
                (androidx.recyclerview.widget.RecyclerView) bindings[15], (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[14],
                (android.widget.ImageView) bindings[2], (com.selberen.library_common.ui.view.CustomContainerLayout) bindings[0],
                (android.widget.TextView) bindings[13], (com.selberen.library_common.ui.view.NoPaddingTextView) bindings[7],
                (com.selberen.library_common.ui.view.NoPaddingTextView) bindings[3], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[8]);
        // All bits are set first, then replaced by 1 under the lock before requestRebind. This
        // makes hasPendingBindings report true until executeBindings runs.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.emptyLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296668, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole update, and no view is changed, so a rebind only
            // resets the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Marks the binding dirty again and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The reader layouts bind no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that the variable was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so observed fields never trigger a rebind.
        return false;
    }
}
