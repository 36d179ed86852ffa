/*
 * Handles the result of a sign-in request for one position. On success it stores the new
 * consecutive count, marks the sign state true and credits today's gold for that position. On
 * error it marks the sign state false.
 */
package app.task;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_task.bean.SignDayNumberBean;
import com.selberen.module_task.ui.fragment.task.TaskViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ResultCallback;
import app.cache.daily.ObtainGoldCache;

/**
 * 用户签到状态
 */
public final class SignStateCallback implements ResultCallback {
    public final TaskViewModel model;
    public final int position;

    public SignStateCallback(TaskViewModel taskViewModel, int i) {
        this.model = taskViewModel;
        this.position = i;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "e");
        this.model.getSignState().setValue(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        SignDayNumberBean signDayNumberBean = (SignDayNumberBean) bean;
        Intrinsics.checkNotNullExpressionValue(signDayNumberBean, "bean");
        TaskViewModel taskViewModel = this.model;
        // The steps run in this order: the count first, then the true flag, then the gold credit
        // keyed by the position given at construction.
        taskViewModel.getSignDay().setValue(signDayNumberBean.getData().getContinuousSigninNum());
        taskViewModel.getSignState().setValue(Boolean.TRUE);
        ObtainGoldCache.addTodayGold(this.position);
    }


}
