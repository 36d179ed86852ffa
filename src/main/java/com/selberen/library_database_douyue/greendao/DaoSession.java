/*
 * Builds and holds one DAO for each of the twelve entity tables of this database, all working on
 * the single Database passed in. The constructor takes each DAO's template DaoConfig from
 * daoConfigMap, builds a session-owned DaoConfig from it, gives that config an entity cache of the
 * requested cacheScope type, creates the DAO on that config with this session as owner, and
 * registers it under its entity class. Callers reach a table either through the typed getters or
 * through the generic entity methods inherited from AbstractDaoSession, which pick the DAO
 * registered for the entity's class. clear() empties the entity cache of every table at once and
 * leaves stored rows untouched.
 */
package com.selberen.library_database_douyue.greendao;

import com.selberen.library_database_douyue.bean.BookBrowseHistoryBean;
import com.selberen.library_database_douyue.bean.BookDetailDBBean;
import com.selberen.library_database_douyue.bean.BookDownloadDBBean;
import com.selberen.library_database_douyue.bean.BookLastReadDBBean;
import com.selberen.library_database_douyue.bean.BookReadProgressDBBean;
import com.selberen.library_database_douyue.bean.BookSearchHistoryBean;
import com.selberen.library_database_douyue.bean.BookShelfDBBean;
import com.selberen.library_database_douyue.bean.BookTodayCommentWriteCountDBBean;
import com.selberen.library_database_douyue.bean.BookTodayReadChapterCountDBBean;
import com.selberen.library_database_douyue.bean.BookTodayReadTimeDBBean;
import com.selberen.library_database_douyue.bean.TodayObtainGoldCountDBBean;
import com.selberen.library_database_douyue.bean.TodayWatchRewardAdvertCountDBBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;

