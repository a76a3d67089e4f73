/*
 * Maps Totals objects to the TOTALS table through greenDAO's AbstractDao. The table has
 * thirty-seven integer columns and is keyed by the column id. Each Property ordinal n lines up
 * with statement slot n+1 in bindValues and with cursor column offset+n in both readEntity
 * methods, and createTable lists the columns in the same order. A column inserted in the middle
 * therefore shifts every later index in all four places. All 36 columns after id accept NULL, and
 * a null field is stored as NULL and read back as null, not as 0.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Totals;

/**
 * DAO for table "TOTALS".
 */
public class TotalsDao extends AbstractDao<Totals, Integer> {

    /**
     * Upper-case table name, quoted exactly as written by createTable and dropTable.
     */
    public static final String TABLENAME = "TOTALS";

    /**
     * Properties of entity Totals.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Java property names start with a capital letter and column names do not: Id is column
         * id, and SumPIC is column sumPIC. Conditions built from these properties use the column
         * name in SQL.
         */
        public final static Property Id = new Property(0, Integer.class, "Id", true, "id");
        /**
         * Ordinals 1 to 36 are the sum columns, in the order createTable creates them.
         */
        public final static Property SumPIC = new Property(1, Integer.class, "SumPIC", false, "sumPIC");
        public final static Property SumCoP = new Property(2, Integer.class, "SumCoP", false, "sumCoP");
        public final static Property SumDual = new Property(3, Integer.class, "SumDual", false, "sumDual");
        public final static Property SumPICus = new Property(4, Integer.class, "SumPICus", false, "sumPICus");
        public final static Property SumInstr = new Property(5, Integer.class, "SumInstr", false, "sumInstr");
        public final static Property SumExam = new Property(6, Integer.class, "SumExam", false, "sumExam");
        public final static Property SumIFR = new Property(7, Integer.class, "SumIFR", false, "sumIFR");
        public final static Property SumSFR = new Property(8, Integer.class, "SumSFR", false, "sumSFR");
        public final static Property SumIMT = new Property(9, Integer.class, "SumIMT", false, "sumIMT");
        public final static Property SumREL = new Property(10, Integer.class, "SumREL", false, "sumREL");
        public final static Property SumNight = new Property(11, Integer.class, "SumNight", false, "sumNight");
        public final static Property SumXC = new Property(12, Integer.class, "SumXC", false, "sumXC");
        /**
         * SumU1 to SumU4 take ordinals 13 to 16 and so bind to slots 14 to 17.
         */
        public final static Property SumU1 = new Property(13, Integer.class, "SumU1", false, "sumU1");
        public final static Property SumU2 = new Property(14, Integer.class, "SumU2", false, "sumU2");
        public final static Property SumU3 = new Property(15, Integer.class, "SumU3", false, "sumU3");
        public final static Property SumU4 = new Property(16, Integer.class, "SumU4", false, "sumU4");
        /**
         * SumClass1 to SumClass5 take ordinals 17 to 21.
         */
        public final static Property SumClass1 = new Property(17, Integer.class, "SumClass1", false, "sumClass1");
        public final static Property SumClass2 = new Property(18, Integer.class, "SumClass2", false, "sumClass2");
        public final static Property SumClass3 = new Property(19, Integer.class, "SumClass3", false, "sumClass3");
        public final static Property SumClass4 = new Property(20, Integer.class, "SumClass4", false, "sumClass4");
        public final static Property SumClass5 = new Property(21, Integer.class, "SumClass5", false, "sumClass5");
        /**
         * SumPower0 to SumPower6 take ordinals 22 to 28. The suffix counts from 0, so SumPower0 is
         * at ordinal 22 and SumPower6 at 28.
         */
        public final static Property SumPower0 = new Property(22, Integer.class, "SumPower0", false, "sumPower0");
        public final static Property SumPower1 = new Property(23, Integer.class, "SumPower1", false, "sumPower1");
        public final static Property SumPower2 = new Property(24, Integer.class, "SumPower2", false, "sumPower2");
        public final static Property SumPower3 = new Property(25, Integer.class, "SumPower3", false, "sumPower3");
        public final static Property SumPower4 = new Property(26, Integer.class, "SumPower4", false, "sumPower4");
        public final static Property SumPower5 = new Property(27, Integer.class, "SumPower5", false, "sumPower5");
        public final static Property SumPower6 = new Property(28, Integer.class, "SumPower6", false, "sumPower6");
        /**
         * SumTODay through SumSIM take the last ordinals, 29 to 36.
         */
        public final static Property SumTODay = new Property(29, Integer.class, "SumTODay", false, "sumTODay");
        public final static Property SumTONight = new Property(30, Integer.class, "SumTONight", false, "sumTONight");
        public final static Property SumLdgDay = new Property(31, Integer.class, "SumLdgDay", false, "sumLdgDay");
        public final static Property SumLdgNight = new Property(32, Integer.class, "SumLdgNight", false, "sumLdgNight");
        public final static Property SumHolding = new Property(33, Integer.class, "SumHolding", false, "sumHolding");
        public final static Property SumAutoland = new Property(34, Integer.class, "SumAutoland", false, "sumAutoland");
        public final static Property SumAcft = new Property(35, Integer.class, "SumAcft", false, "sumAcft");
        /**
         * Ordinal 36 is the last, so a cursor row read at offset must have at least offset+37
         * columns.
         */
        public final static Property SumSIM = new Property(36, Integer.class, "SumSIM", false, "sumSIM");
    }

    public TotalsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the DaoSessionPilot on to the base class along with the config.
     */
    public TotalsDao(DaoConfig config, DaoSessionPilot daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the call does nothing on an existing TOTALS table. When it is
        // false, it fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is INTEGER, and only id is also PRIMARY KEY NOT NULL. The order of this
        // list must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'id' INTEGER PRIMARY KEY NOT NULL," +
                "'sumPIC' INTEGER," +
                "'sumCoP' INTEGER," +
                "'sumDual' INTEGER," +
                "'sumPICus' INTEGER," +
                "'sumInstr' INTEGER," +
                "'sumExam' INTEGER," +
                "'sumIFR' INTEGER," +
                "'sumSFR' INTEGER," +
                "'sumIMT' INTEGER," +
                "'sumREL' INTEGER," +
                "'sumNight' INTEGER," +
                "'sumXC' INTEGER," +
                "'sumU1' INTEGER," +
                "'sumU2' INTEGER," +
                "'sumU3' INTEGER," +
                "'sumU4' INTEGER," +
                "'sumClass1' INTEGER," +
                "'sumClass2' INTEGER," +
                "'sumClass3' INTEGER," +
                "'sumClass4' INTEGER," +
                "'sumClass5' INTEGER," +
                "'sumPower0' INTEGER," +
                "'sumPower1' INTEGER," +
                "'sumPower2' INTEGER," +
                "'sumPower3' INTEGER," +
                "'sumPower4' INTEGER," +
                "'sumPower5' INTEGER," +
                "'sumPower6' INTEGER," +
                "'sumTODay' INTEGER," +
                "'sumTONight' INTEGER," +
                "'sumLdgDay' INTEGER," +
                "'sumLdgNight' INTEGER," +
                "'sumHolding' INTEGER," +
                "'sumAutoland' INTEGER," +
                "'sumAcft' INTEGER," +
                "'sumSIM' INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a TOTALS table that does not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * Fills slots 1 to 37 from the entity's getters, one slot per Property, in ordinal order.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Totals entity) {
        // The statement is reused between entities. Clearing first means every null field skipped
        // below is stored as NULL instead of the previous entity's value.
        stmt.clearBindings();

        // id is the key but is bound like any other field. When it is null, slot 1 stays unbound.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer sumPIC = entity.getSumPIC();
        if (sumPIC != null) {
            // Each Integer is unboxed and widened to long for bindLong, so the stored number
            // equals the Java int exactly.
            stmt.bindLong(2, sumPIC);
        }

        Integer sumCoP = entity.getSumCoP();
        if (sumCoP != null) {
            stmt.bindLong(3, sumCoP);
        }

        Integer sumDual = entity.getSumDual();
        if (sumDual != null) {
            stmt.bindLong(4, sumDual);
        }

        Integer sumPICus = entity.getSumPICus();
        if (sumPICus != null) {
            stmt.bindLong(5, sumPICus);
        }

        Integer sumInstr = entity.getSumInstr();
        if (sumInstr != null) {
            stmt.bindLong(6, sumInstr);
        }

        Integer sumExam = entity.getSumExam();
        if (sumExam != null) {
            stmt.bindLong(7, sumExam);
        }

        Integer sumIFR = entity.getSumIFR();
        if (sumIFR != null) {
            stmt.bindLong(8, sumIFR);
        }

        Integer sumSFR = entity.getSumSFR();
        if (sumSFR != null) {
            stmt.bindLong(9, sumSFR);
        }

        Integer sumIMT = entity.getSumIMT();
        if (sumIMT != null) {
            // Slot numbers run one above the ordinal: SumIMT has ordinal 9 and binds to slot 10.
            stmt.bindLong(10, sumIMT);
        }

        Integer sumREL = entity.getSumREL();
        if (sumREL != null) {
            stmt.bindLong(11, sumREL);
        }

        Integer sumNight = entity.getSumNight();
        if (sumNight != null) {
            stmt.bindLong(12, sumNight);
        }

        Integer sumXC = entity.getSumXC();
        if (sumXC != null) {
            stmt.bindLong(13, sumXC);
        }

        Integer sumU1 = entity.getSumU1();
        if (sumU1 != null) {
            // sumU1 to sumU4 fill slots 14 to 17.
            stmt.bindLong(14, sumU1);
        }

        Integer sumU2 = entity.getSumU2();
        if (sumU2 != null) {
            stmt.bindLong(15, sumU2);
        }

        Integer sumU3 = entity.getSumU3();
        if (sumU3 != null) {
            stmt.bindLong(16, sumU3);
        }

        Integer sumU4 = entity.getSumU4();
        if (sumU4 != null) {
            stmt.bindLong(17, sumU4);
        }

        Integer sumClass1 = entity.getSumClass1();
        if (sumClass1 != null) {
            // sumClass1 to sumClass5 fill slots 18 to 22.
            stmt.bindLong(18, sumClass1);
        }

        Integer sumClass2 = entity.getSumClass2();
        if (sumClass2 != null) {
            stmt.bindLong(19, sumClass2);
        }

        Integer sumClass3 = entity.getSumClass3();
        if (sumClass3 != null) {
            stmt.bindLong(20, sumClass3);
        }

        Integer sumClass4 = entity.getSumClass4();
        if (sumClass4 != null) {
            stmt.bindLong(21, sumClass4);
        }

        Integer sumClass5 = entity.getSumClass5();
        if (sumClass5 != null) {
            stmt.bindLong(22, sumClass5);
        }

        Integer sumPower0 = entity.getSumPower0();
        if (sumPower0 != null) {
            // sumPower0 is at ordinal 22 and so slot 23; the suffix numbers never match the slot
            // numbers.
            stmt.bindLong(23, sumPower0);
        }

        Integer sumPower1 = entity.getSumPower1();
        if (sumPower1 != null) {
            stmt.bindLong(24, sumPower1);
        }

        Integer sumPower2 = entity.getSumPower2();
        if (sumPower2 != null) {
            stmt.bindLong(25, sumPower2);
        }

        Integer sumPower3 = entity.getSumPower3();
        if (sumPower3 != null) {
            stmt.bindLong(26, sumPower3);
        }

        Integer sumPower4 = entity.getSumPower4();
        if (sumPower4 != null) {
            stmt.bindLong(27, sumPower4);
        }

        Integer sumPower5 = entity.getSumPower5();
        if (sumPower5 != null) {
            stmt.bindLong(28, sumPower5);
        }

        Integer sumPower6 = entity.getSumPower6();
        if (sumPower6 != null) {
            stmt.bindLong(29, sumPower6);
        }

        Integer sumTODay = entity.getSumTODay();
        if (sumTODay != null) {
            // sumTODay starts the final group at slot 30.
            stmt.bindLong(30, sumTODay);
        }

        Integer sumTONight = entity.getSumTONight();
        if (sumTONight != null) {
            stmt.bindLong(31, sumTONight);
        }

        Integer sumLdgDay = entity.getSumLdgDay();
        if (sumLdgDay != null) {
            stmt.bindLong(32, sumLdgDay);
        }

        Integer sumLdgNight = entity.getSumLdgNight();
        if (sumLdgNight != null) {
            stmt.bindLong(33, sumLdgNight);
        }

        Integer sumHolding = entity.getSumHolding();
        if (sumHolding != null) {
            // sumHolding binds to slot 34 for ordinal 33, following the same one-above rule.
            stmt.bindLong(34, sumHolding);
        }

        Integer sumAutoland = entity.getSumAutoland();
        if (sumAutoland != null) {
            stmt.bindLong(35, sumAutoland);
        }

        Integer sumAcft = entity.getSumAcft();
        if (sumAcft != null) {
            stmt.bindLong(36, sumAcft);
        }

        Integer sumSIM = entity.getSumSIM();
        if (sumSIM != null) {
            // Slot 37 is the last. A new column would take slot 38 here, ordinal 37 in Properties
            // and column offset+37 in both readers.
            stmt.bindLong(37, sumSIM);
        }
    }

    /**
     * Called by the base class to get a row's key without building a whole entity.
     */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset. NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }

    /**
     * Builds a new Totals from one cursor row, starting at column offset. The cursor is not moved
     * here.
     */
    @Override
    public Totals readEntity(Cursor cursor, int offset) {
        // Passes 37 arguments to the Totals constructor in ordinal order. With offset 0, sumPIC
        // comes from column 1 and sumSIM from column 36. With offset 5, sumSIM comes from column
        // 41. A NULL in any column gives null for that field.
        Totals entity = new Totals( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // sumPIC
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sumCoP
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sumDual
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sumPICus
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sumInstr
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // sumExam
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // sumIFR
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // sumSFR
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // sumIMT
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // sumREL
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sumNight
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // sumXC
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sumU1
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // sumU2
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // sumU3
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // sumU4
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // sumClass1
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // sumClass2
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // sumClass3
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // sumClass4
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // sumClass5
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // sumPower0
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // sumPower1
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // sumPower2
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // sumPower3
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // sumPower4
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // sumPower5
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // sumPower6
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // sumTODay
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // sumTONight
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // sumLdgDay
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // sumLdgNight
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // sumHolding
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // sumAutoland
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // sumAcft
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36) // sumSIM
        );
        return entity;
    }

    /**
     * Refreshes an existing instance using the same mapping as the constructor form, so both
     * readers must change together when a column is added.
     */
    @Override
    public void readEntity(Cursor cursor, Totals entity, int offset) {
        // Every setter runs, so a NULL column overwrites a field that previously held a number
        // with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setSumPIC(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSumCoP(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSumDual(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSumPICus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSumInstr(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSumExam(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSumIFR(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSumSFR(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSumIMT(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSumREL(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSumNight(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSumXC(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSumU1(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSumU2(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSumU3(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setSumU4(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSumClass1(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setSumClass2(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setSumClass3(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setSumClass4(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setSumClass5(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // The same index rule applies here: setSumPower0 reads column offset+22.
        entity.setSumPower0(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setSumPower1(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setSumPower2(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setSumPower3(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setSumPower4(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setSumPower5(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setSumPower6(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setSumTODay(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setSumTONight(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setSumLdgDay(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setSumLdgNight(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setSumHolding(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setSumAutoland(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setSumAcft(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        // The last read is column offset+36, matching slot 37 on write.
        entity.setSumSIM(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
    }

    @Override
    protected Integer updateKeyAfterInsert(Totals entity, long rowId) {
        // Returns the id already set on the entity. The rowId argument is not used here.
        return entity.getId();
    }

    @Override
    public Integer getKey(Totals entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Totals objects may be changed in place after they
        // are loaded.
        return true;
    }

}
