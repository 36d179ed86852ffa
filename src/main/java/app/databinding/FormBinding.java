/*
 * Abstract binding base for a form: subclasses pass an action button, a container, three edit
 * fields, an icon and two text views, stored in final fields of the same names and order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomContainerLayout;
import com.selberen.library_common.ui.view.CustomEditText;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding  {
	
	/**
	 * Arguments are stored without checks, so a null from an empty view slot stays null in its
	 * field.
	 */
	public FormBinding(View _root, CustomButton actionButton, CustomContainerLayout container, CustomEditText firstInput, CustomEditText secondInput, CustomEditText thirdInput, ImageView icon, TextView titleText, TextView subtitleText) {
		super(null, _root, 0);
		this.actionButton = actionButton;
		this.container = container;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.icon = icon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
	
	public final CustomButton actionButton;
	
	public final CustomContainerLayout container;
	
	public final CustomEditText firstInput;
	
	public final CustomEditText secondInput;
	
	public final CustomEditText thirdInput;
	
	public final ImageView icon;
	
	public final TextView titleText;
	
	public final TextView subtitleText;
	
	
}
