/*
 * Builds the home feed by zipping several repository requests into one result made by
 * HomeListCombiner. The requests are banner 1, optional editor recommendations, banner 2,
 * new-shelf books and the first page of host books. Later pages of editor recommendations and host
 * books are fetched separately. rlst holds the combined MultiItemData rows, and host-book paging
 * reads the book records in the last row.
 */
package com.selberen.module_home.ui.fragment.homehome

import android.app.Application
import androidx.lifecycle.MutableLiveData
import callback.ApiDataHandler
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel
import com.selberen.library_business.bean.book.BookListBean
import com.selberen.library_business.bean.book.BookNetBean
import combine.EditorRecommendHandler
import module.home.combine.HomeListCombiner
import combine.HostBookHandler
import app.config.AppConfig
import app.device.AppUpdateUtils
import app.home.adapter.MultiItemData
import io.reactivex.Observable

class HomeHomeViewModel(app: Application) : BaseRefreshLoadMoreViewModel<HomeHomeRepository, MultiItemData>(app) {
    val editorRecommendState = MutableLiveData<Any>()
    /**
     * Starts at 1 because the full load already fetches page 1; the pre-increment makes the first
     * extra call request page 2.
     */
    var editorRecommendCurPage = 1
    var getHomeHomeDataState = MutableLiveData<Any>()

    fun getEditorRecommend() {
        ++editorRecommendCurPage
        handleApiDataObserver(repository!!.getEditorRecommendBookList(editorRecommendCurPage, 6), EditorRecommendHandler(this))
    }

    fun getHomeHomeData() {
        // List order matters: zip hands results to the combiner in this order. With editor
        // recommendations enabled there are five sources, otherwise four.
        val observables = mutableListOf<Observable<*>>()
        observables.add(repository.getBanner(1))
        if (AppConfig.enableEditorRecommend) {
            observables.add(repository.getEditorRecommendBookList(1, 6))
        }
        observables.add(repository.getBanner(2))
        val appStr = AppUpdateUtils.getMajiaName()
        // "prirevio" requests 6 new-shelf books, every other app 5.
        observables.add(repository.getNewBookShelveList(1, if (appStr == "prirevio") 6 else 5))
        observables.add(repository.getHostBookList(1))
        handleApiDataObserver(Observable.zip(observables, HomeListCombiner(appStr)), ApiDataHandler(8, this), true)

    }

    fun getHostBookList() {
        // With no rows yet, no page is requested.
        if (rlst.value != null && rlst.value!!.size != 0) {
            // Assumes the last row's data is a BookListBean. Its existing records are passed to
            // HostBookHandler together with the new page.
            val bookList: List<BookNetBean> = (rlst.value!![rlst.value!!.size - 1].data as BookListBean).data.records
            handleApiDataObserver(repository!!.getHostBookList(currentPage), HostBookHandler(this, bookList), true)
        }

    }

}
