/*
 * Handles a tap on one sign-in day, and goes on only when the login check passes, the day is below
 * 7 and the tapped position equals that day. It then decides whether today is already signed,
 * using the cached login state and the last sign-in time. If it is, a throttled toast is shown;
 * otherwise the fragment's view model is asked to sign for that position.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.module_task.ui.fragment.task.TaskFragment;
import com.selberen.module_task.ui.fragment.task.TaskViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

import app.login.LoginCache;
import app.login.ActivityVipRechargeBinding;
import android.text.TextUtils;

public final class SignClickListener implements View.OnClickListener {
    public final int day;
    public final int position;
    public final TaskFragment fragment;

    public SignClickListener(int day, int position, TaskFragment taskFragment) {
        this.day = day;
        this.position = position;
        this.fragment = taskFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = TaskFragment.TASK_CODE;
        BaseMvvmFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(fragment, "this$0");
        boolean z = false;
        if (ActivityVipRechargeBinding.requireLogin()) {
            int i2 = this.day;
            // Days from 7 up are ignored, and so are taps on any position other than the current
            // day.
            if (i2 < 7) {
                int i3 = this.position;
                if (i3 == i2) {
                    boolean z2 = LoginCache.loggedIn;
                    // Today can count as already signed only if the user is logged in, token
                    // is non-empty and user info is cached.
                    if (z2 && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null) {
                        z = true;
                    }
                    if (z) {
                        UserInfoBean.DataBean divided = LoginCache.userInfo;
                        Intrinsics.checkNotNull(divided);
                        String lastSigninDate = divided.getLastSigninDate();
                        Intrinsics.checkNotNullExpressionValue(lastSigninDate, "dateStr");
                        long time = 0;
                        // An empty date, or one that fails to parse, leaves time at 0, and the
                        // check below treats that as not signed today.
                        if (!TextUtils.isEmpty(lastSigninDate)) {
                            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            try {
                                time = simpleDateFormat.parse(lastSigninDate).getTime();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        long j = time / 1000;
                        // 上次签到时间早于今天零点（东八区）则视为今日未签到
                        if (j <= 0 || j < (((int) ((((System.currentTimeMillis() / 1000) + 28800) / 86400))) * 86400) - 28800) {
                            z = false;
                        }
                    }
                    if (z) {
                        String tip = "今天已签到，请明天再来";
                        // The same text is shown again only after 3000 ms have passed since the
                        // last toast, so repeated taps do not stack identical toasts.
                        if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, tip.toString()) || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000) {
                            app.toast.ToastGuard.lastText = tip.toString();
                            app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                            app.toast.Toasts.show(4, tip, null, new Handler(Looper.getMainLooper()));
                            return;
                        }
                        return;
                    }
                    ((TaskViewModel) fragment.getViewModel()).sign(i3);
                }
            }
        }
    }
}
