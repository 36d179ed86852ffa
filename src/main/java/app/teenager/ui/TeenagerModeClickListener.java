/*
 * Handles clicks on the teenager-mode settings screen, with index choosing one of four actions on
 * the fragment's bound views. Indexes 0 and 2 only swap visible layouts. Index 1 validates a new
 * password, stores the enabled flag and password in memory and preferences, then starts
 * TeenagerModeActivity in a cleared task. Any other index checks the exit password and either
 * toasts or clears that state and calls clearToMain on the routed provider. Toasts go through the
 * static ToastGuard fields, which drop a repeat of the last message within 3000 ms.
 */
package app.teenager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.toast.ToastGuard;
import com.selberen.library_business.provider.IClearToMainActivityProvider;
import com.selberen.module_mine.ui.activity.teenager.mode.TeenagerModeActivity;
import com.selberen.module_mine.ui.fragment.setting.teenager.TeenagerFragment;

import kotlin.jvm.internal.Intrinsics;

import app.device.PreferenceUtils;

import kotlin.text.StringsKt;

import app.config.AppGlobals;
import app.config.AppConfig;

import com.alibaba.android.arouter.launcher.ARouter;

public final class TeenagerModeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0, 1 and 2 select their own branches and every other value falls to
     * the exit-password branch.
     */
    public final int index;
    public final TeenagerFragment fragment;

    public TeenagerModeClickListener(TeenagerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TeenagerFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                fragment.binding.openModeLayout.setVisibility(View.GONE);
                // Swaps the open-mode layout for the set-password layout and changes no stored
                // state.
                fragment.binding.setPasswordLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                // Both entries are trimmed before checking, so leading or trailing spaces never
                // reach the stored password.
                String password = StringsKt.trim(fragment.binding.etPassword.getText().toString()).toString();
                if (TeenagerFragment.validatePassword(password,
                        StringsKt.trim(fragment.binding.etConfirmPassword.getText().toString()).toString())) {
                    // The flag (AppConfig) and password (AppGlobals) go in memory and under the "teenager"
                    // preference keys, and both are set before TeenagerModeActivity starts.
                    AppConfig.sEnabled = true;
                    AppGlobals.teenagerPassword = password;
                    PreferenceUtils.putBoolean("teenager", "is_teenager_mode", true);
                    PreferenceUtils.putString("teenager", "teenager_pwd", password);
                    Context context = fragment.requireContext();
                    Intent intent = new Intent(context, TeenagerModeActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(268484608);
                    intent.putExtra("is_exit", false);
                    context.startActivity(intent);
                    // Skip the toast if the same message was shown within the last 3 seconds
                    if (!Intrinsics.areEqual(ToastGuard.lastText,
                            "\u5df2\u8fdb\u5165\u9752\u5c11\u5e74\u6a21\u5f0f")
                            || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                        ToastGuard.lastText = "\u5df2\u8fdb\u5165\u9752\u5c11\u5e74\u6a21\u5f0f";
                        ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4,
                                "\u5df2\u8fdb\u5165\u9752\u5c11\u5e74\u6a21\u5f0f", null,
                                new Handler(Looper.getMainLooper()));
                    }
                }
                return;
            }
            case 2: {
                fragment.binding.closeModeLayout.setVisibility(View.GONE);
                // Mirrors index 0 for the close flow: swaps layouts and leaves stored state
                // untouched.
                fragment.binding.exitPasswordLayout.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                String password = StringsKt.trim(fragment.binding.etExitPassword.getText().toString()).toString();
                // The same trimmed value is passed twice, so only validatePassword's single-entry
                // rules apply here; no confirmation entry exists on this form.
                if (TeenagerFragment.validatePassword(password, password)) {
                    // Compares with the in-memory AppGlobals.teenagerPassword, not the preference
                    // copy; a mismatch keeps the mode on and only toasts.
                    if (!Intrinsics.areEqual(password, AppGlobals.teenagerPassword)) {
                        // Example: a wrong entry toasts at t=0, and a second wrong entry at t=2000
                        // ms stays silent because the text matches and 2000 < 3000, while one at
                        // t=3500 ms toasts again. Any other message shown in between replaces
                        // lastText, so the next wrong entry shows at once.
                        if (!Intrinsics.areEqual(ToastGuard.lastText, "\u5bc6\u7801\u4e0d\u6b63\u786e")
                                || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                            ToastGuard.lastText = "\u5bc6\u7801\u4e0d\u6b63\u786e";
                            ToastGuard.lastTime = System.currentTimeMillis();
                            app.toast.Toasts.show(4,
                                    "\u5bc6\u7801\u4e0d\u6b63\u786e", null, new Handler(Looper.getMainLooper()));
                        }
                    } else {
                        // Memory and both preference keys are cleared before navigating, so the
                        // stored state already reads as off when clearToMain runs.
                        AppConfig.sEnabled = false;
                        AppGlobals.teenagerPassword = "";
                        PreferenceUtils.putBoolean("teenager", "is_teenager_mode", false);
                        PreferenceUtils.putString("teenager", "teenager_pwd", "");
                        ARouter.getInstance();
                        Object provider = ARouter.getInstance().build("/main/ClearToMainActivityImpl").navigation();
                        // The route lookup can yield null, in which case the state is still
                        // cleared but no navigation happens.
                        if (provider != null) {
                            ((IClearToMainActivityProvider) provider).clearToMain(false);
                        }
                        // Shares ToastGuard with the other two messages, so this toast appears
                        // even right after a wrong-password toast, since its text differs.
                        if (!Intrinsics.areEqual(ToastGuard.lastText,
                                "\u5df2\u9000\u51fa\u9752\u5c11\u5e74\u6a21\u5f0f")
                                || System.currentTimeMillis() - ToastGuard.lastTime >= 3000L) {
                            ToastGuard.lastText = "\u5df2\u9000\u51fa\u9752\u5c11\u5e74\u6a21\u5f0f";
                            ToastGuard.lastTime = System.currentTimeMillis();
                            app.toast.Toasts.show(4,
                                    "\u5df2\u9000\u51fa\u9752\u5c11\u5e74\u6a21\u5f0f", null,
                                    new Handler(Looper.getMainLooper()));
                        }
                    }
                }
                return;
            }
        }
    }
}
