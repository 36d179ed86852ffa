/*
 * Tracks paging across refresh and load-more on top of the refresh view model. currentPage holds
 * the current page number. A refresh saves it in lastPage and resets it to 1, and every refresh
 * failure or empty result restores it. A load-more increments it up front, and each load-more
 * failure or empty result takes that back. The onSetState callbacks pick the refresh, load-more or
 * first-load handler, checking refreshing before loading more. Successes write rlst and a
 * multi-type copy to rlmlst, and onLoadMoreSuccess records the inserted range before posting
 * LOADMORE_SUCCESS.
 */
package com.selberen.library_base.mvvm.base;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import app.loadmore.LoadMoreState;
import app.loadmore.ObservableFactory;

import ui.compat.AbstractTask;

/**
 * View model with refresh and paged load-more state handling.
 */
public abstract class BaseRefreshLoadMoreViewModel<R extends ObservableFactory,RLST> extends BaseRefreshViewModel<R, RLST> {

    /* 是否在加载更多中 */
    private boolean isLoadingMore;

    /**
     * True from onLoadingMore until one of the load-more outcome handlers clears it;
     * handleDataListSuccess and the onSetState methods branch on it.
     */
    public final boolean isLoadingMore() {
        return isLoadingMore;
    }

    public final MutableLiveData<List<Object>> getRlmlst() {
        return this.rlmlst;
    }

    /**
     * Multi-type list kept alongside rlst; handleDataListSuccess sets it anew from the typed list
     * on every success.
     */
    private final MutableLiveData<List<Object>> rlmlst = new MutableLiveData<>();

    public final MutableLiveData<LoadMoreState> getLoadMore_state() {
        return this.loadMore_state;
    }

    private final MutableLiveData<LoadMoreState> loadMore_state = new MutableLiveData<>();

    // 加载更多异常
    public final Throwable getLoadMore_error() {
        return this.loadMore_error;
    }

    public final void setLoadMore_error(Throwable loadMore_error) {
        this.loadMore_error = loadMore_error;
    }

    private Throwable loadMore_error;

    //加载更多的开始
    public final int getLoadMoreStart() {
        return this.loadMoreStart;
    }

    public final void setLoadMoreStart(int loadMoreStart) {
        this.loadMoreStart = loadMoreStart;
    }

    //加载更多数量
    public final int getLoadMoreCount() {
        return loadMoreCount;
    }

    public final void setLoadMoreCount(int loadMoreCount) {
        this.loadMoreCount = loadMoreCount;
    }

    /**
     * Set by onLoadMoreSuccess before the state is posted, so an observer reacting to
     * LOADMORE_SUCCESS already sees the new range.
     */
    private int loadMoreStart, loadMoreCount;

