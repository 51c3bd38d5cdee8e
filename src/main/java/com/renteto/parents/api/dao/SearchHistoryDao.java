/*
 * Maps SearchHistory objects to a six-column SQLite table through greenDAO's AbstractDao, keyed by
 * the String id. String fields travel as nullable TEXT. The created time, login flag and type are
 * primitives stored in NOT NULL INTEGER columns, so they are always bound and are read back
 * without a null check. The column order in createTable, the Properties ordinals, the bind indexes
 * and the cursor offsets all have to agree.
 */
package com.renteto.parents.api.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "SEARCH_HISTORY". Saved search conditions, keyed by a digest of owner, text, type and campus.
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, String> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Condition = new Property(1, String.class, "condition", false, "CONDITION");
        /**
         * long.class and int.class mark these three as primitive properties, matching their NOT
         * NULL INTEGER columns.
         */
        public final static Property CreatedTime = new Property(2, long.class, "createdTime", false, "CREATED_TIME");
        public final static Property LoginFlag = new Property(3, int.class, "loginFlag", false, "LOGIN_FLAG");
        public final static Property Owner = new Property(4, String.class, "owner", false, "OWNER");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
    }


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true this runs CREATE TABLE IF NOT EXISTS "SEARCH_HISTORY" (...), which
        // leaves an existing table untouched.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONDITION\" TEXT ," + // 1: condition
                "\"CREATED_TIME\" INTEGER NOT NULL ," + // 2: createdTime
                "\"LOGIN_FLAG\" INTEGER NOT NULL ," + // 3: loginFlag
                "\"OWNER\" TEXT ," + // 4: owner
                "\"TYPE\" INTEGER NOT NULL );"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Bindings are cleared because statements are reused; string fields skipped for being null
        // then go in as NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(2, condition);
        }
        // Primitives are bound unconditionally, so an unset value is stored as 0 rather than NULL;
        // the int values widen to long for bindLong.
        stmt.bindLong(3, entity.getCreatedTime());
        stmt.bindLong(4, entity.getLoginFlag());

        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(5, owner);
        }
        stmt.bindLong(6, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(2, condition);
        }
        stmt.bindLong(3, entity.getCreatedTime());
        stmt.bindLong(4, entity.getLoginFlag());

        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(5, owner);
        }
        stmt.bindLong(6, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a String from the first column of this entity's block in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Columns 2, 3 and 5 get no null check because they are NOT NULL, and getLong and getInt
        // fill the primitive fields directly. Example: with offset 0, createdTime comes from
        // column 2 and type from column 5.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // condition
            cursor.getLong(offset + 2), // createdTime
            cursor.getInt(offset + 3), // loginFlag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // owner
            cursor.getInt(offset + 5) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCondition(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedTime(cursor.getLong(offset + 2));
        entity.setLoginFlag(cursor.getInt(offset + 3));
        entity.setOwner(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
     }

    @Override
    protected final String updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // The caller-supplied id is the key, so the SQLite rowId is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(SearchHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // An entity counts as keyed only once its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
