/*
 * Holds the state for the bind-phone screen. It sends a verification code for a phone number and
 * submits a phone-and-code change. Each repository call goes to the base class's
 * handleApiDataObserver together with an observer that is given this view model. The screen reads
 * the countdown, send-result and bind-state LiveData through the getters, and a
 * change-or-first-bind flag is kept here.
 */
package com.selberen.module_mine.ui.activity.bind_phone

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.mine.bindphone.BindPhoneStateCallback
import app.callback.ResultObserver
import app.rx.ServerChain
import com.selberen.library_base.mvvm.base.BaseViewModel
import app.feedback.FeedbackAction

class BindPhoneViewModel(app: Application) : BaseViewModel<BindPhoneRepository>(app) {

    private var isChangeBindPhone: Boolean = false
    /**
     * Starts at 0, so an observer attached before any countdown has begun receives 0 straight
     * away.
     */
    private val verifyCountDown = MutableLiveData(0)
    private val sendVerifySuccess = MutableLiveData<Any>()
    private val bindPhoneState = MutableLiveData<Any>()

    /**
     * The repository call is wrapped with FeedbackAction.ACTION_7 before it is observed.
     * BindPhoneStateCallback receives this view model to publish the result.
     */
    fun changeBindPhone(phone: String, code: String) {
        handleApiDataObserver(
            ServerChain.flatMap(
                repository!!.changeBindPhone(
                    phone,
                    code
                ), FeedbackAction.ACTION_7
            ), BindPhoneStateCallback(this)
        )
    }

    fun sendVerify(phone: String) {
        handleApiDataObserver(
            repository!!.sendVerifyCode(phone), ResultObserver(11, this)
        )
    }

    fun getBindPhoneState(): MutableLiveData<Any> {
        return bindPhoneState
    }

    fun getSendVerifySuccess(): MutableLiveData<Any> {
        return sendVerifySuccess
    }

    fun getVerifyCountDown(): MutableLiveData<Int> {
        return verifyCountDown
    }

    fun isChangeBindPhone(): Boolean {
        return isChangeBindPhone
    }

    fun setChangeBindPhone(isChangeBindPhone: Boolean) {
        this.isChangeBindPhone = isChangeBindPhone
    }

    /**
     * Uses setValue, so under LiveData's rules this must be called on the main thread.
     */
    fun setCountDown(count: Int) {
        verifyCountDown.setValue(count)
    }

}
