/*
 * Maps BookBrowseHistoryBean objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id. createTable and dropTable manage the table schema. Writes clear a
 * statement, then bindValues copies the entity's fields into it. Reads go through readKey and
 * readEntity, which take the columns from a cursor at a given offset. After an insert,
 * updateKeyAfterInsert copies the row id back into the entity. The Properties ordinals, the column
 * order in createTable, the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal)
 * must all stay in step.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.BookBrowseHistoryBean;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.internal.DaoConfig;

public class BookBrowseHistoryBeanDao extends AbstractDao<BookBrowseHistoryBean, Long> {

    /**
     * Holds the same name that createTable and dropTable spell out in their SQL, so renaming the
     * table means changing all three.
     */
    public static final String TABLENAME = "BOOK_BROWSE_HISTORY_BEAN";

    /**
     * Properties of entity BookBrowseHistoryBean.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the CREATE TABLE statement and its cursor
         * offset; only Id is flagged as the primary key, mapped to the "_id" column.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property BookId = new org.greenrobot.greendao.Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static org.greenrobot.greendao.Property UserId = new org.greenrobot.greendao.Property(2, int.class, "userId", false, "USER_ID");
        public final static org.greenrobot.greendao.Property Time = new org.greenrobot.greendao.Property(3, Long.class, "time", false, "TIME");
    }


    public BookBrowseHistoryBeanDao(DaoConfig config) {
        // Passing a null session means the DAO is used without a DaoSession.
        super(config, null);
    }
    
    public BookBrowseHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not throw an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_BROWSE_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"TIME\" INTEGER);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_BROWSE_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookBrowseHistoryBean entity) {
        DatabaseStatement statement = stmt;
        // Clearing is needed because SQLite keeps a reused statement's bindings, and the null
        // branches below skip binding, which would otherwise leave the previous entity's values in
        // those slots.
        statement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so SQLite's INTEGER PRIMARY KEY assigns a new row
            // id on insert.
            statement.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            statement.bindString(2, bookId);
        }
        // userId is a primitive int, so it is always bound, which matches the NOT NULL USER_ID
        // column.
        statement.bindLong(3, entity.getUserId());
 
        Long time = entity.getTime();
        if (time != null) {
            statement.bindLong(4, time);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookBrowseHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, entity.getUserId());
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row whose _id column is NULL, which matches hasKey treating a null id
        // as "no key".
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookBrowseHistoryBean readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's first column sits in the cursor: with offset 0 the id is
        // read from column 0 and time from column 3; with offset 4 they are read from columns 4
        // and 7.
        BookBrowseHistoryBean entity = new BookBrowseHistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookBrowseHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BookBrowseHistoryBean entity, long rowId) {
        // Copies SQLite's new row id into the entity, so a later update or delete through this DAO
        // finds the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BookBrowseHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BookBrowseHistoryBean entity) {
        // Unlike getKey, this dereferences the entity directly and does not guard against a null
        // argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
