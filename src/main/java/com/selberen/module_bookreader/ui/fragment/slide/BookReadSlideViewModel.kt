/*
 * Holds reader state for the slide reading screen and exposes shelf and download flags as LiveData
 * updated with setValue, so these methods must run on the main thread. addBookToShelf first tries
 * the local BookShelfCache and posts the book id on the default EventBus only when that succeeds,
 * then separately calls the repository if a login session exists. getIsInBookShelf reads the local
 * greenDAO shelf table for the current user. getHasBookAllDownload passes chapterList's size and
 * the book id to DownloadChecker, so chapterList must be loaded before that call.
 */
package com.selberen.module_bookreader.ui.fragment.slide

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.cache.daily.BookShelfCache
import app.cache.daily.DownloadChecker
import app.book.model.BookBean
import app.book.BookIdHolder
import org.greenrobot.eventbus.EventBus
import app.login.LoginCache

import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.book.BookChapterCatalogBean
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao
import com.selberen.library_database_douyue.manager.GreenDaoManager

import download.DownloadStatus


class BookReadSlideViewModel(app: Application) : BaseViewModel<BookReadSlideRepository>(app) {

    var isDark: Boolean = false
    var isReverse: Boolean = false
    var book: BookBean = BookBean()
    var chapterList: MutableList<BookChapterCatalogBean.DataBean> = ArrayList()
    var bgIdx: Int = 1

    var isInBookShelf: MutableLiveData<Boolean> = MutableLiveData()
    var isBookAllDownload: MutableLiveData<Boolean> = MutableLiveData()
    var bookDownloadStatus: MutableLiveData<DownloadStatus> = MutableLiveData(DownloadStatus.NO_DOWNLOAD)

    fun addBookToShelf() {
        // The LiveData update and event happen only when addBook returns true; otherwise
        // isInBookShelf keeps its previous value.
        if (BookShelfCache.addBook(book.bookId)) {
            isInBookShelf.setValue(true)
            EventBus.getDefault()
                .post(BookIdHolder(book.bookId))
        }

        // only sync to the server shelf when logged in
        if (LoginCache.loggedIn && !LoginCache.token.isBlank() && LoginCache.userInfo != null) {
            // Runs regardless of the local result, and its response is ignored through the empty
            // callback; Integer.parseInt throws NumberFormatException when bookId is not numeric.
            handleApiDataObserver(
                repository!!.addToBookShelf(Integer.parseInt(book.bookId)),
                {}
            )
        }
    }

    fun getHasBookAllDownload() {
        isBookAllDownload.setValue(
            DownloadChecker.isDownloadComplete(
                chapterList.size,
                book.bookId
            )
        )
    }

    fun getIsInBookShelf() {
        val bookId = book.bookId
        // A blank id reports false without touching the database.
        if (bookId.isBlank()) {
            isInBookShelf.setValue(false)
            return
        }
        val queryBuilder = GreenDaoManager.getInstance().bookShelfDBBeanDao.queryBuilder()
        queryBuilder.where(BookShelfDBBeanDao.Properties.BookId.eq(bookId))
        // The two where clauses are combined, so a row matches only for this book and the current
        // user id.
        queryBuilder.where(BookShelfDBBeanDao.Properties.UserId.eq(LoginCache.userId))
        // Any matching row, even a duplicate, counts as being on the shelf.
        isInBookShelf.setValue(queryBuilder.list().size > 0)
    }

    fun setIsInBookShelf(isInBookShelf: Boolean) {
        this.isInBookShelf.setValue(isInBookShelf)
    }
}
