/*
 * Maps Currencies entities to the CURRENCIES table of the logbook database, keyed by a Long stored
 * in the _id column. The ordinals in Properties decide where bindValues binds each field (ordinal
 * plus one) and where the readers look in the cursor (offset plus ordinal). DaoSessionLogbook
 * creates this DAO with a cloned config and the session's identity scope type.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Currencies;

/**
 * DAO for table "CURRENCIES".
 */
public class CurrenciesDao extends AbstractDao<Currencies, Long> {

    public static final String TABLENAME = "CURRENCIES";

    /**
     * Properties of entity Currencies.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property is called Id but its column is _id. Queries built from Properties use the
         * column name, and raw SQL has to use _id as well.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ColorCode = new Property(1, String.class, "ColorCode", false, "ColorCode");
        public final static Property ExpDate = new Property(2, String.class, "ExpDate", false, "ExpDate");
        public final static Property Text = new Property(3, String.class, "Text", false, "Text");
        /**
         * ExpDate and WarnPeriod, like ColorCode and Text, are stored as TEXT, so any date or
         * period arithmetic happens outside this DAO.
         */
        public final static Property WarnPeriod = new Property(4, String.class, "WarnPeriod", false, "WarnPeriod");
    }

    public CurrenciesDao(DaoConfig config) {
        super(config);
    }

    public CurrenciesDao(DaoConfig config, DaoSessionLogbook daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it is the row id itself.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_id' INTEGER PRIMARY KEY NOT NULL," +
                "'ColorCode' TEXT," +
                "'ExpDate' TEXT," +
                "'Text' TEXT," +
                "'WarnPeriod' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Currencies entity) {
        // Clears the bindings left from the previous row, so a field skipped below as null ends up
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The Long is unboxed into slot 1, matching ordinal 0; the other fields follow in
            // ordinal order.
            stmt.bindLong(1, id);
        }

        String ColorCode = entity.getColorCode();
        if (ColorCode != null) {
            stmt.bindString(2, ColorCode);
        }

        String ExpDate = entity.getExpDate();
        if (ExpDate != null) {
            stmt.bindString(3, ExpDate);
        }

        String Text = entity.getText();
        if (Text != null) {
            stmt.bindString(4, Text);
        }

        String WarnPeriod = entity.getWarnPeriod();
        if (WarnPeriod != null) {
            stmt.bindString(5, WarnPeriod);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Example: offset 0 reads the key from column 0; offset 4 would read it from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Currencies readEntity(Cursor cursor, int offset) {
        // Builds the entity from five consecutive columns in ordinal order, turning each SQL NULL
        // into null.
        Currencies entity = new Currencies( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ColorCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ExpDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Text
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // WarnPeriod
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Currencies entity, int offset) {
        // Overwrites all five fields of an existing entity, the id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColorCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWarnPeriod(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(Currencies entity, long rowId) {
        // Keeps the id from the entity and ignores rowId.
        return entity.getId();
    }

    @Override
    public Long getKey(Currencies entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
