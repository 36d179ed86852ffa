package app.vip.recharge;

import com.selberen.module_vip.bean.vip.CreateAlipayVipRechargeOrderDataBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;

import app.payresult.ToastMessage;

import app.util.exception.UnitResult;

import text.StringUtils;

import ui.compat.AbstractTask;

import function.Consumer2;

/**
 * Runs a ToastMessage task for the created order's body on a new thread when the body is not empty.
 */
public final class AlipayOrderCallback extends AbstractTask implements Consumer2 {
    public final VipRechargeActivity activity;

    public AlipayOrderCallback(final VipRechargeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        // The cast assumes this callback only receives the Alipay order bean.
        final String body = ((CreateAlipayVipRechargeOrderDataBean.CreateAlipayVipRechargeOrderPayBean.CreateAlipayVipRechargeOrderBean) o).getBody();
        // A null or empty body starts no thread, so nothing runs for it.
        if (!StringUtils.isEmpty(body)) {
            // The task runs on a new thread rather than on the thread that called invoke.
            new Thread(new ToastMessage(5, activity, body)).start();
        }
        return UnitResult.INSTANCE;
    }
}
