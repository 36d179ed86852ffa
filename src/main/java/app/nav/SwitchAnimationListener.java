/*
 * Completes a CustomSwitchButton toggle when its animation ends by flipping the button's animating
 * and checked flags and redrawing it. The button must have a select listener and this listener
 * must be built with enabled true for anything more to happen. In that case the new checked state
 * is written to preferences, copied into RecommendSetting, and announced on the default EventBus
 * as a BookCoverStub. A toast then reports it, with one text for on and another for off. The toast
 * shares ToastGuard's last text and time with other callers.
 */
package app.nav;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import com.selberen.library_common.ui.view.CustomSwitchButton;

import org.greenrobot.eventbus.EventBus;
import app.bookcover.BookCoverStub;
import app.settings.RecommendSetting;
import app.storage.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchAnimationListener implements Animator.AnimatorListener {

    public final CustomSwitchButton switchButton;
    public final boolean enabled;

    public SwitchAnimationListener(CustomSwitchButton switchButton, boolean enabled) {
        this.switchButton = switchButton;
        this.enabled = enabled;
    }

    /**
     * Only null-checks its argument; every state change happens in onAnimationEnd.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        CustomSwitchButton switchButton = this.switchButton;
        // Both flags are inverted rather than set, so each end event toggles the button once more.
        switchButton.animating = !switchButton.animating;
        switchButton.checked = !switchButton.checked;
        switchButton.invalidate();
        // Without a select listener the flags still flip, but nothing is stored, posted or shown.
        if (switchButton.selectListener != null) {
            boolean checked = switchButton.checked;
            if (this.enabled) {
                PreferenceStore.putBoolean("personal_recommend", "enabled", checked);
                RecommendSetting.personalRecommendEnabled = checked;
                EventBus.getDefault().post(new BookCoverStub());
                // The same toast text is not shown again within 3 seconds
                if (checked) {
                    // Example: the same text last shown at t=10000 ms and asked for again at
                    // t=12500 gives 2500 < 3000, so it is skipped, while a different text is shown
                    // at once.
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "已开启个性化推荐")
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        // Text and time are recorded before showing, so a repeat that arrives
                        // right after is suppressed.
                        app.toast.ToastGuard.lastText = "已开启个性化推荐";
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "已开启个性化推荐", null,
                                new Handler(Looper.getMainLooper()));
                    }
                } else {
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, "已关闭个性化推荐")
                            || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L) {
                        app.toast.ToastGuard.lastText = "已关闭个性化推荐";
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, "已关闭个性化推荐", null,
                                new Handler(Looper.getMainLooper()));
                    }
                }
            }
        }
    }
}
