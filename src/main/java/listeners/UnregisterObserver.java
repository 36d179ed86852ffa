/*
 * One Function1 serves three LiveData streams of the unregister screen, chosen by kind. The
 * countdown updates the hint label, a send result toasts or cancels the countdown, and a write-off
 * result toasts and closes the activity. Values arrive boxed and are cast to Integer for kind 0
 * and to Boolean otherwise.
 */
package listeners;

import android.os.Handler;
import android.os.Looper;

import com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountActivity;

import app.databinding.EditFormBinding;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The unregister screen's results: 0 the code countdown (seconds left), 1 whether the code was sent
 * (a failure stops the countdown), 2 whether the account was written off (then the screen closes).
 */
public final class UnregisterObserver extends Lambda implements Function1 {
    public final UnRegisterAccountActivity activity;
    public final int kind;

    public UnregisterObserver(UnRegisterAccountActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                int seconds = ((Integer) value).intValue();
                EditFormBinding binding = (EditFormBinding) activity.getBinding();
                // At 0 seconds the label returns to the send text; otherwise it shows the retry
                // text built around the seconds, e.g. 42 gives the retry text with 42s.
                binding.hintText.setText(seconds == 0 ? "发送验证码" : app.toast.Toasts.concat("重新获取（", seconds, "s）"));
                break;
            }
            case 1: {
                if (((Boolean) value).booleanValue()) {
                    toast("验证码发送成功");
                } else {
                    // A failed send disposes the running countdown, if there is one, and sets the
                    // view model's countdown to 0 so the label returns to the send text.
                    Disposable disposable = activity.disposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    ((com.selberen.module_mine.ui.activity.unregister.UnRegisterAccountViewModel) activity.getViewModel()).setCountDown(0);
                }
                break;
            }
            // Kind 2 and any other kind land here; a false result does nothing.
            default: {
                if (((Boolean) value).booleanValue()) {
                    toast("账号已注销");
                    activity.finish();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shares the ToastGuard fields with other screens, so the same text is shown again only after
     * 3000 ms; a repeat at 1000 ms is dropped.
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
