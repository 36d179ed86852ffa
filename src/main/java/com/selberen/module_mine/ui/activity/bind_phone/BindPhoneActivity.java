/*
 * Runs the form for binding or changing the user's phone number. Setup reads the "is_change" extra
 * into the view model, relabels the form in change mode, subscribes three handlers to the view
 * model's count-down, send-success and bind-state LiveData, and attaches click listeners to three
 * views. Each validator tests input in a fixed order and stops at the first failure. It reports
 * that failure with a toast throttled through ToastGuard's shared last text and time, so the same
 * error repeated within three seconds is not stacked.
 */
package com.selberen.module_mine.ui.activity.bind_phone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.login.LoginCache;
import app.mine.bindphone.BindPhoneClickListener;
import app.mine.bindphone.BindPhoneResultHandler;
import app.databinding.FormBinding;
import observer.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import app.toast.ToastGuard;
import com.selberen.library_base.mvvm.base.BaseMvvmActivity;
import com.selberen.library_business.bean.user.UserInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BindPhoneActivity extends BaseMvvmActivity<BindPhoneViewModel, FormBinding> {

    public static final int INITIAL_STATE = 0;
    public Disposable disposable;

    @Override
    public final int getContentLayoutId() {
        return 2131493100;
    }

    @Override
    public final boolean isWebPage() {
        return true;
    }

    @Override
    public final void initLoadingDialog(Bundle bundle) {
        super.initLoadingDialog(bundle);
        Intent intent = this.getIntent();
        if (intent != null) {
            BindPhoneViewModel viewModel = this.getViewModel();
            // A missing extra defaults to false, so the screen runs in plain bind mode unless the
            // caller asks for a change; a null intent leaves the view model's flag as it was.
            viewModel.setChangeBindPhone(intent.getBooleanExtra("is_change", false));
        }
        if (this.getViewModel().isChangeBindPhone()) {
            // Change mode reveals the container and swaps the subtitle and button labels; bind
            // mode keeps the layout defaults.
            this.getBinding().container.setVisibility(View.VISIBLE);
            this.getBinding().subtitleText.setText("修改绑定手机");
            this.getBinding().actionButton.setText("换绑");
        }

        LiveData verifyCountDown = this.getViewModel().getVerifyCountDown();
        // Each LiveData gets a BindPhoneResultHandler built with this activity and its own index
        // 0, 1 or 2, wrapped in AppUtils; passing the activity as owner ties delivery to its
        // lifecycle.
        BindPhoneResultHandler verifyCountDownObserver = new BindPhoneResultHandler(this,0);
        verifyCountDown.observe(this, new AppUtils(23,verifyCountDownObserver));

        LiveData sendVerifySuccess = this.getViewModel().getSendVerifySuccess();
        BindPhoneResultHandler sendVerifySuccessObserver = new BindPhoneResultHandler(this,1);
        sendVerifySuccess.observe(this, new AppUtils(23,sendVerifySuccessObserver));

        LiveData bindPhoneState = this.getViewModel().getBindPhoneState();
        BindPhoneResultHandler bindPhoneStateObserver = new BindPhoneResultHandler(this,2);
        bindPhoneState.observe(this, new AppUtils(23,bindPhoneStateObserver));

        // One listener class serves all three views, told apart by the index 0, 1 or 2.
        this.getBinding().icon.setOnClickListener(new BindPhoneClickListener(this,0));
        this.getBinding().titleText.setOnClickListener(new BindPhoneClickListener(this, 1));
        this.getBinding().actionButton.setOnClickListener(new BindPhoneClickListener(this, 2));
    }

    /**
     * Checks phone in order: not empty, matches the mobile pattern, equals the logged-in user's
     * cached number, and in change mode differs from virtual. It returns true only when every step
     * passes; otherwise it toasts the first failure and returns false.
     */
    public final boolean validateBindPhone(String phone, String virtual) {
        if (phone.isEmpty()) {
            String error = this.getResources().getString(2131821050);
            // The same message is not shown again within 3 seconds
            if (error != null && (!Intrinsics.areEqual(ToastGuard.lastText, error.toString())
                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                // Recording text and time before showing means the same message again within 3000
                // ms is dropped, e.g. shown at 0 ms, skipped at 2500 ms, shown at 3000 ms; a
                // different message shows at once.
                ToastGuard.lastText = error.toString();
                ToastGuard.lastTime = System.currentTimeMillis();
                app.toast.Toasts.show(4, error, null, new Handler(Looper.getMainLooper()));
            }

            return false;
        } else {
            // Eleven digits, starting with 1 and then 3-9: 13812345678 passes, 12812345678 fails
            // on the second digit, and 1381234567 fails with only ten digits. The pattern is
            // compiled on every call.
            Pattern pattern = Pattern.compile("^(1[3-9])\\d{9}$");
            Matcher matcher = pattern.matcher(phone);
            if (!matcher.matches()) {
                String error = this.getResources().getString(2131821049);
                if (error != null && (!Intrinsics.areEqual(ToastGuard.lastText, error.toString())
                        || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                    ToastGuard.lastText = error.toString();
                    ToastGuard.lastTime = System.currentTimeMillis();
                    app.toast.Toasts.show(4, error, null, new Handler(Looper.getMainLooper()));
                }

                return false;
            } else {
                UserInfoBean.DataBean info = LoginCache.userInfo;
                // With no cached user info this comparison is skipped, so any well-formed number
                // reaches the next check.
                if (info != null && !Intrinsics.areEqual(phone, info.getPhonenumber())) {
                    if (!Intrinsics.areEqual(ToastGuard.lastText, "原手机号码不正确".toString())
                            || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                        ToastGuard.lastText = "原手机号码不正确".toString();
                        ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "原手机号码不正确", null, new Handler(Looper.getMainLooper()));
                    }
                    return false;

                }
                else if (this.getViewModel().isChangeBindPhone() && Intrinsics.areEqual(virtual, phone)) {
                    // Reached only in change mode when virtual equals phone; the same three-second
                    // throttle applies to this literal message.
                    if (!Intrinsics.areEqual(ToastGuard.lastText, "新手机号不能与原手机号一致".toString())
                            || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                        ToastGuard.lastText = "新手机号不能与原手机号一致".toString();
                        ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "新手机号不能与原手机号一致", null, new Handler(Looper.getMainLooper()));
                    }
                    return false;
                }
                else {
                    return true;
                }
            }
        }
    }


    /**
     * Runs the same empty and pattern checks as validateBindPhone without the cached-user
     * comparisons. Its empty-input message comes from a different string resource, while the
     * pattern failure reuses the same one.
     */
    public final boolean isValidPhone(String phone) {
        if (phone.isEmpty()) {
            String string = this.getResources().getString(2131821051);
            if(string != null && (!Intrinsics.areEqual(ToastGuard.lastText, string.toString())
                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                ToastGuard.lastText = string.toString();
                ToastGuard.lastTime = System.currentTimeMillis();
                app.toast.Toasts.show(4, string, null, new Handler(Looper.getMainLooper()));
            }

            return false;
        } else {
            Pattern pattern = Pattern.compile("^(1[3-9])\\d{9}$");
            Matcher matcher = pattern.matcher(phone);
            if (!matcher.matches()) {
                String string2 = this.getResources().getString(2131821049);
                if(string2 != null && (!Intrinsics.areEqual(ToastGuard.lastText, string2.toString())
                        || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                    ToastGuard.lastText = string2.toString();
                    ToastGuard.lastTime = System.currentTimeMillis();
                    app.toast.Toasts.show(4, string2, null, new Handler(Looper.getMainLooper()));
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
