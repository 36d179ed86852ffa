/*
 * Holds the reading screen's state for one book and moves it between the UI, the bookreader
 * preferences file and the local greenDAO database. Display settings (font size, flip style, night
 * mode, line spacing, background index) are read from preferences at construction, and each setter
 * writes its value back. The chapter catalog and chapter text are requested through the
 * repository, and observer classes deliver the results into the chapter LiveData. bookBean must be
 * assigned before any method that reads bookId. The daily counters measure progress against
 * currentChapter, which getReadProgress and setCurrentChapter update.
 */
package com.selberen.module_bookreader.ui.activity.reader

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.book.BookIdHolder
import app.cache.daily.BookShelfCache
import callback.CacheControlHeader
import app.callback.ResultObserver
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.book.BookChapterCatalogBean.DataBean
import com.selberen.library_database_douyue.bean.BookLastReadDBBean
import com.selberen.library_database_douyue.bean.BookReadProgressDBBean
import com.selberen.library_database_douyue.bean.BookTodayReadChapterCountDBBean
import com.selberen.library_database_douyue.bean.BookTodayReadTimeDBBean
import com.selberen.library_database_douyue.greendao.BookDownloadDBBeanDao
import com.selberen.library_database_douyue.greendao.BookReadProgressDBBeanDao
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao
import com.selberen.library_database_douyue.greendao.BookTodayReadChapterCountDBBeanDao
import com.selberen.library_database_douyue.greendao.BookTodayReadTimeDBBeanDao
import com.selberen.library_database_douyue.manager.GreenDaoManager
import app.device.PreferenceUtils as Prefs
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import logger.AppLogger
import app.login.LoginCache
import app.book.model.BookBean
import org.greenrobot.greendao.query.QueryBuilder
import reader.BookChapterCatalogObserver
import reader.ChapterContentObserver
import android.text.TextUtils
import util.AppUtils

/**
 * Every repository call uses repository!!, so each network or disk request assumes the base class
 * has supplied a non-null repository by the time these methods run.
 */
class BookReadViewModel(app: Application) : BaseViewModel<BookReadRepository>(app) {

    /**
     * DEFAULT_FONTSIZE is the initial LiveData value, the preference fallback and the reset
     * target. BOOKREAD_FILENAME names the one preferences file that holds every reader setting
     * key.
     */
    companion object {
        const val DEFAULT_FONTSIZE = 16
        const val BOOKREAD_FILENAME = "bookreader"
    }

    //当前阅读书本的内容
    lateinit var bookBean: BookBean
    //是否来自离线下载
    private var isFromDownload: Boolean = false
    //默认字体大小
    private val fontSize: MutableLiveData<Int> = MutableLiveData(DEFAULT_FONTSIZE)
    //翻页方式
    private val flipStyle: MutableLiveData<Int> = MutableLiveData(1)
    //是否需要打开夜间模式
    private val isDarkMode = MutableLiveData(false)
    //章节列表
    @JvmField val chapterList: MutableLiveData<MutableList<DataBean>> = MutableLiveData(mutableListOf())
    //章节列表的状态
    @JvmField val chapterListState: MutableLiveData<Any> = MutableLiveData()
    //当前章节
    private val currentChapter = MutableLiveData(1)
    //行间距
    private val lineSpaceRatio = MutableLiveData(2)
    //书本阅读的历史进度 ( 章节，起始位置,结束位置 )
    @JvmField
    var readProgress: IntArray = intArrayOf(1, 0, 0)
    //是否在书架内
    private var isInBookShelf = MutableLiveData(false)
    //是否跳转到某一章
    private var isJumpTo : Boolean? = null
    //跳转到最后一面
    private var isJumpToEnd = false
    //跳转的章节
    private var jumpToChapter : Int? = null
    /**
     * Start and end positions for a pending jump; this class only stores them for the reading view
     * to read back.
     */
    private var jumpBeginPos = 0
    private var jumpEndPos = 0
    /**
     * Chapter passed in by the caller; a value above 0 overrides the stored progress in
     * getReadProgress.
     */
    private var argChapter = 0
    /**
     * Background index, defaulting to 1 until init replaces it with the stored read_background
     * value.
     */
    private var mBgIdx = 1

