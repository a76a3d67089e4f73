/*
 * Stores TypeOfApp entities in a five-column SQLite table keyed by the integer Code, through
 * greenDAO's AbstractDao. The static createTable and dropTable build their SQL by string
 * concatenation. bindValues writes an entity into a prepared statement, and readKey and the two
 * readEntity methods read one back from a cursor. All of them follow the order of the Properties
 * ordinals: ordinal n is bind index n+1 and cursor column offset+n. Adding or moving a column
 * therefore means changing every one of them together.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.TypeOfApp;

/**
 * DAO for table "TypeOfApp".
 */
public class TypeOfAppDao extends AbstractDao<TypeOfApp, Long> {

    public static final String TABLENAME = "TypeOfApp";

    /**
     * Properties of entity TypeOfApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark Code as the primary key column, and that ordinal must
         * match its place in CREATE TABLE and in readEntity.
         */
        public final static Property Code = new Property(0, Long.class, "Code", true, "Code");
        public final static Property App = new Property(1, String.class, "App", false, "App");
        public final static Property Detail = new Property(2, String.class, "Detail", false, "Detail");
        public final static Property Presicion = new Property(3, String.class, "Presicion", false, "Presicion");
        public final static Property Counter = new Property(4, Long.class, "Counter", false, "Counter");
    }

    public TypeOfAppDao(DaoConfig config) {
        super(config);
    }

    public TypeOfAppDao(DaoConfig config, DaoSessionPilot daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the words apart, giving CREATE TABLE IF NOT EXISTS 'TypeOfApp'
        // ( when true and CREATE TABLE 'TypeOfApp' ( when false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'Code' INTEGER PRIMARY KEY NOT NULL," +
                "'App' TEXT," +
                "'Detail' TEXT," +
                "'Presicion' TEXT," +
                "'Counter' INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TypeOfApp entity) {
        // Null fields are skipped below instead of bound, so clearing first makes them go in as
        // NULL rather than keeping whatever the previous entity bound to this reused statement.
        stmt.clearBindings();

        Long Code = entity.getCode();
        if (Code != null) {
            // Bind indexes start at 1, so Code, ordinal 0, binds at 1, and Counter, ordinal 4,
            // binds at 5.
            stmt.bindLong(1, Code);
        }

        String App = entity.getApp();
        if (App != null) {
            stmt.bindString(2, App);
        }

        String Detail = entity.getDetail();
        if (Detail != null) {
            stmt.bindString(3, Detail);
        }

        String Presicion = entity.getPresicion();
        if (Presicion != null) {
            stmt.bindString(4, Presicion);
        }

        Long Counter = entity.getCounter();
        if (Counter != null) {
            stmt.bindLong(5, Counter);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so with offset 3 the key is read
        // from column 3; a NULL key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TypeOfApp readEntity(Cursor cursor, int offset) {
        TypeOfApp entity = new TypeOfApp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // App
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Detail
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Presicion
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // Counter
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypeOfApp entity, int offset) {
        // Fills an existing entity in place, overwriting each field with null whenever its column
        // is NULL.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPresicion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCounter(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(TypeOfApp entity, long rowId) {
        // The key is taken from the entity's own Code, and rowId is not used.
        return entity.getCode();
    }

    @Override
    public Long getKey(TypeOfApp entity) {
        if (entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this table.
        return true;
    }

}
