/*
 * Maps Airfield entities to rows of the AIRFIELD table for greenDAO, with the same agreement
 * between Properties ordinals, createTable column order, bind indexes (ordinal + 1) and cursor
 * offsets (offset + ordinal). The key is AFCode, the first column. Coordinates, elevation and
 * category are stored as text just as given; AFCountry is the only integer.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Airfield;

/**
 * DAO for table "AIRFIELD".
 */
public class AirfieldDao extends AbstractDao<Airfield, String> {

    /**
     * Upper-case table name, used unchanged in the quoted identifiers below.
     */
    public static final String TABLENAME = "AIRFIELD";

    /**
     * Properties of entity Airfield.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, which readKey reads at offset + 0.
         */
        public final static Property AFCode = new Property(0, String.class, "AFCode", true, "AFCode");
        public final static Property AFICAO = new Property(1, String.class, "AFICAO", false, "AFICAO");
        public final static Property AFIATA = new Property(2, String.class, "AFIATA", false, "AFIATA");
        public final static Property AFName = new Property(3, String.class, "AFName", false, "AFName");
        /**
         * Latitude and Longitude are TEXT columns, bound and read as strings with no number
         * conversion in this class.
         */
        public final static Property Latitude = new Property(4, String.class, "Latitude", false, "Latitude");
        public final static Property Longitude = new Property(5, String.class, "Longitude", false, "Longitude");
        public final static Property ElevationFT = new Property(6, String.class, "ElevationFT", false, "ElevationFT");
        public final static Property AFCat = new Property(7, String.class, "AFCat", false, "AFCat");
        public final static Property TZCode = new Property(8, String.class, "TZCode", false, "TZCode");
        /**
         * The only integer column, bound with bindLong and read with getInt.
         */
        public final static Property AFCountry = new Property(9, Integer.class, "AFCountry", false, "AFCountry");
        public final static Property City = new Property(10, String.class, "City", false, "City");
    }

    /**
     * Config only, without a session.
     */
    public AirfieldDao(DaoConfig config) {
        super(config);
    }

    /**
     * With the DaoSessionAirfield this DAO belongs to.
     */
    public AirfieldDao(DaoConfig config, DaoSessionAirfield daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primary key is a NOT NULL text column rather than the rowid; the other columns allow
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'AFCode' TEXT PRIMARY KEY NOT NULL," +
                "'AFICAO' TEXT," +
                "'AFIATA' TEXT," +
                "'AFName' TEXT," +
                "'Latitude' TEXT," +
                "'Longitude' TEXT," +
                "'ElevationFT' TEXT," +
                "'AFCat' TEXT," +
                "'TZCode' TEXT," +
                "'AFCountry' INTEGER," +
                "'City' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Airfield entity) {
        // Clears the reused statement so each null field below binds as NULL, not as the previous
        // airfield's value.
        stmt.clearBindings();

        // Non-null fields bind at ordinal + 1, since statement parameters count from 1.
        String AFCode = entity.getAFCode();
        if (AFCode != null) {
            stmt.bindString(1, AFCode);
        }

        String AFICAO = entity.getAFICAO();
        if (AFICAO != null) {
            stmt.bindString(2, AFICAO);
        }

        String AFIATA = entity.getAFIATA();
        if (AFIATA != null) {
            stmt.bindString(3, AFIATA);
        }

        String AFName = entity.getAFName();
        if (AFName != null) {
            stmt.bindString(4, AFName);
        }

        String Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindString(5, Latitude);
        }

        String Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindString(6, Longitude);
        }

        String ElevationFT = entity.getElevationFT();
        if (ElevationFT != null) {
            stmt.bindString(7, ElevationFT);
        }

        String AFCat = entity.getAFCat();
        if (AFCat != null) {
            stmt.bindString(8, AFCat);
        }

        String TZCode = entity.getTZCode();
        if (TZCode != null) {
            stmt.bindString(9, TZCode);
        }

        // A null country stays NULL.
        Integer AFCountry = entity.getAFCountry();
        if (AFCountry != null) {
            stmt.bindLong(10, AFCountry);
        }

        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(11, City);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the AFCode column of the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Airfield readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; each NULL column becomes null.
        Airfield entity = new Airfield( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // AFCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AFICAO
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AFIATA
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // AFName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Latitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Longitude
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ElevationFT
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // AFCat
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TZCode
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // AFCountry
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // City
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Airfield entity, int offset) {
        // Refreshes an existing entity in place: every field is overwritten from the row, nulls
        // included.
        entity.setAFCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAFICAO(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAFIATA(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAFName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatitude(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLongitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setElevationFT(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAFCat(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTZCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAFCountry(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected String updateKeyAfterInsert(Airfield entity, long rowId) {
        // The text key comes from the entity; the rowid is not used.
        return entity.getAFCode();
    }

    @Override
    public String getKey(Airfield entity) {
        // null for a null entity, without an exception.
        if (entity != null) {
            return entity.getAFCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // true: airfields can be updated and refreshed by key.
        return true;
    }

}
