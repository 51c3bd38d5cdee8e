/*
 * Defines the greenDAO schema for twelve entity tables at one version number. The same twelve DAO
 * classes are listed for table creation, table dropping and config registration, and sessions are
 * created from the registered configs. OpenHelper creates all tables when the database file is
 * first made; DevOpenHelper meets a higher schema version by dropping every table and recreating
 * it, so stored rows are lost on upgrade. newDevSession chains helper, master and session in one
 * call.
 */
package com.renteto.parents.api.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the master and the open helpers; raising it on an installed app triggers
     * onUpgrade, which in DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 53;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity must be added here, in dropAllTables and in the constructor's
        // registrations, or its table and DAO config go missing.
        ActiveDialogDao.createTable(db, ifNotExists);
        CampusCityDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        ChildDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        FriendDao.createTable(db, ifNotExists);
        GroupMemberDao.createTable(db, ifNotExists);
        GroupsDao.createTable(db, ifNotExists);
        ParentDao.createTable(db, ifNotExists);
        RongTokenDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        TokenDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        ActiveDialogDao.dropTable(db, ifExists);
        CampusCityDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        ChildDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
        FriendDao.dropTable(db, ifExists);
        GroupMemberDao.dropTable(db, ifExists);
        GroupsDao.dropTable(db, ifExists);
        ParentDao.dropTable(db, ifExists);
        RongTokenDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        TokenDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Uses DevOpenHelper, so any schema version change drops all stored data before the
        // session is made.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface and continues in the
        // constructor below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass puts a DaoConfig into daoConfigMap; every DaoSession later clones
        // its configs from that map.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActiveDialogDao.class);
        registerDaoClass(CampusCityDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(ChildDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(FriendDao.class);
        registerDaoClass(GroupMemberDao.class);
        registerDaoClass(GroupsDao.class);
        registerDaoClass(ParentDao.class);
        registerDaoClass(RongTokenDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(TokenDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: within one session, loading the same row twice returns the same entity
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because onCreate runs only on a freshly made database file, where no
            // table exists yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade!
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps a table absent from the old schema from aborting the drop;
            // onCreate then rebuilds every table at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
