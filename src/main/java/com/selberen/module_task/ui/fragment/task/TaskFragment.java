/*
 * Builds the task tab from TaskViewModel's LiveData lists and flags: initView subscribes to them,
 * and initData fires the four requests that fill them. The sign-in row is rebuilt by
 * updateSignView whenever the sign list changes. The daily task list goes to TaskListInit, which
 * sets adapter. A tap on a task button compares today's locally counted progress with the task's
 * norm. It then either claims the task through the view model or, for advert tasks, fetches the
 * system configuration first.
 */
package com.selberen.module_task.ui.fragment.task;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selberen.library_base.mvvm.base.BaseMvvmFragment;
import com.selberen.library_business.bean.configuration.SystemConfigurationResultBean;
import com.selberen.module_task.R;
import com.selberen.module_task.bean.DailyTaskBean;
import com.selberen.module_task.bean.SignTaskBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.adapter.DailyTaskAdapter;
import app.cache.daily.CommentWriteCountCache;
import app.cache.daily.ReadCountQuery;
import app.cache.daily.ReadTimeCache;
import app.cache.daily.WatchRewardAdvertCountCache;
import app.task.BannerListInit;
import app.task.SignClickListener;
import app.task.SignResultHandler;
import app.task.TaskListInit;
import app.tasks.ResultConsumer;
import cache.SystemConfigCache;
import databinding.TaskFragmentBinding;
import observer.ObserverAdapter;
import source.SystemConfigSource;

/**
 * 任务: the banner, the 7-day sign-in row and the daily tasks, the second tab of the main screen.
 */
@Route(path = "/task/TaskFragment")
public final class TaskFragment extends BaseMvvmFragment<TaskViewModel, TaskFragmentBinding> implements OnItemChildClickListener {
    public static final int TASK_CODE = 0;
    public static final int INITIAL_DATA = 0;

    /**
     * Set by TaskListInit each time the daily task list arrives.
     */
    public DailyTaskAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.task_fragment_task;
    }

    @Override
    public void initView() {
        TaskViewModel model = getViewModel();
        // Observers are tied to getViewLifecycleOwner, so they are removed with the fragment's
        // view and not stacked when it is recreated.
        model.getBannerList().observe(getViewLifecycleOwner(), new ObserverAdapter(0, new BannerListInit(this)));
        model.getDailyTaskList().observe(getViewLifecycleOwner(), new ObserverAdapter(0, new TaskListInit(this)));
        // Any new sign list redraws the whole row; updateSignView reads the list back from the
        // view model itself.
        model.getSignTaskList().observe(getViewLifecycleOwner(), list -> updateSignView());
        model.getSignDay().observe(getViewLifecycleOwner(), new ObserverAdapter(0, new SignResultHandler(this, 1)));
        model.getSignState().observe(getViewLifecycleOwner(), new ObserverAdapter(0, new SignResultHandler(this, 0)));
        model.getCompleteTaskState().observe(getViewLifecycleOwner(), new ObserverAdapter(0, new SignResultHandler(this, 2)));
    }

    @Override
    public void initData() {
        TaskViewModel model = getViewModel();
        model.getTaskBanner();
        model.getSignTask();
        model.getDailyTask();
        model.getUserSignDay();
    }

    /**
     * Progress made on other tabs (chapters, reading time, comments) shows when the tab comes back.
     */
    @Override
    public void onVisible() {
        // adapter stays null until TaskListInit has received the first task list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws one cell per sign-in day: days already signed are marked, and each cell starts a
     * sign-in through SignClickListener (only the next day's cell signs).
     */
    public final void updateSignView() {
        List<SignTaskBean.DataBean> signList = getViewModel().getSignTaskList().getValue();
        Integer signDay = getViewModel().getSignDay().getValue();
        // A missing sign day counts as 0, so no cell is marked.
        int day = signDay == null ? 0 : signDay;
        getBinding().tvSignDay.setText("已连续签到" + day + "天");
        LinearLayout signLayout = getBinding().signLayout;
        // Cleared before the null check, so a missing list leaves an empty row rather than stale
        // cells.
        signLayout.removeAllViews();
        if (signList == null) {
            return;
        }
        for (int i = 0; i < signList.size(); i++) {
            SignTaskBean.DataBean item = signList.get(i);
            TextView cell = new TextView(requireContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText("+" + item.getAwardGold() + "\n第" + item.getNumberDays() + "天");
            // Cell i counts as signed when i is below the streak: with day 3, cells 0 to 2 are red
            // with white text and the rest gray.
            cell.setTextColor(i < day ? Color.WHITE : Color.parseColor("#333333"));
            cell.setBackgroundColor(i < day ? Color.parseColor("#FD4362") : Color.parseColor("#F5F5F5"));
            // Width 0 with weight 1 gives every cell an equal share of the row; the margins and
            // padding below are raw pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            params.setMargins(4, 0, 4, 0);
            cell.setLayoutParams(params);
            cell.setPadding(0, 16, 0, 16);
            cell.setOnClickListener(new SignClickListener(day, i, this));
            signLayout.addView(cell);
        }
    }

    /**
     * The task button: a task whose progress reached its norm is claimed; an unreached advert task
     * loads a rewarded video.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        List<DailyTaskBean.DataBean> list = getViewModel().getDailyTaskList().getValue();
        // A tap on a position the current list no longer holds is ignored.
        if (list == null || position >= list.size()) {
            return;
        }
        DailyTaskBean.DataBean task = list.get(position);
        if (task.isAccomplish()) {
            return;
        }
        int progress;
        int norm = task.getNorm();
        switch (task.getTaskType()) {
            case 1:
                progress = ReadCountQuery.getTodayReadCount();
                break;
            case 2:
                progress = ReadTimeCache.getTodayReadTime();
                // Only read time compares against norm times 60: a norm of 30 needs a stored read
                // time of 1800.
                norm = norm * 60;
                break;
            case 3:
                progress = CommentWriteCountCache.getTodayCommentWriteCount();
                break;
            case 4:
                progress = WatchRewardAdvertCountCache.getTodayWatchRewardAdvertCount();
                break;
            default:
                // Unknown task types do nothing.
                return;
        }
        // Progress at or above the norm claims the task at this position; below it, only an advert
        // task goes on.
        if (progress >= norm) {
            getViewModel().completeTask(position);
            return;
        }
        if (task.getTaskType() == 4) {
            Observable<SystemConfigurationResultBean> observable;
            SystemConfigurationResultBean cached = SystemConfigCache.systemConfiguration;
            // The cached configuration is reused when present, and otherwise SystemConfigSource
            // emits it. Either way the work runs on the io scheduler and the result arrives on the
            // main thread.
            if (cached == null) {
                observable = Observable.create(new SystemConfigSource(4));
            } else {
                observable = Observable.just(cached);
            }
            // Errors are only printed, so a failed configuration load leaves the tap with no
            // visible effect.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultConsumer(10, new SignResultHandler(this, 3)), Throwable::printStackTrace);
        }
    }
}
