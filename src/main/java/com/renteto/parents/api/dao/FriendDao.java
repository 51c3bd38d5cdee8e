/*
 * Maps Friend contacts to and from the FRIEND SQLite table through greenDAO's AbstractDao, keyed
 * by the text contact id. Writes bind the nine fields into statement parameters 1 to 9. Reads take
 * nine columns from a cursor, starting at an offset, and either build a new Friend or overwrite an
 * existing one. Nothing maps columns by name, so the nine positions must match across Properties,
 * createTable, both bindValues methods and both readEntity methods.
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
 * DAO for table "FRIEND". IM contacts, keyed by user id.
 */
public class FriendDao extends AbstractDao<Friend, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, and Id is the only one flagged as
         * the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property EmpId = new Property(1, String.class, "empId", false, "EMP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(3, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property RemarkName = new Property(4, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property IsSelect = new Property(6, String.class, "isSelect", false, "IS_SELECT");
        public final static Property UserType = new Property(7, String.class, "userType", false, "USER_TYPE");
        /**
         * Ordinal 8 is the last column, so one Friend's row spans columns offset through offset +
         * 8.
         */
        public final static Property MerchantId = new Property(8, String.class, "merchantId", false, "MERCHANT_ID");
    }


    public FriendDao(DaoConfig config) {
        super(config);
    }

    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so the call can run on a database that already has
        // the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserting a Friend whose id is null is rejected,
        // since its unbound parameter is NULL. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EMP_ID\" TEXT ," + // 1: empId
                "\"NAME\" TEXT ," + // 2: name
                "\"PORTRAIT_URI\" TEXT ," + // 3: portraitUri
                "\"REMARK_NAME\" TEXT ," + // 4: remarkName
                "\"PHONE\" TEXT ," + // 5: phone
                "\"IS_SELECT\" TEXT ," + // 6: isSelect
                "\"USER_TYPE\" TEXT ," + // 7: userType
                "\"MERCHANT_ID\" TEXT );"); // 8: merchantId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND\"";
        db.execSQL(sql);
    }

    /**
     * This overload binds through greenDAO's DatabaseStatement, and the one below does the same
     * for an Android SQLiteStatement. The two must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Friend entity) {
        // The statement may be reused for many rows. Null fields are skipped rather than bound, so
        // clearing first makes them NULL instead of keeping the previous Friend's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Each parameter number is the Property ordinal plus one: id (ordinal 0) binds to 1,
            // and merchantId (ordinal 8) binds to 9.
            stmt.bindString(1, id);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(2, empId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(4, portraitUri);
        }

        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(5, remarkName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        // For example, a contact with isSelect null leaves parameter 7 unbound, so IS_SELECT is
        // stored as NULL.
        String isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindString(7, isSelect);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }

        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(9, merchantId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Friend entity) {
        // Cleared for the same reason as in the overload above, with the same 1-based parameter
        // numbers below.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(2, empId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(4, portraitUri);
        }

        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(5, remarkName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindString(7, isSelect);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }

        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(9, merchantId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. offset is the position of this entity's first
        // column in the row, and it is 0 when the row holds only FRIEND columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // Columns map to constructor parameters by position. For example, with offset 2 the id
        // comes from column 2 and merchantId from column 10.
        Friend entity = new Friend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // empId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // portraitUri
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remarkName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isSelect
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // merchantId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        // Overwrites every field of an existing Friend in place, including its id, so the instance
        // takes the row's identity. offset works as in the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmpId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPortraitUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemarkName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSelect(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMerchantId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final String updateKeyAfterInsert(Friend entity, long rowId) {
        // The key is the id the Friend already carries, so rowId is not used.
        return entity.getId();
    }

    @Override
    public String getKey(Friend entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Friend entity) {
        // Calls getId directly, so the entity must not be null. A Friend with a null id reports
        // that it has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because Friend can be changed through its setters, which the three-argument
        // readEntity relies on.
        return true;
    }

}
