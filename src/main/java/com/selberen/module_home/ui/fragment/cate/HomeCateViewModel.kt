/*
 * Fetches the books of one category page by page and passes the results to HomeCateDataCallback.
 */
package com.selberen.module_home.ui.fragment.cate

import android.app.Application
import app.home.cate.HomeCateDataCallback
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel
import com.selberen.library_business.bean.book.BookNetBean

class HomeCateViewModel(app: Application) : BaseRefreshLoadMoreViewModel<HomeCateRepository?, BookNetBean>(app) {
    /**
     * 分类id
     */
    var cateId = 0

    /**
     * 获取首页分类下的书籍列表接口
     */
    fun getHomeCateBookList() {
        // A value of 0 means no category has been set, so no request is made.
        if (cateId == 0) return
        handleApiDataObserver(repository!!.getHomeCateBookList(cateId, currentPage), HomeCateDataCallback(this), true)
    }
}
