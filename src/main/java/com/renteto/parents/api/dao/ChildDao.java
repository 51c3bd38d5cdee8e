/*
 * Stores Child objects as rows of a thirteen-column SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues copies the thirteen fields into
 * statement parameters 1 to 13 for inserts and updates, and the two readEntity methods copy cursor
 * columns offset to offset + 12 back. Properties, the CREATE statement, the bindings and the
 * cursor reads all follow one column order, so adding, removing or reordering a column means
 * changing each of them. The key is the child's text id.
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
 * DAO for table "CHILD". The signed-in parent's children.
 */
public class ChildDao extends AbstractDao<Child, String> {

    /**
     * Used when the table name is needed without a literal; createTable and dropTable repeat it as
     * text, so a rename must change all three.
     */
    public static final String TABLENAME = "CHILD";

    /**
     * Properties of entity Child.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; this property is what key-based lookups and
         * updates match on.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Avatar = new Property(1, String.class, "avatar", false, "AVATAR");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * The ordinals continue in createTable order, so this one names column 3, IS_DEFAULT.
         */
        public final static Property Is_default = new Property(3, String.class, "is_default", false, "IS_DEFAULT");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(5, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Relation = new Property(6, String.class, "relation", false, "RELATION");
        /**
         * Ordinal 7 must stay in step with parameter 8 in bindValues and offset + 7 in readEntity.
         */
        public final static Property Is_new_old_student = new Property(7, String.class, "is_new_old_student", false, "IS_NEW_OLD_STUDENT");
        public final static Property Telephone = new Property(8, String.class, "telephone", false, "TELEPHONE");
        public final static Property Student_school_id = new Property(9, String.class, "student_school_id", false, "STUDENT_SCHOOL_ID");
        public final static Property Student_school_name = new Property(10, String.class, "student_school_name", false, "STUDENT_SCHOOL_NAME");
        public final static Property Grade = new Property(11, String.class, "grade", false, "GRADE");
        /**
         * Last column at ordinal 12; a new column would take ordinal 13 and parameter 14.
         */
        public final static Property Contacter = new Property(12, String.class, "contacter", false, "CONTACTER");
    }


    /**
     * Builds the DAO from its table configuration alone.
     */
    public ChildDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the session on to AbstractDao.
     */
    public ChildDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, a repeat call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All thirteen columns are TEXT and only ID is NOT NULL, so any other field may be missing
        // from a row.
        db.execSQL("CREATE TABLE " + constraint + "\"CHILD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"AVATAR\" TEXT ," + // 1: avatar
                "\"NAME\" TEXT ," + // 2: name
                "\"IS_DEFAULT\" TEXT ," + // 3: is_default
                "\"SEX\" TEXT ," + // 4: sex
                "\"BIRTHDAY\" TEXT ," + // 5: birthday
                "\"RELATION\" TEXT ," + // 6: relation
                "\"IS_NEW_OLD_STUDENT\" TEXT ," + // 7: is_new_old_student
                "\"TELEPHONE\" TEXT ," + // 8: telephone
                "\"STUDENT_SCHOOL_ID\" TEXT ," + // 9: student_school_id
                "\"STUDENT_SCHOOL_NAME\" TEXT ," + // 10: student_school_name
                "\"GRADE\" TEXT ," + // 11: grade
                "\"CONTACTER\" TEXT );"); // 12: contacter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHILD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Child entity) {
        // Clearing first matters because the statement is reused: a field that is null here stays
        // unbound and becomes NULL, instead of carrying over the previous child's value.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves parameter 1 unbound, and the NOT NULL primary key then rejects the row.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String is_default = entity.getIs_default();
        if (is_default != null) {
            // Parameter numbers start at 1, so the column at ordinal 3 binds to parameter 4.
            stmt.bindString(4, is_default);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            // The birthday text is bound unchanged, with no date conversion.
            stmt.bindString(6, birthday);
        }

        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(7, relation);
        }

        String is_new_old_student = entity.getIs_new_old_student();
        if (is_new_old_student != null) {
            stmt.bindString(8, is_new_old_student);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(9, telephone);
        }

        String student_school_id = entity.getStudent_school_id();
        if (student_school_id != null) {
            // student_school_id goes to parameter 10 as text, like every other column.
            stmt.bindString(10, student_school_id);
        }

        String student_school_name = entity.getStudent_school_name();
        if (student_school_name != null) {
            stmt.bindString(11, student_school_name);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(12, grade);
        }

        String contacter = entity.getContacter();
        if (contacter != null) {
            // Parameter 13 is the last one; each field that is set has now been bound once.
            stmt.bindString(13, contacter);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Child entity) {
        // Cleared for the same reason as in the other variant, so null fields store NULL and not
        // stale values.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String is_default = entity.getIs_default();
        if (is_default != null) {
            stmt.bindString(4, is_default);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }

        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(7, relation);
        }

        String is_new_old_student = entity.getIs_new_old_student();
        if (is_new_old_student != null) {
            stmt.bindString(8, is_new_old_student);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(9, telephone);
        }

        String student_school_id = entity.getStudent_school_id();
        if (student_school_id != null) {
            stmt.bindString(10, student_school_id);
        }

        String student_school_name = entity.getStudent_school_name();
        if (student_school_name != null) {
            stmt.bindString(11, student_school_name);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(12, grade);
        }

        String contacter = entity.getContacter();
        if (contacter != null) {
            stmt.bindString(13, contacter);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key, which sits in the first of this entity's columns at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Child readEntity(Cursor cursor, int offset) {
        // Reads thirteen consecutive columns from offset; each NULL becomes a null field, and the
        // argument order must match the Child constructor exactly.
        Child entity = new Child( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // is_default
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // birthday
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // relation
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_new_old_student
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // telephone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // student_school_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // student_school_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // grade
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // contacter
        );
        // Returns a new object for every call; the in-place variant below reuses one instead.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Child entity, int offset) {
        // Overwrites all thirteen fields of the given object, so values not in the row do not
        // survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_default(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRelation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_new_old_student(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTelephone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStudent_school_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStudent_school_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGrade(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The final column, offset + 12, goes to contacter.
        entity.setContacter(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    @Override
    protected final String updateKeyAfterInsert(Child entity, long rowId) {
        // The SQLite rowId is ignored because the child's own text id is the key.
        return entity.getId();
    }

    @Override
    public String getKey(Child entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Child entity) {
        // True for any non-null id, even an empty one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing child rows to be updated, matched by id.
        return true;
    }

}
