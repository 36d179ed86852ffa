/*
 * Adds and removes bookshelf rows keyed by a book id and the logged-in user id read from
 * LoginCache.userId. Both operations build a query that filters on both columns. Adding inserts
 * only when no such row exists, and removing deletes every matching row.
 */
package app.cache.daily;

import com.selberen.library_database_douyue.bean.BookShelfDBBean;
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.manager.GreenDaoManager;

import org.greenrobot.greendao.query.QueryBuilder;


import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.Property;

import android.text.TextUtils;

import app.login.LoginCache;

public abstract class BookShelfCache {
    /**
     * The reader panel's name for addToBookShelf.
     */
    public static boolean addBook(String bookId) {
        // Delegates unchanged, so it returns the same result as addToBookShelf.
        return addToBookShelf(bookId);
    }

    public static boolean addToBookShelf(String bookId) {
        // A null or empty id is rejected before any database access and reported as false.
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }
        try {
            AbstractDao bookShelfDBBeanDao = GreenDaoManager.Companion.getInstance().getBookShelfDBBeanDao();
            BookShelfDBBean bookShelfDBBean = new BookShelfDBBean();
            bookShelfDBBean.setBookId(bookId);
            bookShelfDBBean.setUserId(LoginCache.userId);
            QueryBuilder queryBuilder = bookShelfDBBeanDao.queryBuilder();
            Property properties = BookShelfDBBeanDao.Properties.BookId;
            // Successive where calls are combined with AND, so a row must match both this book and
            // the current user.
            queryBuilder.where(properties.eq(bookId));
            Property properties2 = BookShelfDBBeanDao.Properties.UserId;
            Integer num = LoginCache.userId;
            queryBuilder.where(properties2.eq(num));
            // An existing row makes the add a no-op that still returns true, so adding the same
            // book twice for the same user leaves one row.
            if (queryBuilder.list().size() == 0) {
                bookShelfDBBeanDao.insert(bookShelfDBBean);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike the add path, this method has no try/catch, so database exceptions reach the caller.
     */
    public static void removeFromBookShelf(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        AbstractDao bookShelfDBBeanDao = GreenDaoManager.Companion.getInstance().getBookShelfDBBeanDao();
        BookShelfDBBean bookShelfDBBean = new BookShelfDBBean();
        bookShelfDBBean.setBookId(bookId);
        bookShelfDBBean.setUserId(LoginCache.userId);
        QueryBuilder queryBuilder = bookShelfDBBeanDao.queryBuilder();
        Property properties = BookShelfDBBeanDao.Properties.BookId;
        queryBuilder.where(properties.eq(bookId));
        Property properties2 = BookShelfDBBeanDao.Properties.UserId;
        Integer num = LoginCache.userId;
        queryBuilder.where(properties2.eq(num));
        // Deletes all rows matching the book and the user directly in the database. Entities
        // already loaded into the DAO's identity scope are not detached, so cached copies may
        // still be returned until they are reloaded.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
