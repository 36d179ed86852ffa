package app.task;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;

import checks.Preconditions;

import app.login.LoginHelper;
import app.lifecycle.ResultCallback;

/**
 * 用户信息回调
 */
public final class UserInfoCallback implements ResultCallback {

    @Override
    public final void onSuccess(BaseBean bean) {
        UserInfoBean userInfoBean = (UserInfoBean) bean;
        Preconditions.checkNotNullExpressionValue(userInfoBean, "bean");
        // Stores the returned user data through LoginHelper. An error leaves the stored data
        // untouched.
        LoginHelper.saveUserInfo(userInfoBean.getData());
    }

    @Override
    public final void onError(Throwable th) {
        Preconditions.checkNotNullExpressionValue(th, "e");
    }
}
