/*
 * Maps BookTodayReadChapterCountDBBean objects to rows of BOOK_TODAY_READ_CHAPTER_COUNT_DBBEAN
 * through greenDAO's AbstractDao. Each row holds an int userId, an int readChapterCount and a
 * nullable Long startReadTime. bindValues writes them into slots 1 to 4, and readEntity rebuilds
 * them from cursor offsets 0 to 3. The Properties ordinals, the CREATE TABLE order, the bind slots
 * and the cursor offsets all have to move together if a column is added or reordered.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.BookTodayReadChapterCountDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_TODAY_READ_CHAPTER_COUNT_DBBEAN".
 */
public class BookTodayReadChapterCountDBBeanDao extends AbstractDao<BookTodayReadChapterCountDBBean, Long> {

    public static final String TABLENAME = "BOOK_TODAY_READ_CHAPTER_COUNT_DBBEAN";

    /**
     * Properties of entity BookTodayReadChapterCountDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset and one less than the bind slot; StartReadTime, for
         * example, reads at offset+3 and binds at 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property ReadChapterCount = new Property(2, int.class, "readChapterCount", false, "READ_CHAPTER_COUNT");
        /**
         * Long.class makes the time nullable, matching the START_READ_TIME column that has no NOT
         * NULL.
         */
        public final static Property StartReadTime = new Property(3, Long.class, "startReadTime", false, "START_READ_TIME");
    }


    public BookTodayReadChapterCountDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookTodayReadChapterCountDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is keyed and nothing is UNIQUE, so several rows may exist for one userId.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_TODAY_READ_CHAPTER_COUNT_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"READ_CHAPTER_COUNT\" INTEGER NOT NULL ," + // 2: readChapterCount
                "\"START_READ_TIME\" INTEGER);"); // 3: startReadTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_TODAY_READ_CHAPTER_COUNT_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookTodayReadChapterCountDBBean entity) {
        // Resets every slot to NULL so that the skipped null id or startReadTime does not reuse a
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are always bound, so USER_ID and READ_CHAPTER_COUNT never receive NULL.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getReadChapterCount());
 
        Long startReadTime = entity.getStartReadTime();
        // Bound only when present; otherwise slot 4 keeps the NULL from clearBindings.
        if (startReadTime != null) {
            stmt.bindLong(4, startReadTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookTodayReadChapterCountDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getReadChapterCount());
 
        Long startReadTime = entity.getStartReadTime();
        if (startReadTime != null) {
            stmt.bindLong(4, startReadTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookTodayReadChapterCountDBBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the fields come from columns 0 to 3; startReadTime goes through isNull so
        // that a stored NULL comes back as null, not 0.
        BookTodayReadChapterCountDBBean entity = new BookTodayReadChapterCountDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // readChapterCount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // startReadTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookTodayReadChapterCountDBBean entity, int offset) {
        // Overwrites the given entity's fields from the same offsets that the constructing form
        // uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setReadChapterCount(cursor.getInt(offset + 2));
        entity.setStartReadTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BookTodayReadChapterCountDBBean entity, long rowId) {
        // Copies the row id that SQLite produced into the entity, so later calls see it as keyed.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookTodayReadChapterCountDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookTodayReadChapterCountDBBean entity) {
        // True exactly when the entity's id is non-null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
