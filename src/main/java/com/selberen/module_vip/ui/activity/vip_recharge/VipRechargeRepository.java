/*
 * Forwards each call unchanged to one VipRechargeApi, created on first use and shared by all
 * instances through the static lazyApi. The Observables are returned unsubscribed, so no request
 * is sent and no thread is chosen here. Callers subscribe and pick the schedulers.
 */
package com.selberen.module_vip.ui.activity.vip_recharge;

import com.selberen.library_business.mvvm.BusinessRepository;
import com.selberen.library_network.bean.BaseIntDataBean;
import com.selberen.module_vip.bean.vip.CreateAlipayVipRechargeOrderDataBean;
import com.selberen.module_vip.bean.vip.CreateWxVipRechargeOrderDataBean;
import com.selberen.module_vip.bean.vip.VipRechargePriceDataBean;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

import apiservice.ApiServiceCreator;
import app.feedback.FeedbackAction;

/**
 * VIP recharge calls; the token header is added by the client's interceptor.
 */
public final class VipRechargeRepository extends BusinessRepository {
    /**
     * LazyKt.lazy defaults to synchronized mode, so ApiServiceCreator.create runs once even when
     * first calls from several threads race.
     */
    public static final Lazy<VipRechargeApi> lazyApi =
            LazyKt.lazy(() -> ApiServiceCreator.create(VipRechargeApi.class, FeedbackAction.ACTION_13));

    public final Observable<VipRechargePriceDataBean> getVipRechargePriceList() {
        return lazyApi.getValue().getVipRechargePriceList();
    }

    public final Observable<CreateAlipayVipRechargeOrderDataBean> createVipRechargeOrderAlipay(int priceId) {
        return lazyApi.getValue().createVipRechargeOrderAlipay(priceId);
    }

    public final Observable<CreateWxVipRechargeOrderDataBean> createVipRechargeOrderWx(int priceId) {
        return lazyApi.getValue().createVipRechargeOrderWx(priceId);
    }

    /**
     * orderId is passed through as given; VipRechargeApi documents what the returned data values
     * mean.
     */
    public final Observable<BaseIntDataBean> queryVipRechargeOrderState(String orderId) {
        return lazyApi.getValue().queryVipRechargeOrderState(orderId);
    }
}
