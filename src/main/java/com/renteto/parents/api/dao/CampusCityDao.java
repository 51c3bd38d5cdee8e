/*
 * Stores CampusCity objects as two-column rows of a SQLite table through greenDAO's AbstractDao.
 * The static methods create or drop the table. bindValues writes id and name into parameters 1 and
 * 2, and readEntity reads them back from columns offset and offset + 1. The string id doubles as
 * the greenDAO key, so lookups and updates go by it.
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
 * DAO for table "CAMPUS_CITY". The cities that have campuses.
 */
public class CampusCityDao extends AbstractDao<CampusCity, String> {

    public static final String TABLENAME = "CAMPUS_CITY";

    /**
     * Properties of entity CampusCity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 and the primary-key flag here must match the ID column written first in
         * createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public CampusCityDao(DaoConfig config) {
        super(config);
    }

    public CampusCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes the CREATE fail if the table already exists; "IF NOT EXISTS "
        // makes it a no-op instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAMPUS_CITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT );"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAMPUS_CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CampusCity entity) {
        // The reused statement is cleared so a null name binds nothing and is stored as NULL, not
        // the last city's name.
        stmt.clearBindings();

        String id = entity.getId();
        // A city without an id reaches the NOT NULL primary key as NULL and the write fails.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CampusCity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, found at the entity's starting offset in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CampusCity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, id then name; swapping them would compile
        // but store names as ids.
        CampusCity entity = new CampusCity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CampusCity entity, int offset) {
        // Overwrites both fields of the given object, setting null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(CampusCity entity, long rowId) {
        // The key is the entity's own id, so the SQLite rowId is not used.
        return entity.getId();
    }

    @Override
    public String getKey(CampusCity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CampusCity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows updates of existing rows keyed by id.
        return true;
    }

}
