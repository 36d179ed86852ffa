/*
 * Abstract binding exposing a RecyclerView and a SmartRefreshLayout. Concrete subclasses find the
 * views in their layout and hand them to this constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RefreshRecyclerBinding(View view, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        // Zero observed fields: no observable is tracked, so field-change callbacks are not
        // expected.
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }
}
