/*
 * Loads the browse history through the repository, observed by a BrowseHistoryListObserver built
 * from this view model and 3, and exposes historyList, which holds no value until one is set.
 */
package com.selberen.module_mine.ui.activity.browse_history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callback.ResultObserver
import com.selberen.library_base.mvvm.base.BaseViewModel

class BrowseHistoryViewModel(app: Application) :
    BaseViewModel<BrowseHistoryRepository>(app) {

    private val historyList = MutableLiveData<Any>()

    fun getBrowseHistoryList() {
        handleDataObserver(
            repository!!.getBrowseHistoryList(), BrowseHistoryListObserver(this, 3), true
        )
    }

    fun getHistoryList(): MutableLiveData<Any> {
        return historyList
    }

}
