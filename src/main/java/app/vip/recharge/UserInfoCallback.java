/*
 * Handles the user info refresh made after a payment. On success it saves the returned user data,
 * then publishes the pay status kept in the shared BookProgress holder and ends the paying state.
 * On failure it only ends the paying state and leaves the order pay status unchanged.
 */
package app.vip.recharge;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeViewModel;

import kotlin.jvm.internal.Intrinsics;

import ui.compat.BookProgress;

import app.lifecycle.ResultCallback;
import app.login.ActivityVipRechargeBinding;

/**
 * 支付回调中刷新用户信息的结果
 */
public final class UserInfoCallback implements ResultCallback {
    private final VipRechargeViewModel viewModel;

    private final BookProgress statusHolder;

    public UserInfoCallback(final VipRechargeViewModel viewModel, final BookProgress statusHolder) {
        this.viewModel = viewModel;

        this.statusHolder = statusHolder;
    }

    @Override
    public void onSuccess(final BaseBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        final UserInfoBean data = (UserInfoBean) bean;
        ActivityVipRechargeBinding.saveUserInfo(data.getData());
        // The status is read from the holder when the response arrives, not when the callback was
        // built, so any later writes to it are seen.
        viewModel.getOrderPayStatus().setValue(statusHolder.value);
        viewModel.isPaying().setValue(false);
    }

    @Override
    public void onError(final Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        viewModel.isPaying().setValue(false);
    }
}
