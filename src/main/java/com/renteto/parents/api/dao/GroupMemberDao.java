/*
 * Maps GroupMember objects to and from the GROUP_MEMBER SQLite table through greenDAO's
 * AbstractDao, keyed by the text id. Writes bind the eight fields into statement parameters 1 to
 * 8. Reads take eight columns from a cursor, starting at an offset, and either build a new
 * GroupMember or overwrite an existing one. These positions must match across Properties,
 * createTable, both bindValues methods and both readEntity methods, because nothing maps columns
 * by name.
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
 * DAO for table "GROUP_MEMBER". Members of IM groups, keyed by the group-user id.
 */
public class GroupMemberDao extends AbstractDao<GroupMember, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, and Id is the only one flagged as
         * the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property User_avatar = new Property(3, String.class, "user_avatar", false, "USER_AVATAR");
        public final static Property User_type = new Property(4, String.class, "user_type", false, "USER_TYPE");
        public final static Property Duty_type = new Property(5, String.class, "duty_type", false, "DUTY_TYPE");
        public final static Property Merchant_id = new Property(6, String.class, "merchant_id", false, "MERCHANT_ID");
        /**
         * Ordinal 7 is the last column, so one member's row spans columns offset through offset +
         * 7.
         */
        public final static Property Students = new Property(7, String.class, "students", false, "STUDENTS");
    }


    public GroupMemberDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so the call can run on a database that already has
        // the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a member whose id is null cannot be inserted, since
        // its unbound parameter is NULL. USER_ID and the other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: user_id
                "\"USER_NAME\" TEXT ," + // 2: user_name
                "\"USER_AVATAR\" TEXT ," + // 3: user_avatar
                "\"USER_TYPE\" TEXT ," + // 4: user_type
                "\"DUTY_TYPE\" TEXT ," + // 5: duty_type
                "\"MERCHANT_ID\" TEXT ," + // 6: merchant_id
                "\"STUDENTS\" TEXT );"); // 7: students
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER\"";
        db.execSQL(sql);
    }

    /**
     * This overload binds through greenDAO's DatabaseStatement, and the one below does the same
     * for an Android SQLiteStatement. The two must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // The statement may be reused for many rows. Null fields are skipped rather than bound, so
        // clearing first makes them NULL instead of keeping the previous member's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Each parameter number is the Property ordinal plus one: id (ordinal 0) binds to 1,
            // and students (ordinal 7) binds to 8.
            stmt.bindString(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }

        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(4, user_avatar);
        }

        String user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindString(5, user_type);
        }

        // For example, a member with duty_type null leaves parameter 6 unbound, so DUTY_TYPE is
        // stored as NULL.
        String duty_type = entity.getDuty_type();
        if (duty_type != null) {
            stmt.bindString(6, duty_type);
        }

        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(7, merchant_id);
        }

        String students = entity.getStudents();
        if (students != null) {
            stmt.bindString(8, students);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        // Cleared for the same reason as in the overload above, with the same parameter numbers
        // below.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }

        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(4, user_avatar);
        }

        String user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindString(5, user_type);
        }

        String duty_type = entity.getDuty_type();
        if (duty_type != null) {
            stmt.bindString(6, duty_type);
        }

        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(7, merchant_id);
        }

        String students = entity.getStudents();
        if (students != null) {
            stmt.bindString(8, students);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, the position of this entity's first column in the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // Columns map to constructor parameters by position. For example, with offset 3 the id
        // comes from column 3 and students from column 10.
        GroupMember entity = new GroupMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // duty_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // merchant_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // students
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Overwrites all eight fields of an existing member in place, including its id. A NULL
        // column sets the field to null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_avatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuty_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMerchant_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStudents(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final String updateKeyAfterInsert(GroupMember entity, long rowId) {
        // The key is the id the member already carries, so rowId is not used.
        return entity.getId();
    }

    @Override
    public String getKey(GroupMember entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMember entity) {
        // Calls getId directly, so the entity must not be null. A member with a null id reports
        // that it has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because GroupMember can be changed through its setters, which the
        // three-argument readEntity relies on.
        return true;
    }

}
