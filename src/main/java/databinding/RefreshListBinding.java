/*
 * Abstract holder for a list and its SmartRefreshLayout; a concrete binding supplies both views
 * through the constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding(View view, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        // No binding component and no observed local fields are registered with the base class.
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }
}
