/*
 * Migrates the greenDAO database schema one version at a time when the stored version is older
 * than the requested one. onUpgrade runs each dbUpgrade method whose start version matches and
 * then advances oldVersion, so a single call can chain several steps in order.
 */
package com.selberen.library_database_douyue.helper;

import android.content.Context;

import com.selberen.library_database_douyue.greendao.BookDownloadDBBeanDao;
import com.selberen.library_database_douyue.greendao.BookTodayCommentWriteCountDBBeanDao;
import com.selberen.library_database_douyue.greendao.DaoMaster;
import com.selberen.library_database_douyue.greendao.TodayObtainGoldCountDBBeanDao;
import com.selberen.library_database_douyue.greendao.TodayWatchRewardAdvertCountDBBeanDao;

import org.greenrobot.greendao.database.Database;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyDaoOpenHelper extends DaoMaster.OpenHelper {

    public MyDaoOpenHelper(@NotNull Context context, @NotNull String name) {
        super(context, name);
    }

    private final void dbUpgrade_1_2(@NotNull Database db) {

        // SQLite requires a default for a NOT NULL column added by ALTER TABLE, so existing rows
        // get CHAPTER_SIZE 0.
        db.execSQL("alter table BOOK_READ_PROGRESS_DBBEAN add COLUMN \"CHAPTER_SIZE\" INTEGER NOT NULL DEFAULT 0");
        // ifNotExists is true so that a table which already exists does not make the step fail.
        BookDownloadDBBeanDao.createTable(db, true);
        TodayObtainGoldCountDBBeanDao.createTable(db, true);
    }

    private final void dbUpgrade_2_3(@NotNull Database db) {

        // The drop runs first so the following createTable builds the table fresh with the current
        // columns; any rows stored under this name are discarded.
        db.execSQL("DROP TABLE IF EXISTS \"BOOK_TODAY_COMMENT_WRITE_COUNT_DBBEAN\"");
        BookTodayCommentWriteCountDBBeanDao.createTable(db, true);
        TodayWatchRewardAdvertCountDBBeanDao.createTable(db, true);
    }

    private final void dbUpgrade_3_4(@NotNull Database db) {

        db.execSQL("DROP TABLE IF EXISTS \"BOOK_TODAY_OBTAIN_GOLD_COUNT_DBBEAN\"");
        db.execSQL("DROP TABLE IF EXISTS \"BOOK_TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN\"");

        TodayObtainGoldCountDBBeanDao.createTable(db, true);
        TodayWatchRewardAdvertCountDBBeanDao.createTable(db, true);
    }

    private final void dbUpgrade_4_5(@NotNull Database db) {

    }

    @Override
    public void onUpgrade(@Nullable Database db, int oldVersion, int newVersion) {

        // The superclass handler runs before any of the steps below.
        super.onUpgrade(db, oldVersion, newVersion);

        if (db == null) return;

        // Trace for old 1 and new 5: steps 1_2, 2_3, 3_4 and 4_5 all run in order. For old 3 and
        // new 4, only 3_4 runs. When newVersion is not above oldVersion, no step runs.
        if (oldVersion == 1 && newVersion > oldVersion) {
            dbUpgrade_1_2(db);
            oldVersion = 2;
        }

        if (oldVersion == 2 && newVersion > oldVersion) {
            dbUpgrade_2_3(db);
            oldVersion = 3;
        }

        if (oldVersion == 3 && newVersion > oldVersion) {
            dbUpgrade_3_4(db);
            oldVersion = 4;
        }

        if (oldVersion == 4 && newVersion > oldVersion) {
            dbUpgrade_4_5(db);
        }
    }
}
