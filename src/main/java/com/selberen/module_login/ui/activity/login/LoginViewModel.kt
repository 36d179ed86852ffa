/*
 * Runs the login screen's network actions. Each action takes an RxJava observable from the
 * repository and passes it to handleApiDataObserver with an observer built on this view model.
 * Both phone and WeChat login chain a LoginFlatMapper, with a different first argument in each.
 * The privacy-policy choice is kept in the "login" preferences.
 */
package com.selberen.module_login.ui.activity.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import auth.BannerViewCreator
import auth.LoginFlatMapper
import app.login.ui.LoginObserver
import app.callback.ResultObserver
import callback.SimpleResultObserver
import com.selberen.library_base.mvvm.base.BaseViewModel
import app.device.PreferenceUtils

class LoginViewModel(app: Application) : BaseViewModel<LoginRepository>(app) {

    val loginState = MutableLiveData<Any>()

    val wxLoginState = MutableLiveData<Any>()

    val sendVerifySuccess = MutableLiveData<Any>()

    val verifyCountDown = MutableLiveData<Int>(0)

    // Initial value is read from preferences; setCheckPrivacyPolicy only persists the choice
    @JvmField
    var isCheckPrivacyPolicy: Boolean = getCheckPrivacyPolicy()

    fun login(phone: String, code: String) {
        // The repository is dereferenced with !!, so a null repository throws before any request
        // is built.
        val observable = repository!!.login(phone, code)
            .flatMap(
                LoginFlatMapper(0, this)
            )
        handleApiDataObserver(observable, LoginObserver(this))
    }

    fun sendVerify(phone: String) {
        val observable = repository!!.sendVerifyCode(phone)
        handleApiDataObserver(
            observable,
            ResultObserver(9, this)
        )
    }

    /**
     * Defaults to false when nothing has been stored yet, so the box starts unchecked on a first
     * launch.
     */
    fun getCheckPrivacyPolicy(): Boolean = PreferenceUtils.getBoolean(
        "login",
        "checkPrivacyPolicy",
        false
    )

    fun setCheckPrivacyPolicy(checkPrivacyPolicy: Boolean) {
        PreferenceUtils.putBoolean(
            "login",
            "checkPrivacyPolicy",
            checkPrivacyPolicy
        )
    }

    /**
     * 微信登录
     */
    fun wxlogin(code: String) {
        val observable = repository!!.wxlogin(code)
            .flatMap(
                LoginFlatMapper(1, this)
            )
        handleApiDataObserver(observable, BannerViewCreator(this))
    }

    fun setCountDown(result: Int) {
        // setValue must run on the main thread; from a background countdown this would need
        // postValue instead.
        verifyCountDown.setValue(result)
    }

    fun updateClientIp() {
        val observable = repository!!.updateClientIp()
        // Unlike the other calls, this passes three explicit false flags, and no LiveData field in
        // this class reflects its result.
        handleApiDataObserver(observable, SimpleResultObserver(5), false, false, false)
    }
}
