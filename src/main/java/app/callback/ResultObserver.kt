/*
 * Routes the result of one request to the view model or dialog that made it: the constructor's
 * kind code picks the branch in both onSuccess and onError, and target is cast to the type that
 * branch expects, so a kind paired with the wrong target fails with a ClassCastException. Success
 * branches write results into the target's observable values, some through three helper methods
 * that switch on the same kind again. The comment-write branch also keeps a per-user daily comment
 * count in a local greenDAO table. On the first comment of a day, it hands that count to the daily
 * task provider found through ARouter.
 */
package app.callback

import android.os.Handler
import android.os.Looper
import org.greenrobot.eventbus.EventBus
import app.comment.CommentReportDialog
import app.comment.CommentWriteDialog
import app.event.CommentWriteSuccessEvent
import event.CommentReportEvent
import app.lifecycle.ResultCallback
import app.login.LoginCache
import app.storage.LocalStore
import app.task.DailyTaskType
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.bean.book.BookChapterCatalogBean
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean
import com.selberen.library_business.provider.IDailyTaskProvider
import com.selberen.library_database_douyue.bean.BookTodayCommentWriteCountDBBean
import com.selberen.library_database_douyue.greendao.BookTodayCommentWriteCountDBBeanDao
import com.selberen.library_database_douyue.manager.GreenDaoManager
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseListDataBean
import com.selberen.module_bookdetail.ui.activity.catalog.BookCatalogViewModel
import com.selberen.module_bookreader.ui.activity.reader.BookReadViewModel
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfViewModel
import com.selberen.module_category.bean.CategoryChannelListBean
import com.selberen.module_category.ui.fragment.category.CategoryViewModel
import com.selberen.module_home.bean.HomeCateBean
import com.selberen.module_home.bean.HomeHomeBean
import com.selberen.module_home.bean.SearchListDataBean
import com.selberen.module_home.ui.activity.search.SearchViewModel
import com.selberen.module_home.ui.fragment.home.HomeViewModel
import com.selberen.module_home.ui.fragment.homehome.HomeHomeViewModel
import com.selberen.module_login.ui.activity.login.LoginViewModel
import com.selberen.module_login.ui.fragment.user_protocol.UserProtocolViewModel
import com.selberen.module_mine.bean.SystemMessageDataBean
import com.selberen.module_mine.ui.activity.bind_phone.BindPhoneViewModel
import com.selberen.module_mine.ui.activity.feedback.FeedbackViewModel
import com.selberen.module_mine.ui.activity.teenager.mode.TeenagerModeViewModel
import com.selberen.module_mine.ui.fragment.message.message_notify.MessageNotifyViewModel
import com.selberen.module_mine.ui.fragment.mine.MineViewModel
import com.selberen.module_splash.ui.activity.splash.SplashViewModel

/**
 * Both fields are fixed for the observer's lifetime: kind selects the branch in every callback,
 * and target must be the object that branch casts to.
 */
class ResultObserver(@JvmField val kind: Int, @JvmField val target: Any?) : ResultCallback {

