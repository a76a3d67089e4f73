/*
 * Ties the ten tables of the pilot database to greenDAO. Its static methods create or drop all of
 * them. Its constructor registers each DAO class so that class's config lands in daoConfigMap, and
 * newSession hands that map to a DaoSessionPilot. DevOpenHelper copies a database file in when it
 * is absent, before SQLite opens it. Both helpers place the file in a databases folder under the
 * storage root.
 */
package net.valnotec.databases.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import net.valnotec.utilities.DatabaseUtils;
import net.valnotec.utilities.StorageUtils;

/**
 * Master of DAO (schema version 1) of the pilot file: the phone's own flights, pilots, aircraft,
 * airfields, settings and totals.
 */
public class DaoMasterPilot extends AbstractDaoMaster {

    /**
     * Passed to both SQLiteOpenHelper and AbstractDaoMaster. Raising it makes SQLiteOpenHelper
     * call onUpgrade when it opens an existing file.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(final SQLiteDatabase db, final boolean ifNotExists) {
        // Tables are created in this order. With ifNotExists false, the first table that already
        // exists makes execSQL throw, and the rest are not created.
        FlightPilotDao.createTable(db, ifNotExists);
        AirfieldPilotDao.createTable(db, ifNotExists);
        PilotDao.createTable(db, ifNotExists);
        SettingDao.createTable(db, ifNotExists);
        TypeOfAppDao.createTable(db, ifNotExists);
        AircraftDao.createTable(db, ifNotExists);
        TotalsDao.createTable(db, ifNotExists);
        LaunchesDao.createTable(db, ifNotExists);
        WeatherDao.createTable(db, ifNotExists);
        DBVersionDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(final SQLiteDatabase db, final boolean ifExists) {
        // Drops in the same order as createAllTables. With ifExists false, a missing table throws
        // and stops the remaining drops.
        FlightPilotDao.dropTable(db, ifExists);
        AirfieldPilotDao.dropTable(db, ifExists);
        PilotDao.dropTable(db, ifExists);
        SettingDao.dropTable(db, ifExists);
        TypeOfAppDao.dropTable(db, ifExists);
        AircraftDao.dropTable(db, ifExists);
        TotalsDao.dropTable(db, ifExists);
        LaunchesDao.dropTable(db, ifExists);
        WeatherDao.dropTable(db, ifExists);
        DBVersionDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(final Context context, final String name, final CursorFactory factory) {
            // The name becomes a full path: the root from StorageUtils, then databases, then the
            // file name.
            super(context, StorageUtils.getStorageRootFolder(context) + "/databases/" + name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a file with version 0, which the copied file never has.
            createAllTables(db, false);
        }
    }

    /** Open helper that copies the prepared database into the storage folder if it is not there yet. */
    public static class DevOpenHelper extends OpenHelper {
        private Context context;
        private String dbName;

        /**
         * The copy runs in the constructor, before any getWritableDatabase or getReadableDatabase
         * call opens the file, so SQLiteOpenHelper finds the file already in place.
         */
        public DevOpenHelper(final Context context, final String name, final CursorFactory factory) {
            super(context, name, factory);
            this.context = context;
            dbName = name;
            try {
                createDataBase();
            } catch (Exception e) {
                // Any failure of the existence check or of the copy becomes an Error, so no helper
                // is returned without its file.
                throw new Error("Unable to create database");
            }
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only logs; no table is changed when the schema version rises.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        }

        public void createDataBase() throws Exception {
            // Copies only when the file is missing, so an existing database is never overwritten.
            if (!DatabaseUtils.databaseExists(context, dbName)) {
                DatabaseUtils.copyDataBase(context, dbName);
            }
        }
    }

    public DaoMasterPilot(final SQLiteDatabase db) {
        // Registering builds one DaoConfig per DAO class in daoConfigMap, which the sessions then
        // clone.
        super(db, SCHEMA_VERSION);
        registerDaoClass(FlightPilotDao.class);
        registerDaoClass(AirfieldPilotDao.class);
        registerDaoClass(PilotDao.class);
        registerDaoClass(SettingDao.class);
        registerDaoClass(TypeOfAppDao.class);
        registerDaoClass(AircraftDao.class);
        registerDaoClass(TotalsDao.class);
        registerDaoClass(LaunchesDao.class);
        registerDaoClass(WeatherDao.class);
        registerDaoClass(DBVersionDao.class);
    }

    @Override
    public DaoSessionPilot newSession() {
        // The default session caches entities within that session.
        return new DaoSessionPilot(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSessionPilot newSession(final IdentityScopeType type) {
        return new DaoSessionPilot(db, type, daoConfigMap);
    }
}
