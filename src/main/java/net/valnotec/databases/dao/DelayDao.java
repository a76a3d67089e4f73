/*
 * Maps Delay entities to rows of the four-column DELAY table for greenDAO. The Property ordinals,
 * the column order in createTable, the bind indexes in bindValues and the cursor offsets in both
 * readEntity methods all describe one layout, so a column can only be added or moved by changing
 * every one of them together. Rows are keyed by the text column NUMERIC, which the database never
 * generates, so the entity must carry its key before insert.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Delay;

/**
 * DAO for table "DELAY".
 */
public class DelayDao extends AbstractDao<Delay, String> {

    public static final String TABLENAME = "DELAY";

    /**
     * Properties of entity Delay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; NUMERIC is only a column name here and the
         * column is TEXT, so "07" and "7" are two different keys.
         */
        public final static Property Numeric = new Property(0, String.class, "Numeric", true, "NUMERIC");
        public final static Property Code = new Property(1, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
        public final static Property Description = new Property(3, String.class, "Description", false, "DESCRIPTION");
    }

    public DelayDao(DaoConfig config) {
        super(config);
    }

    public DelayDao(DaoConfig config, DaoSessionLogbook daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must equal the ordinals: NUMERIC 0, CODE 1, NAME 2, DESCRIPTION 3.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'NUMERIC' TEXT PRIMARY KEY NOT NULL," +
                "'CODE' TEXT," +
                "'NAME' TEXT," +
                "'DESCRIPTION' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Delay entity) {
        // The statement is reused across rows, so old bindings are cleared first; a null field is
        // then skipped and its parameter stays NULL.
        stmt.clearBindings();

        String Numeric = entity.getNumeric();
        if (Numeric != null) {
            // The bind index is the ordinal plus one, because SQLite parameters count from 1.
            stmt.bindString(1, Numeric);
        }

        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(2, Code);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }

        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(4, Description);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Delay readEntity(Cursor cursor, int offset) {
        // Arguments follow the Delay constructor's order; swapping two string columns would
        // compile and load the wrong values.
        Delay entity = new Delay( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Numeric
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Description
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Delay entity, int offset) {
        // Every field is overwritten; a NULL column sets null rather than keeping the old value.
        entity.setNumeric(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected String updateKeyAfterInsert(Delay entity, long rowId) {
        // The key is text, not the rowid, so rowId is unused.
        return entity.getNumeric();
    }

    @Override
    public String getKey(Delay entity) {
        if (entity != null) {
            return entity.getNumeric();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Declares Delay instances mutable, as the setter-based readEntity needs.
        return true;
    }

}
