/*
 * One click listener serves four buttons of the login screen, chosen by type, and reads the phone
 * and code fields from the activity's binding. Sending a code starts the view model request and a
 * one-second ticker whose ticks LoginCallback handles. Logging in shows a progress dialog before
 * the view model call. WeChat sign-in sends an authorization request through the shared WeChat
 * API. When a check fails, the method returns quietly or shows a rate-limited toast.
 */
package loginui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selberen.module_login.ui.activity.login.LoginActivity;
import com.selberen.module_login.ui.activity.login.LoginViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.concurrent.TimeUnit;

import app.login.ui.LoginCallback;
import app.ui.binding3.FormItemBinding;

import avatar.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import wechat.WxApiHolder;

/**
 * The login screen's clicks: 0 back, 1 send the SMS code (with a 60 s countdown), 2 log in with
 * number and code, 3 sign in with WeChat. Logging in needs the privacy checkbox ticked.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int type;

    public LoginClickListener(LoginActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        FormItemBinding binding = (FormItemBinding) loginActivity.getBinding();
        LoginViewModel viewModel = (LoginViewModel) loginActivity.getViewModel();
        switch (type) {
            case 0:
                loginActivity.finish();
                return;
            case 1: {
                Integer countDown = viewModel.getVerifyCountDown().getValue();
                // A countdown still above zero means a code was just sent, so the tap is ignored;
                // a null value or 0 allows a new send.
                if (countDown != null && countDown.intValue() > 0) {
                    return;
                }
                String phone = binding.firstEditText.getText().toString().trim();
                if (!loginActivity.checkPhoneNumber(phone)) {
                    return;
                }
                viewModel.sendVerify(phone);
                LoginCallback tick = new LoginCallback(loginActivity, 4);
                // Emits 0 to 59, the first at once and then one per second, on the main thread;
                // the Disposable is kept on the activity so the ticker can be stopped.
                loginActivity.disposable = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Long>) tick::invoke);
                return;
            }
            case 2: {
                // The privacy check comes before the field checks, so an unticked box stops the
                // login even when the input is valid.
                if (!checkPrivacy(viewModel)) {
                    return;
                }
                String phone = binding.firstEditText.getText().toString().trim();
                if (!loginActivity.checkPhoneNumber(phone)) {
                    return;
                }
                String code = binding.secondEditText.getText().toString().trim();
                if (code.length() == 0) {
                    toast("请输入验证码");
                    return;
                }
                // The dialog is made on the first login tap and reused after that.
                if (loginActivity.loadingDialog2 == null) {
                    loginActivity.loadingDialog2 = new ProgressDialog(loginActivity);
                }
                loginActivity.loadingDialog2.show();
                viewModel.login(phone, code);
                return;
            }
            default: {
                // Type 3 and any other type end here; when no WeChat API is held, the tap does
                // nothing.
                if (!checkPrivacy(viewModel) || WxApiHolder.wxApi == null) {
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_login";
                WxApiHolder.wxApi.sendReq(req);
            }
        }
    }

    private boolean checkPrivacy(LoginViewModel viewModel) {
        if (viewModel.isCheckPrivacyPolicy) {
            return true;
        }
        toast("请先阅读并同意《用户协议》与《隐私政策》");
        return false;
    }

    /**
     * The same text is shown again only after 3000 ms, tracked in the shared ToastGuard fields.
     */
    private static void toast(String msg) {
        if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, msg)
                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
            app.toast.ToastGuard.lastText = msg;
            app.toast.ToastGuard.lastTime = System.currentTimeMillis();
            app.toast.Toasts.show(4, msg, null, new Handler(Looper.getMainLooper()));
        }
    }
}
