/*
 * Loads the user protocol through the base class's handleApiDataObserver. It reuses the
 * configuration cached in BookAdapter when one exists and only builds a fresh request when it does
 * not.
 */
package com.selberen.module_login.ui.fragment.user_protocol

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callback.ResultObserver
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean
import config.BookAdapter
import io.reactivex.Observable
import sysconfig.SystemConfigurationSubscriber

class UserProtocolViewModel(app: Application) : BaseViewModel<UserProtocolRepository>(app) {

    val userProtocol = MutableLiveData<String>()

    fun loadUserProtocol() {
        // Reuse the cached system configuration once it has been loaded
        val observable: Observable<SystemConfigurationResultBean> =
            if (BookAdapter.userProtocol == null) {
                // Double-checked: after taking the class lock, the field is read again because
                // another caller may have filled it between the first check and the lock.
                synchronized(BookAdapter::class.java) {
                    if (BookAdapter.userProtocol == null) {
                        // Observable.create is lazy, so the request only runs when
                        // handleApiDataObserver subscribes, after the lock has been released.
                        Observable.create(SystemConfigurationSubscriber(4))
                    } else {
                        Observable.just(BookAdapter.userProtocol!!)
                    }
                }
            } else {
                Observable.just(BookAdapter.userProtocol!!)
            }
        handleApiDataObserver(
            observable, ResultObserver(10, this), true
        )
    }
}
