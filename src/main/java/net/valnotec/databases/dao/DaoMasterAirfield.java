/*
 * Airfield DAO master: lists three table DAOs for schema version 100, builds sessions that share
 * their configs, and supplies open helpers that place the database file under the app's storage
 * root. DevOpenHelper copies a prepared database file into place while its constructor runs, so
 * the copy has to succeed before SQLiteOpenHelper first opens the file; onCreate here only logs
 * and creates no tables.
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
 * Master of DAO (schema version 100): knows all DAOs.
 */
public class DaoMasterAirfield extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 100;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(final SQLiteDatabase db, final boolean ifNotExists) {
        AirfieldDao.createTable(db, ifNotExists);
        CountryGeoDao.createTable(db, ifNotExists);
        TimeZoneDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(final SQLiteDatabase db, final boolean ifExists) {
        AirfieldDao.dropTable(db, ifExists);
        CountryGeoDao.dropTable(db, ifExists);
        TimeZoneDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {
    
        public OpenHelper(final Context context, final String name, final CursorFactory factory) {
            // The name becomes a full path, e.g. root /data/x and name air.db give
            // /data/x/databases/air.db, so SQLiteOpenHelper opens that file rather than one in the
            // app's default database folder.
            super(context, StorageUtils.getStorageRootFolder(context)+"/databases/"+name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
        }
    }

    /** Open helper that copies the prepared database into the storage folder if it is not there yet. */
    public static class DevOpenHelper extends OpenHelper {
    	private Context context;
    	/**
    	 * Static, so every DevOpenHelper instance reads the name passed to the one constructed
    	 * last.
    	 */
    	private static String dbName;

    	public DevOpenHelper(final Context context, final String name, final CursorFactory factory) {
        	super(context,name,factory);
        	this.context = context;
        	dbName = name;
        	try {
           		// Runs before any getReadableDatabase or getWritableDatabase call, since
           		// SQLiteOpenHelper opens the file lazily; any exception is rethrown as an
           		// unchecked Error that ends construction.
           		createDataBase();
        	} catch (Exception e) {
        		throw new Error("Unable to create database");
        	}
        }

		@Override
		public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// Only a downgrade writes the old version back; for an upgrade the existing tables are
			// left as they are.
			if (oldVersion > newVersion) {
				db.setVersion(oldVersion);
			}
		}

        public void createDataBase() throws Exception {
    		if (!DatabaseUtils.databaseExists(context, dbName)) {
    			DatabaseUtils.copyDataBase(context, dbName);
    		}
        }
    }

    public DaoMasterAirfield(final SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AirfieldDao.class);
        registerDaoClass(CountryGeoDao.class);
        registerDaoClass(TimeZoneDao.class);
    }

    @Override
    public DaoSessionAirfield newSession() {
        // Default scope is Session; both overloads hand the same daoConfigMap, filled by the
        // constructor, to the new session.
        return new DaoSessionAirfield(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSessionAirfield newSession(final IdentityScopeType type) {
        return new DaoSessionAirfield(db, type, daoConfigMap);
    }
}
