/*
 * Binds a FrameLayout-rooted tab layout to TabLayoutBinding's four fields, with no data variables.
 * mapBindings fills a five-slot array, the private constructor casts each slot, and the dirty flag
 * only tracks whether the first bind is still due.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selberen.library_common.ui.view.CustomTabLayout;

public final class TabPagerBinding extends TabLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Slots 1 to 4 go to the content layout, the tab layout, the back image and the pager, in
        // the order used by the constructor below.
        sparseArray.put(2131296781, 1);
        sparseArray.put(2131296760, 2);
        sparseArray.put(2131296778, 3);
        sparseArray.put(2131296790, 4);
    }

    private TabPagerBinding(View view, Object[] objArr) {
        // Slot 2 becomes tabLayout, 3 backImage, 1 contentLayout and 4 viewPager, so the table and
        // this cast list must change together.
        super(view, (CustomTabLayout) objArr[2], (ImageView) objArr[3], (LinearLayout) objArr[1], (ViewPager) objArr[4]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        // Puts this binding on the root view under a fixed tag key.
        view.setTag(2131296668, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public TabPagerBinding(View view) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction or invalidateAll until executeBindings clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Always false: no variables are declared.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
