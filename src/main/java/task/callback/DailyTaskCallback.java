/*
 * Handles the result of a daily-task request: success stores the returned task data on the
 * controller, then asks it to check the task at the stored position with the held binding. Errors
 * are ignored after a null check.
 */
package task.callback;

import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_task.bean.DailyTaskBean;
import com.selberen.module_task.controller.DailyTaskController;

import kotlin.jvm.internal.Intrinsics;

import model.ActivityVipRechargeBinding;

import app.lifecycle.ResultCallback;

public final class DailyTaskCallback implements ResultCallback {

    public final DailyTaskController taskController;
    public final ActivityVipRechargeBinding callback;
    public final int position;

    public DailyTaskCallback(DailyTaskController controller, ActivityVipRechargeBinding callback, int position) {
        this.taskController = controller;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onSuccess(BaseBean b) {
        DailyTaskBean bean = (DailyTaskBean) b;
        Intrinsics.checkNotNullParameter(bean, "bean");
        // The data is stored before the check runs; a result that is not a DailyTaskBean fails at
        // the cast above.
        taskController.mTaskList = bean.getData();
        taskController.checkDailyTask(callback,position);
    }
}
