/*
 * Keeps one process-wide object that caches a DAO for each table of the book and daily-count
 * database, taking them from the application's DaoSession when the object is first built. Callers
 * go through getInstance and then the getters. A setter replaces the cached DAO for every later
 * caller of the shared object. The DaoSession must be ready before the first getInstance call,
 * because the constructor reads it then; DAOs from a session created later are not picked up
 * unless they are passed to the setters.
 */
package com.selberen.library_database_douyue.manager;

import com.selberen.library_database_douyue.LibraryDatabaseDouyueApplication;
import com.selberen.library_database_douyue.greendao.BookBrowseHistoryBeanDao;
import com.selberen.library_database_douyue.greendao.BookDetailDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookDownloadDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookLastReadDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookReadProgressDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookSearchHistoryBeanDao;
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookTodayCommentWriteCountDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookTodayReadChapterCountDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookTodayReadTimeDBBeanDao;
import com.selberen.library_database_douyue.greendao.TodayObtainGoldCountDBBeanDao;
import com.selberen.library_database_douyue.greendao.TodayWatchRewardAdvertCountDBBeanDao;

import org.jetbrains.annotations.Nullable;

public final class GreenDaoManager {

    /**
     * Static holder that provides the singleton lookup; the static GreenDaoManager.getInstance
     * delegates to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Stays null until the first getInstance call and is assigned only inside the synchronized
     * block in Companion.getInstance.
     */
    private static GreenDaoManager instance;

    private BookSearchHistoryBeanDao bookSearchHistoryDao;
    private BookBrowseHistoryBeanDao bookBrowseHistoryDao;
    private BookDetailDBBeanDao bookDetailDBBeanDao;
    private BookShelfDBBeanDao bookShelfDBBeanDao;
    private BookReadProgressDBBeanDao bookReadProgressDBBeanDao;
    private BookLastReadDBBeanDao bookLastReadDBBeanDao;
    private BookTodayReadTimeDBBeanDao bookTodayReadTimeDBBeanDao;
    private BookTodayReadChapterCountDBBeanDao bookTodayReadChapterCountDBBeanDao;
    private BookTodayCommentWriteCountDBBeanDao bookTodayCommentWriteCountDBBeanDao;
    private BookDownloadDBBeanDao bookDownloadDBBeanDao;
    private TodayObtainGoldCountDBBeanDao todayObtainGoldCountDao;
    private TodayWatchRewardAdvertCountDBBeanDao todayWatchRewardAdvertCountDao;

    /**
     * Private, so Companion.getInstance is the only place that creates the object. Each of the
     * twelve DAO fields is fetched with a separate getDaoSession call, so all of them come from
     * whatever session the application holds at that moment.
     */
    private GreenDaoManager() {

        bookSearchHistoryDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookSearchHistoryBeanDao();
        bookBrowseHistoryDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookBrowseHistoryBeanDao();
        bookDetailDBBeanDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookDetailDBBeanDao();
        bookShelfDBBeanDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookShelfDBBeanDao();
        bookReadProgressDBBeanDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookReadProgressDBBeanDao();
        bookLastReadDBBeanDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookLastReadDBBeanDao();
        bookTodayReadTimeDBBeanDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookTodayReadTimeDBBeanDao();
        bookTodayReadChapterCountDBBeanDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookTodayReadChapterCountDBBeanDao();
        bookTodayCommentWriteCountDBBeanDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookTodayCommentWriteCountDBBeanDao();
        bookDownloadDBBeanDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getBookDownloadDBBeanDao();
        todayObtainGoldCountDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getTodayObtainGoldCountDBBeanDao();
        todayWatchRewardAdvertCountDao = LibraryDatabaseDouyueApplication.Companion.getDaoSession().getTodayWatchRewardAdvertCountDBBeanDao();
    }

    /**
     * Each getter returns the cached field as it stands, so after a setter stores null it returns
     * null, and calling through that result throws NullPointerException.
     */
    public final BookBrowseHistoryBeanDao getBookBrowseHistoryDao() {
        return bookBrowseHistoryDao;
    }

    public final BookDetailDBBeanDao getBookDetailDBBeanDao() {
        return bookDetailDBBeanDao;
    }

    public final BookDownloadDBBeanDao getBookDownloadDBBeanDao() {
        return bookDownloadDBBeanDao;
    }

    public final BookLastReadDBBeanDao getBookLastReadDBBeanDao() {
        return bookLastReadDBBeanDao;
    }

    public final BookReadProgressDBBeanDao getBookReadProgressDBBeanDao() {
        return bookReadProgressDBBeanDao;
    }

    public final BookSearchHistoryBeanDao getBookSearchHistoryDao() {
        return bookSearchHistoryDao;
    }

    public final BookShelfDBBeanDao getBookShelfDBBeanDao() {
        return bookShelfDBBeanDao;
    }

