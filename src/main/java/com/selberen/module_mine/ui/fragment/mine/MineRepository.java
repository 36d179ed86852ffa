/*
 * Wraps three network calls as RxJava Observables: fetching system messages, fetching the
 * gold-to-VIP exchange list, and submitting an exchange for a given day id. Each method forwards
 * straight to the shared API from ApiHolder.getApi(), so nothing is cached here.
 */
package com.selberen.module_mine.ui.fragment.mine;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseListDataBean;
import com.selberen.module_mine.bean.GoldExchangeVipBean;
import com.selberen.module_mine.bean.SystemMessageDataBean;

import io.reactivex.Observable;

import app.network.ApiHolder;

import app.loadmore.ObservableFactory;

public final class MineRepository extends ObservableFactory {
    public static final int $stable = 0;

    public final Observable<SystemMessageDataBean> getSystemMessage() {
        return ApiHolder.getApi().getSystemMessages();
    }

    public final Observable<BaseListDataBean<GoldExchangeVipBean>> getGoldExchangeVipList() {
        return ApiHolder.getApi().getGoldExchangeList();
    }

    public final Observable<BaseBean> goldExchangeVip(int dayId) {
        return ApiHolder.getApi().exchangeGold(dayId);
    }
}
