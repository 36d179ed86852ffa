/*
 * Abstract binding base that keeps an action button and a label as final fields, with the views
 * supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.selberen.library_common.ui.view.CustomButton;

public abstract class ActionLabelBinding extends androidx.databinding.ViewDataBinding {
	
	public ActionLabelBinding(View _root, CustomButton actionButton, TextView label) {
		super(
			null, _root, defaultFlag
		);
		this.actionButton = actionButton;
		this.label = label;
	}
	
	
	public final CustomButton actionButton;
	
	public final TextView label;
	
	/**
	 * Passed to the ViewDataBinding constructor as its local field count, so the binding tracks no
	 * observable fields.
	 */
	public static final int defaultFlag = 0;
}
