/*
 * Maps Pilot objects to rows of the twelve-column "pilot" table through greenDAO's AbstractDao,
 * keyed by the text column PilotCode. Properties, createTable, bindValues and both readEntity
 * methods must list the columns in one order. Ordinal n is statement slot n+1 on write and cursor
 * column offset+n on read. Nine columns are text; sync and tot are integers read back as Integer.
 * Every column except the key accepts NULL, and a null field is stored as NULL and read back as
 * null.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Pilot;

/**
 * DAO for table "pilot".
 */
public class PilotDao extends AbstractDao<Pilot, String> {

    /**
     * The table name is lower case, unlike LAUNCHES or SETTING. createTable and dropTable quote it
     * exactly as written.
     */
    public static final String TABLENAME = "pilot";

    /**
     * Properties of entity Pilot.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. getKey, readKey and updateKeyAfterInsert all work
         * on this property.
         */
        public final static Property PilotCode = new Property(0, String.class, "PilotCode", true, "PilotCode");
        public final static Property Company = new Property(1, String.class, "Company", false, "Company");
        public final static Property PilotRef = new Property(2, String.class, "PilotRef", false, "PilotRef");
        public final static Property PilotName = new Property(3, String.class, "PilotName", false, "PilotName");
        public final static Property PilotPhone = new Property(4, String.class, "PilotPhone", false, "PilotPhone");
        public final static Property PilotEMail = new Property(5, String.class, "PilotEMail", false, "PilotEMail");
        public final static Property Notes = new Property(6, String.class, "Notes", false, "Notes");
        public final static Property LastFlight = new Property(7, String.class, "LastFlight", false, "LastFlight");
        public final static Property PC = new Property(8, String.class, "PC", false, "PC");
        /**
         * From here on, the property names start with a capital letter but the column names (sync,
         * syncPict, tot) do not. SQL written by hand must use the lower-case column names.
         */
        public final static Property Sync = new Property(9, Integer.class, "Sync", false, "sync");
        public final static Property SyncPict = new Property(10, String.class, "SyncPict", false, "syncPict");
        public final static Property Tot = new Property(11, Integer.class, "Tot", false, "tot");
    }

    public PilotDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the DaoSessionPilot on to the base class along with the config.
     */
    public PilotDao(DaoConfig config, DaoSessionPilot daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing if "pilot" already exists. When it
        // is false, it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'PilotCode' TEXT PRIMARY KEY NOT NULL," +
                "'Company' TEXT," +
                "'PilotRef' TEXT," +
                "'PilotName' TEXT," +
                "'PilotPhone' TEXT," +
                "'PilotEMail' TEXT," +
                "'Notes' TEXT," +
                "'LastFlight' TEXT," +
                "'PC' TEXT," +
                "'sync' INTEGER," +
                "'syncPict' TEXT," +
                "'tot' INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Pilot entity) {
        // The statement is reused across entities, so the previous bindings are cleared first. Any
        // null field skipped below is then stored as NULL in its slot.
        stmt.clearBindings();

        String PilotCode = entity.getPilotCode();
        if (PilotCode != null) {
            // If PilotCode is null, slot 1 stays unbound and goes in as NULL. The NOT NULL
            // constraint on the key column then makes the write fail.
            stmt.bindString(1, PilotCode);
        }

        String Company = entity.getCompany();
        if (Company != null) {
            stmt.bindString(2, Company);
        }

        String PilotRef = entity.getPilotRef();
        if (PilotRef != null) {
            stmt.bindString(3, PilotRef);
        }

        String PilotName = entity.getPilotName();
        if (PilotName != null) {
            stmt.bindString(4, PilotName);
        }

        String PilotPhone = entity.getPilotPhone();
        if (PilotPhone != null) {
            stmt.bindString(5, PilotPhone);
        }

        String PilotEMail = entity.getPilotEMail();
        if (PilotEMail != null) {
            stmt.bindString(6, PilotEMail);
        }

        String Notes = entity.getNotes();
        if (Notes != null) {
            stmt.bindString(7, Notes);
        }

        String LastFlight = entity.getLastFlight();
        if (LastFlight != null) {
            stmt.bindString(8, LastFlight);
        }

        String PC = entity.getPC();
        if (PC != null) {
            stmt.bindString(9, PC);
        }

        Integer sync = entity.getSync();
        if (sync != null) {
            // sync is an Integer, unboxed and widened to long for bindLong. Slot 10 matches
            // ordinal 9 of the Sync property.
            stmt.bindLong(10, sync);
        }

        String syncPict = entity.getSyncPict();
        if (syncPict != null) {
            stmt.bindString(11, syncPict);
        }

        Integer tot = entity.getTot();
        if (tot != null) {
            // Slot 12 is the last one, for ordinal 11. A new column needs slot 13 here, ordinal 12
            // in Properties and a new constructor argument in readEntity.
            stmt.bindLong(12, tot);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Pilot readEntity(Cursor cursor, int offset) {
        // Arguments reach the Pilot constructor in ordinal order. With offset 2, for example,
        // PilotName is read from cursor column 5 and tot from column 13.
        Pilot entity = new Pilot( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PilotCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Company
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PilotRef
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PilotName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PilotPhone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PilotEMail
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Notes
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // LastFlight
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PC
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // sync
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // syncPict
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // tot
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pilot entity, int offset) {
        // Refreshes an existing instance in place using the same mapping as the constructor form.
        // It overwrites every field and sets a field to null wherever its column is NULL.
        entity.setPilotCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPilotRef(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPilotName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPilotPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPilotEMail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNotes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastFlight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPC(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSync(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSyncPict(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTot(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
    }

    @Override
    protected String updateKeyAfterInsert(Pilot entity, long rowId) {
        // Returns the PilotCode the entity already carries. The SQLite rowId is not used, because
        // the key is text.
        return entity.getPilotCode();
    }

    @Override
    public String getKey(Pilot entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getPilotCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Pilot objects may be changed in place after they
        // are loaded.
        return true;
    }

}
