/*
 * Saves each search keyword to a local history table capped at ten rows, then starts the network
 * search; it also reads and clears that history. Results arrive through observers: the search
 * response goes to ResultObserver, and the history goes to an anonymous BannerViewCreator that
 * posts the list to searchHistoryList.
 */
package com.selberen.module_home.ui.activity.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callback.ResultObserver
import log.AppLogger
import bookreader.page.callback.BannerViewCreator
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.book.BookNetBean
import com.selberen.library_database_douyue.bean.BookSearchHistoryBean
import com.selberen.library_database_douyue.manager.GreenDaoManager
import org.greenrobot.greendao.query.WhereCondition.StringCondition

class SearchViewModel(app: Application) : BaseViewModel<SearchRepository>(app) {
    val searchHistoryList:MutableLiveData<List<BookSearchHistoryBean>> = MutableLiveData<List<BookSearchHistoryBean>>()
    val searchList:MutableLiveData<List<BookNetBean>> = MutableLiveData<List<BookNetBean>>()

    fun searchBook(keyword: String) {
        // A failure while saving history is logged and swallowed, so the search request below
        // still runs.
        try {
            val bookSearchHistoryDao = GreenDaoManager.getInstance().getBookSearchHistoryDao()
            val queryBuilder = bookSearchHistoryDao.queryBuilder()
            val industryLabelList = queryBuilder.list()
            // keep at most 10 entries: drop the oldest ones before inserting the new keyword
            if (industryLabelList.size >= 10) {
                // Removes the rows with the lowest _id, size - 10 + 1 of them; with 12 stored rows
                // it deletes 3, leaving 9, and the insert below brings the table back to 10.
                queryBuilder.where(StringCondition("_id in (select _id from BOOK_SEARCH_HISTORY_BEAN order by _id limit " + (industryLabelList.size - 10 + 1) + ")"))
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities()
            }
            val bookSearchHistoryBean = BookSearchHistoryBean()
            bookSearchHistoryBean.title = keyword
            bookSearchHistoryDao.insertOrReplace(bookSearchHistoryBean)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.e("保存搜索历史异常")
        }
        handleApiDataObserver(repository!!.searchBook(keyword), ResultObserver(6, this), true)
    }

    /**
     * Deletes every stored search word, then reloads the (now empty) history.
     */
    fun deleteSearchHistory() {
        try {
            // Errors are only printed, and the history is reloaded anyway.
            GreenDaoManager.getInstance().getBookSearchHistoryDao().deleteAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getSearchHistory()
    }

    fun getSearchHistory() {
        handleDataObserver(
            repository!!.getSearchHistory(),
            object : BannerViewCreator(this, 1) {
            override fun onListLoaded(list: List<*>) {
                // The callback supplies an untyped list, which is cast here to history rows.
                searchHistoryList.setValue(list as List<BookSearchHistoryBean>)
            }
        })
    }
}
