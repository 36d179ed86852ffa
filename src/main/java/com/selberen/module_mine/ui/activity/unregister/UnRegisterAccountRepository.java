/*
 * Wraps three cancellation API calls as RxJava Observables: cancelling by phone plus verification
 * code, sending that code, and cancelling with a Wx code.
 */
package com.selberen.module_mine.ui.activity.unregister;

import com.selberen.library_network.bean.BaseBean;

import io.reactivex.Observable;

import app.network.ApiHolder;

import app.loadmore.ObservableFactory;

// 注销账号页面 -- 仓库层
public final class UnRegisterAccountRepository extends ObservableFactory {
    public static final int $stable = 0;

    // 注销账号
    public final Observable<BaseBean> unregister(String phone, String code) {
        // Both values go to writeOffByPhone as given, with no validation in this class.
        return ApiHolder.getApi().writeOffByPhone(phone, code);
    }

    // 发送注销账号验证码
    public final Observable<BaseBean> sendUnRegisterVerify(String phone) {
        return ApiHolder.getApi().getWriteOffCaptcha(phone);
    }

    // 微信账号注销
    public final Observable<BaseBean> unregisterByWx(String code) {
        return ApiHolder.getApi().writeOffByWxLogin(code);
    }
}
