/*
 * Exposes two phone-binding requests as RxJava Observables of BaseBean through ApiHolder's shared
 * API: one requests a verification code for a new number, the other changes the bound number using
 * a code.
 */
package com.selberen.module_mine.ui.activity.bind_phone;

import com.selberen.library_network.bean.BaseBean;

import io.reactivex.Observable;

import app.loadmore.ObservableFactory;
import app.network.ApiHolder;

public final class BindPhoneRepository extends ObservableFactory {
    public static final int $stable = 0;

    public final Observable<BaseBean> sendVerifyCode(String phone) {
        return ApiHolder.getApi().getNewPhoneCaptcha(phone);
    }

    public final Observable<BaseBean> changeBindPhone(String phone, String code) {
        return ApiHolder.getApi().changePhone(phone, code);
    }
}
