package app.vip.recharge;

import com.selberen.module_vip.bean.vip.CreateWxVipRechargeOrderDataBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * lambda结果的包装类
 */
public final class CreateWxOrderLambda extends Lambda implements Function1 {
    private final VipRechargeActivity activity;

    public CreateWxOrderLambda(final VipRechargeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Throws if the order bean is null; otherwise the call just returns the unit result.
        Intrinsics.checkNotNull((CreateWxVipRechargeOrderDataBean.CreateWxVipRechargeOrderPayBean.CreateWxVipRechargeOrderBean) obj, "data");
        return Unit.INSTANCE;
    }
}
