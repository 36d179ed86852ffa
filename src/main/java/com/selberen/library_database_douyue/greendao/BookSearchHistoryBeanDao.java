/*
 * Maps BookSearchHistoryBean objects, each just an id and a title, to rows of
 * BOOK_SEARCH_HISTORY_BEAN through greenDAO's AbstractDao. bindValues writes the title into slot 2
 * and readEntity reads it from offset+1, while updateKeyAfterInsert returns the SQLite row id to
 * the entity after an insert. TITLE carries a UNIQUE constraint, so the database rejects a second
 * row with the same non-null title.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.BookSearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_SEARCH_HISTORY_BEAN".
 */
public class BookSearchHistoryBeanDao extends AbstractDao<BookSearchHistoryBean, Long> {

    public static final String TABLENAME = "BOOK_SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity BookSearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is read at offset+0 and bound at slot 1; Title at ordinal 1 is read at
         * offset+1 and bound at slot 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }


    public BookSearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookSearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on TITLE rejects an insert of a title already present; NULL titles are not equal
        // to each other under SQLite's UNIQUE rules, so several rows with a null title can exist.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_SEARCH_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT UNIQUE );"); // 1: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookSearchHistoryBean entity) {
        // Clears all slots to NULL, so a null title from this entity is stored as NULL rather than
        // as a value left over on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        // A null title is not bound and stays NULL from clearBindings.
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookSearchHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookSearchHistoryBean readEntity(Cursor cursor, int offset) {
        // Both columns are checked with isNull, so a NULL id or title comes back as a Java null,
        // not 0 or an empty string.
        BookSearchHistoryBean entity = new BookSearchHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookSearchHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BookSearchHistoryBean entity, long rowId) {
        // Stores the AUTOINCREMENT row id in the entity so it is keyed from now on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookSearchHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookSearchHistoryBean entity) {
        // The entity counts as keyed exactly when its id is non-null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
