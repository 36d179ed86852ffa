package app.task;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.module_task.ui.fragment.task.TaskViewModel;

import checks.Preconditions;

import app.login.LoginHelper;
import ui.compat.AbstractTask;
import functions.Consumer2;

/**
 * Chained step: it saves the fetched user info, then returns the sign-day request, so the save
 * always happens before that request.
 */
public final class UserSignDayFunction extends AbstractTask implements Consumer2 {
    public final TaskViewModel model;
    public UserSignDayFunction(TaskViewModel taskViewModel) {
        super(1);
        this.model = taskViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfoBean userInfoBean = (UserInfoBean) obj;
        Preconditions.checkNotNullExpressionValue(userInfoBean, "it");
        LoginHelper.saveUserInfo(userInfoBean.getData());
        return TaskViewModel.access$getRepository(this.model).getUserSignDay();
    }
}
