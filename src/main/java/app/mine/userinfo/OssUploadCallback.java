/*
 * Completes an avatar upload to Alibaba Cloud OSS. On success it builds the object's URL from the
 * upload parameters' bucket, endpoint and directory plus the file name. It then passes that URL to
 * the view model to store as the avatar. On failure it only logs.
 */
package app.mine.userinfo;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import kotlin.jvm.internal.Intrinsics;
import com.selberen.module_mine.bean.OssParamsBean;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoViewModel;
import app.layout.LayoutUtilsKt;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public final class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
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
  public void onSuccess(PutObjectRequest request, PutObjectResult result) {
      String bucket = bean.getBucket();
      String endpoint = bean.getEndpoint();
      String dir = bean.getDir();
      // The prefix is OssUrl.prefix(bucket, endpoint) followed directly by dir, with no separator
      // inserted here, so dir must carry any slash it needs.
      StringBuilder urlPrefix = new StringBuilder()
          .append(OssUrl.prefix(bucket, endpoint))
          .append(dir);
      // The suffix is fixed as ".jpg", whatever format the uploaded file has.
      String imageUrl = LayoutUtilsKt.appendBoth(urlPrefix, fileName, ".jpg");

      viewModel.modifyAvatar(imageUrl);
  }

  @Override
  public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
      // Either failure object may be null, so each is logged only when present.
      if (clientException != null) {
          clientException.printStackTrace();
      }
      if (serviceException != null) {
          Log.e("ErrorCode", serviceException.getErrorCode());
          Log.e("RequestId", serviceException.getRequestId());
          Log.e("HostId", serviceException.getHostId());
          Log.e("RawMessage", serviceException.getRawMessage());
      }
  }
}
