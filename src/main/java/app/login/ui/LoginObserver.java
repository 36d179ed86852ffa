/*
 * Receives the outcome of a login request for a LoginViewModel and publishes it through the view
 * model's loginState. On success the returned user data is saved and an EmptyHolder is posted on
 * the default EventBus; on error every cached login field and the stored preference entries are
 * reset.
 */
package app.login.ui;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_login.ui.activity.login.LoginViewModel;

import app.device.PreferenceUtils;
import app.holder.EmptyHolder;
import app.lifecycle.ResultCallback;
import app.login.LoginCache;
import app.login.ActivityVipRechargeBinding;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class LoginObserver implements ResultCallback {
    public final LoginViewModel viewModel;

    // clears the cached and stored login state
    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        this.viewModel.getLoginState().setValue(ResultState.ERROR);
        LoginCache.loggedIn = false;
        // The token becomes an empty string rather than null, while userId and vipExpireTime drop
        // to zero.
        LoginCache.token = "";
        LoginCache.userInfo = null;
        LoginCache.userId = 0;
        LoginCache.vipExpireTime = 0L;
        PreferenceUtils.putInt(0, "login", "is_login");
        PreferenceUtils.putString("login", "login_token", "");
        PreferenceUtils.putString("login", "user_info", "");
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        UserInfoBean userInfoBean = (UserInfoBean) baseBean;
        Intrinsics.checkNotNullParameter(userInfoBean, "bean");
        this.viewModel.getLoginState().setValue(ResultState.SUCCESS);
        ActivityVipRechargeBinding.saveUserInfo(userInfoBean.getData());
        // The posted EmptyHolder carries no data; subscribers only learn that the user info has
        // just been saved.
        EventBus.getDefault().post(new EmptyHolder());
    }

    public LoginObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }
}
