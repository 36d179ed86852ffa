/*
 * Tracks whether the current book is on the user's shelf and pages through its comments for the
 * more-comments screen. bookDetail must be set before any method runs, because each one
 * dereferences it with !!. Shelf state is exposed through isInBookShelf, which addBookToShelf,
 * getIsBookInShelf and removeBookFromShelf all write with setValue on the calling thread. Comment
 * pages come from the repository and are handed to a CommentListObserver.
 */
package com.selberen.module_bookdetail.ui.activity.more_comment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.cache.daily.BookShelfCache
import callback.AppUtils
import app.login.LoginCache
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel
import com.selberen.library_business.bean.book.BookDetailNetBean
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao
import com.selberen.library_database_douyue.manager.GreenDaoManager
import com.selberen.module_bookdetail.bean.BookCommentListBean
import observer.CommentListObserver
import android.text.TextUtils

class MoreBookCommentViewModel(app: Application) : BaseRefreshLoadMoreViewModel<MoreBookCommentRepository, BookCommentListBean.DataBean.CommentBean>(app) {
    /**
     * Must be assigned by the screen before use; leaving it null makes every method here throw.
     */
    var bookDetail: BookDetailNetBean.DataBean? = null

    var isInBookShelf = MutableLiveData(false)

    fun addBookToShelf(){
        // The book is added to the local shelf first. The server request is sent only when the
        // user is logged in, token is non-empty and userInfo is non-null.
        if (BookShelfCache.addToBookShelf(bookDetail!!.bookId.toString())) {
            isInBookShelf.setValue(true)
        }
        if (LoginCache.loggedIn) {
            if (!TextUtils.isEmpty(LoginCache.token)) {
                if (LoginCache.userInfo != null) {
                    handleApiDataObserver(repository!!.addToBookShelf(bookDetail!!.bookId), AppUtils(1))
                }
            }
        }
    }

    /**
     * 获取是否在书架
     */
    fun getIsBookInShelf() {
        val bookId = bookDetail!!.bookId.toString()
        if (!TextUtils.isEmpty(bookId)) {
            val bookshelfDBBeans =
                GreenDaoManager.getInstance().bookShelfDBBeanDao
                    .queryBuilder()
                    .where(BookShelfDBBeanDao.Properties.BookId.eq(bookId))
                    .where(BookShelfDBBeanDao.Properties.UserId.eq(LoginCache.userId))
                    .list()
            // A book counts as shelved when any row matches both this book id and the current
            // LoginCache.userId, so rows saved under another user are ignored.
            isInBookShelf.setValue(bookshelfDBBeans.size > 0)
        } else {
            isInBookShelf.setValue(false)
        }
    }

    /**
     * 移除书架
     */
    fun removeBookFromShelf() {
        // Only the local cache changes here; unlike addBookToShelf, no repository request is sent.
        BookShelfCache.removeFromBookShelf(bookDetail!!.bookId.toString())
        isInBookShelf.setValue(false)
    }

    val bookCommentTotalCount: MutableLiveData<Int> = MutableLiveData()

    fun getBookComment() {
        // Asks for page currentPage with 10 comments per page, and the result goes to a
        // CommentListObserver built around this view model.
        handleApiDataObserver(repository!!.getBookCommentList(bookDetail!!.bookId.toString(), currentPage,
            10), CommentListObserver(this), true)
    }
}