    /**
     * Loads each persisted setting into its LiveData, so observers that attach later get the saved
     * values rather than the hard-coded defaults.
     */
    init {
        // 从配置文件读取阅读设置并赋值
        getReadBackgroundIdx()
        getDarkMode()
        getFlipStyle_2()
        getFontSize_2()
        getLineSpaceRation()
    }

    /**
     * The LiveData update and the EventBus post happen only when BookShelfCache.addBook returns
     * true. The server request is sent only when the user is logged in with a non-empty token and
     * user info, whatever the cache returned.
     */
    fun addBookToShelf(){
        if (BookShelfCache.addBook(bookBean.bookId)) {
            isInBookShelf.value = true
            EventBus.getDefault().post(BookIdHolder(bookBean.bookId))
        }
        // 已登录且登录信息完整时才调用接口加入书架
        if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null) {
            handleApiDataObserver(
                repository!!.addToBookShelf(bookBean.bookId.toInt()),
                CacheControlHeader(2),
            )
        }
    }

    /**
     * Adds the chapters advanced since currentChapter to the per-user daily count. The result is
     * tagged with bit 31 when a row was inserted or reset for a new day, which makes the Int
     * negative. It comes back untagged when today's total was extended, and as 0 when the chapter
     * did not advance or the database threw.
     */
    fun addBookTodayReadChapterCount(chapter: Int): Int {
        var readCount = 0
        val currentChapterInt = currentChapter.value
        // Example: currentChapter 3 and chapter 5 give a gap of 2. Reading the same chapter or
        // going back gives a gap of 0 or less, so no database work is done.
        val chapterGap = chapter - currentChapterInt!!
        if (chapterGap > 0) {
            try {
                val dao: BookTodayReadChapterCountDBBeanDao = GreenDaoManager.getInstance().bookTodayReadChapterCountDBBeanDao
                val dbBean = BookTodayReadChapterCountDBBean()
                dbBean.setUserId(LoginCache.userId)
                val builder: QueryBuilder<BookTodayReadChapterCountDBBean> = dao.queryBuilder()
                builder.where(BookTodayReadChapterCountDBBeanDao.Properties.UserId.eq(LoginCache.userId))
                val queryList: List<BookTodayReadChapterCountDBBean> = builder.list()
                if (queryList.isEmpty()) {
                    dbBean.setReadChapterCount(chapterGap)
                    dbBean.setStartReadTime(System.currentTimeMillis() / 1000)
                    dao.insert(dbBean)
                    readCount = dbBean.readChapterCount
                } else {
                    // Only the first row for the user is used, and its id is copied so that row is
                    // overwritten rather than a second one added.
                    val lastBean = queryList[0]
                    // Finds the start of the current day in epoch seconds: add 28800, truncate to
                    // a multiple of 86400, then subtract 28800. Example: now = 100000 gives
                    // 128800, then 86400, then 57600, so "today" is [57600, 144000).
                    val currentTimeMillis = System.currentTimeMillis() / 1000 + 8 * 3600
                    val currentTimeDay = ((currentTimeMillis / (24 * 3600)).toInt() * (24 * 3600) - 8 * 3600).toLong()
                    dbBean.setId(lastBean.id)
                    if (lastBean.startReadTime >= currentTimeDay && lastBean.startReadTime < currentTimeDay + 24 * 3600) {
                        //如果上一次记录存储时间是今天，就累加当前所读章节数
                        dbBean.setReadChapterCount(lastBean.readChapterCount + chapterGap)
                        dbBean.setStartReadTime(lastBean.startReadTime)
                        dao.update(dbBean)
                        // Early return that skips the bit-31 tag below, so the caller gets a plain
                        // positive total when today's count was extended.
                        return dbBean.readChapterCount
                    } else {
                        //如果上一次记录存储时间不是今天，就清空之前的记录
                        dbBean.setReadChapterCount(chapterGap)
                        dbBean.setStartReadTime(System.currentTimeMillis() / 1000)
                        dao.update(dbBean)
                        readCount = dbBean.readChapterCount
                    }
                }
                //最高位为1标记为当天新开始记录阅读时间
                readCount = readCount or 1.shl(31)
            } catch (e: Exception) {
                AppLogger.e("保存当天阅读章节数异常")
                e.printStackTrace()
                // A failed read or write reports 0, the same value as "no chapter advance".
                readCount = 0
            }
        }
        return readCount
    }

    /**
     * Same daily-row scheme as addBookTodayReadChapterCount, applied to seconds read. The result
     * is tagged with bit 31 for a new or reset day, untagged when extending today, and 0 on error.
     */
    fun addBookTodayReadTime(): Int {
        //递增本地数据库中今天的阅读时间
        var recordReadTotalTime = 0
        // Elapsed seconds between the two timestamps; example: start 1000 and end 1090 add 90. A
        // zero gap still passes the check, so a first call creates a row with 0 seconds.
        val addReadTime = (endReadTime - startReadTime).toInt()
        if (addReadTime >= 0) {
            try {
                val dao: BookTodayReadTimeDBBeanDao = GreenDaoManager.getInstance().bookTodayReadTimeDBBeanDao
                val dbBean = BookTodayReadTimeDBBean()
                dbBean.setUserId(LoginCache.userId)
                val builder: QueryBuilder<BookTodayReadTimeDBBean> = dao.queryBuilder()
                builder.where(BookTodayReadTimeDBBeanDao.Properties.UserId.eq(LoginCache.userId))
                val queryList: List<BookTodayReadTimeDBBean> = builder.list()
                if (queryList.isEmpty()) {
                    dbBean.setReadTime(addReadTime)
                    dbBean.setStartReadTime(System.currentTimeMillis() / 1000)
                    dao.insert(dbBean)
                    recordReadTotalTime = dbBean.readTime
                } else {
                    val lastBean = queryList[0]
                    val currentTimeMillis = System.currentTimeMillis() / 1000 + 8 * 3600
                    val currentTimeDay = ((currentTimeMillis / (24 * 3600)).toInt() * (24 * 3600) - 8 * 3600).toLong()
                    dbBean.setId(lastBean.id)
                    if (lastBean.startReadTime >= currentTimeDay
                        && lastBean.startReadTime < currentTimeDay + 24 * 3600
                    ) {
                        //如果上一次记录存储时间是今天，就累加当前阅读时间
                        dbBean.setReadTime(lastBean.readTime + addReadTime)
                        dbBean.setStartReadTime(lastBean.startReadTime)
                        dao.update(dbBean)
                        // Returns before the high-bit tag is applied, matching the chapter
                        // counter's convention for an extended day.
                        return dbBean.readTime
                    } else {
                        //如果上一次记录存储时间不是今天
                        dbBean.setReadTime(addReadTime)
                        dbBean.setStartReadTime(System.currentTimeMillis() / 1000)
                        dao.update(dbBean)
                        recordReadTotalTime = dbBean.readTime
                    }
                }
                //最高位为1标记为当天新开始记录阅读时间
                recordReadTotalTime = recordReadTotalTime or 1.shl(31)
            } catch (e: Exception) {
                recordReadTotalTime = 0
                AppLogger.e("保存今天阅读时间异常")
                e.printStackTrace()
            }
        }
        return recordReadTotalTime
    }

    /**
     * Appends an entry built from the title alone, then reassigns the same list to chapterList so
     * LiveData observers are notified.
     */
    fun addChapter(chapter: String) {
        //在章节列表末尾添加新章节
        val catalogList: MutableList<DataBean> = chapterList.value!!
        // Every field except the title is a fixed placeholder, so entries added here carry no real
        // chapter id.
        val addBean = DataBean(1, 1,1, chapter, 1, 1, false, "")
        catalogList.add(addBean)
        chapterList.value = catalogList
    }

    /**
     * Refuses to shrink once the size is at or below 14, and refuses to grow once it is at or
     * above 32. Otherwise it applies the step, stores the new size under font_size and returns
     * true. Example: at 16 with add = 2, the size becomes 18.
     */
    fun addFontSize(add: Int): Boolean {
        if (fontSize.value!! <= 14 && add < 0) {
            return false
        } else if (fontSize.value!! >= 32 && add > 0) {
            return false
        } else {
            fontSize.value = fontSize.value!! + add
            Prefs.put(fontSize.value!!, BOOKREAD_FILENAME, "font_size")
        }
        return true
    }

    /**
     * Reads the catalog from the download store when isFromDownload is set, and from the API
     * otherwise. The API path converts bookId with toInt, which throws NumberFormatException if
     * the id is not numeric.
     */
    fun getBookChapterCatalog() {
        //拿所有章节目录
        if (isFromDownload) {
            handleDataObserver(
                repository!!.getBookChapterCatalogFromDownload(bookBean.bookId),
                BookChapterCatalogObserver(this, 0),
                true,
            )
        } else {
            handleApiDataObserver(
                repository!!.getBookChapterCatalog(bookBean.bookId.toInt()),
                ResultObserver(3, this),
                true,
            )
        }
    }

    fun getChapterContent(): MutableLiveData<Any> {
        return chapterContent
    }

    /**
     * Returns an empty list when chapterList holds null. Otherwise the titles come back in catalog
     * order, so index i is chapter i+1.
     */
    fun getChapterTitleList(): List<String> {
        //获取所有章节名字
        val chapterTitleList: MutableList<String> = mutableListOf()
        if (chapterList.value == null) {
            return chapterTitleList
        }
        for (catalog in chapterList.value!!) {
            chapterTitleList.add(catalog.chapterTitle)
        }
        return chapterTitleList
    }

    fun getDarkMode() {
        //从文件获取是否是夜间模式
        val isDarkMode: Boolean = Prefs.getBoolean(BOOKREAD_FILENAME, "is_dark", false)
        this.isDarkMode.value = isDarkMode
    }

    fun getFlipStyle(): MutableLiveData<Int> {
        return flipStyle
    }

    fun getFontSize(): MutableLiveData<Int> {
        return fontSize
    }

    /**
     * Checks the shelf table by both bookId and the current userId, so the same book on another
     * account's shelf counts as absent.
     */
    fun getIsBookInShelf() {
        //判断书籍是否在当前账号的书架里
        var exist = false
        if (!TextUtils.isEmpty(bookBean.bookId)) {
            val dao: BookShelfDBBeanDao = GreenDaoManager.getInstance().bookShelfDBBeanDao
            val builder = dao.queryBuilder()
            builder.where(BookShelfDBBeanDao.Properties.BookId.eq(bookBean.bookId))
            builder.where(BookShelfDBBeanDao.Properties.UserId.eq(LoginCache.userId))
            val tmpList = builder.list()
            exist = tmpList.size > 0
        }
        isInBookShelf.value = exist
    }

    fun getReadBackgroundIdx() {
        // 从文件获取阅读背景
        val readBackground = Prefs.getInt(1, BOOKREAD_FILENAME, "read_background")
        mBgIdx = readBackground
    }

    /**
     * Sets readProgress from argChapter when it is positive, otherwise from this user's saved row,
     * and otherwise to chapter 1 at position 0. It then mirrors the chapter into currentChapter.
     */
    fun getReadProgress() {
        //从数据库中获取书籍阅读记录，如果没有记录从第一章开始看
        if (TextUtils.isEmpty(bookBean.bookId)) {
            return
        }
        if (argChapter > 0) {
            readProgress = intArrayOf(argChapter, 0, 0)
        } else {
            val bookId = bookBean.bookId
            readProgress = if (TextUtils.isEmpty(bookBean.bookId)) {
                intArrayOf(1, 0, 0)
            } else {
                val dao = GreenDaoManager.getInstance().bookReadProgressDBBeanDao
                val builder = dao.queryBuilder()
                builder.where(BookReadProgressDBBeanDao.Properties.BookId.eq(bookId))
                builder.where(BookReadProgressDBBeanDao.Properties.UserId.eq(LoginCache.userId))
                val list = builder.list()
                if (list.size > 0) {
                    val dbBean = list[0]
                    // A stored chapter below 1 is raised to 1, so chapter lookups that subtract 1
                    // never index below 0.
                    if (dbBean.currentChapter < 1) {
                        dbBean.currentChapter = 1
                    }
                    intArrayOf(dbBean.currentChapter, dbBean.beginPosition, dbBean.endPosition)
                } else {
                    intArrayOf(1, 0, 0)
                }
            }
        }
        currentChapter.value = readProgress[0]
    }

    /**
     * A database error is printed and reported as "not downloaded", the same as an empty query.
     */
    fun hasBookDownloaded(): Boolean {
        val bookId = bookBean.bookId
        var downloaded = false
        try {
            val dao = GreenDaoManager.getInstance().bookDownloadDBBeanDao
            val builder = dao.queryBuilder()
            builder.where(BookDownloadDBBeanDao.Properties.BookId.eq(bookId))
            builder.where(BookDownloadDBBeanDao.Properties.UserId.eq(LoginCache.userId))
            downloaded = builder.list().size > 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return downloaded
    }

    /**
     * Writes a row with only bookId and userId through insertOrReplace; reading progress itself is
     * stored separately by saveReadProgress.
     */
    fun saveLastRead() {
        if (TextUtils.isEmpty(bookBean.bookId)) {
            return  // 如果获取的书籍id是空就返回, 不需要其他操作（读取记录等等)
        }
        val bookId = bookBean.bookId
        // 把获取到的最后阅读的信息封装成 bookLastRead 数据库的类
        val dao = GreenDaoManager.getInstance().bookLastReadDBBeanDao
        val dbBean = BookLastReadDBBean()
        dbBean.bookId = bookId
        dbBean.userId = LoginCache.userId
        dao.insertOrReplace(dbBean)
    }

    /**
     * Upserts this user's progress row for the book using the current chapter plus the given
     * positions and chapter size. Without a bookId or currentChapter it returns before touching
     * anything.
     */
    fun saveReadProgress(beginPos: Int, endPos: Int,chapterSize : Int) {
        if (TextUtils.isEmpty(bookBean.bookId)) {
            return
        }
        if (currentChapter.value == null) {
            return
        }
        // readProgress changes before the database write, so the in-memory progress is updated
        // even if the write later fails.
        readProgress = intArrayOf(currentChapter.value!!, beginPos, endPos)
        val bookId = bookBean.bookId
        val currentChapterInt = currentChapter.value!!
        if (TextUtils.isEmpty(bookId) && currentChapterInt < 1) {
            return
        }
        try {
            val dao = GreenDaoManager.getInstance().bookReadProgressDBBeanDao
            //整理好本章阅读进度 bean
            val dbBean = BookReadProgressDBBean()
            dbBean.bookId = bookId
            dbBean.currentChapter = currentChapterInt
            dbBean.beginPosition = beginPos
            dbBean.endPosition = endPos
            dbBean.userId = LoginCache.userId
            dbBean.chapterSize = chapterSize
            // 查询这本书的阅读进度
            val builder: QueryBuilder<BookReadProgressDBBean> = dao.queryBuilder()
            builder.where(BookReadProgressDBBeanDao.Properties.BookId.eq(bookId))
            builder.where(BookReadProgressDBBeanDao.Properties.UserId.eq(LoginCache.userId))
            // 如果没有，就 insert 一个书籍阅读 bean；有，就把id值保留后 update
            val queryList = builder.list()
            if (queryList.isEmpty()) {
                dao.insert(dbBean)
            } else {
                val lastBean = queryList[0]
                // Copying the existing id makes the update overwrite the one matched row for this
                // book and user.
                dbBean.id = lastBean.id
                dao.update(dbBean)
            }
        } catch (e: Exception) {
            AppLogger.e("保存阅读记录异常")
            e.printStackTrace()
        }
    }

    /**
     * Replaces the LiveData instance itself, so observers already attached to the old instance
     * will not see later values.
     */
    fun setChapterContent(chapterContent: MutableLiveData<Any>) {
        this.chapterContent = chapterContent
    }

    /**
     * Same replacement rule as setChapterContent: observers must attach to the new instance.
     */
    fun setChapterContentState(chapterContentState: MutableLiveData<Any>) {
        this.chapterContentState = chapterContentState
    }

    fun setDefaultFontSize() {
        // 调成默认字体大小
        fontSize.value = DEFAULT_FONTSIZE
        Prefs.put(fontSize.value!!, BOOKREAD_FILENAME, "font_size")
    }

    fun setFlipStyle(flipStyle: Int) {
        Prefs.put(flipStyle, BOOKREAD_FILENAME, "flip_style")
        this.flipStyle.value = flipStyle
    }

    /**
     * Swaps the shelf LiveData instance. addBookToShelf and getIsBookInShelf write to whichever
     * instance is current.
     */
    fun setInBookShelf(inBookShelf: MutableLiveData<Boolean>) {
        isInBookShelf = inBookShelf
    }

    /**
     * Values outside 2..5 are ignored without changing the LiveData or preferences.
     */
    fun setLineSpaceRatio(ratio: Int) {
        if (ratio in 2..5) {
            lineSpaceRatio.value = ratio
            Prefs.put(ratio, BOOKREAD_FILENAME, "line_space_ratio")
        }
    }

    fun setReadBackgroundIdx(bgIdx: Int) {
        // 记录用户选择的背景
        Prefs.put(bgIdx, BOOKREAD_FILENAME, "read_background")
        mBgIdx = bgIdx
    }

    fun switchDarkMode(isDarkMode: Boolean) {
        //点击切换日夜间模式
        Prefs.putBoolean(BOOKREAD_FILENAME, "is_dark", isDarkMode)
        this.isDarkMode.value = isDarkMode
    }

    /**
     * Epoch seconds that bound the reading interval for addBookTodayReadTime. Both start at
     * construction time, so calling it before either is updated adds 0 seconds.
     */
    var startReadTime : Long = System.currentTimeMillis() / 1000
    var endReadTime : Long = System.currentTimeMillis() / 1000
    private var chapterContent = MutableLiveData<Any>()
    private var chapterContentState = MutableLiveData<Any>()

    /**
     * Fetches one chapter by its 1-based number. It returns silently when the catalog is null,
     * when chapter is 0, or when chapter exceeds the catalog size.
     */
    fun getChapterContent(chapter: Int) {
        if(chapterList.value==null){
            return
        }
        if(chapter==0){
            return
        }
        if (chapterList.value!!.size<chapter){
            return
        }
        // Converts the 1-based chapter to a list index: chapter 1 reads index 0.
        val chapterId = chapterList.value!![chapter-1].chapterId
        val chapterFromDiskObservable = repository!!.getDiskChapterCotent(bookBean.bookId,chapter)
        val chapterContentObservable = repository!!.getChapterContent(chapterId)
        // Observable.concat subscribes to the disk source first and to the network source only
        // after the disk source completes. ChapterContentObserver therefore sees any disk copy
        // before the server copy.
        val concatObservable = Observable.concat(chapterFromDiskObservable, chapterContentObservable)

        handleApiDataObserver(
            concatObservable,
            ChapterContentObserver(this),
        )
    }

    /**
     * Falls back to flip style 1 when nothing is stored.
     */
    fun getFlipStyle_2() {
        // 从文件获取翻页方式
        val flipStyle: Int = Prefs.getInt(1, BOOKREAD_FILENAME, "flip_style")
        this.flipStyle.value = flipStyle
    }

    /**
     * Falls back to DEFAULT_FONTSIZE when no font_size has been saved.
     */
    fun getFontSize_2() {
        //从文件获取字体大小
        val fontSize: Int = Prefs.getInt(DEFAULT_FONTSIZE, BOOKREAD_FILENAME, "font_size")
        this.fontSize.value = fontSize
    }

    fun getArgChapter(): Int {
        return argChapter
    }

    fun getChapterContentState(): MutableLiveData<Any> {
        return chapterContentState
    }

    fun getChapterList(): MutableLiveData<MutableList<DataBean>> {
        return chapterList
    }

    fun getChapterListState(): MutableLiveData<Any> {
        return chapterListState
    }

    fun getCurrentChapter(): MutableLiveData<Int> {
        return currentChapter
    }

    fun getJumpBeginPos(): Int {
        return jumpBeginPos
    }

    fun getJumpEndPos(): Int {
        return jumpEndPos
    }

    fun getJumpToChapter(): Int? {
        return jumpToChapter
    }

    fun getLineSpaceRatio(): MutableLiveData<Int> {
        return lineSpaceRatio
    }

    /**
     * Falls back to a ratio of 2, the lower end of the range setLineSpaceRatio accepts.
     */
    fun getLineSpaceRation() {
        //从文件获取行间距倍率
        val lineSpaceRatio: Int =
            Prefs.getInt(2, BOOKREAD_FILENAME, "line_space_ratio")
        this.lineSpaceRatio.value = lineSpaceRatio
    }

    fun getMBgIdx(): Int {
        return mBgIdx
    }

    fun isDarkMode(): MutableLiveData<Boolean> {
        return isDarkMode
    }

    fun isFromDownload(): Boolean {
        return isFromDownload
    }

    /**
     * Returns the same LiveData as isInBookShelf(); both follow any replacement made by
     * setInBookShelf.
     */
    fun getIsInBookShelf(): MutableLiveData<Boolean> = isInBookShelf

    fun isInBookShelf(): MutableLiveData<Boolean> {
        return isInBookShelf
    }

    fun isJumpTo(): Boolean? {
        return isJumpTo
    }

    fun isJumpToEnd(): Boolean {
        return isJumpToEnd
    }

    fun setArgChapter(argChapter: Int) {
        this.argChapter = argChapter
    }

    /**
     * Updating currentChapter moves the baseline that addBookTodayReadChapterCount measures its
     * gap from, and the chapter saveReadProgress records.
     */
    fun setCurrentChapter(currentChapter: Int) {
        this.currentChapter.value = currentChapter
    }

    fun setFromDownload(isFromDownload: Boolean) {
        this.isFromDownload = isFromDownload
    }

    fun setJumpBeginPos(jumpBeginPos: Int) {
        this.jumpBeginPos = jumpBeginPos
    }

    fun setJumpEndPos(jumpEndPos: Int) {
        this.jumpEndPos = jumpEndPos
    }

    /**
     * Nullable flag, so callers can tell "not set" apart from an explicit false.
     */
    fun setJumpTo(isJumpTo: Boolean?) {
        this.isJumpTo = isJumpTo
    }

    fun setJumpToChapter(jumpToChapter: Int?) {
        this.jumpToChapter = jumpToChapter
    }

    fun setJumpToEnd(isJumpToEnd: Boolean) {
        this.isJumpToEnd = isJumpToEnd
    }

    fun setMBgIdx(bgIdx: Int) {
        this.mBgIdx = bgIdx
    }
}
