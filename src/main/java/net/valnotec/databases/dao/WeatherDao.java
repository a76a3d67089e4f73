/*
 * Stores Weather entities in a seven-column SQLite table keyed by the text AFIcao, through
 * greenDAO's AbstractDao, so there is at most one row per AFIcao value. createTable and dropTable
 * issue the table's SQL. bindValues, readKey and the two readEntity methods move the seven fields
 * between an entity and a statement or cursor, in the fixed order of the Properties ordinals
 * (ordinal n is bind index n+1 and cursor column offset+n). Every column, including DateSaved, is
 * TEXT and is read with getString, so this class does no date or number conversion.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Weather;

/**
 * DAO for table "WEATHER".
 */
public class WeatherDao extends AbstractDao<Weather, String> {

    public static final String TABLENAME = "WEATHER";

    /**
     * Properties of entity Weather.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes AFIcao the primary key; because it is a String, two
         * entities with the same AFIcao text address the same row.
         */
        public final static Property AFIcao = new Property(0, String.class, "AFIcao", true, "AFIcao");
        public final static Property AFIata = new Property(1, String.class, "AFIata", false, "AFIata");
        public final static Property AFName = new Property(2, String.class, "AFName", false, "AFName");
        public final static Property AFCountry = new Property(3, String.class, "AFCountry", false, "AFCountry");
        public final static Property Report = new Property(4, String.class, "Report", false, "Report");
        public final static Property Icon = new Property(5, String.class, "Icon", false, "Icon");
        /**
         * DateSaved is a String matching its TEXT column, so it is stored and returned as raw text
         * with no date parsing.
         */
        public final static Property DateSaved = new Property(6, String.class, "DateSaved", false, "DateSaved");
    }

    public WeatherDao(DaoConfig config) {
        super(config);
    }

    public WeatherDao(DaoConfig config, DaoSessionPilot daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AFIcao is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose AFIcao is null leaves
        // that parameter as NULL and SQLite rejects the row with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'AFIcao' TEXT PRIMARY KEY NOT NULL," +
                "'AFIata' TEXT," +
                "'AFName' TEXT," +
                "'AFCountry' TEXT," +
                "'Report' TEXT," +
                "'Icon' TEXT," +
                "'DateSaved' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Weather entity) {
        // Clearing first means fields skipped below for being null go in as NULL, not as values
        // left over from the previous entity on this reused statement.
        stmt.clearBindings();

        String AFIcao = entity.getAFIcao();
        if (AFIcao != null) {
            stmt.bindString(1, AFIcao);
        }

        String AFIata = entity.getAFIata();
        if (AFIata != null) {
            stmt.bindString(2, AFIata);
        }

        String AFName = entity.getAFName();
        if (AFName != null) {
            stmt.bindString(3, AFName);
        }

        String AFCountry = entity.getAFCountry();
        if (AFCountry != null) {
            stmt.bindString(4, AFCountry);
        }

        String Report = entity.getReport();
        if (Report != null) {
            stmt.bindString(5, Report);
        }

        String Icon = entity.getIcon();
        if (Icon != null) {
            stmt.bindString(6, Icon);
        }

        String DateSaved = entity.getDateSaved();
        if (DateSaved != null) {
            stmt.bindString(7, DateSaved);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's slice of the row, offset + 0, and a
        // NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Weather readEntity(Cursor cursor, int offset) {
        Weather entity = new Weather( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // AFIcao
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AFIata
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AFName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // AFCountry
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Report
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // DateSaved
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Weather entity, int offset) {
        // Overwrites every field of the given entity, including with null, rather than filling
        // only the columns that are non-null.
        entity.setAFIcao(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAFIata(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAFName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAFCountry(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReport(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDateSaved(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected String updateKeyAfterInsert(Weather entity, long rowId) {
        // A text key has no relation to SQLite's rowId, so the key is the entity's own AFIcao and
        // rowId is ignored.
        return entity.getAFIcao();
    }

    @Override
    public String getKey(Weather entity) {
        if (entity != null) {
            return entity.getAFIcao();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
