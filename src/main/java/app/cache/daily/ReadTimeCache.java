/*
 * Reads the current user's reading time for today from a single per-user row. A row whose start
 * time falls before today's UTC+8 midnight, or at or after the next one, is treated as stale. A
 * stale row is reset to zero with the current time as its start, so the first read of a new day
 * also starts that day's tally.
 */
package app.cache.daily;

import com.selberen.library_database_douyue.bean.BookTodayReadTimeDBBean;
import com.selberen.library_database_douyue.greendao.BookTodayReadTimeDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.Property;

import app.login.LoginCache;

public abstract class ReadTimeCache {
    public static int getTodayReadTime() {
        try {
            AbstractDao bookTodayReadTimeDBBeanDao = GreenDaoManager.Companion.getInstance().getBookTodayReadTimeDBBeanDao();
            QueryBuilder queryBuilder = bookTodayReadTimeDBBeanDao.queryBuilder();
            Property properties = BookTodayReadTimeDBBeanDao.Properties.UserId;
            Integer num = LoginCache.userId;
            queryBuilder.where(properties.eq(num));
            List list = queryBuilder.list();
            // Without a row the result is 0 and, unlike the stale case, nothing is written.
            if (list.size() == 0) {
                return 0;
            }
            BookTodayReadTimeDBBean bookTodayReadTimeDBBean = (BookTodayReadTimeDBBean) list.get(0);
            // start of the current day in UTC+8, in epoch seconds
            long days = ((System.currentTimeMillis() / 1000) + 28800) / 86400;
            // At 1000000 s the window runs from 921600 up to, but not including, 1008000.
            long todayStart = (int) days * 86400 - 28800;
            long tomorrowStart = todayStart + 86400;
            // A start time inside this window returns the stored reading time unchanged.
            if (bookTodayReadTimeDBBean.getStartReadTime().longValue() >= todayStart) {
                if (bookTodayReadTimeDBBean.getStartReadTime().longValue() < tomorrowStart) {
                    return bookTodayReadTimeDBBean.getReadTime();
                }
            }
            // The reset bean carries the old id, so update overwrites the row in place, and the
            // current time becomes the new day's start.
            BookTodayReadTimeDBBean bookTodayReadTimeDBBean2 = new BookTodayReadTimeDBBean();
            bookTodayReadTimeDBBean2.setId(bookTodayReadTimeDBBean.getId());
            bookTodayReadTimeDBBean2.setUserId(LoginCache.userId);
            bookTodayReadTimeDBBean2.setReadTime(0);
            bookTodayReadTimeDBBean2.setStartReadTime(System.currentTimeMillis() / 1000);
            bookTodayReadTimeDBBeanDao.update(bookTodayReadTimeDBBean2);
            // A reset row always reports 0, matching the zero just written.
            return 0;
        } catch (Exception e) {
            // Failures yield 0 as well.
            e.printStackTrace();
            return 0;
        }
    }
}
