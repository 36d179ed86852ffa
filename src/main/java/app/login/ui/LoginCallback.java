/*
 * Serves as one reusable Kotlin Function1 for several login-screen observers, with type choosing
 * what invoke does: 0 renders the verification-code button label from a seconds value, 1 reacts to
 * the send-code result, 2 and 3 pass a ResultState to handleLoginResult, and any other type turns
 * a timer tick into a countdown value on the view model. Every branch returns Unit.INSTANCE. Login
 * results are first handed to LoginActivity.handleLoginState and only then reported as analytics
 * events.
 */
package app.login.ui;

import android.os.Handler;
import android.os.Looper;

import app.callback.AppUtils;
import app.ui.binding3.FormItemBinding;
import kotlin.Unit;

import com.selberen.module_login.ui.activity.login.LoginActivity;
import com.selberen.module_login.ui.activity.login.LoginViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import bookdetail.BookDetailFlags;

public final class LoginCallback extends Lambda implements Function1 {
    public final LoginActivity activity;
    // selects which login event this callback handles
    public final int type;

    /**
     * Type 2 logs an event only on SUCCESS; every other type, reached here through case 3, logs a
     * success event on SUCCESS and an error event for any other state.
     */
    public final void handleLoginResult(ResultState resultState) {
        ResultState resultState2 = ResultState.SUCCESS;
        int i = this.type;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 2:
                Intrinsics.checkNotNullExpressionValue(resultState, "data");
                LoginActivity.handleLoginState(loginActivity, resultState);
                if (resultState == resultState2) {
                    int i2 = BookDetailFlags.DEFAULT_FLAG;
                    AppUtils.onEvent(loginActivity, "phone_login_success");
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(resultState, "data");
                LoginActivity.handleLoginState(loginActivity, resultState);
                if (resultState == resultState2) {
                    int i3 = BookDetailFlags.DEFAULT_FLAG;
                    AppUtils.onEvent(loginActivity, "wx_login_success");
                    return;
                } else {
                    int i4 = BookDetailFlags.DEFAULT_FLAG;
                    AppUtils.onEvent(loginActivity, "wx_login_error");
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        int i = this.type;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullExpressionValue(num, "it");
                int intValue = num.intValue();
                int i2 = LoginActivity.initialState;
                // Zero means no countdown is running, so the label returns to its initial send
                // text; any other value is shown as the remaining seconds inside the retry text.
                if (intValue == 0) {
                    ((FormItemBinding) loginActivity.getBinding()).titleText.setText("发送验证码");
                } else {
                    FormItemBinding formItemBinding = (FormItemBinding) loginActivity.getBinding();
                    String s = app.toast.Toasts.concat("重新获取（", intValue, "s）");
                    formItemBinding.titleText.setText(s);
                }
                return unitResult;
            case 1:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    int i3 = LoginActivity.initialState;
                    loginActivity.getClass();
                    // show the same toast at most once every 3 seconds
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "验证码发送成功".toString()) || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000) {
                        // ToastGuard's fields are static, so the throttle spans every caller:
                        // after a show at 0 ms the same text at 2500 ms is dropped, at 3000 ms it
                        // shows again, and a different text always shows.
                        app.toast.ToastGuard.lastText = "验证码发送成功".toString();
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "验证码发送成功", null, new Handler(Looper.getMainLooper()));
                    }
                    return unitResult;
                }
                // A failed send disposes the activity's stored subscription, if there is one,
                // before logging the error event.
                Disposable disposable = loginActivity.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                int i4 = BookDetailFlags.DEFAULT_FLAG;
                AppUtils.onEvent(loginActivity, "phone_login_sendverify_error");
                return unitResult;
            case 2:
                handleLoginResult((ResultState) obj);
                return unitResult;
            case 3:
                handleLoginResult((ResultState) obj);
                return unitResult;
            default:
                Long l = (Long) obj;
                ((LoginViewModel) loginActivity.getViewModel()).setCountDown(59 - ((int) l.longValue()));
                return unitResult;
        }
    }

    public LoginCallback(LoginActivity loginActivity, int i) {
        // The arity passed to Lambda is 1, matching Function1.
        super(1);
        this.type = i;
        this.activity = loginActivity;
    }
}
