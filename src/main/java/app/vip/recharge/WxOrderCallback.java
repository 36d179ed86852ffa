/*
 * Receives the outcome of the WeChat order request for one view model. An error resets both the
 * creation state and the paying flag to false. A success stores the pay data and the order id,
 * then sets the creation state to true.
 */
package app.vip.recharge;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_vip.bean.vip.CreateWxVipRechargeOrderDataBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ResultCallback;

/**
 * Publishes the result of creating a WeChat VIP recharge order to the view model.
 */
public final class WxOrderCallback implements ResultCallback {
    public final VipRechargeViewModel model;

    public WxOrderCallback(final VipRechargeViewModel model) {
        this.model = model;
    }

    @Override
    public final void onError(final Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        model.getCreateVipRechargeOrderState().setValue(false);
        model.isPaying().setValue(false);
    }

    @Override
    public final void onSuccess(final BaseBean bean) {
        final CreateWxVipRechargeOrderDataBean requestBean = (CreateWxVipRechargeOrderDataBean) bean;
        Intrinsics.checkNotNullParameter(requestBean, "bean");
        // The pay data and order id are set before the creation state becomes true, so code
        // reacting to true can already read them. isPaying is reset only on error, not here.
        model.getCreateWxVipRechargeOrderBean().setValue(requestBean.getData().getWxPay());
        // The order id is kept in the view model as text, whatever type the bean returns.
        model.setOrderId(String.valueOf(requestBean.getData().getOrderId()));
        model.getCreateVipRechargeOrderState().setValue(true);
    }
}
