/*
 * Concrete binding for the ActivityVipRechargeBinding shape. mapBindings fills a 27-slot array
 * from the root, and the private constructor reorders those slots into the superclass's 23 view
 * arguments. The binding then registers itself on the root. It accepts no variables and observes
 * no fields, so its only state is the pending flag, set by the constructor and invalidateAll and
 * cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.HeaderBarView;

public final class DetailContentBinding extends ActivityVipRechargeBinding {

    // View id -> slot in the bindings array
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        // Values run from 1 to 26 with none repeated, leaving slot 0 for the layout cast in the
        // constructor. A new view needs its own slot here and a larger array size in mapBindings.
        idMap.put(2131296588, 1);
        idMap.put(2131296593, 2);
        idMap.put(2131296589, 3);
        idMap.put(2131296578, 4);
        idMap.put(2131296602, 5);
        idMap.put(2131296577, 6);
        idMap.put(2131296601, 7);
        idMap.put(2131296591, 8);
        idMap.put(2131296586, 9);
        idMap.put(2131296610, 10);
        idMap.put(2131296584, 11);
        idMap.put(2131296608, 12);
        idMap.put(2131296585, 13);
        idMap.put(2131296609, 14);
        idMap.put(2131296590, 15);
        idMap.put(2131296583, 16);
        idMap.put(2131296607, 17);
        idMap.put(2131296579, 18);
        idMap.put(2131296603, 19);
        idMap.put(2131296580, 20);
        idMap.put(2131296604, 21);
        idMap.put(2131296581, 22);
        idMap.put(2131296605, 23);
        idMap.put(2131296582, 24);
        idMap.put(2131296606, 25);
        idMap.put(2131296592, 26);
    }


    // Non-zero while a rebind is pending
    public long dirtyFlags = -1;

    public DetailContentBinding(View root) {
        // 27 must stay one above the highest idMap value so that every mapped slot fits.
        this(root, ViewDataBinding.mapBindings(null, root, 27, null, idMap));
    }

    private DetailContentBinding(View root, Object[] bindings) {
        // Slots are not passed in order. firstContainer takes slot 6 and label1 slot 7,
        // secondContainer slot 4 and label2 slot 5. In every pair the label's slot is one above
        // its container's, and the header, refresh layout and list take slots 1, 2 and 26.
        super(root,
                (CustomContainerLayout) bindings[6],
                (CustomContainerLayout) bindings[4],
                (CustomContainerLayout) bindings[18],
                (CustomContainerLayout) bindings[20],
                (CustomContainerLayout) bindings[22],
                (CustomContainerLayout) bindings[24],
                (CustomContainerLayout) bindings[16],
                (CustomContainerLayout) bindings[11],
                (CustomContainerLayout) bindings[13],
                (CustomContainerLayout) bindings[9],
                (HeaderBarView) bindings[1],
                (RecyclerView) bindings[26],
                (SmartRefreshLayout) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[19],
                (TextView) bindings[21],
                (TextView) bindings[23],
                (TextView) bindings[25],
                (TextView) bindings[17],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[10]);

        LinearLayout firstSection = (LinearLayout) bindings[3];
        LinearLayout thirdSection = (LinearLayout) bindings[15];
        LinearLayout secondSection = (LinearLayout) bindings[8];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root as a keyed tag, so it can be read back from the view
        // with the same key.
        root.setTag(2131296668, this);

        synchronized (this) {
            // Marks work as pending so the requested rebind runs once before the flag is cleared.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    // Nothing to bind; only clears the pending state
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Every read and write of dirtyFlags holds this object's monitor, so a call from another
     * thread sees the latest value.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Marks the binding pending again and schedules a rebind. That rebind only resets the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every variable id is rejected with false, so setting one has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no field change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
