/*
 * Keeps one greenDAO session for douyue.db in a static field, built by init through
 * MyDaoOpenHelper's writable database; the outer static methods just forward to Companion.
 */
package com.selberen.library_database_douyue;

import android.app.Application;

import com.selberen.library_database_douyue.greendao.DaoMaster;
import com.selberen.library_database_douyue.greendao.DaoSession;
import com.selberen.library_database_douyue.helper.MyDaoOpenHelper;

public final class LibraryDatabaseDouyueApplication {

    public static final Companion Companion = new Companion();
    public static final String DB_NAME = "douyue.db";
    private static DaoSession daoSession;

    public static final void init(Application application) {
        Companion.init(application);
    }

    public static final DaoSession getDaoSession() {
        return Companion.getDaoSession();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Synchronized on the Companion and guarded by the null check, so repeated or concurrent
         * calls open the database once.
         */
        public final synchronized void init(Application application) {
            if (daoSession == null) {
                MyDaoOpenHelper helper = new MyDaoOpenHelper(application, DB_NAME);
                daoSession = new DaoMaster(helper.getWritableDb()).newSession();
            }
        }

        /**
         * Returns null until init has run, so init must come first.
         */
        public final DaoSession getDaoSession() {
            return daoSession;
        }
    }
}
