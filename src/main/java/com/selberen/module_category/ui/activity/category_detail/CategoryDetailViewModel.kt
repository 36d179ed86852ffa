/*
 * Holds the filters for one sub-category's book list: sub-category id, status and a word-count
 * range. It requests a page of that list, and a CategoryListCallback that receives this view model
 * handles the reply.
 */
package com.selberen.module_category.ui.activity.category_detail

import android.app.Application
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel
import com.selberen.library_business.bean.book.BookNetBean
import app.category.detail.CategoryListCallback

/**
 * 获取某一个频道下的分类书籍列表
 */
class CategoryDetailViewModel(app: Application) : BaseRefreshLoadMoreViewModel<CategoryDetailRepository, BookNetBean>(app) {

    /**
     * 分类id
     */
    var channelSubId = 0

    /**
     * 分类名
     */
    var title = ""


    /**
     * 状态
     */
    var status = 0

    /**
     * 字数起始范围
     */
    var wordsStart = 0

    /**
     * 字数结束范围
     */
    var wordsEnd = 0

    /**
     * 是否正在加载
     */
    var isLoading = false

    /**
     * 获取某一个频道下的分类书籍列表
     */
    fun getCategoryDetailBookList() {
        // The page number comes from the base class's currentPage, so set the id and filters
        // before each call.
        handleApiDataObserver(repository!!.getCategoryDetailBookList(channelSubId, currentPage, status, wordsStart, wordsEnd), CategoryListCallback(this), true)
    }
}
