/*
 * Maps Token objects to a three-column SQLite table through greenDAO's AbstractDao. Unlike the
 * other DAOs in this package, its key is a Long _id that SQLite generates. An entity saved with a
 * null id is left unbound, receives the next row id, and updateKeyAfterInsert copies that value
 * into the entity. The column order in createTable, the Properties ordinals, the bind indexes and
 * the cursor offsets all have to agree.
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
 * DAO for table "TOKEN". The session token pair sent with every request.
 */
public class TokenDao extends AbstractDao<Token, Long> {

    public static final String TABLENAME = "TOKEN";

    /**
     * Properties of entity Token.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id and typed Long, so an unsaved entity can carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TokenKey = new Property(1, String.class, "tokenKey", false, "TOKEN_KEY");
        public final static Property TokenVal = new Property(2, String.class, "tokenVal", false, "TOKEN_VAL");
    }


    public TokenDao(DaoConfig config) {
        super(config);
    }

    public TokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids above any it has used before, so the ids of
        // deleted rows are not given out again.
        db.execSQL("CREATE TABLE " + constraint + "\"TOKEN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN_KEY\" TEXT ," + // 1: tokenKey
                "\"TOKEN_VAL\" TEXT );"); // 2: tokenVal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOKEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Token entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the insert puts NULL into the INTEGER PRIMARY KEY and
        // SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tokenKey = entity.getTokenKey();
        if (tokenKey != null) {
            stmt.bindString(2, tokenKey);
        }

        String tokenVal = entity.getTokenVal();
        if (tokenVal != null) {
            stmt.bindString(3, tokenVal);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Token entity) {
        // Cleared first because statements are reused; this must match the DatabaseStatement
        // overload index for index.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tokenKey = entity.getTokenKey();
        if (tokenKey != null) {
            stmt.bindString(2, tokenKey);
        }

        String tokenVal = entity.getTokenVal();
        if (tokenVal != null) {
            stmt.bindString(3, tokenVal);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key as a Long, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Token readEntity(Cursor cursor, int offset) {
        // Example with offset 0: id comes from column 0, tokenKey from column 1 and tokenVal from
        // column 2.
        Token entity = new Token( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tokenKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // tokenVal
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Token entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTokenKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTokenVal(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(Token entity, long rowId) {
        // Writes the generated id back into the entity. Example: the first insert into an empty
        // table gets row id 1, so getId then returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Token entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Token entity) {
        // False until an id is set by the caller or written back by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
