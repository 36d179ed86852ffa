/*
 * Abstract binding that exposes two RecyclerViews and a SmartRefreshLayout from one inflated root.
 * A subclass locates these views and passes them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookAdapter extends ViewDataBinding {

    public final RecyclerView topList;

    public final RecyclerView bottomList;

    public final SmartRefreshLayout refreshLayout;

    /**
     * A null binding component and zero local fields mean no observable fields are tracked.
     */
    public BookAdapter(View view, RecyclerView topList, RecyclerView bottomList, SmartRefreshLayout refreshLayout) {
        super(null, view, 0);
        this.topList = topList;
        this.bottomList = bottomList;
        this.refreshLayout = refreshLayout;
    }

}
