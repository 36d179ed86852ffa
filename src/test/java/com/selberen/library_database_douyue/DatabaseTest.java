/*
 * Exercises the greenDAO schema through its own open helper. One test stores a default entity
 * through every DAO of a fresh session and queries one table by user. The other builds a version-1
 * file by hand and checks that opening it with MyDaoOpenHelper upgrades it to the current schema.
 */
package com.selberen.library_database_douyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selberen.library_database_douyue.bean.BookShelfDBBean;
import com.selberen.library_database_douyue.greendao.BookDownloadDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookReadProgressDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookShelfDBBeanDao;
import com.selberen.library_database_douyue.greendao.DaoMaster;
import com.selberen.library_database_douyue.greendao.DaoSession;
import com.selberen.library_database_douyue.greendao.TodayObtainGoldCountDBBeanDao;
import com.selberen.library_database_douyue.greendao.TodayWatchRewardAdvertCountDBBeanDao;
import com.selberen.library_database_douyue.helper.MyDaoOpenHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyDaoStoresAndReadsBackItsEntity() throws Exception {
        DaoSession session = new DaoMaster(new MyDaoOpenHelper(RuntimeEnvironment.getApplication(), "t.db").getWritableDb()).newSession();
        for (AbstractDao dao : session.getAllDaos()) {
            // Derives the entity class from the DAO name; for example, BookShelfDBBeanDao gives
            // com.selberen.library_database_douyue.bean.BookShelfDBBean, so every entity needs a
            // public no-argument constructor.
            String bean = "com.selberen.library_database_douyue.bean." + dao.getClass().getSimpleName().replace("Dao", "");
            Object entity = Class.forName(bean).getConstructor().newInstance();
            dao.insert(entity);
            // Exactly one row means both the insert and the read-back worked, and the table name
            // labels any failure.
            assertEquals(dao.getTablename(), 1, dao.loadAll().size());
        }
        BookShelfDBBeanDao shelf = session.getBookShelfDBBeanDao();
        shelf.insert(new BookShelfDBBean(null, "42", 7));
        // unique() fails if several rows match, so only the row inserted here may carry user 7.
        assertEquals("42", shelf.queryBuilder().where(BookShelfDBBeanDao.Properties.UserId.eq(7)).unique().getBookId());
    }

    @Test
    public void upgradeRunsFromVersionOne() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase v1 = app.openOrCreateDatabase("v1.db", 0, null);
        StandardDatabase db = new StandardDatabase(v1);
        // Builds the old layout: it creates today's tables, drops the ones the upgrade must add,
        // and recreates read progress with only its version-1 columns, without CHAPTER_SIZE.
        DaoMaster.createAllTables(db, false);
        BookDownloadDBBeanDao.dropTable(db, true);
        TodayObtainGoldCountDBBeanDao.dropTable(db, true);
        TodayWatchRewardAdvertCountDBBeanDao.dropTable(db, true);
        BookReadProgressDBBeanDao.dropTable(db, true);
        v1.execSQL("CREATE TABLE BOOK_READ_PROGRESS_DBBEAN (_id INTEGER PRIMARY KEY AUTOINCREMENT, BOOK_ID TEXT, USER_ID INTEGER NOT NULL,"
                + " CURRENT_CHAPTER INTEGER NOT NULL, BEGIN_POSITION INTEGER NOT NULL, END_POSITION INTEGER NOT NULL)");
        v1.setVersion(1);
        // Stamps version 1 and closes the handle, so the helper reopens the file and sees an
        // upgrade from 1.
        v1.close();

        SQLiteDatabase upgraded = new MyDaoOpenHelper(app, "v1.db").getWritableDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, upgraded.getVersion());
        // The query fails outright if CHAPTER_SIZE is missing; the table is empty, so the count is
        // 0.
        try (Cursor c = upgraded.rawQuery("SELECT CHAPTER_SIZE FROM BOOK_READ_PROGRESS_DBBEAN", null)) {
            assertEquals(0, c.getCount());
        }
        for (String table : new String[] {BookDownloadDBBeanDao.TABLENAME, TodayObtainGoldCountDBBeanDao.TABLENAME,
                TodayWatchRewardAdvertCountDBBeanDao.TABLENAME}) {
            try (Cursor c = upgraded.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[] {table})) {
                assertTrue(table, c.moveToFirst());
            }
        }
    }
}
