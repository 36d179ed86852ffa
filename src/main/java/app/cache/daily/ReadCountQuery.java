/*
 * Returns the number of chapters the logged-in user has read today from a per-user counter row
 * whose start time marks its day. A row from another day is reset to zero with a fresh start time.
 */
package app.cache.daily;

import com.selberen.library_database_douyue.bean.BookTodayReadChapterCountDBBean;
import com.selberen.library_database_douyue.greendao.BookTodayReadChapterCountDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import app.login.LoginCache;

public abstract class ReadCountQuery {
    public static int getTodayReadCount() {
        final var daoSession = GreenDaoManager.Companion.getInstance();
        final var dao = daoSession.getBookTodayReadChapterCountDBBeanDao();
        final var queryBuilder = dao.queryBuilder();
        // 设置查询条件
        queryBuilder.where(BookTodayReadChapterCountDBBeanDao.Properties.UserId.eq(LoginCache.userId));
        final var list = queryBuilder.list();
        if (list.size() > 0) {
            final var item = list.get(0);
            // Adding 8 hours to Unix seconds makes division by 86400 split days at midnight UTC+8,
            // and subtracting 28800 maps that day start back to Unix seconds. For example, now
            // 57600 gives 86400, day 1, start 57600, window [57600, 144000).
            final var currentTime = (System.currentTimeMillis() / 1000) + (8 * 3600);
            final var totalDay = (int) (currentTime / (3600 * 24));
            final long todayStartTime = (totalDay * 86400) - 28800;
            if (item.getStartReadTime() < todayStartTime || item.getStartReadTime() >= todayStartTime + 86400) {
                final var updateItem = new BookTodayReadChapterCountDBBean();
                updateItem.setId(item.getId());
                updateItem.setUserId(LoginCache.userId);
                updateItem.setReadChapterCount(0);
                updateItem.setStartReadTime(System.currentTimeMillis() / 1000);
                // A stale row is reset and the method falls through to return 0; with no row at
                // all, nothing is created.
                dao.update(updateItem);
            } else {
                return item.getReadChapterCount();
            }
        }
        return 0;
    }
}
