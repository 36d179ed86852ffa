/*
 * Abstract binding exposing a single RecyclerView named list, which a subclass passes in after
 * mapping the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public final RecyclerView list;

    public RecyclerViewBinding(View view, RecyclerView recyclerView) {
        super(null, view, 0);
        this.list = recyclerView;
    }
}
