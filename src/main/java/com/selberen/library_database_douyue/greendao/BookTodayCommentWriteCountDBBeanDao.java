/*
 * Maps BookTodayCommentWriteCountDBBean objects to rows of BOOK_TODAY_COMMENT_WRITE_COUNT_DBBEAN
 * through greenDAO's AbstractDao. Each row holds an int userId, an int commentWriteCount and a
 * nullable Long startCommentWriteTime. bindValues writes them into slots 1 to 4, readEntity reads
 * them from offsets 0 to 3, and updateKeyAfterInsert hands the new row id back to the entity. The
 * column order here differs from the book tables: USER_ID sits at ordinal 1, directly after _id.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.BookTodayCommentWriteCountDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_TODAY_COMMENT_WRITE_COUNT_DBBEAN".
 */
public class BookTodayCommentWriteCountDBBeanDao extends AbstractDao<BookTodayCommentWriteCountDBBean, Long> {

    public static final String TABLENAME = "BOOK_TODAY_COMMENT_WRITE_COUNT_DBBEAN";

    /**
     * Properties of entity BookTodayCommentWriteCountDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The bind slot is the ordinal plus one: Id 0→1, UserId 1→2, CommentWriteCount 2→3,
         * StartCommentWriteTime 3→4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property CommentWriteCount = new Property(2, int.class, "commentWriteCount", false, "COMMENT_WRITE_COUNT");
        /**
         * Declared as Long.class rather than long, so the time can be absent and is stored as
         * NULL.
         */
        public final static Property StartCommentWriteTime = new Property(3, Long.class, "startCommentWriteTime", false, "START_COMMENT_WRITE_TIME");
    }


    public BookTodayCommentWriteCountDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookTodayCommentWriteCountDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // START_COMMENT_WRITE_TIME has no NOT NULL, unlike USER_ID and COMMENT_WRITE_COUNT, and no
        // column is UNIQUE, so one userId can have several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_TODAY_COMMENT_WRITE_COUNT_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"COMMENT_WRITE_COUNT\" INTEGER NOT NULL ," + // 2: commentWriteCount
                "\"START_COMMENT_WRITE_TIME\" INTEGER);"); // 3: startCommentWriteTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_TODAY_COMMENT_WRITE_COUNT_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookTodayCommentWriteCountDBBean entity) {
        // Clearing first matters here because slots 1 and 4 are skipped when null; without it a
        // reused statement would keep the previous entity's time.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two int fields are always bound, so their NOT NULL columns always get a value.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCommentWriteCount());
 
        Long startCommentWriteTime = entity.getStartCommentWriteTime();
        // A null time leaves slot 4 NULL; for example, an entity with id null, userId 7, count 2
        // and time null binds NULL, 7, 2, NULL.
        if (startCommentWriteTime != null) {
            stmt.bindLong(4, startCommentWriteTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookTodayCommentWriteCountDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCommentWriteCount());
 
        Long startCommentWriteTime = entity.getStartCommentWriteTime();
        if (startCommentWriteTime != null) {
            stmt.bindLong(4, startCommentWriteTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookTodayCommentWriteCountDBBean readEntity(Cursor cursor, int offset) {
        // The time is checked with isNull so that a NULL column becomes a null Long rather than 0;
        // the two ints are read directly, relying on NOT NULL.
        BookTodayCommentWriteCountDBBean entity = new BookTodayCommentWriteCountDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // commentWriteCount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // startCommentWriteTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookTodayCommentWriteCountDBBean entity, int offset) {
        // Refills an existing entity from the same offsets, so both read paths give the same
        // result for a row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setCommentWriteCount(cursor.getInt(offset + 2));
        entity.setStartCommentWriteTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BookTodayCommentWriteCountDBBean entity, long rowId) {
        // Writes the assigned row id back, so getKey returns it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookTodayCommentWriteCountDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookTodayCommentWriteCountDBBean entity) {
        // The id is non-null only once it has been set, for example by updateKeyAfterInsert or by
        // reading the row.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
