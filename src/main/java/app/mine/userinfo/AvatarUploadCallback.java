/*
 * Handles the response to the upload-parameter request. The image file given at construction is
 * passed, with the returned parameter data, to the view model's upload step. Errors are only
 * null-checked.
 */
package app.mine.userinfo;

import kotlin.jvm.internal.Intrinsics;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.module_mine.bean.OssParamsBean;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoViewModel;
import app.lifecycle.ResultCallback;

import java.io.File;

public final class AvatarUploadCallback implements ResultCallback {
  public final UserInfoViewModel viewModel;
  public final File file;

  public AvatarUploadCallback(UserInfoViewModel viewModel, File file) {
    super();
    this.viewModel = viewModel;
    this.file = file;
  }

  @Override
  public void onSuccess(BaseBean bean) {
      // The cast runs before the null check, so a response of another type fails here with a
      // ClassCastException.
      OssParamsBean ossParams = (OssParamsBean) bean;
      Intrinsics.checkNotNull(ossParams, "bean");
      OssParamsBean.DataBean data = ossParams.getData();
      viewModel.uploadOssFile(file, data);
  }

  @Override
  public void onError(Throwable e) {
    Intrinsics.checkNotNull(e, "e");
  }

}
