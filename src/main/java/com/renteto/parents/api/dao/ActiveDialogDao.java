/*
 * Maps ActiveDialog objects to rows of a three-column SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues copies an entity into statement
 * parameters 1 to 3 for writes, and the readEntity methods copy cursor columns back, both in the
 * id, imgUrl, linkUrl order fixed by Properties. The key is the text id the entity carries, not a
 * generated row id.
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
 * DAO for table "ACTIVE_DIALOG". One row per home-page ad already offered, keyed by the ad id.
 */
public class ActiveDialogDao extends AbstractDao<ActiveDialog, String> {

    public static final String TABLENAME = "ACTIVE_DIALOG";

    /**
     * Properties of entity ActiveDialog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position and must agree with the order in
         * createTable and the offsets in readEntity; true marks this column as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ImgUrl = new Property(1, String.class, "imgUrl", false, "IMG_URL");
        public final static Property LinkUrl = new Property(2, String.class, "linkUrl", false, "LINK_URL");
    }


    public ActiveDialogDao(DaoConfig config) {
        super(config);
    }

    public ActiveDialogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept as it is, so calling this again does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVE_DIALOG\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IMG_URL\" TEXT ," + // 1: imgUrl
                "\"LINK_URL\" TEXT );"); // 2: linkUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVE_DIALOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActiveDialog entity) {
        // Bindings are cleared first because the statement is reused; a field that is null then
        // stays unbound, which SQLite reads as NULL instead of the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects, so every
        // stored entity needs an id.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(2, imgUrl);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(3, linkUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiveDialog entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(2, imgUrl);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(3, linkUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so offset + 0 is the ID
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ActiveDialog readEntity(Cursor cursor, int offset) {
        ActiveDialog entity = new ActiveDialog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imgUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // linkUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ActiveDialog entity, int offset) {
        // Refills an existing object in place; every field is overwritten, and a NULL column sets
        // the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImgUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLinkUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(ActiveDialog entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(ActiveDialog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ActiveDialog entity) {
        // True for any non-null id, an empty string included.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows, matched by id.
        return true;
    }

}
