/*
 * Adds load-more on top of the pull-to-refresh activity base. The parent onCreate sets
 * refreshLayout and disables load-more; this onCreate then turns load-more on and installs one
 * listener for both gestures. initLoadingDialog adds an observer of the load-more state.
 * observeListData, which the parent calls from initLoadingDialog, observes both the typed and the
 * multi-type list.
 */
package com.selberen.library_base.mvvm.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mine.message.AppUtils;

import input.content.BookCollectionAdapter;

import app.loadmore.LoadMoreActivityConsumer;
import app.loadmore.ObservableFactory;

/**
 * Activity base with pull-to-refresh and load-more support.
 */
public abstract class BaseRefreshLoadMoreMvvmActivity<
        VM extends BaseRefreshLoadMoreViewModel<? extends ObservableFactory, ?>,
        DB extends ViewDataBinding> extends BaseRefreshMvvmActivity<VM, DB> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because the parent assigns refreshLayout inside its own onCreate and it
        // would still be null before that.
        super.onCreate(savedInstanceState);
        SmartRefreshLayout layout = refreshLayout;
        if (layout != null) {
            layout.setEnableRefresh(true);
            // enableLoadMore is set true here. The refresh-only base sets it false earlier in the same
            // onCreate.
            layout.setEnableLoadMore(true);
            layout.setOnRefreshLoadMoreListener(new BookCollectionAdapter(1, this));
        }
    }

    /**
     * 加载更多
     */
    public void onLoadMoreHook() {
    }

    /**
     * Clears the layout's no-more-data flag; it does nothing when there is no refresh layout.
     */
    @Override
    public final void disableRefresh() {
        SmartRefreshLayout layout = refreshLayout;
        if (layout != null) {
            layout.setNoMoreData(false);
        }
    }

    @Override
    public void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        ((VM) getViewModel()).getLoadMore_state().observe(this, new AppUtils(8, new LoadMoreActivityConsumer(this, 2)));
    }

    /**
     * Replaces the parent's single-list observer, so both lists are observed with this activity as
     * lifecycle owner.
     */
    @Override
    public final void observeListData() {
        ((VM) getViewModel()).getRlst().observe(this, new AppUtils(8, new LoadMoreActivityConsumer(this, 0)));
        ((VM) getViewModel()).getRlmlst().observe(this, new AppUtils(8, new LoadMoreActivityConsumer(this, 1)));
    }

}
