/*
 * Handles a newly created Alipay recharge order on the activity it was built with. invoke takes
 * one argument, acts on the order's body, and returns Unit.
 */
package app.vip.recharge;

import com.selberen.module_vip.bean.vip.CreateAlipayVipRechargeOrderDataBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;

import app.payresult.ToastMessage;

import kotlin.Unit;

import android.text.TextUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Runs a ToastMessage task for the created order's body on a new thread when the body is not empty.
 */
public final class AlipayOrderCallback extends Lambda implements Function1 {
    public final VipRechargeActivity activity;

    public AlipayOrderCallback(final VipRechargeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be the order bean, or the cast throws. A null argument passes the cast
        // and then fails when getBody is called.
        final String body = ((CreateAlipayVipRechargeOrderDataBean.CreateAlipayVipRechargeOrderPayBean.CreateAlipayVipRechargeOrderBean) o).getBody();
        // TextUtils.isEmpty is true for both null and "", so neither value starts a thread.
        if (!TextUtils.isEmpty(body)) {
            new Thread(new ToastMessage(5, activity, body)).start();
        }
        return Unit.INSTANCE;
    }
}
