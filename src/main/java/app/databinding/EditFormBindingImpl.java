/*
 * Concrete EditFormBinding. mapBindings reads the LinearLayout root and eleven id-tagged views
 * into a twelve-slot array, and the private constructor casts ten of them and hands them to
 * EditFormBinding, which also aliases them. A dirty flag, guarded by the instance lock, records
 * whether a rebind is still owed. executeBindings just clears it because the layout binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;

public final class EditFormBindingImpl extends EditFormBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        viewsWithIds.put(2131296956, 1);
        viewsWithIds.put(2131296993, 2);
        viewsWithIds.put(2131297028, 3);
        viewsWithIds.put(2131296987, 4);
        viewsWithIds.put(2131296946, 5);
        viewsWithIds.put(2131296949, 6);
        viewsWithIds.put(2131297026, 7);
        viewsWithIds.put(2131296988, 8);
        viewsWithIds.put(2131296929, 9);
        viewsWithIds.put(2131296990, 10);
        viewsWithIds.put(2131296930, 11);
    }

    public EditFormBindingImpl(View view) {
        this(view, mapBindings(null, view, 12, null, viewsWithIds));
    }

    private EditFormBindingImpl(View view, Object[] s) {
        // Slots map to the superclass as follows: action1Button s[9], action2Button s[11], inputA
        // s[5], inputB s[6], logo s[1], wrapper s[4], leftPanel s[8], rightPanel s[10],
        // footerPanel s[2] and helper s[7].
        super(view, (CustomButton) s[9], (CustomButton) s[11], (CustomEditText) s[5],
              (CustomEditText) s[6], (ImageView) s[1], (LinearLayout) s[4], (LinearLayout) s[8],
              (LinearLayout) s[10], (LinearLayout) s[2], (TextView) s[7]);
        ((LinearLayout) s[0]).setTag(null);
        view.setTag(2131296668, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues executeBindings for the flag set just above. hasPendingBindings reports true
        // until it runs.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
