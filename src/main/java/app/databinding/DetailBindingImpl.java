/*
 * Concrete binding for FormBinding. mapBindings gathers the LinearLayout root and eight id-tagged
 * views into a nine-slot array, and the private constructor casts each slot to the type
 * FormBinding expects. The constructor sets the dirty flag and requests a rebind. executeBindings
 * only clears the flag, since the layout has no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomEditText;

public final class DetailBindingImpl extends FormBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1L and is set to 1L by the constructor and by invalidateAll. executeBindings
     * clears it to 0, and any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        viewsWithIds.put(2131296956, 1);
        viewsWithIds.put(2131297028, 2);
        viewsWithIds.put(2131296934, 3);
        viewsWithIds.put(2131296945, 4);
        viewsWithIds.put(2131296946, 5);
        viewsWithIds.put(2131296949, 6);
        viewsWithIds.put(2131297026, 7);
        viewsWithIds.put(2131296918, 8);
    }

    public DetailBindingImpl(View view) {
        this(view, mapBindings(null, view, 9, null, viewsWithIds));
    }

    private DetailBindingImpl(View view, Object[] s) {
        // Slot order differs from argument order: index 8 goes first and index 1 sits sixth, so
        // any change to the id table above must be matched here.
        super(view, (CustomButton) s[8], (CustomContainerLayout) s[3], (CustomEditText) s[4],
              (CustomEditText) s[5], (CustomEditText) s[6], (ImageView) s[1],
              (TextView) s[7], (TextView) s[2]);
        ((LinearLayout) s[0]).setTag(null);
        view.setTag(2131296668, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
