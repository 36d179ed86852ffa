/*
 * Requests a channel's sub-category data and further pages of its books from the repository. Both
 * requests use channelId, which the fragment must set before calling either method.
 */
package com.selberen.module_category.ui.fragment.category_sub

import android.app.Application
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMultiViewModel
import data.CategorySubData
import util.ApiObservableUtil
import observer.ApiDataObserver
import observer.ApiErrorObserver
import ref.ResultRef
import callback.ApiCallback

class CategorySubViewModel(app: Application) : BaseRefreshLoadMoreMultiViewModel<CategorySubRepository, CategorySubData>(app) {

    var channelId: Int = 0

    fun getData() {
        // The same ResultRef goes to ApiCallback and to ApiDataObserver, so the result recorded by
        // the callback reaches the observer.
        val resultRef: ResultRef<CategorySubData> = ResultRef()
        val stb_list_obs = repository!!.getCategoryChannelSubList(channelId)
        val subscribe = ApiObservableUtil.observe(
            stb_list_obs,
            ApiCallback(18, resultRef, this)
        )
        handleApiDataObserver(subscribe, ApiDataObserver(resultRef, this), true)
    }


    /**
     * Hands the base class the items of a loaded result.
     */
    override fun getLastList(last: CategorySubData): List<Any> {
        return last.list
    }

    fun getCategorySubEndBookList() {
        // Unlike getData, this uses no ResultRef, and ApiErrorObserver receives the outcome.
        val subscribe = repository!!.getCategoryChannelSubEndBookList(channelId, currentPage)
        handleApiDataObserver(subscribe, ApiErrorObserver(this), true)
    }
}
