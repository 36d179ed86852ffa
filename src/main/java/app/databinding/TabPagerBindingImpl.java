/*
 * Concrete TabPagerBinding for a LinearLayout-rooted layout. mapBindings yields the root plus a
 * tab layout at index 1 and a ViewPager at index 2, which the constructor passes up. The
 * constructor then tags the root with this binding and raises the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;

public final class TabPagerBindingImpl extends TabPagerBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        viewsWithIds.put(2131296994, 1);
        viewsWithIds.put(2131296995, 2);
    }

    public TabPagerBindingImpl(View view) {
        // Three slots: index 0 for the root, and 1 and 2 for the two ids listed above.
        this(view, mapBindings(null, view, 3, null, viewsWithIds));
    }

    private TabPagerBindingImpl(View view, Object[] s) {
        super(view, (CustomTabLayout) s[1], (ViewPager) s[2]);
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
        // No variables are declared, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
