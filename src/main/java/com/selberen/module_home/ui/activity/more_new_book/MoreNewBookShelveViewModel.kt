/*
 * Loads the new-bookshelf list page by page through the repository and hands each response to
 * MoreNewBookShelveCallback.
 */
package com.selberen.module_home.ui.activity.more_new_book

import android.app.Application
import newbook.MoreNewBookShelveCallback
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel
import com.selberen.library_business.bean.book.BookNetBean

class MoreNewBookShelveViewModel(app: Application) : BaseRefreshLoadMoreViewModel<MoreNewBookShelveRepository, BookNetBean>(app) {
    fun getNewBookShelveList() {
        // currentPage comes from the refresh/load-more base, so each call requests whichever page
        // that counter points at.
        handleApiDataObserver(repository!!.getNewBookShelveList(currentPage), MoreNewBookShelveCallback(this), true)
    }
}
