/*
 * Turns a WeChat Pay order returned by the server into a PayReq and hands it to the shared WeChat
 * API to open WeChat's payment screen. Each field of the order is copied one to one onto the
 * request. If no API instance is held, or sendReq returns false, a PayEvent with the unsupported
 * error code is posted on the default EventBus, so listeners for pay results still receive a
 * failure.
 */
package app.vip.recharge;

import com.selberen.module_vip.bean.vip.CreateWxVipRechargeOrderDataBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

import event.PayEvent;
import wechat.WxApiHolder;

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
        // The cast sits inside the check, so an argument of the wrong type fails with
        // ClassCastException before the null check runs.
        Intrinsics.checkNotNull((CreateWxVipRechargeOrderDataBean.CreateWxVipRechargeOrderPayBean.CreateWxVipRechargeOrderBean) obj, "data");
        final CreateWxVipRechargeOrderDataBean.CreateWxVipRechargeOrderPayBean.CreateWxVipRechargeOrderBean data =
                (CreateWxVipRechargeOrderDataBean.CreateWxVipRechargeOrderPayBean.CreateWxVipRechargeOrderBean) obj;
        // The order's pay fields go to WeChat, which answers through WXPayEntryActivity.
        final PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageVal();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // The holder's static field is read at call time, so it is null here if it was never set.
        final IWXAPI api = WxApiHolder.wxApi;
        // WeChat could not be started (not installed or not registered): the payment fails.
        if (api == null || !api.sendReq(req)) {
            EventBus.getDefault().post(new PayEvent(BaseResp.ErrCode.ERR_UNSUPPORT));
        }
        // Returns Unit because the class stands in for a Kotlin function that returns nothing.
        return Unit.INSTANCE;
    }
}
