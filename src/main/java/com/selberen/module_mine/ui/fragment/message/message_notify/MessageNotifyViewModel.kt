/*
 * Starts two repository requests through handleApiDataObserver: one fetches the system messages
 * and the other records a read time.
 */
package com.selberen.module_mine.ui.fragment.message.message_notify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.SystemMessageDataBean

class MessageNotifyViewModel(app: Application) : BaseViewModel<MessageNotifyRepository>(app) {
    /**
     * Holds the messages of the last successful SystemMessageDataBean response for observers.
     */
    var messageList = MutableLiveData<List<SystemMessageDataBean.SystemMessageBean>>()
    /**
     * The response goes to a ResultObserver built with this view model, so its results come back
     * to this instance.
     */
    fun getSystemMessage() {
        handleApiDataObserver(
            repository!!.getSystemMessage(),
            app.callback.ResultObserver(14, this),
            true
        )
    }

    fun updateSystemMessageReadTime() {
        handleApiDataObserver(repository!!.updateSystemMessageReadTime(), callback.SimpleResultObserver(5))
    }
}
