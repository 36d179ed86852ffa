/*
 * Handles the result of a request to create an Alipay VIP recharge order by writing into the
 * shared view model. On success it publishes the Alipay pay info and the order id, then flags
 * creation as done. On failure it clears both the creation flag and the paying flag.
 */
package app.vip.recharge;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_vip.bean.vip.CreateAlipayVipRechargeOrderDataBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ResultCallback;

/**
 * 创建支付宝订单结果
 */
public final class CreateAlipayOrderCallback implements ResultCallback {
    private final VipRechargeViewModel viewModel;

    public CreateAlipayOrderCallback(final VipRechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(final Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        viewModel.getCreateVipRechargeOrderState().setValue(false);
        // Failure also clears the paying flag, which the success path leaves untouched.
        viewModel.isPaying().setValue(false);
    }

    @Override
    public void onSuccess(final BaseBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        final CreateAlipayVipRechargeOrderDataBean data = (CreateAlipayVipRechargeOrderDataBean) bean;
        viewModel.getCreateAlipayVipRechargeOrderInfo().setValue(data.getData().getAliPay());
        viewModel.setOrderId(String.valueOf(data.getData().getOrderId()));
        // The creation flag is set last, so an observer of this flag finds the pay info and order
        // id already in place.
        viewModel.getCreateVipRechargeOrderState().setValue(true);
    }
}
