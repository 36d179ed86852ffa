/*
 * Retrofit GET calls whose Observables send the request only when subscribed, with priceId or
 * orderId put into the path. The three order calls sit under /api/token/, the price list does not.
 */
package com.selberen.module_vip.ui.activity.vip_recharge;

import com.selberen.library_network.bean.BaseIntDataBean;
import com.selberen.module_vip.bean.vip.CreateAlipayVipRechargeOrderDataBean;
import com.selberen.module_vip.bean.vip.CreateWxVipRechargeOrderDataBean;
import com.selberen.module_vip.bean.vip.VipRechargePriceDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The VIP price list, the Alipay and WeChat orders and the order state.
 */
public interface VipRechargeApi {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path part
     * of the base URL.
     */
    @GET("/api/getVipRechargePriceList")
    Observable<VipRechargePriceDataBean> getVipRechargePriceList();

    /**
     * The Alipay and WeChat order calls differ only in path and response type; both take the same
     * int priceId.
     */
    @GET("/api/token/createVipRechargeOrderAlipay/{priceId}")
    Observable<CreateAlipayVipRechargeOrderDataBean> createVipRechargeOrderAlipay(@Path("priceId") int priceId);

    @GET("/api/token/createVipRechargeOrderWx/{priceId}")
    Observable<CreateWxVipRechargeOrderDataBean> createVipRechargeOrderWx(@Path("priceId") int priceId);

    /**
     * data: 0 cancelled, 2 paid, any other value not paid.
     */
    @GET("/api/token/queryVipRechargeOrderState/{orderId}")
    Observable<BaseIntDataBean> queryVipRechargeOrderState(@Path("orderId") String orderId);
}
