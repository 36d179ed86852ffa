/*
 * Holds the catalog screen's state: the book detail handed over by the activity, the chapter list,
 * the reverse-order flag and two LiveData flags for all-downloaded and in-shelf.
 * getBookChapterCatalog loads chapters through the repository and, once a list arrives, checks
 * download completeness against its size. The shelf state comes from a local greenDAO query keyed
 * by book id and current user id. addBookToShelf updates BookShelfCache and, for a logged-in user,
 * the server.
 */
package com.selberen.module_bookdetail.ui.activity.catalog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cache.daily.BookShelfCache
import app.cache.daily.DownloadChecker
import app.login.LoginCache
import android.text.TextUtils
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.book.BookDetailNetBean
import com.selberen.library_business.bean.book.BookChapterCatalogBean
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao
import com.selberen.library_database_douyue.manager.GreenDaoManager

class BookCatalogViewModel(app: Application) : BaseViewModel<BookCatalogRepository>(app) {
    /**
     * Starts as an empty list, not null, so observers receive an empty catalog before the first
     * fetch completes.
     */
    @JvmField val chapterList = MutableLiveData<MutableList<BookChapterCatalogBean.DataBean>>(mutableListOf())
    private var bookDetail: BookDetailNetBean.DataBean? = null
    /**
     * Only stored here; the activity reverses the adapter rows itself and reads this flag to map
     * positions back to chapters.
     */
    private var isReverse: Boolean = false
    private var isBookAllDownload = MutableLiveData<Boolean>()
    private var isInBookShelf = MutableLiveData<Boolean>()
    fun getBookChapterCatalog() {
        handleApiDataObserver(
            repository!!.getBookChapterCatalog(bookDetail!!.bookId),
            {
                // A response with null data leaves the previous list in place and skips the
                // download check.
                it.data?.let { list ->
                    chapterList.value = mutableListOf<BookChapterCatalogBean.DataBean>().apply {
                        addAll(list)
                    }
                    // Runs after the list is assigned because the completeness check uses its
                    // size.
                    getHasBookAllDownload()
                }
            },
            true
        )
    }

    fun getHasBookAllDownload() {
        bookDetail ?: return
        chapterList.value ?: return
        // With an empty list there is nothing to check, so the download flag keeps its previous
        // value.
        chapterList.value!!.size.takeIf { it != 0 } ?: return
        isBookAllDownload.value =
            DownloadChecker.isDownloadComplete(
                chapterList.value!!.size,
                bookDetail!!.bookId.toString()
            )
    }

    fun addBookToShelf(){
        bookDetail ?: return
        // The flag turns true only when BookShelfCache reports a change. A false result leaves the
        // flag as it was rather than setting it false.
        if (BookShelfCache.addToBookShelf(bookDetail!!.bookId.toString())) {
            isInBookShelf.value = true
        }
        // 登录了就上传书架
        if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null) {
            // The empty callback ignores the server result, so a failed upload changes no state
            // here.
            handleApiDataObserver(
                repository!!.addToBookShelf(bookDetail!!.bookId),
                { }
            )
        }
    }

    fun getIsBookInShelf() {
        bookDetail ?: return
        var inBookShelf = false
        if (!TextUtils.isEmpty(bookDetail!!.bookId.toString())){
            // Filters on both book id and LoginCache.userId, so the same book saved under another
            // user does not count.
            val query =
                GreenDaoManager.getInstance().bookShelfDBBeanDao.queryBuilder()
                    .where(BookShelfDBBeanDao.Properties.BookId.eq(bookDetail!!.bookId.toString()))
                    .where(BookShelfDBBeanDao.Properties.UserId.eq(LoginCache.userId))
            // 是否在书架中
            inBookShelf = (query?.list()?.size?:0)>0
        }
        // Assigned on every path past the detail guard, so only a missing detail leaves the flag
        // unset.
        isInBookShelf.value = inBookShelf
    }
    fun setBookDetail(bookDetail: BookDetailNetBean.DataBean?) {
        this.bookDetail = bookDetail
    }

    fun getBookDetail(): BookDetailNetBean.DataBean? {
        return bookDetail
    }

    fun getChapterList(): MutableLiveData<MutableList<BookChapterCatalogBean.DataBean>> {
        return chapterList
    }

    fun isReverse(): Boolean {
        return isReverse
    }

    fun setReverse(reverse: Boolean) {
        isReverse = reverse
    }

    fun isBookAllDownload(): MutableLiveData<Boolean> {
        return isBookAllDownload
    }

    fun setBookAllDownload(bookAllDownload: MutableLiveData<Boolean>) {
        // Replaces the LiveData instance. Observers already registered on the old instance keep
        // watching it, not this one.
        isBookAllDownload = bookAllDownload
    }

    fun isInBookShelf(): MutableLiveData<Boolean> {
        return isInBookShelf
    }

    fun setInBookShelf(inBookShelf: MutableLiveData<Boolean>) {
        isInBookShelf = inBookShelf
    }
}
