package app.user;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;

import app.lifecycle.ResultCallback;
import app.login.ActivityVipRechargeBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the returned user data through the login helper; errors are only null-checked and otherwise
 * dropped.
 */
public final class UserInfoCallback implements ResultCallback {
    @Override // app.lifecycle.ResultCallback
    public final void onSuccess(BaseBean baseBean) {
        // Throws ClassCastException if success delivers another BaseBean subtype.
        UserInfoBean userInfoBean = (UserInfoBean) baseBean;
        Intrinsics.checkNotNull(userInfoBean, "bean");
        ActivityVipRechargeBinding.saveUserInfo(userInfoBean.getData());
    }

    @Override // app.lifecycle.ResultCallback
    public final void onError(Throwable th) {
        Intrinsics.checkNotNull(th, "e");
    }
}
