/*
 * Maps TimeZone entity objects to rows of the five-column TIME_ZONE table through greenDAO's
 * AbstractDao, keyed by the text TZCode; the other four columns are optional text. The TimeZone
 * type here is the one imported from net.valnotec.databases.entities, not java.util.TimeZone.
 * Ordinal n of each Property is statement slot n+1 and cursor column offset+n. Properties,
 * createTable, bindValues and both readEntity methods must therefore keep one column order. Its
 * session constructor takes a DaoSessionAirfield.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.TimeZone;

/**
 * DAO for table "TIME_ZONE".
 */
public class TimeZoneDao extends AbstractDao<TimeZone, String> {

    public static final String TABLENAME = "TIME_ZONE";

    /**
     * Properties of entity TimeZone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key property. getKey, readKey and updateKeyAfterInsert all return this
         * value.
         */
        public final static Property TZCode = new Property(0, String.class, "TZCode", true, "TZCode");
        /**
         * A field named TimeZone inside Properties. Outside this nested class, the bare name still
         * means the entity type.
         */
        public final static Property TimeZone = new Property(1, String.class, "TimeZone", false, "TimeZone");
        public final static Property InfoDST = new Property(2, String.class, "InfoDST", false, "InfoDST");
        public final static Property ZoneAbbrev = new Property(3, String.class, "ZoneAbbrev", false, "ZoneAbbrev");
        public final static Property ZoneName = new Property(4, String.class, "ZoneName", false, "ZoneName");
    }

    public TimeZoneDao(DaoConfig config) {
        super(config);
    }

    public TimeZoneDao(DaoConfig config, DaoSessionAirfield daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All five columns are TEXT; only TZCode is also NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'TZCode' TEXT PRIMARY KEY NOT NULL," +
                "'TimeZone' TEXT," +
                "'InfoDST' TEXT," +
                "'ZoneAbbrev' TEXT," +
                "'ZoneName' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TimeZone entity) {
        // Clears the reused statement so that skipped null fields go in as NULL, not as the last
        // row's values.
        stmt.clearBindings();

        String TZCode = entity.getTZCode();
        if (TZCode != null) {
            stmt.bindString(1, TZCode);
        }

        // From here to the end of the method, the name TimeZone refers to this String, not to the
        // entity type.
        String TimeZone = entity.getTimeZone();
        if (TimeZone != null) {
            stmt.bindString(2, TimeZone);
        }

        String InfoDST = entity.getInfoDST();
        if (InfoDST != null) {
            stmt.bindString(3, InfoDST);
        }

        String ZoneAbbrev = entity.getZoneAbbrev();
        if (ZoneAbbrev != null) {
            stmt.bindString(4, ZoneAbbrev);
        }

        String ZoneName = entity.getZoneName();
        if (ZoneName != null) {
            // Slot 5 is the last, for ZoneName at ordinal 4.
            stmt.bindString(5, ZoneName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the TZCode column at offset. NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public TimeZone readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order. With offset 1, TZCode is read from column 1
        // and ZoneName from column 5.
        TimeZone entity = new TimeZone( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // TZCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TimeZone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // InfoDST
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ZoneAbbrev
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // ZoneName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimeZone entity, int offset) {
        // Overwrites all five fields of the given instance, setting null where a column is NULL.
        // It uses the same indexes as the constructor form.
        entity.setTZCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTimeZone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInfoDST(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZoneAbbrev(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZoneName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected String updateKeyAfterInsert(TimeZone entity, long rowId) {
        // Returns the entity's own TZCode. The SQLite rowId is not used.
        return entity.getTZCode();
    }

    @Override
    public String getKey(TimeZone entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getTZCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
