/*
 * Holds the home category LiveData and starts its load. The repository observable is handed to
 * handleApiDataObserver, paired with an ApiDataHandler bound to this model.
 */
package com.selberen.module_home.ui.fragment.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import callback.ApiDataHandler
import com.selberen.library_base.mvvm.base.BaseViewModel

class HomeViewModel(app: Application) : BaseViewModel<HomeRepository>(app) {
    val homeCateList = MutableLiveData<Any>()

    fun getHomeCate() {
        handleApiDataObserver(repository.getHomeCate(), ApiDataHandler(7, this), true)
    }

}
