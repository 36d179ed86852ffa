/*
 * Runs account cancellation. Users whose cached registered source is 2 see a button panel instead
 * of the phone form, and the view model is set to type 2. Everyone else enters a phone number,
 * which checkPhone validates. Clicks go to UnregisterClickListener instances. The view model's
 * countdown, code-sent and unregister-state LiveData drive UnregisterObserver callbacks. An
 * EventBus subscription, registered at setup and removed in onDestroy, delivers WxLoginEvent
 * results to the view model.
 */
package com.selberen.module_mine.ui.activity.unregister;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;


import app.toast.ToastGuard;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.library_business.bean.user.UserInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import observer.ObserverWrapper;

import android.text.TextUtils;

import unregister.UnregisterClickListener;
import listeners.UnregisterObserver;

import app.databinding.EditFormBinding;

import app.home.adapter.NavClickListener;

import app.login.LoginCache;

import permission.PermissionState;

import event.WxLoginEvent;

/**
 * 注销账号页面
 */
public final class UnRegisterAccountActivity
        extends BaseMvvmActivity<UnRegisterAccountViewModel, EditFormBinding> {

    public static final int NO_INDEX = 0;
    public static final int REQUEST_CODE = 0;
    public static final int defaultIndex = 0;

    public Disposable disposable;

    // ==================== 生命周期管理 ====================

    @Override
    public final int getContentLayoutId() {
        return 2131493108;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // 检查登录状态，初始化注销类型
        boolean agreed = PermissionState.agreed;
        // All four checks must hold. The last one guarantees LoginCache.userInfo is non-null
        // before the next line dereferences it.
        boolean isLogged = PermissionState.prompted
                && LoginCache.loggedIn
                && !TextUtils.isEmpty(LoginCache.token)
                && LoginCache.userInfo != null;
        // Only source 2 switches the layout: the form is hidden, the button panel is shown and the
        // view model gets type 2; any other source keeps the default form.
        if (isLogged && LoginCache.userInfo.getRegisteredSource() == 2) {
            this.getBinding().formPanel.setVisibility(View.GONE);
            this.getBinding().buttonPanel.setVisibility(View.VISIBLE);
            getViewModel().setRegisterType(2);
        }

        // 初始化点击事件
        this.getBinding().logo.setOnClickListener(new UnregisterClickListener(this, 0));
        this.getBinding().confirmButton.setOnClickListener(new UnregisterClickListener(this, 1));
        this.getBinding().hintText.setOnClickListener(new UnregisterClickListener(this, 2));
        this.getBinding().cancelButton.setOnClickListener(new NavClickListener(3));

        // 初始化ViewModel观察者
        getViewModel().getVerifyCountDown().observe(this,
                new ObserverWrapper(26, new UnregisterObserver(this, 0)));
        getViewModel().getSendVerifySuccess().observe(this,
                new ObserverWrapper(26, new UnregisterObserver(this, 1)));
        getViewModel().getUnregisterState().observe(this,
                new ObserverWrapper(26, new UnregisterObserver(this, 2)));

        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 取消事件总线订阅
        EventBus.getDefault().unregister(this);
    }

    // ==================== 业务逻辑 ====================

    /**
     * 验证手机号
     */
    public final boolean checkPhone(String phone) {
        // 手机号是否为空
        if (phone.length() == 0) {
            // phone must be non-null, since length() is called on it. An empty string shows the
            // empty-number message and returns false.
            String msg = getResources().getString(2131821050);
            // 3 秒内不重复提示相同内容
            if (msg != null && (!Objects.equals(ToastGuard.lastText, msg)
                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                // ToastGuard's shared static text and time suppress repeats. If the same message
                // was last shown at 1000 ms, a call at 3500 ms (2500 ms later) shows nothing,
                // while one at 4000 ms shows it again. A different message always shows.
                ToastGuard.lastText = msg;
                ToastGuard.lastTime = System.currentTimeMillis();
                app.toast.Toasts.show(4, msg, null, new Handler(Looper.getMainLooper()));
            }
            return false;
        }

        // 是否是手机号
        Pattern p = Pattern.compile("^(1[3-9])\\d{9}$");
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. A
        // number starting with "12", or one with 10 digits, fails.
        Matcher m = p.matcher(phone);
        if (!m.matches()) {
            String msg = getResources().getString(2131821049);
            if (msg != null && (!Objects.equals(ToastGuard.lastText, msg)
                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                ToastGuard.lastText = msg;
                ToastGuard.lastTime = System.currentTimeMillis();
                app.toast.Toasts.show(4, msg, null, new Handler(Looper.getMainLooper()));
            }
            return false;
        }

        // 原手机号码是否正确（登录状态下）
        UserInfoBean.DataBean userInfo = LoginCache.userInfo;
        // The comparison runs only when user info is cached; with no cached user, any well-formed
        // number returns true. A cached null phone never matches, so it returns false.
        if (userInfo != null && !Objects.equals(phone, userInfo.getPhonenumber())) {
            if (!Objects.equals(ToastGuard.lastText, "原手机号码不正确")
                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                ToastGuard.lastText = "原手机号码不正确";
                ToastGuard.lastTime = System.currentTimeMillis();
                app.toast.Toasts.show(4, "原手机号码不正确", null, new Handler(Looper.getMainLooper()));
            }
            return false;
        }
        return true;
    }

    // ==================== 事件观察 ====================

    @Subscribe
    public final void onWXLoginResp(WxLoginEvent event) {
        // A non-zero error code is ignored without feedback; only code 0 passes the event's code
        // to the view model.
        if (event.getErrCode() == 0) getViewModel().unregisterByWx(event.getCode());
    }
}
