/*
 * Binds a layout rooted at a ConstraintLayout that has no data variables or observed fields. The
 * constructor fills a six-slot view array and gives slots 5 and 4 to the superclass. It then
 * exposes the two superclass labels and slot 3 under extra field names, tags the root and
 * schedules a first bind, after which executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomContainerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineItemMessageNotifyBinding extends TextPairBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    /** The message text, its title, and the card the list spaces at its ends. */
    public TextView firstText;
    public TextView secondText;
    public View divider;

    static {
        // These ids map to slots 1 to 5. Slot 0 is the ConstraintLayout root, so mapBindings is
        // asked for six slots.
        sViewsWithIds.put(2131296960, 1);
        sViewsWithIds.put(2131297017, 2);
        sViewsWithIds.put(2131296931, 3);
        sViewsWithIds.put(2131297028, 4);
        sViewsWithIds.put(2131297018, 5);
    }

    public MineItemMessageNotifyBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));

    }


    private MineItemMessageNotifyBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[5], (TextView) bindings[4]);
        CustomContainerLayout customContainerLayout = (CustomContainerLayout) bindings[3];
        CircleImageView circleImageView = (CircleImageView) bindings[1];
        TextView textView = (TextView) bindings[2];
        // The aliases are assigned only after super returns, so they point at the same objects as
        // actionLabel and detailLabel. Reassigning either side later does not update the other.
        this.firstText = this.actionLabel;
        this.secondText = this.detailLabel;
        this.divider = customContainerLayout;
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131296668, this);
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
            // Nothing is bound, so a bind only resets the flag. invalidateAll sets it back to 1
            // and requests another bind.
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
