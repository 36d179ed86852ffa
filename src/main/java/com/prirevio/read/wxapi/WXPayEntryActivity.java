/*
 * Receives pay callbacks from the WeChat OpenSDK by handing each intent to
 * WxApiHolder.wxApi.handleIntent with itself as the handler. A response of type COMMAND_PAY_BY_WX
 * is posted on the default EventBus as a PayEvent carrying only errCode, and the activity then
 * finishes.
 */
package com.prirevio.read.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.selberen.library_base.base.BaseActivity;

import event.PayEvent;

import wechat.WxApiHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件名  : WXPayEntryActivity
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHolder.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        WxApiHolder.wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        Log.i("onReq", baseReq.toString());
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Log.i("onResp", baseResp.toString() + "," + baseResp.getType() + ",," + baseResp.errCode);
        // Other response types are only logged, with no event posted for them, but finish still
        // runs.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayEvent(baseResp.errCode));
        }
        finish();
    }
}
