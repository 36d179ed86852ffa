/*
 * Binds a form layout whose root is a LinearLayout. The public constructor maps the view tree into
 * a ten-slot array through sViewsWithIds, and the private one hands those slots to FormItemBinding
 * by index. Binding state is one dirty flag. Construction and invalidateAll set it and request a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. With no variables or
 * observed fields, a rebind changes no view.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import com.selberen.module_login.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.library_common.ui.view.CustomEditText;

public final class FormLayoutBinding extends FormItemBinding {

    /**
     * The -1 holds only until the constructor body sets 1; any nonzero value counts as a pending
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public FormLayoutBinding(View rootView) {
        // Ten slots: 0 is cast to the root LinearLayout, and 1 to 9 are filled from the ids in
        // sViewsWithIds. For example, R.id.form_btn maps to 6, and bidings[6] becomes button.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 10, null,
                sViewsWithIds));

    }


    private FormLayoutBinding(View rootView, Object[] bidings) {
        // Slot 5 (form_subtitle_tv) is passed as titleText and slot 2 (form_title_tv) as
        // subtitleText, so those field names and ids do not match one to one.
        super(rootView,
                (CustomButton) bidings[6],
                (CustomCheckBox) bidings[8],
                (CustomEditText) bidings[3],
                (CustomEditText) bidings[4],
                (ImageView) bidings[1],
                (ImageView) bidings[7],
                (TextView) bidings[5],
                (TextView) bidings[2],
                (TextView) bidings[9]);

        ((LinearLayout) bidings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be looked up from
        // the view.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.form_left_img, 1);
        sViewsWithIds.put(R.id.form_title_tv, 2);
        sViewsWithIds.put(R.id.form_et1, 3);
        sViewsWithIds.put(R.id.form_et2, 4);
        sViewsWithIds.put(R.id.form_subtitle_tv, 5);
        sViewsWithIds.put(R.id.form_btn, 6);
        sViewsWithIds.put(R.id.form_right_img, 7);
        sViewsWithIds.put(R.id.form_cbox, 8);
        sViewsWithIds.put(R.id.form_foot_tv, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Setting the flag before requestRebind makes hasPendingBindings return true until
        // executeBindings runs.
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
