/*
 * Reports a WeChat login's outcome to the view model's wxLoginState. On an error it sets ERROR and
 * clears the stored login token. On success it sets SUCCESS and saves the data of the result,
 * which must be a UserInfoBean or the cast throws. It then posts an EmptyHolder on the default
 * EventBus for any subscribers.
 */
package auth;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_business.provider.ClearLoginTokenProviderImpl;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_login.ui.activity.login.LoginViewModel;

import app.holder.EmptyHolder;
import app.lifecycle.ResultCallback;
import app.login.ActivityVipRechargeBinding;
import app.login.ui.ResultState;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat-login twin of LoginObserver: the result goes to wxLoginState; a success saves the user,
 * a failure clears the stored login.
 */
public final class BannerViewCreator implements ResultCallback {
    public final LoginViewModel viewModel;

    public BannerViewCreator(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable th) {
        viewModel.getWxLoginState().setValue(ResultState.ERROR);
        new ClearLoginTokenProviderImpl().clearLoginToken();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        viewModel.getWxLoginState().setValue(ResultState.SUCCESS);
        ActivityVipRechargeBinding.saveUserInfo(((UserInfoBean) baseBean).getData());
        // Posted last, so subscribers are told only after the user data has been saved.
        EventBus.getDefault().post(new EmptyHolder());
    }
}
