/*
 * Maps RongToken objects to a two-column SQLite table through greenDAO's AbstractDao. The token
 * string is the primary key and the user id is a plain column, so saving a second token for the
 * same user adds a row rather than replacing the first. The column order in createTable, the
 * Properties ordinals, the bind indexes and the cursor offsets all have to agree.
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
 * DAO for table "RONG_TOKEN". The cached RongCloud token and the user it belongs to.
 */
public class RongTokenDao extends AbstractDao<RongToken, String> {

    public static final String TABLENAME = "RONG_TOKEN";

    /**
     * Properties of entity RongToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes the token the primary key; UserId follows at ordinal
         * 1.
         */
        public final static Property RongToken = new Property(0, String.class, "rongToken", true, "RONG_TOKEN");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
    }


    public RongTokenDao(DaoConfig config) {
        super(config);
    }

    public RongTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The token column carries the NOT NULL key constraint, so a RongToken with a null token
        // cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"RONG_TOKEN\" (" + //
                "\"RONG_TOKEN\" TEXT PRIMARY KEY NOT NULL ," + // 0: rongToken
                "\"USER_ID\" TEXT );"); // 1: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RONG_TOKEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RongToken entity) {
        // Cleared first because statements are reused; a null user id is left unbound and so is
        // stored as NULL.
        stmt.clearBindings();

        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            stmt.bindString(1, rongToken);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RongToken entity) {
        // Must match the DatabaseStatement overload above, index for index.
        stmt.clearBindings();

        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            stmt.bindString(1, rongToken);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a String from column 0 past offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RongToken readEntity(Cursor cursor, int offset) {
        // Constructor argument order follows the column order: the token at offset, the user id at
        // offset + 1.
        RongToken entity = new RongToken( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // rongToken
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RongToken entity, int offset) {
        entity.setRongToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(RongToken entity, long rowId) {
        // The key is the token the caller set, so the rowId of the insert is ignored.
        return entity.getRongToken();
    }

    @Override
    public String getKey(RongToken entity) {
        if(entity != null) {
            return entity.getRongToken();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RongToken entity) {
        // True once the token is set, since the token is the key.
        return entity.getRongToken() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
