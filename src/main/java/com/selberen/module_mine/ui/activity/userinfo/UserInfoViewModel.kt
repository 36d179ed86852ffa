/*
 * Manages the signed-in user's profile: logging out, renaming, changing the avatar URL and
 * uploading a new avatar image to OSS. An avatar upload runs in steps. uploadAvatar checks the
 * file size and requests OSS parameters. uploadOssFile then stores the file under a random key and
 * hands that key and the parameters to OssUploadCallback. Renames and avatar changes wrap the
 * repository call with ServerChain.flatMap and a FeedbackAction before observing it.
 */
package com.selberen.module_mine.ui.activity.userinfo

import org.greenrobot.eventbus.EventBus
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.rx.ServerChain
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.provider.ILogoutProvider
import com.selberen.module_mine.bean.OssParamsBean
import app.feedback.FeedbackAction
import com.alibaba.sdk.android.oss.OSSClient
import app.loadmore.ObservableFactory
import app.login.LoginCache
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.bookmodel.stubs.ModelStub
import app.mine.userinfo.AvatarUploadCallback
import app.mine.userinfo.OssUploadCallback
import app.mine.userinfo.UserInfoSaveCallback
import app.mine.userinfo.UserInfoUpdateCallback
import app.mine.userinfo.UserInfoViewModelBase
import app.device.PreferenceUtils as AppUtils
import java.io.File
import java.util.UUID
import java.util.concurrent.Future

class UserInfoViewModel(app: Application) : BaseViewModel<UserInfoRepository>(app) {

    private var apiState = MutableLiveData<Any>()

    /**
     * Clears the in-memory LoginCache first, then the persisted login values in the "login"
     * preferences, and only then posts ModelStub, so anything handling that event already sees the
     * logged-out state.
     */
    fun logout() {
        LoginCache.loggedIn = false
        LoginCache.token = ""
        LoginCache.userInfo = null
        LoginCache.userId = 0
        LoginCache.vipExpireTime = 0L
        AppUtils.putInt(0, "login", "is_login")
        AppUtils.putString("login", "login_token", "")
        AppUtils.putString("login", "user_info", "")
        EventBus.getDefault().post(ModelStub())
        // The null check below skips the logout hook when navigation returns nothing for this
        // route.
        val obj = ARouter.getInstance().build("/task/DailyTaskController").navigation()
        if (obj != null) {
            (obj as ILogoutProvider).onLogout()
        }
    }

    /**
     * LoginCache.userInfo must be set before this is called, because its id is read with a
     * non-null assertion.
     */
    fun modifyAvatar(url: String) {
        handleApiDataObserver(
            ServerChain.flatMap(
                repository!!.modifyUserAvatar(
                    url, LoginCache.userInfo!!.id
                ), FeedbackAction.ACTION_10
            ), UserInfoSaveCallback(this)
        )
    }

    fun modifyNickName(nickName: String, level: Int) {
        handleApiDataObserver(
            ServerChain.flatMap(
                repository!!.modifyUserNickName(
                    nickName, level
                ), FeedbackAction.ACTION_11
            ), UserInfoUpdateCallback(this)
        )
    }

    fun setApiState(apiState: MutableLiveData<Any>) {
        this.apiState = apiState
    }

    fun uploadAvatar(file: File) {
        // The limit is 1024 * 1024 = 1,048,576 bytes: a file of exactly that size goes on to
        // upload, and one byte more is rejected.
        if (file.length() > 1024 * 1024) {
            // Show the same warning at most once every 3 seconds
            if (app.toast.ToastGuard.lastText != "图片大小不能大于1M" || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000) {
                app.toast.ToastGuard.lastText = "图片大小不能大于1M"
                app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                app.toast.Toasts.show(4, "图片大小不能大于1M", null, Handler(Looper.getMainLooper()))
            }
        } else {
            handleApiDataObserver(
                repository!!.getOssParams(), AvatarUploadCallback(this, file)
            )
        }
    }

    fun uploadOssFile(file: File, ossParams: OssParamsBean.DataBean) {
        // The object name is dir followed directly by this key and .jpg: dir "avatar/" gives
        // avatar/ plus the UUID plus .jpg. dir must therefore carry its own trailing separator.
        val key: String = UUID.randomUUID().toString()
        val credentialProvider = UserInfoViewModelBase(this)
        val client = OSSClient(
            AppContext.GridConfig.application,
            app.mine.userinfo.OssUrl.endpoint(ossParams.endpoint),
            credentialProvider,
            null
        )
        val request = PutObjectRequest(
            ossParams.bucket,
            "${ossParams.dir}$key.jpg",
            file.absolutePath
        )
        // Progress is only logged through onUploadProgress, and nothing reaches the screen from
        // here.
        request.progressCallback = OSSProgressCallback { uploadRequest, currentSize, totalSize ->
            onUploadProgress(uploadRequest, currentSize, totalSize)
        }
        val task = client.asyncPutObject(
            request,
            OssUploadCallback(
                ossParams,
                key,
                this
            )
        )
        // Block until the upload has finished
        try {
            task.waitUntilFinished()
        } catch (ignored: Exception) {
        }
    }

    private fun onUploadProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
    }

    fun getApiState(): MutableLiveData<Any> {
        return apiState
    }

}
