/*
 * Binds a LinearLayout-rooted layout to ActionLabelBinding. mapBindings collects the root and the
 * id-tagged views into an array, and the constructor casts two of them and hands them to the
 * superclass. A dirty flag then records whether executeBindings still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomButton;

public final class ButtonBindingImpl extends ActionLabelBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        viewsWithIds.put(2131297009, 1);
        viewsWithIds.put(2131297008, 2);
        viewsWithIds.put(2131296927, 3);
    }

    public ButtonBindingImpl(View view) {
        // mapBindings returns an array of 4: the root at index 0, plus the three ids above at 1 to
        // 3.
        this(view, mapBindings(null, view, 4, null, viewsWithIds));
    }

    private ButtonBindingImpl(View view, Object[] s) {
        super(view, (CustomButton) s[3], (TextView) s[2]);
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
        // The layout has no variables, so every variable is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
