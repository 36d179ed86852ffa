package app.databinding;

import android.view.View;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;

/**
 * Holds two views in final fields that are set once here and never reassigned.
 */
public abstract class ButtonInputBinding extends androidx.databinding.u646u643u631u648u632u641u630u638u632u62c_2 {
	public ButtonInputBinding(View _root, CustomButton actionButton, CustomEditText inputField) {
		super(_root, 0, null);
		this.actionButton = actionButton;
		this.inputField = inputField;
	}
	
	public final CustomButton actionButton;
	
	public final CustomEditText inputField;
	
}
