/*
 * Accumulates the gold the current user has obtained today in one per-user row. The first call
 * inserts the row. A call on a later UTC+8 day replaces both the total and the start time. A call
 * within the same day adds to the stored total and keeps the original start time. Nothing is
 * returned; the total lives only in the database.
 */
package app.cache.daily;

import com.selberen.library_database_douyue.bean.TodayObtainGoldCountDBBean;
import com.selberen.library_database_douyue.greendao.TodayObtainGoldCountDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.Property;

import log.AppLogger;

import app.login.LoginCache;

public abstract class ObtainGoldCache {
    public static void addTodayGold(int gold) {
        // Zero or negative amounts are ignored, so within a day the stored total only grows.
        if (gold <= 0) {
            return;
        }
        try {
            AbstractDao todayObtainGoldCountDao = GreenDaoManager.Companion.getInstance().getTodayObtainGoldCountDao();
            TodayObtainGoldCountDBBean todayObtainGoldCountDBBean = new TodayObtainGoldCountDBBean();
            todayObtainGoldCountDBBean.setUserId(LoginCache.userId);
            QueryBuilder queryBuilder = todayObtainGoldCountDao.queryBuilder();
            Property properties = TodayObtainGoldCountDBBeanDao.Properties.UserId;
            Integer num = LoginCache.userId;
            queryBuilder.where(properties.eq(num));
            List list = queryBuilder.list();
            // With no row for the user yet, one is inserted holding this amount, with the current
            // time as the day's start.
            if (list.size() == 0) {
                todayObtainGoldCountDBBean.setGold(gold);
                todayObtainGoldCountDBBean.setStartTime(System.currentTimeMillis() / 1000);
                todayObtainGoldCountDao.insert(todayObtainGoldCountDBBean);
                todayObtainGoldCountDBBean.getGold();
                return;
            }
            TodayObtainGoldCountDBBean todayObtainGoldCountDBBean2 = (TodayObtainGoldCountDBBean) list.get(0);
            // start of the current day in UTC+8, in epoch seconds
            long days = ((System.currentTimeMillis() / 1000) + 28800) / 86400;
            // Uses the same UTC+8 day boundaries as the other daily caches. At 1000000 s,
            // todayStart is 921600 and the day ends just before 1008000.
            long todayStart = (int) days * 86400 - 28800;
            // Copying the existing id makes each update below overwrite that row.
            todayObtainGoldCountDBBean.setId(todayObtainGoldCountDBBean2.getId());
            // A start time outside today's window means the stored total belongs to another day,
            // so it is replaced by this amount rather than added to. For example, a stored start
            // of 900000 against todayStart 921600 resets the total to gold.
            if (todayObtainGoldCountDBBean2.getStartTime().longValue() < todayStart || todayObtainGoldCountDBBean2.getStartTime().longValue() >= todayStart + 86400) {
                todayObtainGoldCountDBBean.setGold(gold);
                todayObtainGoldCountDBBean.setStartTime(System.currentTimeMillis() / 1000);
                todayObtainGoldCountDao.update(todayObtainGoldCountDBBean);
                todayObtainGoldCountDBBean.getGold();
                return;
            }
            // Same day: a stored 30 plus a gold of 20 stores 50. The start time is kept so the row
            // stays inside today's window.
            todayObtainGoldCountDBBean.setGold(gold + todayObtainGoldCountDBBean2.getGold());
            todayObtainGoldCountDBBean.setStartTime(todayObtainGoldCountDBBean2.getStartTime());
            todayObtainGoldCountDao.update(todayObtainGoldCountDBBean);
            todayObtainGoldCountDBBean.getGold();
        } catch (Exception e) {
            // Failures are logged and swallowed, so a caller cannot tell whether the gold was
            // saved.
            AppLogger.log(new Object[]{"保存今天获取金币异常"});
            e.printStackTrace();
        }
    }
}