    /**
     * Only kinds 3, 4, 8, 9 and 11 report a failure to their model. The listed kinds ignore
     * errors, and any kind outside 0 to 15 is treated as the splash request and clears its advert
     * state.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            3 -> {
                (target as BookReadViewModel).chapterListState.value = false
            }

            4 -> {
                (target as BookShelfViewModel).todayRecommendBookState.value = false
            }

            8 -> {
                (target as HomeHomeViewModel).getHomeHomeDataState.value = false
            }

            9 -> {
                val model = target as LoginViewModel
                model.verifyCountDown.value = 0
                model.sendVerifySuccess.value = false
            }

            11 -> {
                val model = target as BindPhoneViewModel
                model.getVerifyCountDown().value = 0
                model.getSendVerifySuccess().value = false
            }

            0, 1, 2, 5, 6, 7, 10, 12, 13, 14, 15 -> {
            }

            else -> {
                (target as SplashViewModel).advertState.value = false
            }
        }
    }

    /**
     * bean is cast to the type the kind implies. Kinds 0 and 3 share handleChapterCatalog, kinds
     * 4, 13 and 15 share handleListSuccess, and kind 10 plus every unlisted kind share
     * handleSystemConfig.
     */
    override fun onSuccess(bean: BaseBean) {
        when (kind) {
            0 -> {
                handleChapterCatalog(bean as BookChapterCatalogBean)
            }

            1 -> {
                // A toast is skipped only when its text matches the last one shown and less than
                // 3000 ms have passed. ToastGuard is updated before showing, so a second success
                // right after this one stays silent.
                if (app.toast.ToastGuard.lastText != "\u611f\u8c22\u60a8\u7684\u4e3e\u62a5"
                    || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L
                ) {
                    app.toast.ToastGuard.lastText = "\u611f\u8c22\u60a8\u7684\u4e3e\u62a5"
                    app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                    app.toast.Toasts.show(
                        4, "\u611f\u8c22\u60a8\u7684\u4e3e\u62a5",
                        null, Handler(Looper.getMainLooper())
                    )
                }
                (target as CommentReportDialog).dismiss()
                // The comment list reloads on this event.
                EventBus.getDefault().post(CommentReportEvent())
            }

            // Uses the same toast guard as kind 1 but with its own text. The dialog is dismissed
            // and the event posted whether or not the toast shows.
            2 -> {
                if (app.toast.ToastGuard.lastText != "\u611f\u8c22\u60a8\u7684\u8bc4\u8bba"
                    || System.currentTimeMillis() - app.toast.ToastGuard.lastTime >= 3000L
                ) {
                    app.toast.ToastGuard.lastText = "\u611f\u8c22\u60a8\u7684\u8bc4\u8bba"
                    app.toast.ToastGuard.lastTime = System.currentTimeMillis()
                    app.toast.Toasts.show(
                        4, "\u611f\u8c22\u60a8\u7684\u8bc4\u8bba",
                        null, Handler(Looper.getMainLooper())
                    )
                }
                (target as CommentWriteDialog).dismiss()
                EventBus.getDefault().post(CommentWriteSuccessEvent())
                // Stays 0 if the database work throws, which leaves the high bit clear, so no
                // daily task runs.
                var writeCount = 0
                try {
                    val dao = GreenDaoManager.getInstance().getBookTodayCommentWriteCountDBBeanDao()
                    // A fresh row carrying the current user id. It is inserted when the user has
                    // no row yet; otherwise it takes the existing row's id, so update overwrites
                    // that row.
                    val record = BookTodayCommentWriteCountDBBean()
                    record.userId = LoginCache.userId
                    val queryBuilder = dao.queryBuilder()
                    queryBuilder.where(
                        BookTodayCommentWriteCountDBBeanDao.Properties.UserId.eq(
                            LoginCache.userId
                        )
                    )
                    val list = queryBuilder.list()
                    if (list.size == 0) {
                        record.commentWriteCount = 1
                        record.startCommentWriteTime = System.currentTimeMillis() / 1000
                        dao.insert(record)
                        // the high bit marks a count that starts a new day
                        writeCount = record.commentWriteCount or Int.MIN_VALUE
                    } else {
                        // Only the first matching row is read; any further rows for the same user
                        // are ignored.
                        val item = list[0] as BookTodayCommentWriteCountDBBean
                        // start of the current day in UTC+8, in seconds
                        val dayStart =
                            (((System.currentTimeMillis() / 1000 + 28800) / 86400).toInt() * 86400 - 28800).toLong()
                        record.id = item.id
                        // Example: at 100000 s since the epoch, dayStart is (128800 / 86400 = 1) *
                        // 86400 - 28800 = 57600. A stored start time in [57600, 144000) counts as
                        // today, so the count grows by one and the original start time is kept.
                        if (item.startCommentWriteTime >= dayStart
                            && item.startCommentWriteTime < dayStart + 86400
                        ) {
                            record.commentWriteCount = item.commentWriteCount + 1
                            record.startCommentWriteTime = item.startCommentWriteTime
                            dao.update(record)
                            writeCount = record.commentWriteCount
                        } else {
                            // A start time from another day restarts the count at 1 from now and
                            // flags it as a new day, as the first insert does.
                            record.commentWriteCount = 1
                            record.startCommentWriteTime = System.currentTimeMillis() / 1000
                            dao.update(record)
                            writeCount = record.commentWriteCount or Int.MIN_VALUE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // shr 31 is arithmetic, so it yields -1 only when the high bit is set. A new-day
                // count of 1 is 0x80000001, and masking with Int.MAX_VALUE gives 1 again. Counts
                // added later the same day leave the bit clear and skip the task.
                if (writeCount shr 31 == -1) {
                    ARouter.getInstance()
                    // The provider is looked up by route path, and a null result skips the task
                    // without any error.
                    val provider = ARouter.getInstance().build("/task/DailyTaskController").navigation()
                    if (provider != null) {
                        // The task gets the count without the new-day bit.
                        (provider as IDailyTaskProvider).handleDailyTask(DailyTaskType.WRITE_COMMENT, writeCount and Int.MAX_VALUE)
                    }
                }
            }

            3 -> {
                handleChapterCatalog(bean as BookChapterCatalogBean)
            }

            4 -> {
                handleListSuccess(bean as BaseListDataBean<*>)
            }

            5 -> {
                val b = bean as CategoryChannelListBean
                (target as CategoryViewModel).categoryList.value = b.data
            }

            6 -> {
                val b = bean as SearchListDataBean
                (target as SearchViewModel).searchList.value = b.data
            }

            7 -> {
                val b = bean as HomeCateBean
                val model = target as HomeViewModel
                model.onLoadSuccess()
                model.homeCateList.value = b.data
            }

            8 -> {
                val b = bean as HomeHomeBean
                val model = target as HomeHomeViewModel
                model.handleDataListSuccess(b.data)
                model.getHomeHomeDataState.value = true
            }

            9 -> {
                (target as LoginViewModel).sendVerifySuccess.value = true
            }

            10 -> {
                handleSystemConfig(bean as SystemConfigurationResultBean)
            }

            11 -> {
                (target as BindPhoneViewModel).getSendVerifySuccess().value = true
            }

            12 -> {
                (target as FeedbackViewModel).getFeedbackState().value = true
            }

            13 -> {
                handleListSuccess(bean as BaseListDataBean<*>)
            }

            14 -> {
                val b = bean as SystemMessageDataBean
                // A logged-in user must also have a nonblank token and non-null user info; then
                // the model updates the read time itself. Otherwise the current time in seconds
                // goes into LocalStore under the keys shown. The message list is published in both
                // cases.
                if (LoginCache.loggedIn && !LoginCache.token.isBlank() && LoginCache.userInfo != null) {
                    (target as MessageNotifyViewModel).updateSystemMessageReadTime()
                } else {
                    LocalStore.putInt(
                        (System.currentTimeMillis() / 1000).toInt(),
                        "stytem_msg",
                        "last_read_time"
                    )
                }
                (target as MessageNotifyViewModel).messageList.value = b.data
            }

            15 -> {
                handleListSuccess(bean as BaseListDataBean<*>)
            }

            else -> {
                handleSystemConfig(bean as SystemConfigurationResultBean)
            }
        }
    }

    /**
     * Called for kind 10 and for kinds with no branch of their own in onSuccess. Kind 10 sets the
     * user protocol, and every other kind is taken as the splash request.
     */
    fun handleSystemConfig(bean: SystemConfigurationResultBean) {
        when (kind) {
            10 -> {
                (target as UserProtocolViewModel).userProtocol.value = bean.userProtocol
            }

            else -> {
                (target as SplashViewModel).advertState.value = bean.advertState
            }
        }
    }

    /**
     * Reached for kinds 4, 13 and 15 from onSuccess, with kind 15 taking the else branch. The list
     * casts are unchecked, so a wrong element type surfaces only when an element is read.
     */
    fun handleListSuccess(bean: BaseListDataBean<*>) {
        when (kind) {
            4 -> {
                // An empty list is reported as a failed recommendation, the same state onError
                // sets for kind 4. Otherwise only the first item is used.
                if (bean.data.size > 0) {
                    val model = target as BookShelfViewModel
                    model.todayRecommendBookState.value = true
                    model.todayRecommendBook.value = bean.data[0] as com.selberen.library_business.bean.book.BookNetBean
                } else {
                    (target as BookShelfViewModel).todayRecommendBookState.value = false
                }
            }

            13 -> {
                (target as TeenagerModeViewModel).handleDataListSuccess(bean.data as List<com.selberen.library_business.bean.book.BookNetBean>)
            }

            else -> {
                (target as MineViewModel).goldExchangeVipList.value = bean.data as List<com.selberen.module_mine.bean.GoldExchangeVipBean>
            }
        }
    }

    /**
     * Kind 0 publishes the catalog as is, even when it is empty. The else branch serves kind 3,
     * where an empty catalog counts as a failure, as in onError.
     */
    fun handleChapterCatalog(bean: BookChapterCatalogBean) {
        when (kind) {
            0 -> {
                (target as BookCatalogViewModel).chapterList.value = bean.data
            }

            else -> {
                if (bean.data.size > 0) {
                    val model = target as BookReadViewModel
                    model.onLoadSuccess()
                    // The list is set before chapterListState turns true, so it is already in
                    // place when the state flips.
                    model.chapterList.value = bean.data
                    model.chapterListState.value = true
                } else {
                    (target as BookReadViewModel).chapterListState.value = false
                }
            }
        }
    }
}
