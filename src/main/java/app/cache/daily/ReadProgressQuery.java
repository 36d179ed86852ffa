/*
 * Loads the logged-in user's reading-progress rows for a list of book ids, ordered like the ids.
 * The query filters by user and by a raw SQL condition built from the ids. When the row count
 * differs from the id count, fillDefaultProgress rebuilds the list id by id and adds zero-chapter
 * placeholders.
 */
package app.cache.daily;

import com.selberen.library_database_douyue.bean.BookReadProgressDBBean;
import com.selberen.library_database_douyue.greendao.BookReadProgressDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

import app.common.SqlUtils;
import app.login.LoginCache;
import org.greenrobot.greendao.query.WhereCondition;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadProgressQuery {
    public static List<BookReadProgressDBBean> queryProgressInOrder(ArrayList<String> bookIds) {
        // An empty id list returns a new empty list without touching the database.
        if (bookIds.size() == 0) return new ArrayList<>();
        final var daoSession = GreenDaoManager.Companion.getInstance();
        final var progressDao = daoSession.getBookReadProgressDBBeanDao();
        final var queryBuilder = progressDao.queryBuilder();
        queryBuilder.where(BookReadProgressDBBeanDao.Properties.UserId.eq(LoginCache.userId));
        // restrict to the given books and keep the order of bookIds
        final Property bookIdProperty = BookShelfDBBeanDao.Properties.BookId;
        final String sql = bookIdProperty.columnName + " in " + SqlUtils.buildInClause(bookIds)
                + " order by case " + bookIdProperty.columnName + SqlUtils.buildCaseWhen(bookIds) + "end";
        // The query builder joins this condition and the user condition with AND.
        queryBuilder.where(new WhereCondition.StringCondition(sql, SqlUtils.values(bookIds, bookIds)));
        final var list = queryBuilder.list();
        // When the sizes are equal, the query list is returned as it is, relying on the ORDER BY
        // for id order.
        return list.size() == bookIds.size() ? list : fillDefaultProgress(bookIds, list);
    }

    private static ArrayList<BookReadProgressDBBean> fillDefaultProgress(ArrayList<String> bookIds,
                                                                         List<BookReadProgressDBBean> list) {
        final var data = new ArrayList<BookReadProgressDBBean>();
        for (int i = 0, size = bookIds.size(); i < size; ++i) {
            final var bookId = bookIds.get(i);
            // This is a linear search per id, so matching costs ids times rows. The first row with
            // an equal book id wins, and a repeated id gets the same object twice.
            BookReadProgressDBBean progress = null;
            for (BookReadProgressDBBean item : list) {
                if (Intrinsics.areEqual(item.getBookId(), bookId)) {
                    progress = item;
                    break;
                }
            }
            if (progress == null) {
                // The placeholder exists only in the returned list; nothing here writes it to the
                // database.
                progress = new BookReadProgressDBBean();
                progress.setBookId(bookId);
                progress.setUserId(LoginCache.userId);
                progress.setCurrentChapter(0);
            }
            data.add(progress);
        }
        return data;
    }
}
