/*
 * Base binding that keeps a button, a RecyclerView and a SmartRefreshLayout as final fields, each
 * set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selberen.library_common.ui.view.CustomButton;

public abstract class Result extends ViewDataBinding {
    public final CustomButton button;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public Result(View view, CustomButton customButton, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        // Passes no binding component and zero local observed fields, so no slots for observed
        // fields are reserved.
        super(null, view, 0);
        this.button = customButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }
}
