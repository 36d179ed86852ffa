/*
 * Drives the phone-number and WeChat login screen. initLoadingDialog wires the view model's
 * LiveData to LoginCallback observers and the views to LoginClickListener instances told apart by
 * index. It also builds the tappable agreement text and registers with EventBus. onDestroy
 * unregisters, so WeChat answers reach onWXLoginResp only while the screen exists.
 * checkPhoneNumber validates input, and handleLoginState closes the loading dialog and finishes on
 * success. Every toast goes through a shared last-text and last-time guard, so a message repeated
 * within three seconds is skipped.
 */
package com.selberen.module_login.ui.activity.login;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.module_login.R;

import io.reactivex.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import avatar.ProgressDialog;

import observer.ObserverAdapter;

import kotlin.text.StringsKt;

import app.login.ui.AgreementSpan;
import app.login.ui.LoginCallback;
import app.login.ui.PrivacyCheckListener;
import app.login.ui.ResultState;
import loginui.LoginClickListener;

import nav.PermissionHelper;

import app.ui.binding3.FormItemBinding;

import event.WxLoginEvent;

@Route(path = "/login/LoginActivity")
public final class LoginActivity extends BaseMvvmActivity<LoginViewModel, FormItemBinding> {
  
  public static final int initialState = 0;
  
  public Disposable disposable;
  
  /**
   * Dismissed by handleLoginState when a result arrives; it may be null, in which case nothing is
   * dismissed.
   */
  public ProgressDialog loadingDialog2;
  
  @Override
  public final int getContentLayoutId() {
    return R.layout.login_activity_login;
  }
  
  @Override
  public final boolean isWebPage() {
    return true;
  }
  
