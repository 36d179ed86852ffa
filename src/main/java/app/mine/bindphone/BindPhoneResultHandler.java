/*
 * Kotlin Function1 callbacks for the phone-binding screen, with the action code choosing the job:
 * 0 renders the countdown on the title text, 1 reacts to a code-send result, 2 to a binding
 * result, and any other value turns timer ticks into the view model's countdown. Success toasts
 * are throttled through the shared ToastGuard fields; a failed send disposes the running timer,
 * and a successful bind closes the screen.
 */
package app.mine.bindphone;

import android.os.Handler;
import android.os.Looper;

import app.toast.ToastGuard;
import com.selberen.module_mine.ui.activity.bind_phone.BindPhoneActivity;
import com.selberen.module_mine.ui.activity.bind_phone.BindPhoneViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.databinding.FormBinding;

public final class BindPhoneResultHandler extends Lambda implements Function1 {

    public final int action;
    public final BindPhoneActivity activity;

    @Override
    public final Object invoke(Object boolObject) {
        switch (action) {
            case 0: {
                // The countdown arrives as a boxed Integer; a null fails the not-null check before
                // unboxing.
                Integer intObject = (Integer) boolObject;
                BindPhoneActivity activity = this.activity;
                Intrinsics.checkNotNullExpressionValue(intObject, "it");
                int intValue = intObject.intValue();
                
                int i = BindPhoneActivity.INITIAL_STATE;
                // At 0 the label returns to the send prompt; above 0 it shows the seconds left,
                // e.g. 42 yields the retry label ending in 42s.
                if (intValue == 0) {
                    ((FormBinding) activity.getBinding()).titleText.setText("发送验证码");
                } else {
                    ((FormBinding) activity.getBinding()).titleText.setText(app.toast.Toasts.concat("重新获取（", intValue, "s）"));
                }
                return Unit.INSTANCE;
            }
            // Cases 1 and 2 share handleResult, which switches again on the same action code.
            case 1:
                handleResult((Boolean) boolObject);
                return Unit.INSTANCE;
            case 2:
                handleResult((Boolean) boolObject);
                return Unit.INSTANCE;
            // Timer ticks are Longs counting up from 0; 59 - tick gives seconds remaining, so tick
            // 0 gives 59 and tick 59 gives 0, which lets the send button work again.
            default:
                ((BindPhoneViewModel) activity.getViewModel()).setCountDown(59 - ((int) ((Long) boolObject).longValue()));
                return Unit.INSTANCE;
        }
    }

    public final void handleResult(Boolean booleanObject) {
        BindPhoneActivity activity = this.activity;
        switch (action) {
            case 1:
                Intrinsics.checkNotNullExpressionValue(booleanObject, "it");
                if (booleanObject.booleanValue()) {
                    int i = BindPhoneActivity.INITIAL_STATE;
                    // 相同提示 3 秒内不重复显示
                    if (!Intrinsics.areEqual(ToastGuard.lastText, "验证码发送成功")
                            || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                        ToastGuard.lastText = "验证码发送成功";
                        ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "验证码发送成功", null,
                                new Handler(Looper.getMainLooper()));
                    }
                } else {
                    // A failed send stops the countdown timer started by the click listener.
                    Disposable disposable = activity.disposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(booleanObject, "data");
                // Only a successful change shows the toast and closes the screen; false leaves the
                // form open for another attempt.
                if (booleanObject.booleanValue()) {
                    if (!Intrinsics.areEqual(ToastGuard.lastText, "换绑成功")
                            || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                        ToastGuard.lastText = "换绑成功";
                        ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "换绑成功", null,
                                new Handler(Looper.getMainLooper()));
                    }
                    activity.finish();
                }
                return;
        }
    }

    /**
     * super(1) gives Kotlin's Lambda base an arity of one argument.
     */
    public BindPhoneResultHandler(BindPhoneActivity activity, int i) {
        super(1);
        this.action = i;
        this.activity = activity;
    }
}
