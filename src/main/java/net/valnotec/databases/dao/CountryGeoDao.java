/*
 * Maps CountryGeo entities to rows of COUNTRY_GEO for greenDAO's AbstractDao; the Integer
 * CountryCode is the primary key. The ordinals in Properties set cursor positions, and bind slots
 * are one higher. DaoSessionAirfield builds this DAO without an identity scope, so entities are
 * not cached between reads.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.CountryGeo;

/**
 * DAO for table "COUNTRY_GEO".
 */
public class CountryGeoDao extends AbstractDao<CountryGeo, Integer> {

    public static final String TABLENAME = "COUNTRY_GEO";

    /**
     * Properties of entity CountryGeo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only CountryCode is a key; it maps to an INTEGER column, while the name and the ISO_3166
         * value are text.
         */
        public final static Property CountryCode = new Property(0, Integer.class, "CountryCode", true, "CountryCode");
        public final static Property CountryName = new Property(1, String.class, "CountryName", false, "CountryName");
        public final static Property ISO_3166 = new Property(2, String.class, "ISO_3166", false, "ISO_3166");
    }

    public CountryGeoDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSessionAirfield passes a config that was given no identity scope.
     */
    public CountryGeoDao(DaoConfig config, DaoSessionAirfield daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CountryCode is declared INTEGER PRIMARY KEY, which in SQLite makes it the table's row
        // id.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'CountryCode' INTEGER PRIMARY KEY NOT NULL," +
                "'CountryName' TEXT," +
                "'ISO_3166' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CountryGeo entity) {
        stmt.clearBindings();

        Integer CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            // The Integer is unboxed and widened to long for bindLong. A null code leaves slot 1
            // NULL after the clearBindings call above.
            stmt.bindLong(1, CountryCode);
        }

        String CountryName = entity.getCountryName();
        if (CountryName != null) {
            stmt.bindString(2, CountryName);
        }

        String ISO_3166 = entity.getISO_3166();
        if (ISO_3166 != null) {
            stmt.bindString(3, ISO_3166);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // NULL is checked before getInt, so a missing key comes back as null rather than as a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }

    @Override
    public CountryGeo readEntity(Cursor cursor, int offset) {
        // Example: a row with CountryCode 49 read at offset 0 gives an entity with key 49, whose
        // two text fields come from columns 1 and 2.
        CountryGeo entity = new CountryGeo( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // CountryCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CountryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ISO_3166
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CountryGeo entity, int offset) {
        // Refreshes an existing entity in place, the key included.
        entity.setCountryCode(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCountryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setISO_3166(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Integer updateKeyAfterInsert(CountryGeo entity, long rowId) {
        // Returns the code already on the entity; rowId is not used.
        return entity.getCountryCode();
    }

    @Override
    public Integer getKey(CountryGeo entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getCountryCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
