/*
 * Maps Setting objects to rows of the four-column SETTING table through greenDAO's AbstractDao,
 * keyed by the integer SysCode. Description and Data are text. SyncPC is a Boolean, which
 * bindValues stores as 1 or 0; both readers turn any non-zero value back into true. Ordinal n of
 * each Property is statement slot n+1 and cursor column offset+n, and every method must keep that
 * order.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Setting;

/**
 * DAO for table "SETTING".
 */
public class SettingDao extends AbstractDao<Setting, Integer> {

    public static final String TABLENAME = "SETTING";

    /**
     * Properties of entity Setting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property SysCode = new Property(0, Integer.class, "SysCode", true, "SysCode");
        public final static Property Description = new Property(1, String.class, "Description", false, "Description");
        public final static Property Data = new Property(2, String.class, "Data", false, "Data");
        /**
         * Declared as Boolean in Java but created as an INTEGER column by createTable.
         */
        public final static Property SyncPC = new Property(3, Boolean.class, "SyncPC", false, "SyncPC");
    }

    public SettingDao(DaoConfig config) {
        super(config);
    }

    public SettingDao(DaoConfig config, DaoSessionPilot daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the call does nothing on an existing SETTING table. When it is
        // false, the call fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'SysCode' INTEGER PRIMARY KEY NOT NULL," +
                "'Description' TEXT," +
                "'Data' TEXT," +
                "'SyncPC' INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Setting entity) {
        // Clears bindings left over from the previous use of this reused statement, so a null
        // field below leaves its slot as NULL.
        stmt.clearBindings();

        Integer SysCode = entity.getSysCode();
        if (SysCode != null) {
            stmt.bindLong(1, SysCode);
        }

        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(2, Description);
        }

        String Data = entity.getData();
        if (Data != null) {
            stmt.bindString(3, Data);
        }

        Boolean SyncPC = entity.getSyncPC();
        if (SyncPC != null) {
            // true is bound as 1 and false as 0. A null SyncPC is not bound at all and stays NULL,
            // which reads back as null rather than false.
            stmt.bindLong(4, SyncPC ? 1L: 0L);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads only the SysCode column at offset. NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }

    @Override
    public Setting readEntity(Cursor cursor, int offset) {
        // SyncPC is read with getShort and compared with 0. A stored 1 gives true, 0 gives false,
        // and any other non-zero number, such as 7, also gives true.
        Setting entity = new Setting( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // SysCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Description
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Data
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // SyncPC
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Setting entity, int offset) {
        entity.setSysCode(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Uses the same conversion as the constructor form, so both readers agree on NULL, 0 and
        // non-zero values.
        entity.setSyncPC(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected Integer updateKeyAfterInsert(Setting entity, long rowId) {
        // Returns the entity's own SysCode. rowId is not used.
        return entity.getSysCode();
    }

    @Override
    public Integer getKey(Setting entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getSysCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
