/*
 * Receives the consecutive sign-in count for the task view model. A successful response writes
 * that count into the model's sign-day value, while an error is only null-checked and leaves the
 * current value as it was.
 */
package app.task;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_task.bean.SignDayNumberBean;
import com.selberen.module_task.ui.fragment.task.TaskViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ResultCallback;

/**
 * 用户签到天数回调
 */
public final class SignDayCallback implements ResultCallback {
    public final TaskViewModel model;

    public SignDayCallback(TaskViewModel taskViewModel) {
        this.model = taskViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "e");
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        SignDayNumberBean signDayNumberBean = (SignDayNumberBean) bean;
        Intrinsics.checkNotNullExpressionValue(signDayNumberBean, "bean");
        this.model.getSignDay().setValue(signDayNumberBean.getData().getContinuousSigninNum());
    }
}
