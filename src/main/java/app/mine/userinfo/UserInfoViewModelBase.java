/*
 * Supplies the upload client's request signature by asking the app's own server through the view
 * model's repository, synchronously; a failed call or an empty body yields null instead of a
 * signature.
 */
package app.mine.userinfo;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.selberen.library_network.bean.BaseStringDataBean;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoRepository;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoViewModel;

import retrofit2.Response;

/**
 * Signs the avatar upload: the string to sign goes to /api/oss/getAuthorization, whose answer is
 * the Authorization value ("OSS accessId:signature"). Called on the upload's own thread.
 */
public final class UserInfoViewModelBase extends OSSCustomSignerCredentialProvider {
    public final UserInfoViewModel viewModel;

    public UserInfoViewModelBase(UserInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public String signContent(String content) {
        try {
            UserInfoRepository repository = viewModel.getRepository();
            // execute() blocks this thread until the response arrives, so it cannot run on the
            // main thread; a non-2xx response still returns normally, with a null body.
            Response<BaseStringDataBean> response = repository.getOssSign(content).execute();
            BaseStringDataBean body = response.body();
            return body == null ? null : body.getData();
        } catch (Exception e) {
            // Any failure, including I/O errors, is logged and turned into a null signature
            // instead of being thrown to the upload client.
            e.printStackTrace();
            return null;
        }
    }
}
