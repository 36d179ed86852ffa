/*
 * Gives ViewDataBinding the real root but stores the second view argument in the public rootView
 * field.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding {
    public final View rootView;

    public SimpleViewBinding(View rootView, View v) {
        super(null, rootView, 0);
        this.rootView = v;
    }
}
