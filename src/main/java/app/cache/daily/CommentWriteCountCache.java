/*
 * Returns the current user's comment-write count for the current day from a single per-user row. A
 * stored count is returned only if its start time falls inside today's window in UTC+8. Otherwise
 * the row is rewritten with a zero count and the current time, which starts the new day's tally.
 * Every path, including failures, returns an int and never throws.
 */
package app.cache.daily;

import com.selberen.library_database_douyue.bean.BookTodayCommentWriteCountDBBean;
import com.selberen.library_database_douyue.greendao.BookTodayCommentWriteCountDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;


import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.Property;

import app.login.LoginCache;

public abstract class CommentWriteCountCache {
    public static int getTodayCommentWriteCount() {
        try {
            AbstractDao bookTodayCommentWriteCountDBBeanDao = GreenDaoManager.Companion.getInstance().getBookTodayCommentWriteCountDBBeanDao();
            QueryBuilder queryBuilder = bookTodayCommentWriteCountDBBeanDao.queryBuilder();
            Property properties = BookTodayCommentWriteCountDBBeanDao.Properties.UserId;
            Integer num = LoginCache.userId;
            queryBuilder.where(properties.eq(num));
            List list = queryBuilder.list();
            // Only the first row for the user is read. With no row at all the method returns 0 and
            // creates nothing.
            if (list.size() > 0) {
                BookTodayCommentWriteCountDBBean bookTodayCommentWriteCountDBBean = (BookTodayCommentWriteCountDBBean) list.get(0);
                // start of the current day in UTC+8, in epoch seconds
                long days = ((System.currentTimeMillis() / 1000) + 28800) / 86400;
                // Here days counts whole UTC+8 days since the epoch. For example, at 1000000 s:
                // 1000000+28800=1028800, /86400 = 11, so todayStart = 950400-28800 = 921600 and
                // tomorrowStart = 1008000.
                long todayStart = (int) days * 86400 - 28800;
                long tomorrowStart = todayStart + 86400;
                // The window is half-open: a start time equal to todayStart counts as today, but
                // one equal to tomorrowStart does not.
                if (bookTodayCommentWriteCountDBBean.getStartCommentWriteTime().longValue() >= todayStart) {
                    if (bookTodayCommentWriteCountDBBean.getStartCommentWriteTime().longValue() < tomorrowStart) {
                        return bookTodayCommentWriteCountDBBean.getCommentWriteCount();
                    }
                }
                // The replacement reuses the old row's id, so update overwrites that row instead
                // of adding another.
                BookTodayCommentWriteCountDBBean bookTodayCommentWriteCountDBBean2 = new BookTodayCommentWriteCountDBBean();
                bookTodayCommentWriteCountDBBean2.setId(bookTodayCommentWriteCountDBBean.getId());
                bookTodayCommentWriteCountDBBean2.setUserId(LoginCache.userId);
                bookTodayCommentWriteCountDBBean2.setCommentWriteCount(0);
                bookTodayCommentWriteCountDBBean2.setStartCommentWriteTime(System.currentTimeMillis() / 1000);
                bookTodayCommentWriteCountDBBeanDao.update(bookTodayCommentWriteCountDBBean2);
            }
            // Reached both when no row exists and after a reset, so callers see 0 in either case.
            return 0;
        } catch (Exception e) {
            // Any failure also yields 0.
            e.printStackTrace();
            return 0;
        }
    }
}
