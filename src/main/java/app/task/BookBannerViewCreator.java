/*
 * Result callback for claiming one daily task: on success it marks the task at position done, adds
 * its gold, and signals the screen; on failure it only signals.
 */
package app.task;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_task.bean.DailyTaskBean;
import com.selberen.module_task.ui.fragment.task.TaskViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.cache.daily.ObtainGoldCache;
import app.lifecycle.ResultCallback;

/**
 * 完成任务回调: the task at position is claimed; its gold is added to today's gold.
 */
public final class BookBannerViewCreator implements ResultCallback {
    public final TaskViewModel model;
    public final int position;

    public BookBannerViewCreator(TaskViewModel taskViewModel, int position) {
        this.model = taskViewModel;
        this.position = position;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "e");
        // A failure leaves the list and today's gold untouched.
        this.model.getCompleteTaskState().setValue(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        Intrinsics.checkNotNullExpressionValue(bean, "bean");
        List<DailyTaskBean.DataBean> list = this.model.getDailyTaskList().getValue();
        // In a list of 3, position 2 is marked and paid, but position 3 or a list not yet loaded
        // is skipped, while the state still turns TRUE.
        if (list != null && this.position < list.size()) {
            DailyTaskBean.DataBean task = list.get(this.position);
            // The task is changed in place and the list's value is not set again, so only
            // completeTaskState tells observers of the change.
            task.setAccomplish(true);
            ObtainGoldCache.addTodayGold(task.getAwardGoldNumber());
        }
        this.model.getCompleteTaskState().setValue(Boolean.TRUE);
    }
}
