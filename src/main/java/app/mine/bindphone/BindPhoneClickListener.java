/*
 * Handles the phone-binding screen's buttons, with the action code given at construction choosing
 * the branch: 0 closes the screen, 1 requests a verification code, and any other value submits the
 * code. Sending checks the phone input, disposes any running countdown, starts a fresh 60-tick
 * timer whose ticks BindPhoneResultHandler turns into the view model's countdown, then asks the
 * view model to send the code. Submitting validates the inputs, shows a throttled hint for an
 * empty code, and otherwise passes phone and code to the view model's changeBindPhone.
 */
package app.mine.bindphone;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.toast.ToastGuard;
import com.selberen.module_mine.ui.activity.bind_phone.BindPhoneActivity;
import com.selberen.module_mine.ui.activity.bind_phone.BindPhoneViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.databinding.FormBinding;
import app.tasks.ResultConsumer;

public final class BindPhoneClickListener implements View.OnClickListener {

    public final int action;
    public final BindPhoneActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int i = BindPhoneActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                int i = BindPhoneActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reads the remaining seconds; checkNotNull throws if the countdown holds no value
                // yet, so the view model must have initialised it before this button is tapped.
                Object countDown = ((BindPhoneViewModel) activity.getViewModel()).getVerifyCountDown().getValue();
                Intrinsics.checkNotNull(countDown);
                // 倒计时结束后才允许重新发送验证码
                if (((Number) countDown).intValue() <= 0) {
                    String phone = StringsKt.trim(((FormBinding) activity.getBinding()).secondInput
                            .getText().toString()).toString();
                    // When changing the bound phone, the old number must also pass
                    // validateBindPhone; a plain bind checks only the new number.
                    if (activity.isValidPhone(phone)
                            && (!((BindPhoneViewModel) activity.getViewModel()).isChangeBindPhone()
                            || activity.validateBindPhone(StringsKt.trim(((FormBinding) activity.getBinding()).firstInput
                            .getText().toString()).toString(), phone))) {
                        // Stops any earlier timer first so only one subscription drives the
                        // countdown at a time.
                        Disposable disposable = activity.disposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        // Emits 0 through 59 once a second, the first immediately, timed on the
                        // computation scheduler and delivered on the main thread; the handler maps
                        // tick n to 59 - n, so the countdown runs from 59 down to 0 over about a
                        // minute.
                        Observable observable = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
                        BindPhoneResultHandler countDownHandler = new BindPhoneResultHandler(activity, 3);
                        // Keeps the subscription on the activity so a later send, or a failed send
                        // in BindPhoneResultHandler, can dispose it.
                        activity.disposable = observable.subscribe(new ResultConsumer(8, countDownHandler));
                        ((BindPhoneViewModel) activity.getViewModel()).sendVerify(phone);
                    }
                }
                return;
            }
            default: {
                int i = BindPhoneActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both branches end in the same changeBindPhone call; they differ only in which
                // inputs must validate first.
                boolean changeBindPhone = ((BindPhoneViewModel) activity.getViewModel()).isChangeBindPhone();
                if (changeBindPhone) {
                    String oldPhone = StringsKt.trim(((FormBinding) activity.getBinding()).firstInput
                            .getText().toString()).toString();
                    String phone = StringsKt.trim(((FormBinding) activity.getBinding()).secondInput
                            .getText().toString()).toString();
                    if (activity.isValidPhone(phone) && activity.validateBindPhone(oldPhone, phone)) {
                        String code = StringsKt.trim(((FormBinding) activity.getBinding()).thirdInput
                                .getText().toString()).toString();
                        // A code that is empty after trimming, including whitespace-only input,
                        // never reaches the view model.
                        if (code.length() == 0) {
                            // 验证码为空时提示，相同提示 3 秒内不重复显示
                            String message = activity.getResources().getString(2131821052);
                            // ToastGuard's fields are static and shared with
                            // BindPhoneResultHandler's toasts. Example: this hint shown at 0 ms
                            // and requested again at 2000 ms is suppressed because 2000 < 3000; at
                            // 3500 ms it shows again, and a different text shows at once.
                            if (message != null && (!Intrinsics.areEqual(ToastGuard.lastText, message.toString())
                                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                                ToastGuard.lastText = message.toString();
                                ToastGuard.lastTime = System.currentTimeMillis();
                                app.toast.Toasts.show(4, message, null,
                                        new Handler(Looper.getMainLooper()));
                            }
                        } else {
                            ((BindPhoneViewModel) activity.getViewModel()).changeBindPhone(phone, code);
                        }
                    }
                } else {
                    // A first-time bind ignores the old-number field entirely.
                    String phone = StringsKt.trim(((FormBinding) activity.getBinding()).secondInput
                            .getText().toString()).toString();
                    if (activity.isValidPhone(phone)) {
                        String code = StringsKt.trim(((FormBinding) activity.getBinding()).thirdInput
                                .getText().toString()).toString();
                        if (code.length() == 0) {
                            // 验证码为空时提示，相同提示 3 秒内不重复显示
                            String message = activity.getResources().getString(2131821052);
                            if (message != null && (!Intrinsics.areEqual(ToastGuard.lastText, message.toString())
                                    || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L)) {
                                ToastGuard.lastText = message.toString();
                                ToastGuard.lastTime = System.currentTimeMillis();
                                app.toast.Toasts.show(4, message, null,
                                        new Handler(Looper.getMainLooper()));
                            }
                        } else {
                            ((BindPhoneViewModel) activity.getViewModel()).changeBindPhone(phone, code);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The action code picks the onClick branch; the activity supplies the view model, binding,
     * validators and the shared disposable.
     */
    public BindPhoneClickListener(BindPhoneActivity activity, int i) {
        action = i;
        this.activity = activity;
    }
}
