/*
 * Handles the outcome of a user-info update the same way as the save callback. Data from a
 * successful response is stored first, then apiState reports true; a failure sets apiState to
 * false.
 */
package app.mine.userinfo;

import kotlin.jvm.internal.Intrinsics;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoViewModel;
import app.lifecycle.ResultCallback;
import app.login.ActivityVipRechargeBinding;

public final class UserInfoUpdateCallback implements ResultCallback {
  public final UserInfoViewModel viewModel;

  public UserInfoUpdateCallback(UserInfoViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(BaseBean bean) {
      UserInfoBean userInfo = (UserInfoBean) bean;
      UserInfoBean.DataBean data = userInfo.getData();
      ActivityVipRechargeBinding.saveUserInfo(data);
      viewModel.getApiState().setValue(true);
  }

  @Override
  public void onError(Throwable e) {
      Intrinsics.checkNotNull(e, "e");
      // A null throwable fails the check first, leaving apiState unchanged in that case.
      viewModel.getApiState().setValue(false);
  }
}