    public BaseRefreshLoadMoreViewModel(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    public final void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final int getLastPage() {
        return lastPage;
    }

    public final void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    /* 当前页 */
    private int currentPage = 1;
    /* 刷新前的页码，刷新失败时恢复 */
    private int lastPage = 1;

    /**
     * Refreshing is checked before loading more; an empty page goes to the matching no-data
     * handler and leaves both lists unchanged.
     */
    @Override
    public void handleDataListSuccess(List<RLST> newList) {
        if (isRefreshing()) {
            if (newList.size() == 0) {
                onRefreshNoData();
            } else {
                getRlst().setValue(newList);
                rlmlst.setValue(AbstractTask.ToMultiList(newList));
                onRefreshSuccess();
            }
        } else if (isLoadingMore) {
            if (newList.size() == 0) {
                onLoadMoreNoData();
            } else {
                int count = newList.size();
                int startCount = 0;
                // New items are added to the existing list in place and the same list is set again
                // so observers fire; with 20 existing and 10 new, onLoadMoreSuccess gets start 20
                // and count 10.
                if (getRlst().getValue() != null && getRlst().getValue().size() != 0) {  // 原先已有数据：追加
                    startCount = getRlst().getValue().size();
                    count = newList.size();
                    getRlst().getValue().addAll(newList);

                    getRlst().setValue(getRlst().getValue());
                    // The multi-type list is built from the whole typed list, not only from the
                    // new page.
                    rlmlst.setValue(AbstractTask.ToMultiList(getRlst().getValue()));
                } else {
                    // With no earlier data the page becomes the whole list and its range starts at
                    // position 0.
                    getRlst().setValue(newList);
                    rlmlst.setValue(AbstractTask.ToMultiList(newList));
                }
                onLoadMoreSuccess(startCount, count);
            }
        } else {
            if (newList.size() == 0) {
                onLoadNoData();
            } else {
                getRlst().setValue(newList);
                rlmlst.setValue(AbstractTask.ToMultiList(newList));
                onLoadSuccess();
            }
        }
    }

    @Override
    public void onRefreshing() {
        super.onRefreshing();
        // Example: on page 3, a refresh stores 3 in lastPage and sets page 1; if it fails
        // currentPage returns to 3, and if it succeeds paging restarts from 1.
        lastPage = currentPage;
        currentPage = 1;
    }

    @Override
    public void onRefreshSuccess() {
        super.onRefreshSuccess();
    }

    @Override
    public void onRefreshError(Throwable e) {
        super.onRefreshError(e);
        currentPage = lastPage;
    }

    @Override
    public void onRefreshNoData() {
        super.onRefreshNoData();
        currentPage = lastPage;
    }

    @Override
    public void onRefreshTimeOut() {
        super.onRefreshTimeOut();
        currentPage = lastPage;
    }

    @Override
    public void onRefreshNoNetwork() {
        super.onRefreshNoNetwork();
        currentPage = lastPage;
    }

    @Override
    public void onRefreshConnectError() {
        super.onRefreshConnectError();
        currentPage = lastPage;
    }

    public void onLoadingMore() {
        isLoadingMore = true;
        // The page advances before results arrive, and each failure or empty-result handler below
        // undoes it: page 2 becomes 3, and a timeout returns it to 2.
        currentPage++;
        loadMore_state.setValue(LoadMoreState.LOADINGMORE);
    }

    public void onLoadMoreNoData() {
        isLoadingMore = false;
        currentPage--;
        loadMore_state.setValue(LoadMoreState.LOADMORE_NO_DATA);
    }

    public void onLoadMoreSuccess(int startCount, int count) {
        // Success keeps the advanced page and only records where the new items start and how many
        // there are.
        isLoadingMore = false;
        loadMoreStart = startCount;
        loadMoreCount = count;
        loadMore_state.setValue(LoadMoreState.LOADMORE_SUCCESS);
    }

    public void onLoadMoreError(Throwable e) {
        // Stored before the state is posted, so an observer can read it through getLoadMore_error.
        loadMore_error = e;
        isLoadingMore = false;
        currentPage--;
        loadMore_state.setValue(LoadMoreState.LOADMORE_ERROR);
    }
    public void onLoadMoreNoNetwork() {
        isLoadingMore = false;
        currentPage--;
        loadMore_state.setValue(LoadMoreState.LOADMORE_NO_NETWORK);
    }

    public void onLoadMoreConnectError() {
        isLoadingMore = false;
        currentPage--;
        loadMore_state.setValue(LoadMoreState.LOADMORE_CONNECT_ERROR);
    }

    public void onLoadMoreTimeout() {
        isLoadingMore = false;
        currentPage--;
        loadMore_state.setValue(LoadMoreState.LOADMORE_TIMEOUT);
    }

    //error
    @Override
    public void onSetStateError(Throwable e) {
        if (isRefreshing()) {
            onRefreshError(e);
        } else if (isLoadingMore) {
            onLoadMoreError(e);
        } else {
            onLoadError(e);
        }
    }

    //no data
    @Override
    public void onSetStateNoData() {
        if (isRefreshing()) {
            onRefreshNoData();
        } else if (isLoadingMore) {
            onLoadMoreNoData();
        } else {
            onLoadNoData();
        }
    }

    //no network
    @Override
    public void onSetStateNoNetwork() {
        if (isRefreshing()) {
            onRefreshNoNetwork();
        } else if (isLoadingMore) {
            onLoadMoreNoNetwork();
        } else {
            onLoadNoNetwork();
        }
    }

    //timeout
    @Override
    public void onSetStateTimeout() {
        if (isRefreshing()) {
            onRefreshTimeOut();
        } else if (isLoadingMore) {
            onLoadMoreTimeout();
        } else {
            onLoadTimeOut();
        }
    }

    //connect error
    @Override
    public void onSetStateConnectError() {
        if (isRefreshing()) {
            onRefreshConnectError();
        } else if (isLoadingMore) {
            onLoadMoreConnectError();
        } else {
            onLoadConnectError();
        }
    }

    /**
     * The load-more branch is reached only if setLoadingMore(true) was called first, because
     * onLoadingMore is what this dispatches to rather than what sets the flag beforehand.
     */
    @Override
    public void onSetStateStateSubscribe() {
        if (isRefreshing()) {
            onRefreshing();
        } else if (isLoadingMore) {
            onLoadingMore();
        } else {
            onLoading();
        }
    }


}
