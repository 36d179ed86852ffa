/*
 * Abstract binding holding a header bar and a RecyclerView from one layout, both set once by the
 * constructor. A subclass supplies them from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_common.ui.view.HeaderBarView;

public abstract class HeaderListBinding extends ViewDataBinding {

    public final HeaderBarView header;
    public final RecyclerView list;

    public HeaderListBinding(View view, HeaderBarView headerBarView,
                             RecyclerView recyclerView) {
        super(null, view, 0);
        this.header = headerBarView;
        this.list = recyclerView;
    }
}