    public final BookTodayCommentWriteCountDBBeanDao getBookTodayCommentWriteCountDBBeanDao() {
        return bookTodayCommentWriteCountDBBeanDao;
    }

    public final BookTodayReadChapterCountDBBeanDao getBookTodayReadChapterCountDBBeanDao() {
        return bookTodayReadChapterCountDBBeanDao;
    }

    public final BookTodayReadTimeDBBeanDao getBookTodayReadTimeDBBeanDao() {
        return bookTodayReadTimeDBBeanDao;
    }

    public final TodayObtainGoldCountDBBeanDao getTodayObtainGoldCountDao() {
        return todayObtainGoldCountDao;
    }

    public final TodayWatchRewardAdvertCountDBBeanDao getTodayWatchRewardAdvertCountDao() {
        return todayWatchRewardAdvertCountDao;
    }

    /**
     * Static shortcut so callers can skip writing Companion; it returns the same shared object.
     */
    public static final GreenDaoManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * The setters accept null and take effect at once for all code sharing the instance, because
     * there is only one GreenDaoManager.
     */
    public final void setBookBrowseHistoryDao(@Nullable BookBrowseHistoryBeanDao bookBrowseHistoryDao) {
        this.bookBrowseHistoryDao = bookBrowseHistoryDao;
    }

    public final void setBookDetailDBBeanDao(@Nullable BookDetailDBBeanDao bookDetailDBBeanDao) {
        this.bookDetailDBBeanDao = bookDetailDBBeanDao;
    }

    public final void setBookDownloadDBBeanDao(@Nullable BookDownloadDBBeanDao bookDownloadDBBeanDao) {
        this.bookDownloadDBBeanDao = bookDownloadDBBeanDao;
    }

    public final void setBookLastReadDBBeanDao(@Nullable BookLastReadDBBeanDao bookLastReadDBBeanDao) {
        this.bookLastReadDBBeanDao = bookLastReadDBBeanDao;
    }

    public final void setBookReadProgressDBBeanDao(@Nullable BookReadProgressDBBeanDao bookReadProgressDBBeanDao) {
        this.bookReadProgressDBBeanDao = bookReadProgressDBBeanDao;
    }

    public final void setBookSearchHistoryDao(@Nullable BookSearchHistoryBeanDao bookSearchHistoryDao) {
        this.bookSearchHistoryDao = bookSearchHistoryDao;
    }

    public final void setBookShelfDBBeanDao(@Nullable BookShelfDBBeanDao bookShelfDBBeanDao) {
        this.bookShelfDBBeanDao = bookShelfDBBeanDao;
    }

    public final void setBookTodayCommentWriteCountDBBeanDao(@Nullable BookTodayCommentWriteCountDBBeanDao bookTodayCommentWriteCountDBBeanDao) {
        this.bookTodayCommentWriteCountDBBeanDao = bookTodayCommentWriteCountDBBeanDao;
    }

    public final void setBookTodayReadChapterCountDBBeanDao(@Nullable BookTodayReadChapterCountDBBeanDao bookTodayReadChapterCountDBBeanDao) {
        this.bookTodayReadChapterCountDBBeanDao = bookTodayReadChapterCountDBBeanDao;
    }

    public final void setBookTodayReadTimeDBBeanDao(@Nullable BookTodayReadTimeDBBeanDao bookTodayReadTimeDBBeanDao) {
        this.bookTodayReadTimeDBBeanDao = bookTodayReadTimeDBBeanDao;
    }

    public final void setTodayObtainGoldCountDao(@Nullable TodayObtainGoldCountDBBeanDao todayObtainGoldCountDao) {
        this.todayObtainGoldCountDao = todayObtainGoldCountDao;
    }

    /**
     * Replacing this DAO changes which object later getTodayWatchRewardAdvertCountDao calls
     * return; any reference a caller fetched earlier keeps pointing at the old DAO.
     */
    public final void setTodayWatchRewardAdvertCountDao(@Nullable TodayWatchRewardAdvertCountDBBeanDao todayWatchRewardAdvertCountDao) {
        this.todayWatchRewardAdvertCountDao = todayWatchRewardAdvertCountDao;
    }

    public static final class Companion {

        /**
         * Private, so the only Companion is the static field on GreenDaoManager.
         */
        private Companion() {
        }

        public final GreenDaoManager getInstance() {

            // The outer check avoids taking the lock once the instance exists. The inner check,
            // made under the class lock, stops two threads that both saw null from each building
            // their own manager.
            if (GreenDaoManager.instance == null)
                synchronized (GreenDaoManager.class) {
                    if (GreenDaoManager.instance == null)
                        GreenDaoManager.instance = new GreenDaoManager();
                }

            // After the first call, every call returns this same object.
            return GreenDaoManager.instance;
        }
    }
}
