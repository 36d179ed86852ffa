/*
 * Maps BookShelfDBBean objects to rows of BOOK_SHELF_DBBEAN through greenDAO's AbstractDao, with
 * columns _id, BOOK_ID and USER_ID. An entity goes in through bindValues (slots 1 to 3) and comes
 * out through readEntity (offsets 0 to 2), and updateKeyAfterInsert copies the new row id into it.
 * The schema has no UNIQUE constraint, so the same bookId and userId pair can be stored more than
 * once.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.BookShelfDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_SHELF_DBBEAN".
 */
public class BookShelfDBBeanDao extends AbstractDao<BookShelfDBBean, Long> {

    public static final String TABLENAME = "BOOK_SHELF_DBBEAN";

    /**
     * Properties of entity BookShelfDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The bind slot is the ordinal plus one; the cursor offset is the ordinal itself, so
         * UserId reads from offset+2 and binds at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
    }


    public BookShelfDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookShelfDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists selects CREATE TABLE IF NOT EXISTS, so a second call on an existing table
        // does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_SHELF_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"USER_ID\" INTEGER NOT NULL );"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_SHELF_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookShelfDBBean entity) {
        // Reset to NULL first, because a reused statement would otherwise carry the previous
        // entity's id or bookId into slots skipped below.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL so SQLite assigns the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        // The int userId is always bound, in line with USER_ID being NOT NULL.
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookShelfDBBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android statement.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookShelfDBBean readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0, bookId from 1 and userId from 2; a join that
        // places these columns later passes a larger offset.
        BookShelfDBBean entity = new BookShelfDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.getInt(offset + 2) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookShelfDBBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BookShelfDBBean entity, long rowId) {
        // Puts the inserted row id on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookShelfDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookShelfDBBean entity) {
        // A null id marks an entity that has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
