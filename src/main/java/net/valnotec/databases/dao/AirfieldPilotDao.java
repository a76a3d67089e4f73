/*
 * Maps AirfieldPilot entities to rows of the airfield table in the pilot database, for greenDAO's
 * generic AbstractDao machinery. Properties fixes each field's ordinal. That ordinal is the
 * field's cursor position when reading and, plus one, its bind slot when writing, so bindValues,
 * readKey and both readEntity methods must agree with it. The key is the text column AFCode, not a
 * SQLite row id, so the key methods always take it from the entity. createTable and dropTable are
 * static, and DaoMasterPilot calls them before any instance exists.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.AirfieldPilot;

/**
 * DAO for table "airfield".
 */
public class AirfieldPilotDao extends AbstractDao<AirfieldPilot, String> {

    /**
     * The SQL below quotes this name in single quotes, so the lowercase name is used exactly as
     * written.
     */
    public static final String TABLENAME = "airfield";

    /**
     * Properties of entity AirfieldPilot.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, the fourth marks the primary key and the last is the
         * column name. Here every column name equals its property name, and only AFCode is a key.
         */
        public final static Property LastApp3 = new Property(0, String.class, "LastApp3", false, "LastApp3");
        public final static Property LastApp2 = new Property(1, String.class, "LastApp2", false, "LastApp2");
        public final static Property LastFlight = new Property(2, String.class, "LastFlight", false, "LastFlight");
        /**
         * AFCode is the key but sits at ordinal 3 rather than 0, so it is read from cursor
         * position offset + 3 and bound to slot 4.
         */
        public final static Property AFCode = new Property(3, String.class, "AFCode", true, "AFCode");
        public final static Property AFName = new Property(4, String.class, "AFName", false, "AFName");
        public final static Property AFCountry = new Property(5, String.class, "AFCountry", false, "AFCountry");
        public final static Property AFIcao = new Property(6, String.class, "AFIcao", false, "AFIcao");
        public final static Property AFIata = new Property(7, String.class, "AFIata", false, "AFIata");
        public final static Property Latitude = new Property(8, String.class, "Latitude", false, "Latitude");
        public final static Property Longitude = new Property(9, String.class, "Longitude", false, "Longitude");
        public final static Property Notes = new Property(10, String.class, "Notes", false, "Notes");
        public final static Property LastApp = new Property(11, String.class, "LastApp", false, "LastApp");
        public final static Property PC = new Property(12, String.class, "PC", false, "PC");
    }

    public AirfieldPilotDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSessionPilot uses this constructor and passes its own clone of the config, so identity
     * caches are kept per session.
     */
    public AirfieldPilotDao(DaoConfig config, DaoSessionPilot daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'airfield' (...),
        // so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT, including Latitude and Longitude, which is why every field is
        // bound and read as a String. AFCode alone is NOT NULL, as the primary key.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'LastApp3' TEXT," +
                "'LastApp2' TEXT," +
                "'LastFlight' TEXT," +
                "'AFCode' TEXT PRIMARY KEY NOT NULL," +
                "'AFName' TEXT," +
                "'AFCountry' TEXT," +
                "'AFIcao' TEXT," +
                "'AFIata' TEXT," +
                "'Latitude' TEXT," +
                "'Longitude' TEXT," +
                "'Notes' TEXT," +
                "'LastApp' TEXT," +
                "'PC' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS 'airfield'. With false, dropping a
        // missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AirfieldPilot entity) {
        // The statement is reused for many rows, so old bindings are cleared first. A field
        // skipped below as null then stays NULL rather than keeping the previous row's value.
        stmt.clearBindings();

        String LastApp3 = entity.getLastApp3();
        if (LastApp3 != null) {
            // Bind slots are 1-based, so property ordinal 0 goes to slot 1. Each following field
            // keeps that plus-one shift, up to PC at slot 13.
            stmt.bindString(1, LastApp3);
        }

        String LastApp2 = entity.getLastApp2();
        if (LastApp2 != null) {
            stmt.bindString(2, LastApp2);
        }

        String LastFlight = entity.getLastFlight();
        if (LastFlight != null) {
            stmt.bindString(3, LastFlight);
        }

        String AFCode = entity.getAFCode();
        if (AFCode != null) {
            stmt.bindString(4, AFCode);
        }

        String AFName = entity.getAFName();
        if (AFName != null) {
            stmt.bindString(5, AFName);
        }

        String AFCountry = entity.getAFCountry();
        if (AFCountry != null) {
            stmt.bindString(6, AFCountry);
        }

        String AFIcao = entity.getAFIcao();
        if (AFIcao != null) {
            stmt.bindString(7, AFIcao);
        }

        String AFIata = entity.getAFIata();
        if (AFIata != null) {
            stmt.bindString(8, AFIata);
        }

        String Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindString(9, Latitude);
        }

        String Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindString(10, Longitude);
        }

        String Notes = entity.getNotes();
        if (Notes != null) {
            stmt.bindString(11, Notes);
        }

        String LastApp = entity.getLastApp();
        if (LastApp != null) {
            stmt.bindString(12, LastApp);
        }

        String PC = entity.getPC();
        if (PC != null) {
            stmt.bindString(13, PC);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Example: with offset 0 the key is column 3; with offset 5, as when this entity's columns
        // follow five others in a row, it is column 8. A NULL column gives null.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    public AirfieldPilot readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the thirteen columns starting at offset, in ordinal order. Each
        // isNull check turns SQL NULL into Java null, so a null field survives a write and a read
        // unchanged.
        AirfieldPilot entity = new AirfieldPilot( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // LastApp3
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // LastApp2
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // LastFlight
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // AFCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // AFName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AFCountry
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AFIcao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // AFIata
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Latitude
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Longitude
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Notes
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // LastApp
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // PC
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AirfieldPilot entity, int offset) {
        // Overwrites every field of an existing entity in place, the key included, using the same
        // column layout as the constructor path.
        entity.setLastApp3(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLastApp2(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastFlight(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAFCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAFName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAFCountry(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAFIcao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAFIata(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLatitude(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLongitude(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNotes(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastApp(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPC(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected String updateKeyAfterInsert(AirfieldPilot entity, long rowId) {
        // The row id that SQLite returns is ignored because the key is the text AFCode already set
        // on the entity.
        return entity.getAFCode();
    }

    @Override
    public String getKey(AirfieldPilot entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getAFCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
