package app.vip.recharge;

import com.selberen.module_vip.bean.vip.CreateWxVipRechargeOrderDataBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;

import intrinsics.Preconditions;

import app.util.exception.UnitResult;

import functions.Consumer2;

import ui.compat.AbstractTask;

/**
 * lambda结果的包装类
 */
public final class CreateWxOrderLambda extends AbstractTask implements Consumer2 {
    private final VipRechargeActivity activity;

    public CreateWxOrderLambda(final VipRechargeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Throws if the order bean is null; otherwise the call just returns the unit result.
        Preconditions.checkNotNull((CreateWxVipRechargeOrderDataBean.CreateWxVipRechargeOrderPayBean.CreateWxVipRechargeOrderBean) obj, "data");
        return UnitResult.INSTANCE;
    }
}
