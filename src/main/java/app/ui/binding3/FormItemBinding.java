/*
 * Holds the public, final view references of a form binding, each set once by the constructor from
 * views a subclass has already looked up. The root view goes to the data-binding base, and
 * subclasses supply the rebind logic.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomCheckBox;
import com.selberen.library_common.ui.view.CustomEditText;

public abstract class FormItemBinding extends ViewDataBinding {

    public final CustomButton button;
    public final CustomCheckBox checkBox;
    public final CustomEditText firstEditText;
    public final CustomEditText secondEditText;

    public final ImageView leftImage;
    public final ImageView rightImage;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public FormItemBinding(View rootView,
                           CustomButton button,
                           CustomCheckBox checkBox,
                           CustomEditText edt1,
                           CustomEditText edt2,
                           ImageView leftImage,
                           ImageView rightImage,
                           TextView titleText,
                           TextView subtitleText,
                           TextView footerText) {
        // No binding component is passed, and zero local observable fields, so the base tracks no
        // observed data for this binding.
        super(null, rootView, 0);

        this.button = button;
        this.checkBox = checkBox;
        // edt1 and edt2 are stored as firstEditText and secondEditText in argument order, so
        // callers must pass them in that order.
        this.firstEditText = edt1;
        this.secondEditText = edt2;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
