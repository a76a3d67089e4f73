/*
 * Maps Aircraft entities to rows of the aircraft table for the greenDAO library. The Properties
 * ordinals, the column order in createTable, the bind indexes (ordinal + 1) and the cursor offsets
 * (offset + ordinal) must all agree. A column that is added or moved therefore has to change all
 * four places. bindValues fills the insert or update statement, readEntity builds or refreshes an
 * entity from a cursor row, and the key is the text column AircraftCode.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Aircraft;

/**
 * DAO for table "aircraft".
 */
public class AircraftDao extends AbstractDao<Aircraft, String> {

    /**
     * Name used in the quoted identifiers of the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "aircraft";

    /**
     * Properties of entity Aircraft.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal is its column index in a row read at offset 0.
         */
        public final static Property DefaultApp = new Property(0, String.class, "DefaultApp", false, "DefaultApp");
        public final static Property DefaultLaunch = new Property(1, String.class, "DefaultLaunch", false, "DefaultLaunch");
        /**
         * Typed String here although createTable gives the column INTEGER; bindValues and both
         * readEntity methods handle it as text.
         */
        public final static Property Power = new Property(2, String.class, "Power", false, "Power");
        /**
         * The only property with the primary-key flag; its ordinal 3 is why readKey reads offset +
         * 3.
         */
        public final static Property AircraftCode = new Property(3, String.class, "AircraftCode", true, "AircraftCode");
        public final static Property DeviceCode = new Property(4, String.class, "DeviceCode", false, "DeviceCode");
        public final static Property Model = new Property(5, String.class, "Model", false, "Model");
        public final static Property SubModel = new Property(6, String.class, "SubModel", false, "SubModel");
        public final static Property Reference = new Property(7, String.class, "Reference", false, "Reference");
        public final static Property Category = new Property(8, String.class, "Category", false, "Category");
        /**
         * The property named Class maps to getClassAircraft and setClassAircraft on the entity.
         */
        public final static Property Class = new Property(9, Integer.class, "Class", false, "Class");
        public final static Property DefaultLog = new Property(10, String.class, "DefaultLog", false, "DefaultLog");
        public final static Property CondLog = new Property(11, String.class, "CondLog", false, "CondLog");
        public final static Property Company = new Property(12, String.class, "Company", false, "Company");
        public final static Property RefSearch = new Property(13, String.class, "RefSearch", false, "RefSearch");
        public final static Property Seats = new Property(14, Integer.class, "Seats", false, "Seats");
    }

    /**
     * Config only, without a session.
     */
    public AircraftDao(DaoConfig config) {
        super(config);
    }

    /**
     * With the DaoSessionPilot this DAO belongs to.
     */
    public AircraftDao(DaoConfig config, DaoSessionPilot daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left as it is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primary key is a NOT NULL text column, not the rowid; every other column allows
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'DefaultApp' TEXT," +
                "'DefaultLaunch' TEXT," +
                "'Power' INTEGER," +
                "'AircraftCode' TEXT PRIMARY KEY NOT NULL," +
                "'DeviceCode' TEXT," +
                "'Model' TEXT," +
                "'SubModel' TEXT," +
                "'Reference' TEXT," +
                "'Category' TEXT," +
                "'Class' INTEGER," +
                "'DefaultLog' TEXT," +
                "'CondLog' TEXT," +
                "'Company' TEXT," +
                "'RefSearch' TEXT," +
                "'Seats' INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Aircraft entity) {
        // The statement is reused and a cleared parameter binds as NULL; without this, a null
        // field would keep the previous entity's value.
        stmt.clearBindings();

        // Each field is bound only when non-null, at ordinal + 1, because statement parameters
        // count from 1.
        String DefaultApp = entity.getDefaultApp();
        if (DefaultApp != null) {
            stmt.bindString(1, DefaultApp);
        }

        String DefaultLaunch = entity.getDefaultLaunch();
        if (DefaultLaunch != null) {
            stmt.bindString(2, DefaultLaunch);
        }

        String Power = entity.getPower();
        if (Power != null) {
            stmt.bindString(3, Power);
        }

        // A null code stays NULL, which the key column's NOT NULL constraint rejects.
        String AircraftCode = entity.getAircraftCode();
        if (AircraftCode != null) {
            stmt.bindString(4, AircraftCode);
        }

        String DeviceCode = entity.getDeviceCode();
        if (DeviceCode != null) {
            stmt.bindString(5, DeviceCode);
        }

        String Model = entity.getModel();
        if (Model != null) {
            stmt.bindString(6, Model);
        }

        String SubModel = entity.getSubModel();
        if (SubModel != null) {
            stmt.bindString(7, SubModel);
        }

        String Reference = entity.getReference();
        if (Reference != null) {
            stmt.bindString(8, Reference);
        }

        String Category = entity.getCategory();
        if (Category != null) {
            stmt.bindString(9, Category);
        }

        // Integer fields are bound as long values; a null one stays NULL.
        Integer Class = entity.getClassAircraft();
        if (Class != null) {
            stmt.bindLong(10, Class);
        }

        String DefaultLog = entity.getDefaultLog();
        if (DefaultLog != null) {
            stmt.bindString(11, DefaultLog);
        }

        String CondLog = entity.getCondLog();
        if (CondLog != null) {
            stmt.bindString(12, CondLog);
        }

        String Company = entity.getCompany();
        if (Company != null) {
            stmt.bindString(13, Company);
        }

        String RefSearch = entity.getRefSearch();
        if (RefSearch != null) {
            stmt.bindString(14, RefSearch);
        }

        // Last parameter, 15, matching the final column of createTable.
        Integer Seats = entity.getSeats();
        if (Seats != null) {
            stmt.bindLong(15, Seats);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a key lookup needs no whole entity.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    public Aircraft readEntity(Cursor cursor, int offset) {
        // The constructor's argument order follows the ordinals; integer columns are boxed, and
        // each NULL column becomes null.
        Aircraft entity = new Aircraft( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // DefaultApp
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DefaultLaunch
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Power
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // AircraftCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DeviceCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Model
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SubModel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Reference
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Category
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Class
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DefaultLog
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CondLog
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Company
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // RefSearch
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // Seats
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Aircraft entity, int offset) {
        // Refreshes an existing entity in place: every field is overwritten from the row, nulls
        // included.
        entity.setDefaultApp(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDefaultLaunch(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPower(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAircraftCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubModel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReference(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategory(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClassAircraft(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDefaultLog(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCondLog(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCompany(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRefSearch(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSeats(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
    }

    /**
     * The key is the text code the entity already holds, so the SQLite rowid is ignored.
     */
    @Override
    protected String updateKeyAfterInsert(Aircraft entity, long rowId) {
        return entity.getAircraftCode();
    }

    @Override
    public String getKey(Aircraft entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getAircraftCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // true: rows of this table can be updated and refreshed by key.
        return true;
    }

}