  @Override
  public final void initLoadingDialog(Bundle savedInstanceState) {
    super.initLoadingDialog(savedInstanceState);
    // The right icon appears only when PermissionHelper.enabled is set; otherwise it is GONE and
    // takes no space.
    if(PermissionHelper.enabled) {
      getBinding().rightImage.setVisibility(View.VISIBLE);
    } else {
      getBinding().rightImage.setVisibility(View.GONE);
    }
    TextView appName = getBinding().subtitleText;
    // Any "${app_name}" in the subtitle is replaced, case-sensitively, with the app label. If the
    // label lookup throws, the placeholder becomes an empty string.
    String value = appName.getText().toString();
    String label;
    try{
      // keeps the checked catch below valid
      if (false) {
        throw (PackageManager.NameNotFoundException) null;
      }
      ApplicationInfo applicationInfo = getApplicationInfo();
      label = getPackageManager().getApplicationLabel(applicationInfo).toString();
    }
    catch(PackageManager.NameNotFoundException e){
      e.printStackTrace();
      label = "";
    }
    appName.setText(StringsKt.replace(value,"${app_name}", label, false));
    // Each LiveData gets its own LoginCallback, distinguished by the index 0 to 3. Each is
    // observed with this activity as lifecycle owner, so updates stop once it is destroyed.
    getViewModel().getVerifyCountDown().observe(this, new ObserverAdapter(22, new LoginCallback(this, 0)));
    getViewModel().getSendVerifySuccess().observe(this, new ObserverAdapter(22, new LoginCallback(this, 1)));
    getViewModel().getLoginState().observe(this, new ObserverAdapter(22, new LoginCallback(this, 2)));
    getViewModel().getWxLoginState().observe(this, new ObserverAdapter(22, new LoginCallback(this, 3)));
    getBinding().leftImage.setOnClickListener(new LoginClickListener(this, 0));
    getBinding().titleText.setOnClickListener(new LoginClickListener(this, 1));
    getBinding().button.setOnClickListener(new LoginClickListener(this, 2));
    getBinding().rightImage.setOnClickListener(new LoginClickListener(this, 3));
    // The checkbox starts from the view model's isCheckPrivacyPolicy and reports changes through
    // PrivacyCheckListener.
    getBinding().checkBox.setIsCheck(getViewModel().isCheckPrivacyPolicy);
    getBinding().checkBox.setOnCheckListener(new PrivacyCheckListener(this));
    SpannableString agreementText = new SpannableString("已阅读并同意《用户协议》与《隐私政策》");
    AgreementSpan userProtocolSpan = new AgreementSpan(this, 1);
    AgreementSpan privacyPolicySpan = new AgreementSpan(this, 0);
    // Offsets are character indices with an exclusive end. Range 6 to 12 covers the first
    // bracketed title including its brackets, 13 to 19 covers the second, and the character at 12
    // stays plain. Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE.
    agreementText.setSpan(userProtocolSpan, 6, 12, 34);
    agreementText.setSpan(privacyPolicySpan, 13, 19, 34);
    // LinkMovementMethod routes touches on the TextView to the clickable spans in its text.
    getBinding().footerText.setMovementMethod(new LinkMovementMethod());
    getBinding().footerText.setText(agreementText);
    // Pairs with the unregister in onDestroy and is what lets the @Subscribe method below receive
    // WxLoginEvent.
    EventBus.getDefault().register(this);
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  
  /**
   * phoneNumber must be non-null, since length() is called on it first. Empty input shows the
   * "enter number" hint, a non-matching number shows the format error, and both return false.
   */
  public final boolean checkPhoneNumber(String phoneNumber) {
    if(phoneNumber.length() == 0) {
      final String msg_input_hint = getResources().getString(R.string.login_input_phone_number);
      // Skip the toast if the same message was shown less than 3 seconds ago
      if(msg_input_hint != null && (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, msg_input_hint.toString())
          || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L)) {
        app.toast.ToastGuard.lastText = msg_input_hint.toString();
        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
        app.toast.Toasts.show(4, msg_input_hint, null, new Handler(Looper.getMainLooper()));
      }
      return false;
    }
    // Accepts exactly 11 digits: a leading 1, then 3 to 9, then nine more digits. For example,
    // "13000000000" passes, while "12000000000" and any 10-digit string fail.
    Pattern pattern = Pattern.compile("^(1[3-9])\\d{9}$");
    Matcher matcher = pattern.matcher(phoneNumber);
    if(matcher.matches()) {
      return true;
    }
    final String msg_input_error_phone_number = getResources().getString(R.string.login_input_error_phone_number);
    // Skip the toast if the same message was shown less than 3 seconds ago
    if(msg_input_error_phone_number != null && (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, msg_input_error_phone_number.toString())
        || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L)) {
      app.toast.ToastGuard.lastText = msg_input_error_phone_number.toString();
      app.toast.ToastGuard.lastTime = System.currentTimeMillis();
      app.toast.Toasts.show(4, msg_input_error_phone_number, null, new Handler(Looper.getMainLooper()));
    }
    return false;
  }
  
  // A WeChat sign-in answer with a code logs in with it
  @Subscribe
  public final void onWXLoginResp(WxLoginEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // Only errCode 0 triggers the login; events with any other code are ignored.
    if (event.getErrCode() == 0) getViewModel().wxlogin(event.getCode());
  }
  
  /**
   * The loading dialog is dismissed for every result. Only SUCCESS shows the toast and finishes
   * the activity, so the screen stays open after any other state.
   */
  public static final void handleLoginState(LoginActivity $this, ResultState resultState) {
    Dialog dialog = $this.loadingDialog2;
    if(dialog != null) {
      dialog.dismiss();
    }
    if(resultState == ResultState.SUCCESS) {
      final String msg_login_success = "登录成功";
      // Skip the toast if the same message was shown less than 3 seconds ago
      if(!Intrinsics.areEqual(app.toast.ToastGuard.lastText, msg_login_success.toString())
          || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
        app.toast.ToastGuard.lastText = msg_login_success.toString();
        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
        app.toast.Toasts.show(4, msg_login_success, null, new Handler(Looper.getMainLooper()));
      }
      $this.finish();
    }
  }
}
