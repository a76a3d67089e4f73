/*
 * Logbook DAO master: registers four table DAOs for schema version 101, creates their tables when
 * the file is new, and builds sessions over them. Its DevOpenHelper first copies a prepared
 * database file into the storage folder if none exists, then on each version increase tops up the
 * DELAY table with four codes that may be missing. OpenHelper.onCreate builds all tables without
 * IF NOT EXISTS, so it expects a file with none of them.
 */
package net.valnotec.databases.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import net.valnotec.utilities.DatabaseUtils;
import net.valnotec.utilities.StorageUtils;

/**
 * Master of DAO (schema version 101): knows all DAOs.
 */
public class DaoMasterLogbook extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 101;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(final SQLiteDatabase db, final boolean ifNotExists) {
        DelayDao.createTable(db, ifNotExists);
        FlightDao.createTable(db, ifNotExists);
        TailsDao.createTable(db, ifNotExists);
        CurrenciesDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(final SQLiteDatabase db, final boolean ifExists) {
        DelayDao.dropTable(db, ifExists);
        FlightDao.dropTable(db, ifExists);
        TailsDao.dropTable(db, ifExists);
        CurrenciesDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(final Context context, final String name, final CursorFactory factory) {
            // The database lives at storage root plus /databases/ plus the name, not in the app's
            // default database folder.
            super(context, StorageUtils.getStorageRootFolder(context) + "/databases/" + name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false makes CREATE TABLE fail if any of these tables already exists, so this
            // must only run on a database holding none of them.
            createAllTables(db, false);
        }
    }

    /** Open helper that copies the prepared database into the storage folder if it is not there yet
     * and adds missing delay codes on upgrade.
     */

    public static class DevOpenHelper extends OpenHelper {
        private Context context;
        /**
         * Static: shared by all instances, so it holds the name from the most recently built
         * helper.
         */
        private static String dbName;

        public DevOpenHelper(final Context context, final String name, final CursorFactory factory) {
            super(context,name,factory);
            this.context = context;
            dbName = name;
            try {
                // A failed copy is printed by createDataBase and stops the opening here.
                createDataBase(factory);
            } catch (Exception e) {
                throw new Error("Unable to create database");
            }
        }
        @Override
        public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
            // SQLiteOpenHelper calls onUpgrade inside a transaction when the stored version is
            // below SCHEMA_VERSION, e.g. stored 100 and SCHEMA_VERSION 101.
            if (newVersion > oldVersion) {
                try {
                    // Each code is looked up before its insert, so running this upgrade twice adds
                    // no duplicate rows; a code already present is skipped.
                    String sql = "SELECT NUMERIC FROM DELAY WHERE NUMERIC = '19'";
                    Cursor c = db.rawQuery(sql, null);
                    if (c.getCount() == 0) {
                        // The four values are positional, so they must match the DELAY table's
                        // column order.
                        sql = "INSERT INTO DELAY VALUES (\"19\",\"PW\",\"REDUCED MOBILITY\",\"Boarding / deboarding of passengers with reduced mobility\")";
                        db.execSQL(sql);
                    }
                    c.close();
                    sql = "SELECT NUMERIC FROM DELAY WHERE NUMERIC = '26'";
                    c = db.rawQuery(sql, null);
                    if (c.getCount() == 0) {
                        sql = "INSERT INTO DELAY VALUES (\"26\",\"CU\",\"LATE PREPARATION\",\"Late preparation of cargo in warehouse\")";
                        db.execSQL(sql);
                    }
                    c.close();
                    sql = "SELECT NUMERIC FROM DELAY WHERE NUMERIC = '48'";
                    c = db.rawQuery(sql, null);
                    if (c.getCount() == 0) {
                        sql = "INSERT INTO DELAY VALUES (\"48\",\"TV\",\"SCHEDULED CABIN CONFIGURATION\",\"Version adjustments\")";
                        db.execSQL(sql);
                    }
                    c.close();
                    sql = "SELECT NUMERIC FROM DELAY WHERE NUMERIC = '58'";
                    c = db.rawQuery(sql, null);
                    if (c.getCount() == 0) {
                        sql = "INSERT INTO DELAY VALUES (\"58\",\"EO\",\"OTHER AUTOMATED SYSTEM\",\"Failure of other automated equipment\")";
                        db.execSQL(sql);
                    }
                    c.close();
                    // Reached only if every query and insert succeeded; on an exception the trace
                    // is printed and the method returns normally.
                    db.setVersion(newVersion);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        public void createDataBase(CursorFactory factory) throws Exception {
            try {
                // Copying happens only when no file exists yet, so an existing file is not
                // replaced here.
                if (!DatabaseUtils.databaseExists(context, dbName)) {
                    DatabaseUtils.copyDataBase(context, dbName);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }
        }
    }

    public DaoMasterLogbook(final SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration order mirrors createAllTables; every DAO registered here reaches sessions
        // through daoConfigMap.
        registerDaoClass(DelayDao.class);
        registerDaoClass(FlightDao.class);
        registerDaoClass(TailsDao.class);
        registerDaoClass(CurrenciesDao.class);
    }

    @Override
    public DaoSessionLogbook newSession() {
        // The no-argument form uses the Session identity scope.
        return new DaoSessionLogbook(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSessionLogbook newSession(final IdentityScopeType type) {
        return new DaoSessionLogbook(db, type, daoConfigMap);
    }
}
