/*
 * Abstract binding base that holds only its root and observes no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {

    public ViewBaseBinding(View view) {
        super(null, view, 0);
    }


}
