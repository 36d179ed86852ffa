/*
 * Binds a layout rooted at a SmartRefreshLayout that has no data variables or observed fields. The
 * constructor has mapBindings fill a 25-slot view array, passes 23 of those views to the
 * superclass, tags the root with this binding and schedules a first bind. executeBindings only
 * clears dirtyFlags, so hasPendingBindings is true from construction until the first bind, and
 * again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.MsgTipsView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineFragmentMineBinding extends ExtendedFormBinding {
    /**
     * Each entry sends a view id to the slot index that mapBindings stores it in. The indices run
     * from 1 to 24 and slot 0 is the root, so 25 slots are requested. For example, the id put with
     * 9 lands in bindings[9] and reaches the superclass as its CustomButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131296962, 1);
        sViewsWithIds.put(2131296937, 2);
        sViewsWithIds.put(2131296992, 3);
        sViewsWithIds.put(2131296955, 4);
        sViewsWithIds.put(2131296963, 5);
        sViewsWithIds.put(2131297020, 6);
        sViewsWithIds.put(2131297033, 7);
        sViewsWithIds.put(2131296933, 8);
        sViewsWithIds.put(2131296925, 9);
        sViewsWithIds.put(2131297031, 10);
        sViewsWithIds.put(2131297029, 11);
        sViewsWithIds.put(2131297030, 12);
        sViewsWithIds.put(2131296938, 13);
        sViewsWithIds.put(2131296979, 14);
        sViewsWithIds.put(2131296973, 15);
        sViewsWithIds.put(2131296978, 16);
        sViewsWithIds.put(2131296959, 17);
        sViewsWithIds.put(2131297014, 18);
        sViewsWithIds.put(2131296972, 19);
        sViewsWithIds.put(2131296982, 20);
        sViewsWithIds.put(2131296996, 21);
        sViewsWithIds.put(2131296985, 22);
        sViewsWithIds.put(2131296977, 23);
        sViewsWithIds.put(2131296941, 24);
    }

    public MineFragmentMineBinding(View view) {
        // The slot count must exceed every index in sViewsWithIds, here 24, so that each mapped
        // view has a slot in the array.
        this(view, ViewDataBinding.mapBindings(null, view, 25, null, sViewsWithIds));

    }


    private MineFragmentMineBinding(View view, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: slot 0, the root
        // SmartRefreshLayout, is the seventeenth argument. Each cast assumes the layout's view at
        // that slot has that type, and a mismatch throws ClassCastException here.
        super(view, (CustomButton) bindings[9], (CustomContainerLayout) bindings[8], (CustomContainerLayout) bindings[13], (ComposeView) bindings[24], (CircleImageView) bindings[4], (ImageView) bindings[17], (ImageView) bindings[5], (LinearLayout) bindings[19], (LinearLayout) bindings[15], (LinearLayout) bindings[23], (LinearLayout) bindings[16], (LinearLayout) bindings[14], (LinearLayout) bindings[20], (LinearLayout) bindings[22], (ConstraintLayout) bindings[3], (MsgTipsView) bindings[21], (SmartRefreshLayout) bindings[0], (TextView) bindings[18], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[7]);
        CustomButton customButton = (CustomButton) bindings[9];
        CustomContainerLayout customContainerLayout = (CustomContainerLayout) bindings[8];
        CustomContainerLayout customContainerLayout2 = (CustomContainerLayout) bindings[2];
        CustomContainerLayout customContainerLayout3 = (CustomContainerLayout) bindings[13];
        ComposeView composeView = (ComposeView) bindings[24];
        CircleImageView circleImageView = (CircleImageView) bindings[4];
        ImageView imageView = (ImageView) bindings[17];
        ImageView imageView2 = (ImageView) bindings[1];
        // dirtyFlags starts at -1, with all bits set, and is narrowed to 1 just below. Either
        // value makes hasPendingBindings return true.
        this.dirtyFlags = -1L;
        this.contentPanel.setTag(null);
        view.setTag(2131296668, this);
        // The flag is written under the same lock that the two overrides below hold, so a reader
        // on another thread sees 1 before requestRebind runs.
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
            // No variables exist, so a bind has nothing to copy into the views and only clears the
            // flag.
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
        // Returns false for every id, which tells the caller that this binding accepts no
        // variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
