/*
 * Returns how many reward adverts the current user has watched today, kept in one per-user row. A
 * stored count is trusted only while the row's start time lies in the current UTC+8 day. Otherwise
 * the row is zeroed and restarted at the current time, so the first query of a new day resets the
 * tally. Any exception yields 0.
 */
package app.cache.daily;

import com.selberen.library_database_douyue.bean.TodayWatchRewardAdvertCountDBBean;
import com.selberen.library_database_douyue.greendao.TodayWatchRewardAdvertCountDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.Property;

import app.login.LoginCache;

public abstract class WatchRewardAdvertCountCache {
    public static int getTodayWatchRewardAdvertCount() {
        try {
            AbstractDao todayWatchRewardAdvertCountDao = GreenDaoManager.Companion.getInstance().getTodayWatchRewardAdvertCountDao();
            QueryBuilder queryBuilder = todayWatchRewardAdvertCountDao.queryBuilder();
            Property properties = TodayWatchRewardAdvertCountDBBeanDao.Properties.UserId;
            Integer num = LoginCache.userId;
            queryBuilder.where(properties.eq(num));
            List list = queryBuilder.list();
            // With no row for the user, nothing is created and the method falls through to return
            // 0.
            if (list.size() > 0) {
                TodayWatchRewardAdvertCountDBBean todayWatchRewardAdvertCountDBBean = (TodayWatchRewardAdvertCountDBBean) list.get(0);
                // start of the current day in UTC+8, in epoch seconds
                long days = ((System.currentTimeMillis() / 1000) + 28800) / 86400;
                // For example, at 1000000 s, days is (1000000+28800)/86400 = 11, so todayStart is
                // 921600 and tomorrowStart is 1008000.
                long todayStart = (int) days * 86400 - 28800;
                long tomorrowStart = todayStart + 86400;
                // Both checks together form the half-open window [todayStart, tomorrowStart); only
                // a start time inside it returns the stored count.
                if (todayWatchRewardAdvertCountDBBean.getStartTime().longValue() >= todayStart) {
                    if (todayWatchRewardAdvertCountDBBean.getStartTime().longValue() < tomorrowStart) {
                        return todayWatchRewardAdvertCountDBBean.getWatchRewardAdvertCount();
                    }
                }
                // Keeping the old id makes update overwrite the stale row rather than add a second
                // one for the user.
                TodayWatchRewardAdvertCountDBBean todayWatchRewardAdvertCountDBBean2 = new TodayWatchRewardAdvertCountDBBean();
                todayWatchRewardAdvertCountDBBean2.setId(todayWatchRewardAdvertCountDBBean.getId());
                todayWatchRewardAdvertCountDBBean2.setUserId(LoginCache.userId);
                todayWatchRewardAdvertCountDBBean2.setWatchRewardAdvertCount(0);
                todayWatchRewardAdvertCountDBBean2.setStartTime(System.currentTimeMillis() / 1000);
                todayWatchRewardAdvertCountDao.update(todayWatchRewardAdvertCountDBBean2);
            }
            // Reached after a reset or when no row exists; both cases report 0.
            return 0;
        } catch (Exception e) {
            // Failures are printed and also reported as 0, so 0 does not distinguish an error from
            // no adverts watched.
            e.printStackTrace();
            return 0;
        }
    }
}
