/*
 * Maps TodayObtainGoldCountDBBean objects to rows of one table with the columns _id, USER_ID, GOLD
 * and START_TIME, for greenDAO's AbstractDao to use in its inserts, updates and queries. Static
 * methods create and drop the table; bindValues writes an entity's fields into the numbered
 * parameters of an insert or update statement, and the readEntity methods turn cursor columns at a
 * given offset back into fields. After an insert, updateKeyAfterInsert stores the row id SQLite
 * assigned back into the entity, which is what hasKey and getKey then report.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.TodayObtainGoldCountDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "TODAY_OBTAIN_GOLD_COUNT_DBBEAN". */
public class TodayObtainGoldCountDBBeanDao extends AbstractDao<TodayObtainGoldCountDBBean, Long> {

    /**
     * Bare table name; the SQL below quotes it so the name is used exactly as written.
     */
    public static final String TABLENAME = "TODAY_OBTAIN_GOLD_COUNT_DBBEAN";

    /**
     * Properties of entity TodayObtainGoldCountDBBean.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which is the offset added in readEntity and
         * readKey; the fourth marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Gold = new Property(2, int.class, "gold", false, "GOLD");
        public final static Property StartTime = new Property(3, Long.class, "startTime", false, "START_TIME");
    }


    /**
     * Without a session the DAO works on its own config alone, with no owning session to refer
     * back to.
     */
    public TodayObtainGoldCountDBBeanDao(DaoConfig config) {
        super(config, null);
    }

    public TodayObtainGoldCountDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID and GOLD are NOT NULL to match the primitive int fields, while _id and
        // START_TIME may be null because their fields are Long.
        db.execSQL("CREATE TABLE " + constraint + "\"TODAY_OBTAIN_GOLD_COUNT_DBBEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"GOLD\" INTEGER NOT NULL ," + // 2: gold
                "\"START_TIME\" INTEGER);"); // 3: startTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping a table that is absent a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODAY_OBTAIN_GOLD_COUNT_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodayObtainGoldCountDBBean entity) {
        // The statement is reused across entities, so clearing first keeps a previous entity's id
        // or startTime from staying bound when this entity's value is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it is inserted as NULL and SQLite's
        // AUTOINCREMENT picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter numbers start at 1, one above the Property ordinals; the int fields are
        // widened to long for binding.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGold());
 
        // A null startTime stays unbound after clearBindings and is stored as NULL in the nullable
        // START_TIME column.
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
    }

    /**
     * Same binding as above, for Android's own SQLiteStatement; both versions must be changed
     * together if a column is added.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TodayObtainGoldCountDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGold());
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; for offset 0 that is column 0, and a NULL there yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TodayObtainGoldCountDBBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the Property ordinal, so with offset 4 the id comes from
        // column 4 and startTime from column 7; isNull checks turn NULLs into null for the Long
        // fields only.
        TodayObtainGoldCountDBBean entity = new TodayObtainGoldCountDBBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // gold
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // startTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodayObtainGoldCountDBBean entity, int offset) {
        // Refreshes an existing object in place from the same column layout instead of building a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setGold(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(TodayObtainGoldCountDBBean entity, long rowId) {
        // Called after an insert with the row id SQLite produced, so the entity now carries its
        // new key; for a fresh row with rowId 42, getId() afterwards returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TodayObtainGoldCountDBBean entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodayObtainGoldCountDBBean entity) {
        // True once an id is set, for example after an insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Entities of this table may be updated after loading, not just inserted and read.
        return true;
    }
    
}
