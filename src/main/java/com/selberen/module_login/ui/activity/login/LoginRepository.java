/*
 * Sends the login requests through the module's API service and returns each call's Observable for
 * the caller to subscribe to. These cover sending a verification code, logging in with phone and
 * code, and logging in with a WeChat code.
 */
package com.selberen.module_login.ui.activity.login;

import com.selberen.library_business.mvvm.BusinessRepository;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseStringDataBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import loginapi.ApiClient;
import loginapi.ApiService;

public final class LoginRepository extends BusinessRepository {
  public static final int $stable = 0;
  
  public final Observable<BaseBean> sendVerifyCode(String phone) {
    Intrinsics.checkNotNullParameter(phone, "phone");
    // Each method null-checks its strings first, then gets the service from a Kotlin Lazy. The
    // Lazy builds the service on first access and returns that same instance afterwards.
    return ((ApiService) ApiClient.apiServiceLazy.getValue()).sendVerifyCode(phone);
  }
  
  public final Observable<BaseStringDataBean> login(String phone, String code) {
    Intrinsics.checkNotNullParameter(phone, "phone");
    Intrinsics.checkNotNullParameter(code, "code");
    return ((ApiService) ApiClient.apiServiceLazy.getValue()).login(phone, code);
  }
  
  public final Observable<BaseStringDataBean> wxlogin(String code) {
    Intrinsics.checkNotNullParameter(code, "code");
    return ((ApiService) ApiClient.apiServiceLazy.getValue()).wxlogin(code);
  }
}
