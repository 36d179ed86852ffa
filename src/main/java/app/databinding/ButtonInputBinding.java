/*
 * Abstract binding base that stores an action button and an input field handed in by a subclass,
 * with zero observed local fields.
 */
package app.databinding;

import android.view.View;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;

public abstract class ButtonInputBinding extends androidx.databinding.ViewDataBinding {
	public ButtonInputBinding(View _root, CustomButton actionButton, CustomEditText inputField) {
		super(null, _root, 0);
		this.actionButton = actionButton;
		this.inputField = inputField;
	}
	
	public final CustomButton actionButton;
	
	public final CustomEditText inputField;
	
}
