/*
 * Drives account unregistration. It sends a verification code, then unregisters either with a
 * phone and code or with a code alone through unregisterByWx. Each request goes through
 * handleApiDataObserver with a CacheControlHeader built from this view model and a distinct index
 * of 0, 1 or 2. The screen reads the countdown, send-result and unregister-state LiveData.
 */
package com.selberen.module_mine.ui.activity.unregister

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.mvvm.base.BaseViewModel
import unregister.CacheControlHeader

class UnRegisterAccountViewModel(app: Application) :
    BaseViewModel<UnRegisterAccountRepository>(app) {

    private val verifyCountDown = MutableLiveData(0)
    private val sendVerifySuccess = MutableLiveData<Any>()
    private val unregisterState = MutableLiveData<Any>()
    /**
     * Defaults to 1 and is only stored and read here, through its getter and setter.
     */
    private var registerType = 1

    fun sendVerify(phone: String) {
        handleApiDataObserver(
            repository!!.sendUnRegisterVerify(phone), CacheControlHeader(this, 0)
        )
    }

    fun unregister(phone: String, code: String) {
        handleApiDataObserver(
            repository!!.unregister(phone, code), CacheControlHeader(this, 1)
        )
    }

    fun unregisterByWx(code: String) {
        handleApiDataObserver(
            repository!!.unregisterByWx(code), CacheControlHeader(this, 2)
        )
    }

    fun getRegisterType(): Int {
        return registerType
    }

    fun getSendVerifySuccess(): MutableLiveData<Any> {
        return sendVerifySuccess
    }

    fun getUnregisterState(): MutableLiveData<Any> {
        return unregisterState
    }

    fun getVerifyCountDown(): MutableLiveData<Int> {
        return verifyCountDown
    }

    /**
     * Uses setValue, so this must run on the main thread.
     */
    fun setCountDown(count: Int) {
        verifyCountDown.setValue(count)
    }

    fun setRegisterType(registerType: Int) {
        this.registerType = registerType
    }

}
