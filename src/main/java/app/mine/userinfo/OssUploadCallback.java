package app.mine.userinfo;

import android.util.Log;

import callback.UploadCallback;
import checks.Preconditions;
import com.selberen.module_mine.bean.OssParamsBean;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoViewModel;
import app.layout.LayoutUtilsKt;
import oss.ClientFailure;
import oss.ServiceFailure;
import request.OssRequest;

/**
 * On success, builds the image URL and passes it to modifyAvatar. On failure, only logs.
 */
public final class OssUploadCallback implements UploadCallback {
  public final OssParamsBean.DataBean bean;
  public final String fileName;
  public final UserInfoViewModel viewModel;

  public OssUploadCallback(OssParamsBean.DataBean bean, String fileName, UserInfoViewModel viewModel) {
    super();
    this.bean = bean;
    this.fileName = fileName;
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(OssRequest request) {
      String bucket = bean.getBucket();
      String endpoint = bean.getEndpoint();
      String dir = bean.getDir();
      StringBuilder urlPrefix = new StringBuilder()
          .append("https://")
          .append(bucket)
          .append(".")
          .append(endpoint)
          .append("/")
          .append(dir);
      // fileName and ".jpg" follow the prefix, so the stored name must match the uploaded one.
      String imageUrl = LayoutUtilsKt.appendBoth(urlPrefix, fileName, ".jpg");

      viewModel.modifyAvatar(imageUrl);
  }

  @Override
  public void onError(OssRequest request, ClientFailure clientException, ServiceFailure serviceException) {
      // Both failure objects must be non-null here; otherwise the check throws before logging.
      Preconditions.checkNotNull(clientException, "clientExcepion");
      Preconditions.checkNotNull(serviceException, "serviceException");
      clientException.printStackTrace();
      Log.e("ErrorCode", serviceException.errorCode);
      Log.e("RequestId", serviceException.requestId);
      Log.e("HostId", serviceException.hostId);
      Log.e("RawMessage", serviceException.rawMessage);
  }
}
