package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding {
    public final View rootView;

    public SimpleViewBinding(View rootView, View v) {
        super(rootView, 0, null);
        // Stores the child view passed as v. The layout root goes only to the superclass.
        this.rootView = v;
    }
}
