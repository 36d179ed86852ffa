package app.task;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;

import kotlin.jvm.internal.Intrinsics;

import app.login.ActivityVipRechargeBinding;
import app.lifecycle.ResultCallback;

/**
 * 用户信息回调
 */
public final class UserInfoCallback implements ResultCallback {

    @Override
    public final void onSuccess(BaseBean bean) {
        UserInfoBean userInfoBean = (UserInfoBean) bean;
        Intrinsics.checkNotNullExpressionValue(userInfoBean, "bean");
        // Stores the returned user data through the login helper. An error leaves the stored data
        // untouched.
        ActivityVipRechargeBinding.saveUserInfo(userInfoBean.getData());
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullExpressionValue(th, "e");
    }
}
