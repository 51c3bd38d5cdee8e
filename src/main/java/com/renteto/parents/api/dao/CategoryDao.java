/*
 * Keeps course categories of every level in one four-column SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable handle the schema. bindValues writes id, name, pid and
 * level into parameters 1 to 4 for inserts and updates, and the two readEntity methods rebuild an
 * entity from the cursor columns at the same positions. The hierarchy lives only in the pid and
 * level strings; the table declares no foreign key, so nothing here checks that a parent row
 * exists.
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
 * DAO for table "CATEGORY". The cached course categories of all three levels.
 */
public class CategoryDao extends AbstractDao<Category, String> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the key flag tie this property to the ID column; the other ordinals run 1
         * to 3 in createTable order.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * PID is an ordinary TEXT column with no index or reference to ID.
         */
        public final static Property Pid = new Property(2, String.class, "pid", false, "PID");
        public final static Property Level = new Property(3, String.class, "level", false, "LEVEL");
    }


    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing false makes the CREATE fail on a table that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT, so comparisons on PID or LEVEL are string comparisons: "10" sorts
        // before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"PID\" TEXT ," + // 2: pid
                "\"LEVEL\" TEXT );"); // 3: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // Cleared first so that any null field stays unbound and is stored as NULL instead of a
        // leftover value from an earlier row.
        stmt.clearBindings();

        String id = entity.getId();
        // The NOT NULL primary key makes an id mandatory; with a null id nothing is bound to
        // parameter 1 and the write fails.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pid = entity.getPid();
        if (pid != null) {
            // A top-level category carries pid "0", which is bound like any other string, not
            // stored as NULL.
            stmt.bindString(3, pid);
        }

        String level = entity.getLevel();
        if (level != null) {
            // A null level leaves parameter 4 unbound, so the row stores NULL for LEVEL.
            stmt.bindString(4, level);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(4, level);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // Arguments go in id, name, pid, level order, the same order as the constructor's
        // parameters; all are strings, so a wrong order would not be caught when compiling.
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // level
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Refills the given object, with NULL columns turning the matching fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(Category entity, long rowId) {
        // The entity's own id stays the key; the generated rowId is discarded.
        return entity.getId();
    }

    @Override
    public String getKey(Category entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // Any non-null id counts as a key, even an empty string.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets existing category rows be updated in place by id.
        return true;
    }

}
