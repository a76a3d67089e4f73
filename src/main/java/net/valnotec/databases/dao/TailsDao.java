/*
 * Maps Tails objects to the two-column "Tails" table through greenDAO's AbstractDao. The text
 * RegAC is the key and CountryCode is the only other column. Property ordinal n is statement slot
 * n+1 on write and cursor column offset+n on read. Unlike the Pilot-side DAOs, its session
 * constructor takes a DaoSessionLogbook.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Tails;

/**
 * DAO for table "Tails".
 */
public class TailsDao extends AbstractDao<Tails, String> {

    public static final String TABLENAME = "Tails";

    /**
     * Properties of entity Tails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key property. RegAC is the value getKey returns.
         */
        public final static Property RegAC = new Property(0, String.class, "RegAC", true, "RegAC");
        public final static Property CountryCode = new Property(1, String.class, "CountryCode", false, "CountryCode");
    }

    public TailsDao(DaoConfig config) {
        super(config);
    }

    public TailsDao(DaoConfig config, DaoSessionLogbook daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the call does nothing on an existing Tails table. When it is
        // false, the call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'RegAC' TEXT PRIMARY KEY NOT NULL," +
                "'CountryCode' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Tails entity) {
        // Clearing the reused statement stops a null CountryCode from carrying the previous row's
        // value into slot 2.
        stmt.clearBindings();

        String RegAC = entity.getRegAC();
        if (RegAC != null) {
            // When RegAC is null, slot 1 stays NULL and the NOT NULL key column rejects the row.
            stmt.bindString(1, RegAC);
        }

        String CountryCode = entity.getCountryCode();
        if (CountryCode != null) {
            stmt.bindString(2, CountryCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the RegAC column at offset. NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Tails readEntity(Cursor cursor, int offset) {
        // With offset 0, RegAC comes from column 0 and CountryCode from column 1.
        Tails entity = new Tails( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // RegAC
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // CountryCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Tails entity, int offset) {
        // Overwrites both fields of the given instance, setting null where a column is NULL.
        entity.setRegAC(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCountryCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected String updateKeyAfterInsert(Tails entity, long rowId) {
        // Returns the text key unchanged. rowId is not used.
        return entity.getRegAC();
    }

    @Override
    public String getKey(Tails entity) {
        if (entity != null) {
            return entity.getRegAC();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
