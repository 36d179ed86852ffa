package com.selberen.module_mine.ui.fragment.message.message_notify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.SystemMessageDataBean

class MessageNotifyViewModel(app: Application) : BaseViewModel<MessageNotifyRepository>(app) {
    /**
     * Holds the last successful SystemMessageDataBean response for observers.
     */
    var messageList = MutableLiveData<SystemMessageDataBean>()
    fun getSystemMessage() {
        handleApiDataObserver(
            repository!!.getSystemMessage(),
            { messageList.value = it },
            true
        )
    }

    fun updateSystemMessageReadTime() {
        // The response is dropped; only the request itself matters.
        handleApiDataObserver(repository!!.updateSystemMessageReadTime(), {})
    }
}
