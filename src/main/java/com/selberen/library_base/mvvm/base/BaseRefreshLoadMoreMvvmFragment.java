/*
 * Fragment counterpart of the load-more activity base. onViewCreated enables refresh and load-more
 * on refreshLayout and installs one listener for both gestures. The load-more state, the typed
 * list and the multi-type list are observed with the view lifecycle owner, so the observers go
 * away with the view and are added again for a new one. refreshItemRange ends the load-more
 * animation and tells the adapter about the inserted range only.
 */
package com.selberen.library_base.mvvm.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mine.message.AppUtils;

import input.content.BookCollectionAdapter;

import app.loadmore.ObservableFactory;
import app.loadmore.LoadMoreFragmentConsumer;

/**
 * Fragment base with pull-to-refresh and load-more support.
 */
public abstract class BaseRefreshLoadMoreMvvmFragment<
        VM extends BaseRefreshLoadMoreViewModel<? extends ObservableFactory, ?>,
        DB extends ViewDataBinding> extends BaseRefreshMvvmFragment<VM, DB> {

    @Override
    public void onViewCreated(Bundle savedInstanceState, View view) {
        super.onViewCreated(savedInstanceState, view);
        SmartRefreshLayout layout = refreshLayout;
        // When refreshLayout is null, neither gesture is set up.
        if (layout != null) {
            layout.setEnableRefresh(true);
            layout.setEnableLoadMore(true);
            layout.setOnRefreshLoadMoreListener(new BookCollectionAdapter(2, this));
        }
    }

    /**
     * 加载更多
     */
    public void onLoadMoreHook() {
    }

    public void onLoadMoreFinishHook() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A new refresh clears the no-more-data flag, so a list that had reached its end can load
     * further pages after reloading.
     */
    @Override
    public final void onRefreshStart() {
        SmartRefreshLayout layout = refreshLayout;
        if (layout != null) {
            layout.setNoMoreData(false);
        }
    }

    @Override
    public void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        ((VM) getViewModel()).getLoadMore_state().observe(getViewLifecycleOwner(), new AppUtils(9, new LoadMoreFragmentConsumer(this, 2)));
    }

    /**
     * The observers are bound to getViewLifecycleOwner, so this must run only after the view
     * exists.
     */
    @Override
    public final void observeRlst() {
        ((VM) getViewModel()).getRlst().observe(getViewLifecycleOwner(), new AppUtils(9, new LoadMoreFragmentConsumer(this, 0)));
        ((VM) getViewModel()).getRlmlst().observe(getViewLifecycleOwner(), new AppUtils(9, new LoadMoreFragmentConsumer(this, 1)));
    }

    /**
     * Finishes the load-more animation and refreshes the newly added item range.
     */
    public void refreshItemRange(int positionStart, int itemCount) {
        SmartRefreshLayout layout = refreshLayout;
        // finishLoadMore(true) ends the footer animation as a success, even when no adapter is
        // set.
        if (layout != null) layout.finishLoadMore(true);
        RecyclerView.Adapter adapter = getAdapter2();
        // A null adapter skips the update. Only the given range is announced as inserted, not the whole list.
        if (adapter != null) {
            // With positionStart 20 and itemCount 10, positions 20 to 29 are announced as
            // inserted, matching the range onLoadMoreSuccess records for a page appended to 20
            // items.
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }
    }

}
