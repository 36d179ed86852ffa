/*
 * Tests the task tab hosted in module_task's MainActivity, with a user logged in through
 * LoginRepository against the backend. openTab builds the host, takes its first fragment and waits
 * until the adapter exists and the seven sign-in days are present. button lays out the task list
 * by hand and returns one row's action button. Tests seed today's reading time in GreenDao, click
 * the claim, sign-in and advert buttons, or drive the daily-task controller found through ARouter,
 * then check the gold, the streak text and the button labels.
 */
package com.selberen.module_task;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.library_business.provider.IDailyTaskProvider;
import com.selberen.library_business.provider.ILogoutProvider;
import com.selberen.library_database_douyue.bean.BookTodayReadTimeDBBean;
import com.selberen.library_database_douyue.manager.GreenDaoManager;
import com.selberen.library_database_douyue.greendao.TodayObtainGoldCountDBBeanDao;
import com.selberen.module_login.ui.activity.login.LoginRepository;
import com.selberen.module_task.ui.activity.MainActivity;
import com.selberen.module_task.ui.fragment.task.TaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.launch.TestApp;
import app.login.ActivityVipRechargeBinding;
import app.login.LoginCache;
import auth.LoginFlatMapper;
import stubs.server.BackendServer;

/** The task tab: daily tasks and their reward, the 7-day sign-in, progress reported by other screens, the advert task. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    /** Logs a fresh phone user in through the server, keeping what the app's login keeps. */
    public static void login(BackendServer server) throws Exception {
        // A 13 prefix plus nine digits from nanoTime modulo 10^9 gives an eleven-digit number that
        // differs between tests.
        String phone = "13" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
        // blockingFirst waits until the code is sent, so lastSmsCode has it. The login then passes
        // through LoginFlatMapper, as the app's login does, before the user info is saved.
        new LoginRepository().sendVerifyCode(phone).blockingFirst();
        UserInfoBean info = new LoginRepository().login(phone, server.lastSmsCode(phone))
                .flatMap(new LoginFlatMapper(0, null)).blockingFirst();
        ActivityVipRechargeBinding.saveUserInfo(info.getData());
    }

    private static TaskFragment openTab() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        TaskFragment tab = (TaskFragment) host.getSupportFragmentManager().getFragments().get(0);
        // The sign-in row must have seven children, one per day, before tests read or click it.
        TestApp.idleUntil(() -> tab.adapter != null && tab.getBinding().signLayout.getChildCount() == 7);
        return tab;
    }

    private static TextView button(TaskFragment tab, int row) {
        RecyclerView list = tab.getBinding().recyclerView;
        // Nothing lays the list out under Robolectric on its own. Measuring it and laying it out
        // at 1080 by 1920 creates row views, so getChildAt(row) returns a row instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(row).findViewById(R.id.btn_daily_task_benefit);
    }

    @Test
    public void aReachedTaskIsClaimedForItsGold() throws Exception {
        login(TestApp.start());
        // The timestamp is in seconds since the epoch, the unit this row's time field is given
        // here.
        long now = System.currentTimeMillis() / 1000;
        // Inserts 600 seconds of reading today for this user. With that row present, row 1 shows
        // the claim label asserted below.
        GreenDaoManager.Companion.getInstance().getBookTodayReadTimeDBBeanDao()
                .insert(new BookTodayReadTimeDBBean(null, LoginCache.userId, 600, now));
        TaskFragment tab = openTab();
        TestApp.idleUntil(() -> tab.getBinding().emptyView.getVisibility() == View.VISIBLE);
        TextView claim = button(tab, 1);
        assertEquals("领金币", claim.getText().toString());
        int gold = LoginCache.userInfo.getGold();

        claim.performClick();
        // The claim adds 20 gold to the cached user info. A newly opened tab then shows the same
        // row as done.
        TestApp.idleUntil(() -> LoginCache.userInfo.getGold() == gold + 20);
        TaskFragment again = openTab();
        TestApp.idleUntil(() -> button(again, 1).getText().toString().equals("已完成"));
    }

    @Test
    public void signingInTheFirstDayShowsTheStreak() throws Exception {
        login(TestApp.start());
        TaskFragment tab = openTab();
        assertEquals("已连续签到0天", tab.getBinding().tvSignDay.getText().toString());

        // Day one of the seven-day row is child 0. Clicking it moves the streak text from 0 days
        // to 1.
        tab.getBinding().signLayout.getChildAt(0).performClick();
        TestApp.idleUntil(() -> tab.getBinding().tvSignDay.getText().toString().equals("已连续签到1天"));
    }

    @Test
    public void progressFromTheReaderCompletesTheTask() throws Exception {
        login(TestApp.start());
        // The controller is looked up by its ARouter path. onLogout runs on it first, then three
        // READ_CHAPTER steps are reported, as another screen would report them.
        Object controller = ARouter.getInstance().build("/task/DailyTaskController").navigation();
        ((ILogoutProvider) controller).onLogout();
        ((IDailyTaskProvider) controller).handleDailyTask(model.ActivityVipRechargeBinding.READ_CHAPTER, 3);

        // The controller adds the claimed gold to today's row once the server took the claim.
        TestApp.idleUntil(() -> GreenDaoManager.Companion.getInstance().getTodayObtainGoldCountDao().queryBuilder()
                .where(TodayObtainGoldCountDBBeanDao.Properties.UserId.eq(LoginCache.userId)).count() == 1);
        // Once today's gold row exists, a newly opened tab shows row 0 as done.
        assertEquals("已完成", button(openTab(), 0).getText().toString());
    }

    @Test
    public void anUnwatchedAdvertTaskTriesToLoadTheVideo() throws Exception {
        login(TestApp.start());
        TaskFragment tab = openTab();
        // Row 3 is the advert task. Clicking it tries to load the video, and the test waits for
        // the load-failure toast that follows.
        TextView watch = button(tab, 3);
        assertEquals("去完成", watch.getText().toString());

        watch.performClick();
        TestApp.idleUntil(() -> "加载视频广告失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
