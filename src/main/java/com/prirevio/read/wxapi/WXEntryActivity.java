/*
 * Receives WeChat OpenSDK callbacks by handing each incoming intent to
 * WxApiHolder.wxApi.handleIntent, which reports back through onReq or onResp. Responses of type 1
 * become AuthEvent posts on the default EventBus, and the activity finishes after each response.
 */
package com.prirevio.read.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.selberen.library_base.base.BaseActivity;

import event.AuthEvent;

import wechat.WxApiHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件名  : WXEntryActivity
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHolder.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
        WxApiHolder.wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        Log.i("onReq", baseReq.toString());
    }

    @Override
    public final void onResp(BaseResp resp) {
        Log.i("onResp", resp.toString() + "," + resp.getType() + "," + resp.errCode);
        if (resp.getType() == 1) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String code = ((SendAuth.Resp)resp).code;
                    // An empty code posts nothing, so listeners hear of a successful result only
                    // when a code is present.
                    if (!code.equals("")) {
                        EventBus.getDefault().post(new AuthEvent(resp.errCode, code));
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new AuthEvent(resp.errCode, ""));
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                default:
                    EventBus.getDefault().post(new AuthEvent(resp.errCode, ""));
                    break;
            }
        }
        // Runs for every response, whether or not an event was posted, so the activity closes
        // after one response.
        finish();
    }
}
