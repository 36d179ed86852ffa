/*
 * Backs a book detail screen by holding the current bookId, LiveData for the detail, the comments
 * and shelf state, and two screen flags. Network fetches go through the repository and
 * handleApiDataObserver, and each fetch is handed an observer that receives this ViewModel. Local
 * greenDAO tables hold shelf membership, browse history and a cached copy of the detail, each
 * scoped to LoginCache.userId. setBookId should be called first because the shelf, history, detail
 * and comment methods all read bookId. saveBookDetail does nothing until bookDetail holds a value.
 */
package com.selberen.module_bookdetail.ui.activity.detail

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.book.BookDetailNetBean
import com.selberen.library_database_douyue.bean.BookBrowseHistoryBean
import com.selberen.library_database_douyue.bean.BookDetailDBBean
import com.selberen.library_database_douyue.greendao.BookBrowseHistoryBeanDao
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao
import com.selberen.library_database_douyue.manager.GreenDaoManager

import org.greenrobot.greendao.query.QueryBuilder

import app.cache.daily.BookShelfCache

import android.text.TextUtils


import helper.BookCommentObserver
import helper.BookDetailObserver

import app.login.LoginCache

import app.book.model.BookDetailBean

import log.AppLogger

import app.device.PreferenceUtils

class BookDetailViewModel(app: Application) : BaseViewModel<BookDetailRepository>(app) {

    /**
     * Mirrors the stored preference only after loadHadShowBookReadTip or the no-argument
     * setHadShowBookReadTip runs. The one-argument setter changes memory alone.
     */
    private var hadShowBookReadTip = false     // 是否已经显示阅读提示
    private var isToBookReader = false

    private var bookId = ""
    /**
     * A var, so setInBookShelf can swap the object. Observers attached to the earlier LiveData
     * then receive no later shelf updates.
     */
    private var isInBookShelf: MutableLiveData<Boolean> = MutableLiveData(false)    // 此书是否在书架中


    private val bookDetail: MutableLiveData<BookDetailNetBean.DataBean> = MutableLiveData()     // 书籍详情
    private val bookCommentList: MutableLiveData<Any> = MutableLiveData()    // 书籍评论
    // 加入书架
    fun addBookToShelf() {
        // The value turns true only when the cache reports success. On failure it keeps its
        // previous value.
        if(BookShelfCache.addToBookShelf(bookId)){
            isInBookShelf.setValue(true)
        }
    }

    fun getHadShowBookReadTip(): Boolean {
        return hadShowBookReadTip
    }

    // 查看是否已在书架
    fun getIsBookInShelf() {
        // An empty bookId skips the query and posts false. Otherwise any row matching both this
        // book and the current user counts as on the shelf.
        var isIn = false
        if(!TextUtils.isEmpty(bookId)){
            val bookShelfDao = GreenDaoManager.getInstance().bookShelfDBBeanDao
            val queryBuilder = bookShelfDao.queryBuilder()
            queryBuilder.where(BookShelfDBBeanDao.Properties.BookId.eq(bookId))
            queryBuilder.where(BookShelfDBBeanDao.Properties.UserId.eq(LoginCache.userId))
            val result = queryBuilder.list()
            if(result.size > 0){
                isIn = true
            }
         }

        isInBookShelf.setValue(isIn)

    }

    // 从书架中移除
    fun removeBookFromShelf() {
        BookShelfCache.removeFromBookShelf(bookId)
        // Posts false whatever removeFromBookShelf does, without checking a result.
        isInBookShelf.setValue(false)
    }

    // 保存浏览的书籍到数据库
    fun saveBookBrowse() {
        val book_id = bookId
        try {
            val bookBrowseHistoryDao = GreenDaoManager.getInstance().bookBrowseHistoryDao
            val bookBrowseHistoryBean = BookBrowseHistoryBean()
            bookBrowseHistoryBean.setBookId(book_id)
            bookBrowseHistoryBean.setUserId(LoginCache.userId)
            // Stored in seconds, not milliseconds.
            bookBrowseHistoryBean.setTime(System.currentTimeMillis() / 1000)
            // Caps history per user. Once the user has 30 or more rows, all of them are deleted
            // before this visit is written. For example, 30 rows are deleted and then this book is
            // inserted, leaving 1 row.
            val queryBuilder1 = bookBrowseHistoryDao.queryBuilder()    //记录达到30条时清空该用户的浏览记录
            queryBuilder1.where(BookBrowseHistoryBeanDao.Properties.UserId.eq(LoginCache.userId))
            val result = queryBuilder1.list()
            if(result.size >= 30){
                val deleteBuilder = queryBuilder1.buildDelete()
                deleteBuilder.executeDeleteWithoutDetachingEntities()
            }
            val queryBuilder: QueryBuilder<BookBrowseHistoryBean> = bookBrowseHistoryDao.queryBuilder()
            queryBuilder.where(BookBrowseHistoryBeanDao.Properties.BookId.eq(book_id))
            queryBuilder.where(BookBrowseHistoryBeanDao.Properties.UserId.eq(LoginCache.userId))
            val list = queryBuilder.list()
            // Keeps one entry per book and user. A first visit inserts a new row, and a repeat
            // visit only refreshes the time on the first matching row.
            if (list.size == 0) {
                bookBrowseHistoryDao.insert(bookBrowseHistoryBean)
            }else{
                val bookBrowseHistoryBean0 = list!![0]
                // 更新时间
                bookBrowseHistoryBean0.setTime(System.currentTimeMillis() / 1000)
                bookBrowseHistoryDao.update(bookBrowseHistoryBean0)
            }
        }catch (e: Exception){
            AppLogger.e("保存浏览失败异常")
            e.printStackTrace()
        }
    }

