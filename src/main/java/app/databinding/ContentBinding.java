/*
 * Abstract binding base that exposes no child views and only hands the root view upward.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public ContentBinding(View view) {
        super(null, view, 0);
    }
}
