/*
 * Turns a user info result into the repository's sign-day request. It first saves the returned
 * user data through ActivityVipRechargeBinding.saveUserInfo, then returns whatever getUserSignDay
 * produces, so the stored user data is updated before that request is handed back.
 */
package app.task;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.module_task.ui.fragment.task.TaskViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.login.ActivityVipRechargeBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class UserSignDayFunction extends Lambda implements Function1 {
    public final TaskViewModel model;
    public UserSignDayFunction(TaskViewModel taskViewModel) {
        super(1);
        this.model = taskViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfoBean userInfoBean = (UserInfoBean) obj;
        Intrinsics.checkNotNullExpressionValue(userInfoBean, "it");
        ActivityVipRechargeBinding.saveUserInfo(userInfoBean.getData());
        return this.model.getRepository().getUserSignDay();
    }
}
