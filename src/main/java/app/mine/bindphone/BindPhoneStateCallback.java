/*
 * Turns the outcome of a binding request into the view model's bindPhoneState: any error sets it
 * false, while success first stores the returned user data through saveUserInfo and then sets it
 * true.
 */
package app.mine.bindphone;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.ui.activity.bind_phone.BindPhoneViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ResultCallback;
import app.login.ActivityVipRechargeBinding;

public final class BindPhoneStateCallback implements ResultCallback {

    public final BindPhoneViewModel viewModel;

    public BindPhoneStateCallback(BindPhoneViewModel bindPhoneViewModel) {
        viewModel = bindPhoneViewModel;
    }
    
    @Override // app.lifecycle.ResultCallback
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        viewModel.getBindPhoneState().setValue(false);
    }

    @Override // app.lifecycle.ResultCallback
    public final void onSuccess(BaseBean bean) {
        // A bean of any other type fails this cast with ClassCastException before anything is
        // saved.
        UserInfoBean userInfoBean2 = (UserInfoBean) bean;
        Intrinsics.checkNotNullParameter(userInfoBean2, "bean");
        ActivityVipRechargeBinding.saveUserInfo(userInfoBean2.getData());
        viewModel.getBindPhoneState().setValue(true);
    }
}
