/*
 * Base binding holding a RecyclerView and a SmartRefreshLayout as final fields; subclasses locate
 * the views and pass them in.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(View view, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // Null binding component and zero observed fields, which matches subclasses whose
        // onFieldChange always returns false.
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
