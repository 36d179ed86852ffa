/*
 * Base activity for a screen with pull-to-refresh. onCreate asks the subclass for its
 * SmartRefreshLayout, enables refresh with load-more off, installs a refresh listener and keeps
 * the layout in refreshLayout for subclasses. initLoadingDialog observes the refresh state and
 * then calls observeListData. By default that observes only the typed list, and the load-more
 * subclass replaces it.
 */
package com.selberen.library_base.mvvm.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mine.message.AppUtils;

import input.content.BookCollectionAdapter;

import app.loadmore.ObservableFactory;
import app.loadmore.RefreshActivityHandler;

/**
 * Activity base with pull-to-refresh support.
 */
public abstract class BaseRefreshMvvmActivity<
        VM extends BaseRefreshViewModel<? extends ObservableFactory, ?>,
        DB extends ViewDataBinding> extends BaseMvvmActivity<VM, DB> {

    /**
     * Set at the end of onCreate and null when getRefreshLayout returns null; subclasses read it
     * after calling super.onCreate.
     */
    public SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.setEnableRefresh(true);
            layout.setEnableLoadMore(false);
            layout.setOnRefreshListener(new BookCollectionAdapter(3, this));
        } else {
            layout = null;
        }
        refreshLayout = layout;
    }

    public void disableRefresh() {
    }

    @Override
    public void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        ((VM) getViewModel()).getRefresh_state().observe(this, new AppUtils(10, new RefreshActivityHandler(this, 1)));
        // Called after the refresh-state observer is added, so overriding observeListData changes
        // which lists are watched.
        observeListData();
    }

    public void observeListData() {
        ((VM) getViewModel()).getRlst().observe(this, new AppUtils(10, new RefreshActivityHandler(this, 0)));
    }

    /**
     * May return null, in which case no refresh gesture is set up and refreshLayout stays null.
     */
    public abstract SmartRefreshLayout getRefreshLayout();

    /**
     * 下拉刷新: reloads the list after a pull to refresh. Does nothing by default.
     */
    public void onRefreshHook() {
    }

    public abstract void setupContent();

    public abstract RecyclerView.Adapter getAdapter() ;

}
