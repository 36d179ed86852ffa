/*
 * Maintains two parallel lists for a paged view model: the typed list in rlst and a raw multi-type
 * list in rlmlst. The subclass turns one raw item into a typed one with getCastItem, and
 * getCastList applies that to a whole page. handleLoadMoreMultiDataListSuccess appends a page of
 * raw items to both lists. handleMultiDataListSuccess takes both lists already built and routes
 * them by the refresh, load-more or plain load state. Both end in the inherited state callbacks,
 * which clear the load-more flag and post the new state.
 */
package com.selberen.library_base.mvvm.base;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.loadmore.ObservableFactory;

/**
 * Refresh / load-more view model that keeps a typed list and a raw multi-type list side by side.
 */
public abstract class BaseRefreshLoadMoreMultiViewModel<R extends ObservableFactory, RLST> extends BaseRefreshLoadMoreViewModel<R, RLST> {

    public BaseRefreshLoadMoreMultiViewModel(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }


    /**
     * Converts one raw item into the typed list item.
     */
    public abstract RLST getCastItem(Object itemData);

    /**
     * Maps each raw item through getCastItem in order, so the result is the same size as the
     * input; an empty input gives an empty list.
     */
    public List<RLST> getCastList(List<Object> newList) {
        List<RLST> list = new ArrayList<>();
        for (Object item : newList) {
            list.add(getCastItem(item));
        }
        return list;
    }

    /* 加载更多结束时 使用 */
    public void handleLoadMoreMultiDataListSuccess(List<Object> newList) {
        // Results arriving while no load-more is in progress are dropped without changing either
        // list.
        if (!isLoadingMore()) return;
        if (newList.size() == 0) {
            onLoadMoreNoData();
        } else if (getRlst().getValue() != null && getRlst().getValue().size() != 0) {
            // Subtracts the non-list entries so the start is an item position: with 22 entries of
            // which 2 are headers, the new page starts at 20.
            int startCount = getRlst().getValue().size() - getNotListCount();
            int count = newList.size();
            getRlst().getValue().addAll(getCastList(newList));
            // Setting the same, now larger, list again is what makes observers fire; addAll alone
            // does not notify them.
            getRlst().setValue(getRlst().getValue());

            // Expects rlmlst to already hold a list; the raw items are appended here uncast.
            getRlmlst().getValue().addAll(newList);
            getRlmlst().setValue(getRlmlst().getValue());

            onLoadMoreSuccess(startCount, count);
        }
    }

    /**
     * Number of entries in the typed list that are not list items (e.g. headers).
     */
    public abstract int getNotListCount();

    /* 刷新完成后使用 */

    public void handleMultiDataListSuccess(List<RLST> newList, List<Object> newRlmlst) {
        // Routing follows the base handleDataListSuccess, but the raw list comes from the caller
        // rather than being derived, and only newList's size decides the empty case.
        if (isRefreshing()) {
            if (newList.size() == 0) {
                onRefreshNoData();
            } else {
                getRlst().setValue(newList);
                getRlmlst().setValue(newRlmlst);
                onRefreshSuccess();
            }
        } else if (isLoadingMore()) {
            if (newList.size() == 0) {
                onLoadMoreNoData();
            } else {
                int count = newList.size();
                int startCount = 0;
                //如果 原先已有数据
                if (getRlst().getValue() != null && getRlst().getValue().size() != 0) {
                    // Here the start is the typed list's full size, with no getNotListCount
                    // adjustment.
                    startCount = getRlst().getValue().size();
                    count = newList.size();
                    getRlst().getValue().addAll(newList);

                    getRlst().setValue(getRlst().getValue());
                    // The multi list is appended to as well, keeping it in step with the typed list.
                    getRlmlst().getValue().addAll(newRlmlst);
                    getRlmlst().setValue(getRlmlst().getValue());
                } else {
                    getRlst().setValue(newList);
                    getRlmlst().setValue(newRlmlst);
                }
                onLoadMoreSuccess(startCount, count);
            }
        } else {
            if (newList.size() == 0) {
                onLoadNoData();
            } else {
                getRlst().setValue(newList);
                getRlmlst().setValue(newRlmlst);
                onLoadSuccess();
            }
        }
    }

}
