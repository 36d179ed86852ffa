/*
 * Delivers one of three task-screen lists into the view model, chosen by the type given at
 * construction: 0 fills the daily task list, 1 the sign task list and any other value the banner
 * list. For every type, errors are only null-checked, so a failed request leaves the previous list
 * in place.
 */
package app.task;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseListDataBean;
import com.selberen.module_task.bean.DailyTaskBean;
import com.selberen.module_task.bean.SignTaskBean;
import com.selberen.library_business.bean.banner.BannerBean;
import com.selberen.module_task.ui.fragment.task.TaskViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ResultCallback;

/**
 * 任务列表回调
 */
public final class TaskListCallback implements ResultCallback {
    public final int type;
    public final TaskViewModel model;

    public TaskListCallback(TaskViewModel taskViewModel, int type) {
        this.type = type;
        this.model = taskViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(th, "e");
                return;
            case 1:
                Intrinsics.checkNotNullExpressionValue(th, "e");
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(th, "e");
                return;
        }
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        switch (this.type) {
            case 0:
                // Each branch casts the bean to the class for its type, so pairing a type with the
                // wrong response throws a ClassCastException before any value is set.
                BaseListDataBean dailyTaskBean = (DailyTaskBean) bean;
                Intrinsics.checkNotNullExpressionValue(dailyTaskBean, "bean");
                this.model.getDailyTaskList().setValue(dailyTaskBean.getData());
                return;
            case 1:
                BaseListDataBean signTaskBean = (SignTaskBean) bean;
                Intrinsics.checkNotNullExpressionValue(signTaskBean, "bean");
                this.model.getSignTaskList().setValue(signTaskBean.getData());
                return;
            default:
                // Any type other than 0 or 1 lands here and is treated as a banner response.
                BaseListDataBean bannerBean = (BannerBean) bean;
                Intrinsics.checkNotNullExpressionValue(bannerBean, "bean");
                this.model.getBannerList().setValue(bannerBean.getData());
                return;
        }
    }
}
