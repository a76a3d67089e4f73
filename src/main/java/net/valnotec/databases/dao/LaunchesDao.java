/*
 * Maps Launches objects to rows of the two-column LAUNCHES SQLite table through greenDAO's
 * AbstractDao, keyed by the integer LaunchCode. Properties, createTable, bindValues and both
 * readEntity methods must keep one column order. Ordinal n of a Property is statement slot n+1
 * when writing and cursor column offset+n when reading. The base class calls bindValues before it
 * runs its insert or update statements, and calls readKey and readEntity on query cursors.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Launches;

/**
 * DAO for table "LAUNCHES".
 */
public class LaunchesDao extends AbstractDao<Launches, Integer> {

    public static final String TABLENAME = "LAUNCHES";

    /**
     * Properties of entity Launches.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key. The property name and the column
         * name are the same, so QueryBuilder and raw SQL both use "LaunchCode".
         */
        public final static Property LaunchCode = new Property(0, Integer.class, "LaunchCode", true, "LaunchCode");
        public final static Property LaunchType = new Property(1, String.class, "LaunchType", false, "LaunchType");
    }

    public LaunchesDao(DaoConfig config) {
        super(config);
    }

    public LaunchesDao(DaoConfig config, DaoSessionPilot daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on an existing LAUNCHES table does nothing. When
        // it is false, the call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'LaunchCode' INTEGER PRIMARY KEY NOT NULL," +
                "'LaunchType' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Launches entity) {
        // The statement is reused, so old bindings are cleared first. A null LaunchType then
        // leaves slot 2 unbound, which SQLite stores as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();

        Integer LaunchCode = entity.getLaunchCode();
        if (LaunchCode != null) {
            stmt.bindLong(1, LaunchCode);
        }

        String LaunchType = entity.getLaunchType();
        if (LaunchType != null) {
            stmt.bindString(2, LaunchType);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, for example 0 for a plain
        // query. A NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }

    @Override
    public Launches readEntity(Cursor cursor, int offset) {
        // With offset 3, LaunchCode is read from column 3 and LaunchType from column 4.
        Launches entity = new Launches( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // LaunchCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // LaunchType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Launches entity, int offset) {
        entity.setLaunchCode(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setLaunchType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Integer updateKeyAfterInsert(Launches entity, long rowId) {
        // Returns the key the entity already holds. The rowId argument is not used.
        return entity.getLaunchCode();
    }

    @Override
    public Integer getKey(Launches entity) {
        if (entity != null) {
            return entity.getLaunchCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
