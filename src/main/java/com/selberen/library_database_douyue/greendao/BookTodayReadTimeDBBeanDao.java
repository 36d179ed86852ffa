/*
 * Maps BookTodayReadTimeDBBean objects to rows of one SQLite table for greenDAO. The static
 * methods create and drop the table, bindValues writes an entity into a statement, and readEntity
 * and readKey read a cursor row back. The column order 0 to 3 is shared by the Properties
 * ordinals, the CREATE statement, the 1-based bind slots and the cursor offsets, so all four must
 * change together. The id is the key: a null id lets SQLite assign one on insert, and
 * updateKeyAfterInsert copies it back into the entity.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.BookTodayReadTimeDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_TODAY_READ_TIME_DBBEAN".
 */
public class BookTodayReadTimeDBBeanDao extends AbstractDao<BookTodayReadTimeDBBean, Long> {

    public static final String TABLENAME = "BOOK_TODAY_READ_TIME_DBBEAN";

    /**
     * Properties of entity BookTodayReadTimeDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column order in createTable, and only Id is flagged as the
         * primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property ReadTime = new Property(2, int.class, "readTime", false, "READ_TIME");
        public final static Property StartReadTime = new Property(3, Long.class, "startReadTime", false, "START_READ_TIME");
    }


    public BookTodayReadTimeDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookTodayReadTimeDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_TODAY_READ_TIME_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"READ_TIME\" INTEGER NOT NULL ," + // 2: readTime
                "\"START_READ_TIME\" INTEGER);"); // 3: startReadTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_TODAY_READ_TIME_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookTodayReadTimeDBBean entity) {
        // Statements are reused between entities, so clearing comes first: a slot skipped below
        // for a null id or start time would otherwise keep the previous entity's value instead of
        // binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind slots are 1-based, one above the Properties ordinal. Leaving slot 1 unbound on
            // insert lets AUTOINCREMENT choose the id.
            stmt.bindLong(1, id);
        }
        // userId and readTime are primitive ints, so they are always bound, which matches their
        // NOT NULL columns.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getReadTime());
 
        Long startReadTime = entity.getStartReadTime();
        if (startReadTime != null) {
            stmt.bindLong(4, startReadTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookTodayReadTimeDBBean entity) {
        // This binding must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getReadTime());
 
        Long startReadTime = entity.getStartReadTime();
        if (startReadTime != null) {
            stmt.bindLong(4, startReadTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL _id yields a null key rather than whatever getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookTodayReadTimeDBBean readEntity(Cursor cursor, int offset) {
        // Only the two Long columns are null-checked, because USER_ID and READ_TIME are NOT NULL
        // and are read straight into ints.
        BookTodayReadTimeDBBean entity = new BookTodayReadTimeDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // readTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // startReadTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookTodayReadTimeDBBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setReadTime(cursor.getInt(offset + 2));
        entity.setStartReadTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BookTodayReadTimeDBBean entity, long rowId) {
        // rowId is the value SQLite gave _id, and writing it back makes hasKey true for this
        // entity afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookTodayReadTimeDBBean entity) {
        // A null entity yields a null key here, whereas hasKey calls getId on its argument
        // directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookTodayReadTimeDBBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
