/*
 * Ignores null and false. On true it shows the success toast, unless the same text was shown under
 * three seconds ago, and then always finishes the activity.
 */
package com.selberen.module_mine.ui.activity.feedback;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Once the feedback is sent (the state turns true) the user is told so and the screen closes.
 */
public final class FeedbackStateObserver implements Observer<Boolean> {
    public final FeedbackActivity activity;

    public FeedbackStateObserver(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean sent) {
        if (sent == null || !sent) {
            return;
        }
        String msg = activity.getString(com.selberen.module_mine.R.string.mine_feedback_success);
        // The toast shows when the last text differs or at least 3000 ms have passed: the same
        // message at 0 and 2000 ms shows once, at 0 and 3000 ms twice.
        if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, msg)
                || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
            app.toast.ToastGuard.lastText = msg;
            app.toast.ToastGuard.lastTime = System.currentTimeMillis();
            app.toast.Toasts.show(4, msg, null, new Handler(Looper.getMainLooper()));
        }
        activity.finish();
    }
}
