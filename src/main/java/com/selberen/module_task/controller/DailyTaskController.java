/*
 * Tracks the user's daily tasks and reports a task as done to the server once reading, commenting
 * or ad-watching progress reaches its target. handleDailyTask is the entry point: for a logged-in
 * user it either requests the task list first, handing the pending type and progress to
 * DailyTaskCallback, or checks the progress at once through checkDailyTask. checkDailyTask picks
 * the first task of the matching taskType and passes its index to completeTask, which marks it and
 * calls updateEverydayTask. mTaskList is the shared state; setTaskList replaces it, and logout or
 * unregistering empties it.
 */
package com.selberen.module_task.controller;

import java.util.ArrayList;

import org.json.JSONObject;

import android.text.TextUtils;

import model.ActivityVipRechargeBinding;

import app.network.api.TaskApi;
import app.network.api.TaskApiProvider;

import log.AppLogger;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.ObservableHelper;
import task.callback.DailyTaskCallback;
import app.login.LoginCache;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/task/DailyTaskController")
public final class DailyTaskController implements com.selberen.library_business.provider.IDailyTaskProvider, com.selberen.library_business.provider.ILogoutProvider, com.selberen.library_business.provider.IUnRegisterProvider {
    public java.util.List<com.selberen.module_task.bean.DailyTaskBean.DataBean> mTaskList = new ArrayList<>();
    public static final int $stable = 8;
    
    public DailyTaskController() {
        super();
    }
    
    private final void completeTask(int index) {
        // The task is marked first so the progress reports that follow do not claim it again
        // while the call runs; a failed call unmarks it.
        final com.selberen.module_task.bean.DailyTaskBean.DataBean task = mTaskList.get(index);
        // An already marked task is left alone, so reports at or above the target after the first
        // make no further request unless the first one failed.
        if (task.isAccomplish()) {
            return;
        }
        task.setAccomplish(true);
        ObservableHelper.subscribe(TaskApiProvider.getApi().updateEverydayTask(task.getId()), new app.lifecycle.ResultCallback() {
            @java.lang.Override()
            public void onSuccess(com.selberen.library_network.bean.BaseBean bean) {
                // The award is counted only once the server accepts the update.
                app.cache.daily.ObtainGoldCache.addTodayGold(task.getAwardGoldNumber());
            }

            @java.lang.Override()
            public void onError(Throwable e) {
                task.setAccomplish(false);
            }
        });
    }
    
    /**
     * Each branch maps the report type to one taskType and completes that task only when progress
     * has reached its norm; progress equal to the norm counts. A type with no matching task, or a
     * type not listed here, does nothing. Example: a READ_CHAPTER report of 5 against a norm of 5
     * completes the task, while 4 returns early.
     */
    public final void checkDailyTask(ActivityVipRechargeBinding type, int progress) {
        if (type == ActivityVipRechargeBinding.READ_CHAPTER) {
            int findReadChapterTaskIdx = findReadChapterTaskIdx();
            if (findReadChapterTaskIdx == -1) {
                return;
            }
            if (progress < mTaskList.get(findReadChapterTaskIdx).getNorm()) {
                return;
            }
            completeTask(findReadChapterTaskIdx);
        } else if (type == ActivityVipRechargeBinding.READ_TIME) {
            int findReadTimeTaskIdx = findReadTimeTaskIdx();
            if (findReadTimeTaskIdx == -1) {
                return;
            }
            // the norm is compared in units of 60 progress steps
            if (progress < mTaskList.get(findReadTimeTaskIdx).getNorm() * 60) {
                return;
            }
            completeTask(findReadTimeTaskIdx);
        } else if (type == ActivityVipRechargeBinding.WRITE_COMMENT) {
            int findWriteCommentTaskIdx = findWriteCommentTaskIdx();
            if (findWriteCommentTaskIdx == -1) {
                return;
            }
            if (progress < mTaskList.get(findWriteCommentTaskIdx).getNorm()) {
                return;
            }
            completeTask(findWriteCommentTaskIdx);
        } else if (type == ActivityVipRechargeBinding.WATCH_REWARD_ADVERT) {
            int findWatchRewardAdvertTaskIdx = findWatchRewardAdvertTaskIdx();
            if (findWatchRewardAdvertTaskIdx == -1) {
                return;
            }
            if (progress < mTaskList.get(findWatchRewardAdvertTaskIdx).getNorm()) {
                return;
            }
            completeTask(findWatchRewardAdvertTaskIdx);
        }
    }
    
    /**
     * Returns the index of the first task with taskType 1, or -1 when there is none or the list is
     * empty; the three finders below do the same for types 2, 3 and 4, which checkDailyTask pairs
     * with READ_TIME, WRITE_COMMENT and WATCH_REWARD_ADVERT.
     */
    private final int findReadChapterTaskIdx() {
        int size = mTaskList.size();
        for (int i = 0; i < size; i++) {
            if (mTaskList.get(i).getTaskType() == 1) {
                return i;
            }
        }
        return -1;
    }
    
    private final int findReadTimeTaskIdx() {
        int size = mTaskList.size();
        for (int i = 0; i < size; i++) {
            if (mTaskList.get(i).getTaskType() == 2) {
                return i;
            }
        }
        return -1;
    }
    
    private final int findWriteCommentTaskIdx() {
        int size = mTaskList.size();
        for (int i = 0; i < size; i++) {
            if (mTaskList.get(i).getTaskType() == 3) {
                return i;
            }
        }
        return -1;
    }
    
    private final int findWatchRewardAdvertTaskIdx() {
        int size = mTaskList.size();
        for (int i = 0; i < size; i++) {
            if (mTaskList.get(i).getTaskType() == 4) {
                return i;
            }
        }
        return -1;
    }
    
    public final void setTaskList(java.util.List<com.selberen.module_task.bean.DailyTaskBean.DataBean> taskList) {
        // The given list itself is stored, so later clear calls from onLogout and onUnRegister act
        // on the caller's list.
        mTaskList = taskList;
    }
    
    @java.lang.Override()
    public void onUnRegister() {
        mTaskList.clear();
    }
    
    @java.lang.Override()
    public void init(android.content.Context context) {
    }
    
    @java.lang.Override()
    public void onLogout() {
        mTaskList.clear();
    }
    
    @java.lang.Override()
    public void handleDailyTask(ActivityVipRechargeBinding type, int progress) {
        try {
            AppLogger.log(new Object[]{"handleDailyTask", type, progress});
            // daily tasks only count for a logged-in user with a token
            if (!(LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null)) {
                return;
            }
            if (mTaskList.size() == 0) {
                // no task list yet: request it first
                JSONObject json = new JSONObject();
                if (LoginCache.loggedIn && LoginCache.userInfo != null) {
                    json.put("token", LoginCache.token);
                }
                TaskApi api = TaskApiProvider.getApi();
                String body = json.toString();
                // The callback is given this controller together with the pending type and
                // progress.
                ObservableHelper.subscribe(api.getEverydayTask(RequestBody.create(body, MediaType.get("application/json"))),
                        new DailyTaskCallback(this, type, progress));
            } else {
                checkDailyTask(type, progress);
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked JSONException that JSONObject.put declares,
            // leaves the method without being wrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    // rethrows any exception, checked ones included, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is tested at runtime and the original
        // throwable propagates; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
