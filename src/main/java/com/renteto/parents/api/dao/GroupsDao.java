/*
 * Maps Groups objects to and from the GROUPS SQLite table through greenDAO's AbstractDao, keyed by
 * the text group id. Writes bind the five fields into statement parameters 1 to 5. Reads take five
 * columns from a cursor, starting at an offset, and either build a new Groups or overwrite an
 * existing one. These positions must match across Properties, createTable, both bindValues methods
 * and both readEntity methods.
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
 * DAO for table "GROUPS". IM groups, keyed by group id.
 */
public class GroupsDao extends AbstractDao<Groups, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUPS";

    /**
     * Properties of entity Groups.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, and Id is the only one flagged as
         * the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Group_name = new Property(1, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Group_avatar = new Property(2, String.class, "group_avatar", false, "GROUP_AVATAR");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Created = new Property(4, String.class, "created", false, "CREATED");
    }


    public GroupsDao(DaoConfig config) {
        super(config);
    }

    public GroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a group whose id is null cannot be inserted, since
        // its unbound parameter is NULL. The other four columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUPS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"GROUP_NAME\" TEXT ," + // 1: group_name
                "\"GROUP_AVATAR\" TEXT ," + // 2: group_avatar
                "\"TYPE\" TEXT ," + // 3: type
                "\"CREATED\" TEXT );"); // 4: created
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Groups entity) {
        // The statement may be reused. Null fields are skipped rather than bound, so clearing
        // first makes them NULL instead of keeping the previous group's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Each parameter number is the Property ordinal plus one. For example, a group made
            // from id, name and avatar binds 1 to 3 and leaves TYPE and CREATED NULL.
            stmt.bindString(1, id);
        }

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(2, group_name);
        }

        String group_avatar = entity.getGroup_avatar();
        if (group_avatar != null) {
            stmt.bindString(3, group_avatar);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(5, created);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Groups entity) {
        // Same binding as the DatabaseStatement overload above, for an Android SQLiteStatement. A
        // change to one must be made to the other.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(2, group_name);
        }

        String group_avatar = entity.getGroup_avatar();
        if (group_avatar != null) {
            stmt.bindString(3, group_avatar);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(5, created);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, the position of this entity's first column in the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Groups readEntity(Cursor cursor, int offset) {
        // Columns map to constructor parameters by position. For example, with offset 0 id comes
        // from column 0 and created from column 4.
        Groups entity = new Groups( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // created
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Groups entity, int offset) {
        // Overwrites all five fields of an existing Groups in place, including its id. A NULL
        // column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_avatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreated(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final String updateKeyAfterInsert(Groups entity, long rowId) {
        // The key is the id the group already carries, so rowId is not used.
        return entity.getId();
    }

    @Override
    public String getKey(Groups entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Groups entity) {
        // Calls getId directly, so the entity must not be null. A group with a null id reports
        // that it has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because Groups can be changed through its setters, which the three-argument
        // readEntity relies on.
        return true;
    }

}
