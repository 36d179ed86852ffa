/*
 * Abstract binding that holds ten views of a form layout and exposes several of them under a
 * second field name. This lets one binding object serve code written against either set of names.
 * The constructor sets both names from the same argument, so each alias pair always refers to the
 * same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;

public abstract class EditFormBinding extends ViewDataBinding {

    public final CustomButton action1Button;
    public final CustomButton action2Button;
    public final CustomEditText inputA;
    public final CustomEditText inputB;
    public final ImageView logo;
    public final LinearLayout wrapper;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final LinearLayout footerPanel;
    public final TextView helper;
    /** The unregister screen's names for the same views. */
    public final CustomEditText emailInput;
    public final CustomEditText passwordInput;
    public final CustomButton confirmButton;
    public final CustomButton cancelButton;
    public final TextView hintText;
    public final LinearLayout formPanel;
    public final LinearLayout buttonPanel;

    public EditFormBinding(View view, CustomButton action1Button,
                           CustomButton action2Button, CustomEditText inputA, CustomEditText inputB,
                           ImageView logo, LinearLayout wrapper, LinearLayout leftPanel,
                           LinearLayout rightPanel, LinearLayout footerPanel, TextView helper) {
        // Passes no binding component and a local field count of 0, which matches implementations
        // whose onFieldChange observes nothing.
        super(null, view, 0);
        this.action1Button = action1Button;
        this.action2Button = action2Button;
        this.inputA = inputA;
        this.inputB = inputB;
        this.logo = logo;
        this.wrapper = wrapper;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.footerPanel = footerPanel;
        this.helper = helper;
        // The alias pairs are emailInput = inputA, passwordInput = inputB, confirmButton =
        // action1Button, cancelButton = action2Button, hintText = helper, formPanel = wrapper and
        // buttonPanel = leftPanel. logo, rightPanel and footerPanel have no alias.
        this.emailInput = inputA;
        this.passwordInput = inputB;
        this.confirmButton = action1Button;
        this.cancelButton = action2Button;
        this.hintText = helper;
        this.formPanel = wrapper;
        this.buttonPanel = leftPanel;
    }
}
