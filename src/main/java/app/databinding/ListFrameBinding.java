/*
 * Holds the frame's single RecyclerView; the constructor binds the given root view with no binding
 * component and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A frame holding one list (the system-message page).
 */
public abstract class ListFrameBinding extends ViewDataBinding {
    public final RecyclerView list;

    public ListFrameBinding(View view, RecyclerView list) {
        super(null, view, 0);
        this.list = list;
    }
}
