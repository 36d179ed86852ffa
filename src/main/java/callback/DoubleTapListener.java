/*
 * Checks the dialog's input against AppGlobals.teenagerPassword when invoked, then either resets
 * the reading clock or asks again.
 */
package callback;

import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;
import app.config.AppGlobals;
import app.device.PreferenceUtils;
import avatar.InputDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm of the teen-mode password dialog: the right password starts the reading time again
 * from 0 and closes the dialog; a wrong one says so and shows the dialog again (MessageDialog
 * has closed it before this runs).
 */
public final class DoubleTapListener implements Function0 {
    public final InputDialog dialog;

    public DoubleTapListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // An exact String.equals match, case and spaces included.
        if (dialog.getInputText().equals(AppGlobals.teenagerPassword)) {
            // The in-memory use time is reset, startTime becomes whole seconds since the epoch,
            // and the use_time stored in preferences is reset as well.
            AppConfig.useTime = 0;
            AppConfig.startTime = (int) (System.currentTimeMillis() / 1000L);
            PreferenceUtils.putInt(0, "teenager", "use_time");
            dialog.dismiss();
        } else {
            app.toast.Toasts.show(4, "密码错误", null, new Handler(Looper.getMainLooper()));
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
