/*
 * Drives the task screen by sending one repository request per public method through
 * handleApiDataObserver, each paired with a callback constructed from this view model. Signing in
 * and completing a task look up an item by position in signTaskList or dailyTaskList. The matching
 * list must already hold a value, or the call returns without a request. The user sign-day and
 * user-info requests run only when LoginCache reports a login, a non-blank token and a stored user
 * info.
 */
package com.selberen.module_task.ui.fragment.task

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.CacheControlHeader
import com.selberen.library_business.viewmodel.BaseErrorRefreshViewModel
import com.selberen.module_task.bean.DailyTaskBean
import com.selberen.module_task.bean.SignTaskBean
import app.task.BookBannerViewCreator
import app.task.SignStateCallback as CropGestureListener
import app.task.SignDayCallback
import app.task.TaskListCallback
import app.task.UserInfoCallback
import app.task.UserSignDayFunction
import app.login.ActivityVipRechargeBinding
import app.login.LoginCache
import app.network.NetworkTypes
import java.lang.reflect.InvocationTargetException

class TaskViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(app: Application) : BaseErrorRefreshViewModel<TaskRepository, String>(app) {

    //签到列表
    var signTaskList = MutableLiveData<List<SignTaskBean.DataBean>>()

    //用户签到天数
    var signDay = MutableLiveData(0)
    var signState = MutableLiveData<Any>()

    //每日任务列表
    var dailyTaskList = MutableLiveData<List<DailyTaskBean.DataBean>>()

    var bannerList = MutableLiveData<Any>()

    var completeTaskState = MutableLiveData<Any>()

    /**
     * Only refreshing calls switch the screen to the success state; other successes leave the
     * state as it is.
     */
    override fun onHandleSuccess(bean: Any, isRefresh: Boolean) {
        if (isRefresh) {
            onSetStateSuccess()
        }
    }

    //签到
    fun sign(position: Int) {
        if (!ActivityVipRechargeBinding.requireLogin()) return
        val signList = signTaskList.value ?: return
        // Positions past the end are ignored, e.g. position 7 with 7 items returns because 7 > 6.
        if (position > signList.size - 1) return
        val signData = signList[position]
        // The gold amount for that day is read before the request and handed to the sign callback
        // together with this view model.
        val awardGold = signData.awardGold
        handleApiDataObserver(
            CacheControlHeader.networkTypeName(
                CacheControlHeader.networkTypeName(repository.sign(), NetworkTypes.DEFAULT),
                UserSignDayFunction(this)
            ), CropGestureListener(this, awardGold)
        )
    }

    //每日任务
    fun getDailyTask() {
        // The second TaskListCallback argument differs per loader: 0 here, 1 for the sign list and
        // 2 for the banner.
        handleApiDataObserver(repository!!.getDailyTask(), TaskListCallback(this, 0), true)
    }

    //签到列表
    fun getSignTask() {
        handleApiDataObserver(repository.getSignTask(), TaskListCallback(this, 1))
    }

    fun getTaskBanner() {
        handleApiDataObserver(repository!!.getBanner(3), TaskListCallback(this, 2))
    }

    //签到天数
    fun getUserSignDay() {
        // 检查用户是否已登录
        if (!LoginCache.loggedIn) return
        // A blank token also skips the request, even when logged in.
        if (LoginCache.token.isBlank()) return
        // 检查用户信息是否存在
        if (LoginCache.userInfo == null) return
        handleApiDataObserver(
            repository.getUserSignDay(), SignDayCallback(this), true
        )
    }

    //用户信息
    fun getUserInfo() {
        // 检查用户是否已登录
        if (!LoginCache.loggedIn) return
        if (LoginCache.token.isBlank()) return
        // 检查用户信息是否存在
        if (LoginCache.userInfo == null) return
        handleApiDataObserver(repository.getUserInfo(), UserInfoCallback(), true)
    }

    //完成任务
    fun completeTask(position: Int) {
        val dailyTasks = dailyTaskList.value ?: return
        // Out-of-range positions return without a request, e.g. position 3 with three tasks, since
        // 3 > 2.
        if (position > dailyTasks.size - 1) return
        val dailyTask = dailyTasks[position]
        val id = dailyTask.id
        // Only the task id goes to the server; the position is kept for the callback, and all
        // three trailing flags are false.
        handleApiDataObserver(
            repository.completeTask(id), BookBannerViewCreator(this, position), false, false, false
        )
    }

}
