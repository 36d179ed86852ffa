/*
 * Maps BookReadProgressDBBean objects to rows of BOOK_READ_PROGRESS_DBBEAN through greenDAO's
 * AbstractDao. Each row holds a bookId, a userId and four int position fields: currentChapter,
 * beginPosition, endPosition and chapterSize. bindValues writes them into statement slots 1 to 7,
 * and readEntity reads them back from cursor offsets 0 to 6. Because four adjacent columns are all
 * ints, a change to the order in one place and not the others would not fail; it would silently
 * store values in the wrong fields.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.BookReadProgressDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_READ_PROGRESS_DBBEAN".
 */
public class BookReadProgressDBBeanDao extends AbstractDao<BookReadProgressDBBean, Long> {

    public static final String TABLENAME = "BOOK_READ_PROGRESS_DBBEAN";

    /**
     * Properties of entity BookReadProgressDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 fix both the cursor offset and, plus one, the bind slot; for example,
         * EndPosition at ordinal 5 reads from offset+5 and binds at 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property CurrentChapter = new Property(3, int.class, "currentChapter", false, "CURRENT_CHAPTER");
        public final static Property BeginPosition = new Property(4, int.class, "beginPosition", false, "BEGIN_POSITION");
        public final static Property EndPosition = new Property(5, int.class, "endPosition", false, "END_POSITION");
        public final static Property ChapterSize = new Property(6, int.class, "chapterSize", false, "CHAPTER_SIZE");
    }


    public BookReadProgressDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BookReadProgressDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id and BOOK_ID is NOT NULL, and no column is UNIQUE, so several
        // progress rows may share the same userId and bookId.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_READ_PROGRESS_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"CURRENT_CHAPTER\" INTEGER NOT NULL ," + // 3: currentChapter
                "\"BEGIN_POSITION\" INTEGER NOT NULL ," + // 4: beginPosition
                "\"END_POSITION\" INTEGER NOT NULL ," + // 5: endPosition
                "\"CHAPTER_SIZE\" INTEGER NOT NULL );"); // 6: chapterSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_READ_PROGRESS_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookReadProgressDBBean entity) {
        // Clears every slot to NULL first, because id and bookId below are bound only when
        // non-null and a reused statement would otherwise keep the last entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving slot 1 NULL when id is null lets AUTOINCREMENT assign a fresh row id on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, entity.getUserId());
        // The four int fields are always bound, in ordinal-plus-one order: currentChapter 3→4,
        // beginPosition 4→5, endPosition 5→6, chapterSize 6→7.
        stmt.bindLong(4, entity.getCurrentChapter());
        stmt.bindLong(5, entity.getBeginPosition());
        stmt.bindLong(6, entity.getEndPosition());
        stmt.bindLong(7, entity.getChapterSize());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookReadProgressDBBean entity) {
        // The raw SQLiteStatement overload has to mirror the DatabaseStatement overload slot for
        // slot.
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
        stmt.bindLong(4, entity.getCurrentChapter());
        stmt.bindLong(5, entity.getBeginPosition());
        stmt.bindLong(6, entity.getEndPosition());
        stmt.bindLong(7, entity.getChapterSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookReadProgressDBBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the schema order exactly; the int columns are read with
        // getInt without a null check, which relies on their NOT NULL constraint.
        BookReadProgressDBBean entity = new BookReadProgressDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.getInt(offset + 2), // userId
            cursor.getInt(offset + 3), // currentChapter
            cursor.getInt(offset + 4), // beginPosition
            cursor.getInt(offset + 5), // endPosition
            cursor.getInt(offset + 6) // chapterSize
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookReadProgressDBBean entity, int offset) {
        // Refills an existing entity from the same offsets as the constructing form, so both paths
        // produce the same field values for the same row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setCurrentChapter(cursor.getInt(offset + 3));
        entity.setBeginPosition(cursor.getInt(offset + 4));
        entity.setEndPosition(cursor.getInt(offset + 5));
        entity.setChapterSize(cursor.getInt(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BookReadProgressDBBean entity, long rowId) {
        // Writes the new row id into the entity, so getKey and hasKey see it afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookReadProgressDBBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookReadProgressDBBean entity) {
        // The id is non-null once the entity has been inserted or read from a row.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
