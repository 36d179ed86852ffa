/*
 * Holds the bookshelf screen's state as LiveData: the book list from getRlst(), the manage-mode
 * and select-all flags, today's read time and today's recommended book. The load methods pass
 * repository calls to handleDataObserver or handleApiDataObserver, and the observers receive this
 * view model. Deleting books removes the current user's rows from the shelf and download tables
 * and clears each book's cached reader files. It then asks the server to delete them if a session
 * exists. The selection methods change isChecked on the list items and then reassign the list so
 * observers are notified.
 */
package com.selberen.module_bookshelf.ui.fragment.bookshelf

import android.app.Application
import androidx.lifecycle.MutableLiveData
import bean.BookShelfBean
import callback.BookShelfObserver
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel
import com.selberen.library_database_douyue.greendao.BookDownloadDBBeanDao
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao
import com.selberen.library_database_douyue.manager.GreenDaoManager
import common.AppUtils
import common.SqlUtils
import download.DownloadStatus
import app.login.LoginCache
import app.callback.ResultObserver
import observer.TodayRecommendBookObserver
import org.greenrobot.greendao.query.WhereCondition
import app.util2.ReaderCache
import app.cache.daily.ReadTimeCache
import android.text.TextUtils

class BookShelfViewModel(app: Application) : BaseRefreshViewModel<BookShelfRepository, BookShelfBean>(app) {
    val todayReadTime = MutableLiveData(0)
    val isManage = MutableLiveData(false)
    val isSelectAll = MutableLiveData(false)
    val todayRecommendBook = MutableLiveData<TodayRecommendBookBean>()
    val todayRecommendBookState = MutableLiveData(false)

    /**
     * Each table delete has its own try block, so a failure in the shelf table still lets the
     * download rows and cache files be removed; exceptions are only printed.
     */
    fun delBookShelfByIds(ids: List<String>) {
        if (ids.isEmpty()) return
        if (ids.isNotEmpty()) {
            try {
                //书架表
                val w1 = GreenDaoManager.getInstance().bookShelfDBBeanDao.queryBuilder()
                w1.where(BookShelfDBBeanDao.Properties.UserId.eq(LoginCache.userId))
                // The IN clause text comes from SqlUtils.formatIdList, and the same ids are passed
                // as the condition's values, so both depend on the same list and order.
                w1.where(WhereCondition.StringCondition(BookShelfDBBeanDao.Properties.BookId.columnName + " in " + SqlUtils.formatIdList(ids), *ids.toTypedArray()))
                // Deletes in the database without detaching entities from greenDAO's identity
                // scope, so entity objects already loaded can stay in memory.
                w1.buildDelete().executeDeleteWithoutDetachingEntities()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (ids.isNotEmpty()) {
            try {
                //下载表
                val w1 = GreenDaoManager.getInstance().bookDownloadDBBeanDao.queryBuilder()
                w1.where(BookDownloadDBBeanDao.Properties.UserId.eq(LoginCache.userId))
                w1.where(WhereCondition.StringCondition(BookDownloadDBBeanDao.Properties.BookId.columnName + " in " + SqlUtils.formatIdList(ids), *ids.toTypedArray()))
                w1.buildDelete().executeDeleteWithoutDetachingEntities()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //记录缓存
        for (id in ids) ReaderCache.deleteFiles(AppUtils.toKey(id))
        //后台同步删除书架记录
        if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null) {
            handleApiDataObserver(repository!!.delBookShelf(ids), callback.SimpleResultObserver(4))
        }
    }

    fun getBookShelfList() {
        handleDataObserver(repository!!.getBookShelfList(), BookShelfObserver(this, 1))
    }

    /**
     * The list must be loaded, because !! throws when its value is null.
     */
    fun getCheckIds(): List<String> {
        val ids = arrayListOf<String>()
        for (v in getRlst().value!!) {
            if (v.isChecked) ids.add(v.bookId)
        }
        return ids
    }

    /** The ids of the books checked in manage mode (getCheckIds as a property). */
    val checkIds: List<String>
        /**
         * The getter would otherwise compile to getCheckIds() and clash with the function above,
         * so it is renamed on the JVM.
         */
        @JvmName("checkIdList") get() = getCheckIds()

    /**
     * Linear search that returns -1 when the list is not loaded or no item matches.
     */
    fun getIndexById(bookId: String): Int {
        if (getRlst().value == null) return -1
        for (i in getRlst().value!!.indices) {
            if (getRlst().value!![i].bookId == bookId) return i
        }
        return -1
    }

    fun selectAll() {
        for (v in getRlst().value!!) v.isChecked = true
        // The items were changed in place, so setting the same list again makes LiveData notify
        // its observers.
        getRlst().value = getRlst().value
        isSelectAll.value = true
    }

    fun unSelectAll() {
        for (v in getRlst().value!!) v.isChecked = false
        getRlst().value = getRlst().value
        isSelectAll.value = false
    }

    fun updateItemDownloadStatus(index: Int, status: DownloadStatus) {
        if (getRlst().value == null) return
        // The index must be within the list's range; the item changes in place and no notification
        // is sent.
        val bean = getRlst().value!![index]
        bean.downloadStatus = status
    }

    fun updateSelectAll() {
        if (getRlst().value == null) return
        var count = 0
        for (i in getRlst().value!!.indices) {
            if (getRlst().value!![i].isChecked) count++
        }
        // With 3 of 3 items checked this sets true, and 2 of 3 sets false; an empty list gives 0
        // == 0 and sets true.
        isSelectAll.value = (count == getRlst().value!!.size)
    }

    fun loadTodayReadTime() {
        todayReadTime.value = ReadTimeCache.getTodayReadTime()
    }

    fun loadTodayRecommendBook() {
        handleApiDataObserver(repository!!.getTodayRecommendBook(), TodayRecommendBookObserver(4, this))
    }

    fun setIsManage(v: Boolean) {
        isManage.value = v
    }
}