    // 保存数据库书籍详情
    fun saveBookDetail() {
        // The detail must have arrived from the network before anything can be cached.
        if(bookDetail.value == null){
            return
        }
        // The positional values are placeholders. Fields not copied from the network bean below,
        // such as catalog, keep the values given here.
        val detailBean = BookDetailBean("", "", "", false, "", "", "", "", "", 0, 1, "", 0, 0, 0, 0, 1F)
        detailBean.bookId = bookId
        detailBean.bookName = (bookDetail.value as BookDetailNetBean.DataBean).bookName
        detailBean.author = (bookDetail.value as BookDetailNetBean.DataBean).author
        detailBean.description = (bookDetail.value as BookDetailNetBean.DataBean).description
        detailBean.chapterCount = (bookDetail.value as BookDetailNetBean.DataBean).totalChapters
        // The chapter count never drops below 1. For example, totalChapters of 0 is stored as 1.
        if (detailBean.chapterCount < 1) {
            detailBean.chapterCount = (1)
        }
        detailBean.textCount = (bookDetail.value as BookDetailNetBean.DataBean).words
        detailBean.thumb = (bookDetail.value as BookDetailNetBean.DataBean).cover
        detailBean.status = (bookDetail.value as BookDetailNetBean.DataBean).status
        detailBean.cid = (bookDetail.value as BookDetailNetBean.DataBean).cid
        detailBean.isVip = (bookDetail.value as BookDetailNetBean.DataBean).isVip
        detailBean.channelId = (bookDetail.value as BookDetailNetBean.DataBean).channelId
        detailBean.updateTime = (bookDetail.value as BookDetailNetBean.DataBean).updateTime
        val bookDetailDao = GreenDaoManager.getInstance().bookDetailDBBeanDao
        val bookDetailDBBean = BookDetailDBBean()
        bookDetailDBBean.setBookId(detailBean.bookId)
        bookDetailDBBean.setName(detailBean.bookName)
        bookDetailDBBean.setThumb(detailBean.thumb)
        bookDetailDBBean.setAuthor(detailBean.author)
        bookDetailDBBean.setCatalog(detailBean.catalog)
        bookDetailDBBean.setChapterCount( detailBean.chapterCount)
        bookDetailDBBean.setTextCount( detailBean.textCount)
        bookDetailDBBean.setUpdate(detailBean.updateTime)
        bookDetailDBBean.setDesc( detailBean.description)
        bookDetailDBBean.setStatus( detailBean.status)
        bookDetailDBBean.setIsVip(detailBean.isVip)
        bookDetailDBBean.setChannelId(detailBean.channelId)
        bookDetailDBBean.setCid(detailBean.cid)
        try {
            // Overwrites any existing row with the same key, so saving twice does not duplicate
            // the book. Failures are logged and swallowed.
            bookDetailDao.insertOrReplace(bookDetailDBBean)
        }catch (e:Exception){
            AppLogger.e("保存书籍详情异常")
            e.printStackTrace()
        }
    }

    fun setBookId(book_id: String) {
        this.bookId = book_id
    }

    fun setHadShowBookReadTip(hadShowBookReadTip: Boolean) {
        this.hadShowBookReadTip = hadShowBookReadTip
    }

    /**
     * Replaces the shelf LiveData object itself, so observers must re-subscribe to the new
     * instance.
     */
    fun setInBookShelf(inBookShelf: MutableLiveData<Boolean>) {
        isInBookShelf = inBookShelf
    }


    /**
     * 加载阅读提示是否显示
     */
    fun loadHadShowBookReadTip() {
        // Defaults to false when the key has never been written.
        hadShowBookReadTip = PreferenceUtils.getBoolean("bookdetail", "show_bookread_tip", false)

    }

    /**
     * 保存阅读提示是否显示了
     */
    fun setHadShowBookReadTip() {
        // Persists the shown state and updates memory, so later loads also return true.
        PreferenceUtils.putBoolean("bookdetail", "show_bookread_tip", true)
        hadShowBookReadTip = true
    }

    //获取评论
    fun getBookComment() {
        // Passes fixed arguments 1 and 3 with bookId. BookCommentObserver receives this ViewModel
        // to deliver the result. The !! throws if repository is null.
        handleApiDataObserver(repository!!.getBookCommentList(bookId, 1, 3),
            BookCommentObserver(this))
    }

    fun getBookCommentList(): MutableLiveData<Any> {
        return bookCommentList
    }

    fun getBookDetail(): MutableLiveData<BookDetailNetBean.DataBean> {
        return bookDetail
    }

    fun getBookId(): String {
        return bookId
    }

    // 获取书籍详情
    fun getBookdetail() {
        // Unlike the comment fetch, this call passes true as an extra argument. BookDetailObserver
        // is handed this ViewModel.
        handleApiDataObserver(repository!!.getBookDetail(bookId),
            BookDetailObserver(this), true)
    }

    fun isInBookShelf(): MutableLiveData<Boolean> {
        return isInBookShelf
    }

    fun isToBookReader(): Boolean {
        return isToBookReader
    }

    /**
     * Only stored for callers to read back through isToBookReader. Nothing else in this class uses
     * it.
     */
    fun setToBookReader(toBookReader: Boolean) {
        isToBookReader = toBookReader
    }
}
