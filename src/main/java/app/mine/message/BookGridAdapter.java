/*
 * A callback for a request that returns user info, which reports back through the view model's
 * gold exchange state. On success it saves the user's data and sets the state to true; on error it
 * sets the state to false.
 */
package app.mine.message;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.ui.fragment.mine.MineViewModel;

import app.lifecycle.ResultCallback;
import app.login.ActivityVipRechargeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BookGridAdapter implements ResultCallback {
    public final MineViewModel viewModel;

    @Override // app.lifecycle.ResultCallback
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Only the flag changes on failure; no user data is saved or cleared.
        this.viewModel.getGoldExchangeState().setValue(Boolean.FALSE);
    }

    @Override // app.lifecycle.ResultCallback
    public final void onSuccess(BaseBean baseBean) {
        UserInfoBean userInfoBean = (UserInfoBean) baseBean;
        Intrinsics.checkNotNullParameter(userInfoBean, "bean");
        // The data is saved before TRUE is posted, so anything observing the flag reads the
        // already-saved user info.
        ActivityVipRechargeBinding.saveUserInfo(userInfoBean.getData());
        this.viewModel.getGoldExchangeState().setValue(Boolean.TRUE);
    }

    public BookGridAdapter(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
