/*
 * Maps BookDetailDBBean objects to rows of a 14-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema, and
 * createTable makes BOOK_ID unique. On a write, a statement is cleared, then one of the two
 * bindValues overloads binds each field. Nullable text fields are bound only when set, and the int
 * fields are always bound. On a read, readEntity builds a new entity or refills an existing one
 * from cursor columns starting at an offset. updateKeyAfterInsert writes the new row id back into
 * the entity. The Properties ordinals, the column order in the SQL, the bind indexes (ordinal + 1)
 * and the cursor offsets (offset + ordinal) must stay aligned; inserting a column in the middle
 * shifts every one after it in all of these places.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.BookDetailDBBean;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.internal.DaoConfig;

public class BookDetailDBBeanDao extends AbstractDao<BookDetailDBBean, Long> {

    /**
     * This name is repeated literally in the SQL of createTable and dropTable, so those strings
     * must change along with it.
     */
    public static final String TABLENAME = "BOOK_DETAIL_DBBEAN";

    /**
     * Properties of entity BookDetailDBBean.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * Id is the only one flagged as the key.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property BookId = new org.greenrobot.greendao.Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static org.greenrobot.greendao.Property Name = new org.greenrobot.greendao.Property(2, String.class, "name", false, "NAME");
        public final static org.greenrobot.greendao.Property Thumb = new org.greenrobot.greendao.Property(3, String.class, "thumb", false, "THUMB");
        public final static org.greenrobot.greendao.Property Author = new org.greenrobot.greendao.Property(4, String.class, "author", false, "AUTHOR");
        public final static org.greenrobot.greendao.Property Catalog = new org.greenrobot.greendao.Property(5, String.class, "catalog", false, "CATALOG");
        public final static org.greenrobot.greendao.Property Update = new org.greenrobot.greendao.Property(6, String.class, "update", false, "UPDATE");
        /**
         * Properties typed int.class map to primitive fields, and each of them has a NOT NULL
         * column in createTable.
         */
        public final static org.greenrobot.greendao.Property TextCount = new org.greenrobot.greendao.Property(7, int.class, "textCount", false, "TEXT_COUNT");
        public final static org.greenrobot.greendao.Property ChapterCount = new org.greenrobot.greendao.Property(8, int.class, "chapterCount", false, "CHAPTER_COUNT");
        public final static org.greenrobot.greendao.Property Desc = new org.greenrobot.greendao.Property(9, String.class, "desc", false, "DESC");
        public final static org.greenrobot.greendao.Property Status = new org.greenrobot.greendao.Property(10, int.class, "status", false, "STATUS");
        public final static org.greenrobot.greendao.Property ChannelId = new org.greenrobot.greendao.Property(11, int.class, "channelId", false, "CHANNEL_ID");
        public final static org.greenrobot.greendao.Property IsVip = new org.greenrobot.greendao.Property(12, int.class, "isVip", false, "IS_VIP");
        /**
         * Cid is the last ordinal, 13, so the table has 14 columns and the highest bind index is
         * 14.
         */
        public final static org.greenrobot.greendao.Property Cid = new org.greenrobot.greendao.Property(13, int.class, "cid", false, "CID");
    }


    public BookDetailDBBeanDao(DaoConfig config) {
        // Builds the DAO with no DaoSession attached.
        super(config, null);
    }
    
    public BookDetailDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling this when the
        // table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each identifier is double-quoted, so the columns named UPDATE and DESC, which are SQL
        // keywords, are treated as plain column names. The UNIQUE constraint makes an insert fail
        // when a second row uses a bookId that is already stored.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_DETAIL_DBBEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" TEXT UNIQUE ," + // 1: bookId
                "\"NAME\" TEXT," + // 2: name
                "\"THUMB\" TEXT," + // 3: thumb
                "\"AUTHOR\" TEXT," + // 4: author
                "\"CATALOG\" TEXT," + // 5: catalog
                "\"UPDATE\" TEXT," + // 6: update
                "\"TEXT_COUNT\" INTEGER NOT NULL ," + // 7: textCount
                "\"CHAPTER_COUNT\" INTEGER NOT NULL ," + // 8: chapterCount
                "\"DESC\" TEXT," + // 9: desc
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"CHANNEL_ID\" INTEGER NOT NULL ," + // 11: channelId
                "\"IS_VIP\" INTEGER NOT NULL ," + // 12: isVip
                "\"CID\" INTEGER NOT NULL );"); // 13: cid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_DETAIL_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookDetailDBBean entity) {
        DatabaseStatement statement = stmt;
        // A reused statement keeps its earlier values until they are cleared; without this, a
        // field that is null now but was set on the last entity would be written with the old
        // value.
        statement.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When the id is null, slot 1 stays NULL and SQLite picks the row id on insert; a set
            // id is written as given.
            statement.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            // A null bookId binds NULL; SQLite treats NULLs as distinct under UNIQUE, so several
            // rows may have no bookId.
            statement.bindString(2, bookId);
        }
 
        String name = entity.getName();
        if (name != null) {
            statement.bindString(3, name);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            statement.bindString(4, thumb);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            statement.bindString(5, author);
        }
 
        String catalog = entity.getCatalog();
        if (catalog != null) {
            statement.bindString(6, catalog);
        }
 
        String update = entity.getUpdate();
        if (update != null) {
            statement.bindString(7, update);
        }
        // Slot numbers here are ordinal + 1: textCount has ordinal 7 and is bound at 8, and
        // chapterCount has ordinal 8 and is bound at 9.
        statement.bindLong(8, entity.getTextCount());
        statement.bindLong(9, entity.getChapterCount());
 
        String desc = entity.getDesc();
        if (desc != null) {
            statement.bindString(10, desc);
        }
        statement.bindLong(11, entity.getStatus());
        statement.bindLong(12, entity.getChannelId());
        statement.bindLong(13, entity.getIsVip());
        // cid has ordinal 13 and is bound at 14; every primitive field is bound unconditionally,
        // which satisfies its NOT NULL column.
        statement.bindLong(14, entity.getCid());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BookDetailDBBean entity) {
        // This binds exactly like the DatabaseStatement overload, so a change to one must be mirrored
        // in the other.
        stmt.clearBindings();
 
        // Same slot mapping as the other overload: the id goes to slot 1 only when it is set.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(5, author);
        }
 
        String catalog = entity.getCatalog();
        if (catalog != null) {
            stmt.bindString(6, catalog);
        }
 
        String update = entity.getUpdate();
        if (update != null) {
            stmt.bindString(7, update);
        }
        stmt.bindLong(8, entity.getTextCount());
        stmt.bindLong(9, entity.getChapterCount());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(10, desc);
        }
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getChannelId());
        stmt.bindLong(13, entity.getIsVip());
        stmt.bindLong(14, entity.getCid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the offset; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookDetailDBBean readEntity(Cursor cursor, int offset) {
        // Worked example: with offset 0, name comes from column 2 and desc from column 9; with
        // offset 3, they come from columns 5 and 12. Text columns that are NULL become null, and
        // int columns are read with getInt directly.
        BookDetailDBBean entity = new BookDetailDBBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumb
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // author
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // catalog
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // update
            cursor.getInt(offset + 7), // textCount
            cursor.getInt(offset + 8), // chapterCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // desc
            cursor.getInt(offset + 10), // status
            cursor.getInt(offset + 11), // channelId
            cursor.getInt(offset + 12), // isVip
            cursor.getInt(offset + 13) // cid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookDetailDBBean entity, int offset) {
        // Overwrites every field of the given entity in place, using the same offsets as the
        // constructing overload, so no field keeps a stale value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatalog(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTextCount(cursor.getInt(offset + 7));
        entity.setChapterCount(cursor.getInt(offset + 8));
        entity.setDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setChannelId(cursor.getInt(offset + 11));
        entity.setIsVip(cursor.getInt(offset + 12));
        entity.setCid(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BookDetailDBBean entity, long rowId) {
        // Puts the row id that SQLite assigned on insert into the entity and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BookDetailDBBean entity) {
        // Returns null both for a null entity and for an entity whose id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BookDetailDBBean entity) {
        // An entity is keyed only once its id is non-null, which happens after an insert or a read
        // from the table.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true permits updates of existing rows, which locate their row by the id.
        return true;
    }
    
}