/**
 * One session per open Database; every DAO it hands out shares that connection and this session's
 * caches, so entities loaded through one session are not seen in another session's cache.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned configs, one per table; each carries that table's identity scope, which is why
     * clear() works on these and not on the DAOs.
     */
    private final DaoConfig bookBrowseHistoryBeanDaoConfig;
    private final DaoConfig bookDetailDBBeanDaoConfig;
    private final DaoConfig bookDownloadDBBeanDaoConfig;
    private final DaoConfig bookLastReadDBBeanDaoConfig;
    private final DaoConfig bookReadProgressDBBeanDaoConfig;
    private final DaoConfig bookSearchHistoryBeanDaoConfig;
    private final DaoConfig bookShelfDBBeanDaoConfig;
    private final DaoConfig bookTodayCommentWriteCountDBBeanDaoConfig;
    private final DaoConfig bookTodayReadChapterCountDBBeanDaoConfig;
    private final DaoConfig bookTodayReadTimeDBBeanDaoConfig;
    private final DaoConfig todayObtainGoldCountDBBeanDaoConfig;
    private final DaoConfig todayWatchRewardAdvertCountDBBeanDaoConfig;

    /**
     * The DAO instances are created once in the constructor and the same object is returned by its
     * getter on every call.
     */
    private final BookBrowseHistoryBeanDao bookBrowseHistoryBeanDao;
    private final BookDetailDBBeanDao bookDetailDBBeanDao;
    private final BookDownloadDBBeanDao bookDownloadDBBeanDao;
    private final BookLastReadDBBeanDao bookLastReadDBBeanDao;
    private final BookReadProgressDBBeanDao bookReadProgressDBBeanDao;
    private final BookSearchHistoryBeanDao bookSearchHistoryBeanDao;
    private final BookShelfDBBeanDao bookShelfDBBeanDao;
    private final BookTodayCommentWriteCountDBBeanDao bookTodayCommentWriteCountDBBeanDao;
    private final BookTodayReadChapterCountDBBeanDao bookTodayReadChapterCountDBBeanDao;
    private final BookTodayReadTimeDBBeanDao bookTodayReadTimeDBBeanDao;
    private final TodayObtainGoldCountDBBeanDao todayObtainGoldCountDBBeanDao;
    private final TodayWatchRewardAdvertCountDBBeanDao todayWatchRewardAdvertCountDBBeanDao;

    /**
     * daoConfigMap is expected to hold a template config for each of the twelve DAO classes used
     * below, keyed by DAO class; cacheScope decides what kind of entity cache every table gets,
     * the same type for all twelve.
     */
    public DaoSession(Database db, IdentityScopeType cacheScope, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Hands the connection to AbstractDaoSession, which keeps it for the session-level methods
        // and the DAO registry filled in further down.
        super(db);

        // Each table follows the same two steps: build this session's own config from the map's
        // template, then set up its identity scope, so two sessions made from the same map keep
        // separate entity caches.
        bookBrowseHistoryBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookBrowseHistoryBeanDao.class));
        // Must run before the matching DAO is constructed below, because the DAO takes this config
        // and uses its identity scope from the start.
        bookBrowseHistoryBeanDaoConfig.initIdentityScope(cacheScope);

        bookDetailDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookDetailDBBeanDao.class));
        bookDetailDBBeanDaoConfig.initIdentityScope(cacheScope);

        bookDownloadDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookDownloadDBBeanDao.class));
        bookDownloadDBBeanDaoConfig.initIdentityScope(cacheScope);

        bookLastReadDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookLastReadDBBeanDao.class));
        bookLastReadDBBeanDaoConfig.initIdentityScope(cacheScope);

        bookReadProgressDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookReadProgressDBBeanDao.class));
        bookReadProgressDBBeanDaoConfig.initIdentityScope(cacheScope);

        bookSearchHistoryBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookSearchHistoryBeanDao.class));
        bookSearchHistoryBeanDaoConfig.initIdentityScope(cacheScope);

        bookShelfDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookShelfDBBeanDao.class));
        bookShelfDBBeanDaoConfig.initIdentityScope(cacheScope);

        bookTodayCommentWriteCountDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookTodayCommentWriteCountDBBeanDao.class));
        bookTodayCommentWriteCountDBBeanDaoConfig.initIdentityScope(cacheScope);

        bookTodayReadChapterCountDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookTodayReadChapterCountDBBeanDao.class));
        bookTodayReadChapterCountDBBeanDaoConfig.initIdentityScope(cacheScope);

        bookTodayReadTimeDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(BookTodayReadTimeDBBeanDao.class));
        bookTodayReadTimeDBBeanDaoConfig.initIdentityScope(cacheScope);

        todayObtainGoldCountDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(TodayObtainGoldCountDBBeanDao.class));
        todayObtainGoldCountDBBeanDaoConfig.initIdentityScope(cacheScope);

        todayWatchRewardAdvertCountDBBeanDaoConfig = new DaoConfig(daoConfigMap.get(TodayWatchRewardAdvertCountDBBeanDao.class));
        todayWatchRewardAdvertCountDBBeanDaoConfig.initIdentityScope(cacheScope);

        // Each DAO gets its config and this session; passing the session lets the DAO reach back
        // to the session that owns it.
        bookBrowseHistoryBeanDao = new BookBrowseHistoryBeanDao(bookBrowseHistoryBeanDaoConfig, this);
        bookDetailDBBeanDao = new BookDetailDBBeanDao(bookDetailDBBeanDaoConfig, this);
        bookDownloadDBBeanDao = new BookDownloadDBBeanDao(bookDownloadDBBeanDaoConfig, this);
        bookLastReadDBBeanDao = new BookLastReadDBBeanDao(bookLastReadDBBeanDaoConfig, this);
        bookReadProgressDBBeanDao = new BookReadProgressDBBeanDao(bookReadProgressDBBeanDaoConfig, this);
        bookSearchHistoryBeanDao = new BookSearchHistoryBeanDao(bookSearchHistoryBeanDaoConfig, this);
        bookShelfDBBeanDao = new BookShelfDBBeanDao(bookShelfDBBeanDaoConfig, this);
        bookTodayCommentWriteCountDBBeanDao = new BookTodayCommentWriteCountDBBeanDao(bookTodayCommentWriteCountDBBeanDaoConfig, this);
        bookTodayReadChapterCountDBBeanDao = new BookTodayReadChapterCountDBBeanDao(bookTodayReadChapterCountDBBeanDaoConfig, this);
        bookTodayReadTimeDBBeanDao = new BookTodayReadTimeDBBeanDao(bookTodayReadTimeDBBeanDaoConfig, this);
        todayObtainGoldCountDBBeanDao = new TodayObtainGoldCountDBBeanDao(todayObtainGoldCountDBBeanDaoConfig, this);
        todayWatchRewardAdvertCountDBBeanDao = new TodayWatchRewardAdvertCountDBBeanDao(todayWatchRewardAdvertCountDBBeanDaoConfig, this);

        // Registration keys each DAO by its entity class, so a generic call such as inserting a
        // TodayObtainGoldCountDBBean is routed to todayObtainGoldCountDBBeanDao without the caller
        // naming the DAO.
        registerDao(BookBrowseHistoryBean.class, bookBrowseHistoryBeanDao);
        registerDao(BookDetailDBBean.class, bookDetailDBBeanDao);
        registerDao(BookDownloadDBBean.class, bookDownloadDBBeanDao);
        registerDao(BookLastReadDBBean.class, bookLastReadDBBeanDao);
        registerDao(BookReadProgressDBBean.class, bookReadProgressDBBeanDao);
        registerDao(BookSearchHistoryBean.class, bookSearchHistoryBeanDao);
        registerDao(BookShelfDBBean.class, bookShelfDBBeanDao);
        registerDao(BookTodayCommentWriteCountDBBean.class, bookTodayCommentWriteCountDBBeanDao);
        registerDao(BookTodayReadChapterCountDBBean.class, bookTodayReadChapterCountDBBeanDao);
        registerDao(BookTodayReadTimeDBBean.class, bookTodayReadTimeDBBeanDao);
        registerDao(TodayObtainGoldCountDBBean.class, todayObtainGoldCountDBBeanDao);
        registerDao(TodayWatchRewardAdvertCountDBBean.class, todayWatchRewardAdvertCountDBBeanDao);
    }

    /**
     * Drops every cached entity in all twelve tables so later loads build fresh objects from the
     * database; nothing is deleted from the tables themselves, and entity objects callers already
     * hold are not changed.
     */
    public void clear() {
        bookBrowseHistoryBeanDaoConfig.clearIdentityScope();
        bookDetailDBBeanDaoConfig.clearIdentityScope();
        bookDownloadDBBeanDaoConfig.clearIdentityScope();
        bookLastReadDBBeanDaoConfig.clearIdentityScope();
        bookReadProgressDBBeanDaoConfig.clearIdentityScope();
        bookSearchHistoryBeanDaoConfig.clearIdentityScope();
        bookShelfDBBeanDaoConfig.clearIdentityScope();
        bookTodayCommentWriteCountDBBeanDaoConfig.clearIdentityScope();
        bookTodayReadChapterCountDBBeanDaoConfig.clearIdentityScope();
        bookTodayReadTimeDBBeanDaoConfig.clearIdentityScope();
        todayObtainGoldCountDBBeanDaoConfig.clearIdentityScope();
        todayWatchRewardAdvertCountDBBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter below returns the DAO built for that table in the constructor, never null once
     * construction has finished.
     */
    public BookBrowseHistoryBeanDao getBookBrowseHistoryBeanDao() {
        return bookBrowseHistoryBeanDao;
    }

    public BookDetailDBBeanDao getBookDetailDBBeanDao() {
        return bookDetailDBBeanDao;
    }

    public BookDownloadDBBeanDao getBookDownloadDBBeanDao() {
        return bookDownloadDBBeanDao;
    }

    public BookLastReadDBBeanDao getBookLastReadDBBeanDao() {
        return bookLastReadDBBeanDao;
    }

    public BookReadProgressDBBeanDao getBookReadProgressDBBeanDao() {
        return bookReadProgressDBBeanDao;
    }

    public BookSearchHistoryBeanDao getBookSearchHistoryBeanDao() {
        return bookSearchHistoryBeanDao;
    }

    public BookShelfDBBeanDao getBookShelfDBBeanDao() {
        return bookShelfDBBeanDao;
    }

    public BookTodayCommentWriteCountDBBeanDao getBookTodayCommentWriteCountDBBeanDao() {
        return bookTodayCommentWriteCountDBBeanDao;
    }

    public BookTodayReadChapterCountDBBeanDao getBookTodayReadChapterCountDBBeanDao() {
        return bookTodayReadChapterCountDBBeanDao;
    }

    public BookTodayReadTimeDBBeanDao getBookTodayReadTimeDBBeanDao() {
        return bookTodayReadTimeDBBeanDao;
    }

    public TodayObtainGoldCountDBBeanDao getTodayObtainGoldCountDBBeanDao() {
        return todayObtainGoldCountDBBeanDao;
    }

    public TodayWatchRewardAdvertCountDBBeanDao getTodayWatchRewardAdvertCountDBBeanDao() {
        return todayWatchRewardAdvertCountDBBeanDao;
    }

}
