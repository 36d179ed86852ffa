/*
 * Maps TodayWatchRewardAdvertCountDBBean objects to rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. createTable and dropTable manage the table. The two
 * bindValues methods write an entity's four fields into statement slots 1 to 4, and readKey and
 * the readEntity methods read them back from a cursor, starting at a column offset the caller
 * supplies. Column order is fixed in four places: Properties, the CREATE statement, binding and
 * reading, so adding or moving a column means changing all four together. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity so that later updates and deletes can
 * find the row.
 */
package com.selberen.library_database_douyue.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selberen.library_database_douyue.bean.TodayWatchRewardAdvertCountDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN".
 */
public class TodayWatchRewardAdvertCountDBBeanDao extends AbstractDao<TodayWatchRewardAdvertCountDBBean, Long> {

    /**
     * createTable and dropTable repeat this name as literals instead of using the constant, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN";

    /**
     * Properties of entity TodayWatchRewardAdvertCountDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, which is also one less than its
         * bind slot; Id is the primary key and is stored in the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property WatchRewardAdvertCount = new Property(2, int.class, "watchRewardAdvertCount", false, "WATCH_REWARD_ADVERT_COUNT");
        /**
         * StartTime is a boxed Long, so the value may be null and its column allows NULL, while
         * userId and watchRewardAdvertCount are primitive ints stored in NOT NULL columns.
         */
        public final static Property StartTime = new Property(3, Long.class, "startTime", false, "START_TIME");
    }

    public TodayWatchRewardAdvertCountDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TodayWatchRewardAdvertCountDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of the statement failing,
        // which lets upgrade steps call this repeatedly.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"WATCH_REWARD_ADVERT_COUNT\" INTEGER NOT NULL ," + // 2: watchRewardAdvertCount
                "\"START_TIME\" INTEGER);"); // 3: startTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODAY_WATCH_REWARD_ADVERT_COUNT_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodayWatchRewardAdvertCountDBBean entity) {
        // The statement is reused between entities, and a null id or startTime skips its bind, so
        // without clearing, the previous entity's value would stay in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, slot 1 stays unbound and is written as NULL, which lets SQLite
            // AUTOINCREMENT assign a fresh id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getWatchRewardAdvertCount());
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TodayWatchRewardAdvertCountDBBean entity) {
        // Same binding as the DatabaseStatement overload but for the plain Android statement; the
        // two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getWatchRewardAdvertCount());
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read, and SQL NULL maps to a null key rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TodayWatchRewardAdvertCountDBBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order; the NULL checks on columns 0 and 3 keep
        // null ids and start times null rather than turning them into 0.
        TodayWatchRewardAdvertCountDBBean entity = new TodayWatchRewardAdvertCountDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // watchRewardAdvertCount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // startTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TodayWatchRewardAdvertCountDBBean entity, int offset) {
        // Refreshes an existing object in place, with the same column layout and NULL handling as
        // the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setWatchRewardAdvertCount(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(TodayWatchRewardAdvertCountDBBean entity, long rowId) {
        // For example, an insert that SQLite gives row id 7 leaves the entity with id 7, so hasKey
        // then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TodayWatchRewardAdvertCountDBBean entity) {
        // A null entity yields a null key instead of a lookup on it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TodayWatchRewardAdvertCountDBBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update operations on this entity.
        return true;
    }

}
