package app.user;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;

import app.lifecycle.ResultCallback;
import app.login.LoginManager;
import app.util.Preconditions;

/**
 * Saves the returned user data through LoginManager; errors are only null-checked and otherwise
 * dropped.
 */
public final class UserInfoCallback implements ResultCallback {
    @Override // app.lifecycle.ResultCallback
    public final void onSuccess(BaseBean baseBean) {
        // Throws ClassCastException if success delivers another BaseBean subtype.
        UserInfoBean userInfoBean = (UserInfoBean) baseBean;
        Preconditions.checkNotNull(userInfoBean, "bean");
        LoginManager.saveUserInfo(userInfoBean.getData());
    }

    @Override // app.lifecycle.ResultCallback
    public final void onError(Throwable th) {
        Preconditions.checkNotNull(th, "e");
    }
}
