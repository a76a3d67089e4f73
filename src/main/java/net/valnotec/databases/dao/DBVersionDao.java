package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.DBVersion;

/**
 * DAO for table "DB_VERSION".
 */

public class DBVersionDao extends AbstractDao<DBVersion, String> {

    /**
     * Table name used unquoted by greenDAO and single-quoted in the CREATE and DROP statements
     * below.
     */
    public static final String TABLENAME = "DB_VERSION";

	/**
     * Properties of entity DBVersion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
  	 */
    
    public static class Properties
    {
        /**
         * Ordinal 0 and primary-key flag true: the version string is the key, read at offset + 0
         * and bound at parameter 1.
         */
        public final static Property Version = new Property(0, String.class, "version", true, "VERSION");
    }

    /**
     * Constructor
     * @param config
     */
    public DBVersionDao(DaoConfig config)
    {
        super(config);
    }

    /**
     * Constructor
     * @param config
     * @param daoSession
     */
    public DBVersionDao(DaoConfig config, DaoSessionPilot daoSession)
    {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VERSION is a NOT NULL text primary key, so each version string can be stored only once.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'VERSION' TEXT PRIMARY KEY NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * Bind the database statement
     * @param stmt
     * @param entity
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, DBVersion entity)
    {
        // Clears values left from the previous use of a reused statement. A null version leaves
        // parameter 1 unbound (NULL), which the NOT NULL column rejects.
        stmt.clearBindings();
 
        String version = entity.getVersion();
        
        if (version != null) {
            stmt.bindString(1, version);
        }
    }

    /**
     * Get the version
     */
    @Override
    public String readKey(Cursor cursor, int offset)
    {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Get the version
     * @param cursor
     * @param offset
     * @return
     */
    @Override
    public DBVersion readEntity(Cursor cursor, int offset)
    {
        DBVersion entity = new DBVersion(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));

        return entity;
    }

    /**
     * Set the version
     * @param cursor
     * @param entity
     * @param offset
     */
    @Override
    public void readEntity(Cursor cursor, DBVersion entity, int offset)
    {
    	entity.setVersion(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * Get the KEY - String
     */
    @Override
    protected String updateKeyAfterInsert(DBVersion entity, long rowId)
    {
        // The key is the text column, not the SQLite rowid, so rowId is ignored and the entity's
        // own version is returned.
        return entity.getVersion();
    }

    /** @inheritdoc */
    @Override
    public String getKey(DBVersion entity)
    {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getVersion();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable()
    {
        // DBVersion has a setter, so existing instances can be refreshed in place by the
        // three-argument readEntity.
        return true;
    }
    
}
