/*
 * ViewModel for a personal-center screen that publishes the message count, gold-for-VIP options,
 * the exchange result, today's gold and today's reading time as LiveData. Network-backed loads
 * pass a repository or ServerChain stream to handleApiDataObserver with an observer object that
 * receives this ViewModel. Today's gold and the last-read book come from the GreenDao database for
 * LoginCache.userId. goldExchangeVip indexes into goldExchangeVipList, so loadGoldExchangeVipList
 * must have filled it first.
 */
package com.selberen.module_mine.ui.fragment.mine

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.ApiHolder
import app.book.model.BookBean
import app.cache.daily.BookDetailCache
import app.cache.daily.ReadTimeCache
import callback.AppUtils
import app.callback.ResultObserver
import com.selberen.library_business.viewmodel.BaseErrorRefreshViewModel
import com.selberen.library_database_douyue.bean.TodayObtainGoldCountDBBean
import com.selberen.library_database_douyue.greendao.BookLastReadDBBeanDao
import com.selberen.library_database_douyue.greendao.TodayObtainGoldCountDBBeanDao
import com.selberen.library_database_douyue.manager.GreenDaoManager
import com.selberen.module_mine.bean.GoldExchangeVipBean
import app.feedback.FeedbackAction
import app.login.LoginCache
import message.CacheMessageObserver
import message.GoldExchangeObserver
import app.mine.message.SystemMessageCallback
import android.text.TextUtils

class MineViewModel(app: Application) :
    BaseErrorRefreshViewModel<MineRepository, String>(app) {
    var messageCount = MutableLiveData<Int>()
    var goldExchangeVipList = MutableLiveData<List<GoldExchangeVipBean>>()
    var goldExchangeState = MutableLiveData<Boolean>()

    var todayGold = MutableLiveData<Int>()
    var todayRead = MutableLiveData<Int>()

    var lastMsgTime = 0L

    var currentExchange: GoldExchangeVipBean? = null

    /**
     * Takes the first last-read row for the current user and uses its bookId, or an empty string
     * if there are none. It then looks up that book's details and opens it, or shows a toast when
     * there is no book or no details.
     */
    fun continueRead() {
        (GreenDaoManager.getInstance().bookLastReadDBBeanDao.queryBuilder()
            .where(BookLastReadDBBeanDao.Properties.UserId.eq(LoginCache.userId)).list()
            .let { if (it.size > 0) it[0].bookId else "" }).also {
            if (TextUtils.isEmpty(it)) {
                // 相同提示 3 秒内不重复显示
                if (app.toast.ToastGuard.lastText != "暂无阅读书籍"
                    || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L
                ) {
                    // ToastGuard's text and time are shared by both messages here, so a different
                    // text shows at once. For example, the same text shown at t=0 is skipped at
                    // t=2000 ms and shown again at t=3000 ms.
                    app.toast.ToastGuard.lastText = "暂无阅读书籍"
                    app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                    app.toast.Toasts.show(
                        4, "暂无阅读书籍", null, Handler(Looper.getMainLooper())
                    )
                }
                // Leaves only the also block, so the detail lookup never runs for an empty id.
                return@also
            }

            // The lookup gets a one-id list, and an empty result becomes null. Because ?.also
            // returns its non-null receiver, the run branch below fires only when no details were
            // found.
            BookDetailCache.getBookDetails(app.toast.ToastGuard.mutableListOf(arrayOf(it)))
                .let { if (it.size == 0) null else it[0] }
                ?.also {
                    AppUtils.openBook(
                        BookBean().apply {
                            bookId = it.bookId
                            thumb = it.thumb
                            bookName = it.name
                            author = it.author
                            textCount = it.textCount
                        },
                        0,
                        6
                    )
                } ?: run {
                // 相同提示 3 秒内不重复显示
                if (app.toast.ToastGuard.lastText != "暂无书籍信息"
                    || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L
                ) {
                    app.toast.ToastGuard.lastText = "暂无书籍信息"
                    app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                    app.toast.Toasts.show(
                        4, "暂无书籍信息", null, Handler(Looper.getMainLooper())
                    )
                }
            }
        }
    }

    /**
     * When logged in with a non-empty token and cached user info, fetches user info by token
     * through ServerChain with CacheMessageObserver. Otherwise it uses the repository's
     * systemMessage stream. Both results go to SystemMessageCallback.
     */
    fun getSystemMessage() {
        val systemMessage = repository!!.systemMessage
        handleApiDataObserver(
            (if (LoginCache.loggedIn
                && !TextUtils.isEmpty((LoginCache.token))
                && LoginCache.userInfo != null
            ) app.rx.ServerChain.flatMap(
                ApiHolder.getApi().getUserInfoByToken(),
                CacheMessageObserver(this)
            ) else systemMessage),
            SystemMessageCallback(this),
            true
        )
    }

    fun goldExchangeVip(i: Int) {
        if (goldExchangeVipList.value == null) return
        // Ignores indexes at or past the end: with 3 items, i=3 gives 2 < 3 and returns.
        if (goldExchangeVipList.value!!.size - 1 < i) return

        // The chosen option stays in currentExchange after this call returns.
        currentExchange = goldExchangeVipList.value!![i]

        handleApiDataObserver(
            app.rx.ServerChain.flatMap(
                repository!!.goldExchangeVip(currentExchange!!.id),
                FeedbackAction.ACTION_9
            ), GoldExchangeObserver(this)
        )
    }

    fun loadGoldExchangeVipList() {
        handleApiDataObserver(
            repository!!.goldExchangeVipList,
            ResultObserver(15, this)
        )
    }

    /**
     * Publishes the stored gold only if the row's startTime falls within the current UTC+8 day.
     * Otherwise the row is reset to 0 gold starting now. A missing row or any exception publishes
     * 0. setValue requires the main thread.
     */
    fun loadTodayGold() {
        todayGold.setValue(
            (
                    try {
                        GreenDaoManager.getInstance().todayObtainGoldCountDao
                            .queryBuilder()
                            .where(TodayObtainGoldCountDBBeanDao.Properties.UserId.eq(LoginCache.userId))
                            .list()
                            ?.let {
                                if (it.size == 0) null else it[0]
                            }?.let {
                                // 东八区当天零点（秒）
                                val today =
                                    ((System.currentTimeMillis() / 1000 + 28800) / 86400).toInt() * 86400L - 28800L
                                val todayCacheBean = if (it.startTime in today until (today + 86400)) it else {
                                    TodayObtainGoldCountDBBean().apply {
                                        // Reuses the old row id so update overwrites the existing
                                        // row instead of adding one.
                                        id = it.id
                                        userId = LoginCache.userId
                                        gold = 0
                                        startTime = System.currentTimeMillis() / 1000
                                    }.also {
                                        GreenDaoManager.getInstance().todayObtainGoldCountDao.update(
                                            it
                                        )
                                    }
                                }
                                todayCacheBean.gold
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } ?: 0))

    }

    /**
     * Read synchronously from ReadTimeCache, with no database or network step.
     */
    fun loadTodayRead() {
        todayRead.setValue(ReadTimeCache.getTodayReadTime())
    }
}
