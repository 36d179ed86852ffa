/*
 * One Kotlin function class whose type field, set at construction, chooses how a result is handled
 * for the task fragment. Types 0 and 2 take a Boolean and pass it to the typed overload, and type
 * 1 ignores its value and refreshes the sign view. Any other type takes a configuration result
 * and, when adverts are enabled, shows a throttled failure toast. Every path returns Unit.
 */
package app.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;
import com.selberen.module_task.ui.fragment.task.TaskFragment;
import com.selberen.module_task.ui.fragment.task.TaskViewModel;

import kotlin.jvm.internal.Intrinsics;

import advert.AdvertConfig;
import kotlin.Unit;
import avatar.MessageDialog;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SignResultHandler extends Lambda implements Function1 {
    public final int type;
    public final TaskFragment fragment;

    public SignResultHandler(TaskFragment taskFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = taskFragment;
    }

    /**
     * Only types 0 and 2 reach this method, and a false value does nothing in either case.
     */
    public final void invoke(Boolean bool) {
        TaskFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(bool, "data");
                // A successful sign-in shows a centred prompt dialog that is cancelable and closes
                // on a touch outside, then redraws the sign view so it shows the new state.
                if (bool) {
                    Context requireContext = fragment.requireContext();
                    MessageDialog message = new MessageDialog(requireContext, 0);
                    message.title = "提示";
                    message.message = "签到成功";

                    message.positiveListener = null;

                    message.negativeListener = null;

                    message.negativeText = "";
                    message.positiveText = "";

                    // The 10 dp value, converted to pixels, is used as the title's top margin.
                    float dp = app.util.ScreenUnits.dpToPx(10.0f);
                    message.cornerRadii = new float[0];
                    message.titleColor = -16777216;

                    message.titleTextSize = 18.0f;
                    message.topMargin = dp;

                    message.animationStyle = 2131886854;

                    message.transparentStatusBar = false;

                    message.containerBackgroundColor = null;
                    message.dimAmount = 0.5f;

                    message.cancelOnTouchOutside = true;
                    message.cancelable = true;

                    message.gravity = Gravity.CENTER;
                    message.footerVisible = true;

                    message.show();
                    fragment.updateSignView();
                    return;
                }
                return;
            default:
                // Type 2: on success, requests fresh user info and, if the fragment already has a
                // list adapter, redraws every row. With no adapter yet there is nothing to
                // refresh.
                Intrinsics.checkNotNullParameter(bool, "data");
                if (bool) {
                    ((TaskViewModel) fragment.getViewModel()).getUserInfo();
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        int i = this.type;
        TaskFragment taskFragment = this.fragment;
        switch (i) {
            case 0:
                invoke((Boolean) obj);
                return unitResult;
            // The Integer value is not read; any value simply triggers a redraw of the sign view.
            case 1: {
                Integer integer = (Integer) obj;
                int i1 = TaskFragment.TASK_CODE;
                taskFragment.updateSignView();
                return unitResult;
            }
            case 2:
                invoke((Boolean) obj);
                return unitResult;
            default: {
                SystemConfigurationResultBean bean = (SystemConfigurationResultBean) obj;
                // With adverts disabled, this branch returns without any message.
                if (AdvertConfig.enabled) {
                    taskFragment.requireContext();
                    String string = taskFragment.getResources().getString(2131820576);
                    Intrinsics.checkNotNullParameter(string, "resources.getString(R.string.advert_reward_codeid)");
                    String tip = "加载视频广告失败";
                    // Uses the same 3000 ms throttle as the other toasts: identical text within
                    // that window is dropped.
                    if (!Intrinsics.areEqual(app.toast.ToastGuard.lastText, tip.toString()) || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000) {
                        app.toast.ToastGuard.lastText = tip.toString();
                        app.toast.ToastGuard.lastTime = System.currentTimeMillis();
                        app.toast.Toasts.show(4, tip, null, new Handler(Looper.getMainLooper()));
                    }
                }
                return unitResult;
            }
        }
    }
}
