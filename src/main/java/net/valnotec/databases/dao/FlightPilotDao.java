/*
 * Maps FlightPilot objects to rows of the SQLite table named by TABLENAME through greenDAO's
 * AbstractDao, keyed by the text column FlightCode. The ordinals in Properties fix one column
 * order that createTable, bindValues and both readEntity methods all follow. A property with
 * ordinal n is the n-th column in the CREATE statement, statement parameter n + 1 when writing,
 * and cursor column offset + n when reading. The base class calls bindValues to write an entity,
 * readEntity or readKey to turn cursor rows back into objects or keys, and getKey to find an
 * entity's identity. createTable and dropTable are static and run directly on a SQLiteDatabase,
 * with no DAO instance needed.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.FlightPilot;

/**
 * DAO for table "flight".
 */
public class FlightPilotDao extends AbstractDao<FlightPilot, String> {

    /**
     * Table name quoted into both the CREATE and DROP statements below. Renaming it changes which
     * table every statement touches, so a database built under the old name would no longer be
     * found.
     */
    public static final String TABLENAME = "flight";

    /**
     * Properties of entity FlightPilot.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, an ordinal, a Java type, a property name, a primary-key
         * flag and a column name. FlightCode has ordinal 0 and is the only one flagged as primary
         * key. That matches the PRIMARY KEY NOT NULL column in createTable and the String key type
         * this DAO is declared with.
         */
        public final static Property FlightCode = new Property(0, String.class, "FlightCode", true, "FlightCode");
        public final static Property FlightDate = new Property(1, String.class, "FlightDate", false, "FlightDate");
        public final static Property AircraftCode = new Property(2, String.class, "AircraftCode", false, "AircraftCode");
        public final static Property DepCode = new Property(3, String.class, "DepCode", false, "DepCode");
        public final static Property ArrCode = new Property(4, String.class, "ArrCode", false, "ArrCode");
        public final static Property DepTimeSCH = new Property(5, String.class, "DepTimeSCH", false, "DepTimeSCH");
        public final static Property ArrTimeSCH = new Property(6, String.class, "ArrTimeSCH", false, "ArrTimeSCH");
        public final static Property TypeOfApp3 = new Property(7, String.class, "TypeOfApp3", false, "TypeOfApp3");
        public final static Property TypeOfApp2 = new Property(8, String.class, "TypeOfApp2", false, "TypeOfApp2");
        /**
         * Property name and column name can differ in case. MinREL maps to column minREL, and the
         * other min, int, tot and user properties follow the same pattern. The column name, not
         * the property name, is what appears in the table definition.
         */
        public final static Property MinREL = new Property(9, String.class, "MinREL", false, "minREL");
        /**
         * Integer-typed properties correspond to INTEGER columns; they are written with bindLong
         * and read back with getInt. String-typed properties correspond to TEXT columns and use
         * bindString and getString.
         */
        public final static Property IntDepTime = new Property(10, Integer.class, "IntDepTime", false, "intDepTime");
        public final static Property IntArrTime = new Property(11, Integer.class, "IntArrTime", false, "intArrTime");
        public final static Property FlightNumber = new Property(12, String.class, "FlightNumber", false, "FlightNumber");
        public final static Property DepTime = new Property(13, String.class, "DepTime", false, "DepTime");
        public final static Property ArrTime = new Property(14, String.class, "ArrTime", false, "ArrTime");
        public final static Property MinTotal = new Property(15, Integer.class, "MinTotal", false, "minTotal");
        public final static Property MinPIC = new Property(16, Integer.class, "MinPIC", false, "minPIC");
        public final static Property MinPICus = new Property(17, Integer.class, "MinPICus", false, "minPICus");
        public final static Property MinCoP = new Property(18, Integer.class, "MinCoP", false, "minCoP");
        public final static Property MinDual = new Property(19, Integer.class, "MinDual", false, "minDual");
        public final static Property MinInstr = new Property(20, Integer.class, "MinInstr", false, "minInstr");
        public final static Property MinExam = new Property(21, Integer.class, "MinExam", false, "minExam");
        public final static Property MinXC = new Property(22, Integer.class, "MinXC", false, "minXC");
        public final static Property MinNight = new Property(23, Integer.class, "MinNight", false, "minNight");
        public final static Property MinIFR = new Property(24, Integer.class, "MinIFR", false, "minIFR");
        public final static Property MinSFR = new Property(25, Integer.class, "MinSFR", false, "minSFR");
        public final static Property MinU1 = new Property(26, Integer.class, "MinU1", false, "minU1");
        public final static Property MinU2 = new Property(27, Integer.class, "MinU2", false, "minU2");
        public final static Property MinU3 = new Property(28, Integer.class, "MinU3", false, "minU3");
        public final static Property MinU4 = new Property(29, Integer.class, "MinU4", false, "minU4");
        public final static Property TODay = new Property(30, String.class, "TODay", false, "TODay");
        public final static Property TONight = new Property(31, String.class, "TONight", false, "TONight");
        public final static Property LdgDay = new Property(32, String.class, "LdgDay", false, "LdgDay");
        public final static Property LdgNight = new Property(33, String.class, "LdgNight", false, "LdgNight");
        public final static Property Autoland = new Property(34, String.class, "Autoland", false, "Autoland");
        public final static Property Holding = new Property(35, String.class, "Holding", false, "Holding");
        public final static Property InstrApp = new Property(36, String.class, "InstrApp", false, "InstrApp");
        public final static Property TypeOfApp1 = new Property(37, String.class, "TypeOfApp1", false, "TypeOfApp1");
        public final static Property TypeOfLaunch = new Property(38, String.class, "TypeOfLaunch", false, "TypeOfLaunch");
        public final static Property LiftSW = new Property(39, String.class, "LiftSW", false, "LiftSW");
        public final static Property P1Code = new Property(40, String.class, "P1Code", false, "P1Code");
        public final static Property P2Code = new Property(41, String.class, "P2Code", false, "P2Code");
        public final static Property P3Code = new Property(42, String.class, "P3Code", false, "P3Code");
        public final static Property P4Code = new Property(43, String.class, "P4Code", false, "P4Code");
        /**
         * PF is Integer-typed although it sits among String properties. Its bind and read calls
         * below therefore use the long and int forms at ordinal 44.
         */
        public final static Property PF = new Property(44, Integer.class, "PF", false, "PF");
        public final static Property Remarks = new Property(45, String.class, "Remarks", false, "Remarks");
        public final static Property FlightReport = new Property(46, String.class, "FlightReport", false, "FlightReport");
        public final static Property SignBox = new Property(47, String.class, "SignBox", false, "SignBox");
        public final static Property PC = new Property(48, String.class, "PC", false, "PC");
        public final static Property Tot = new Property(49, Integer.class, "Tot", false, "tot");
        public final static Property TypeOfInstr = new Property(50, String.class, "TypeOfInstr", false, "TypeOfInstr");
        /**
         * MinIMT is declared as String, unlike most other min properties, so its column is TEXT
         * and it is bound with bindString. The Java type here, the column type in createTable and
         * the bind and read calls must change together.
         */
        public final static Property MinIMT = new Property(51, String.class, "MinIMT", false, "minIMT");
        public final static Property UserN1 = new Property(52, String.class, "UserN1", false, "userN1");
        public final static Property UserN2 = new Property(53, String.class, "UserN2", false, "userN2");
        public final static Property UserN3 = new Property(54, String.class, "UserN3", false, "userN3");
        public final static Property Deice = new Property(55, Integer.class, "Deice", false, "Deice");
        public final static Property Delay = new Property(56, String.class, "Delay", false, "Delay");
        public final static Property Pax = new Property(57, String.class, "Pax", false, "Pax");
        public final static Property Fuel = new Property(58, String.class, "Fuel", false, "Fuel");
        public final static Property FuelUsed = new Property(59, String.class, "FuelUsed", false, "FuelUsed");
        public final static Property TimeTO = new Property(60, String.class, "TimeTO", false, "TimeTO");
        public final static Property TimeLdg = new Property(61, String.class, "TimeLdg", false, "TimeLdg");
        /**
         * RecStatus has the highest ordinal, 62, so one row spans 63 columns. A new property would
         * take ordinal 63, be the 64th column in createTable, bind at parameter 64, and be read at
         * offset + 63.
         */
        public final static Property RecStatus = new Property(62, String.class, "RecStatus", false, "RecStatus");
    }

    /**
     * Builds the DAO from its configuration alone, without a session reference.
     */
    public FlightPilotDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSessionPilot to the base class constructor, alongside the configuration.
     */
    public FlightPilotDao(DaoConfig config, DaoSessionPilot daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of failing. With false, an
        // existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property ordinal order, each under its Property's column name,
        // with TEXT or INTEGER following the Java type. Only FlightCode carries NOT NULL, so every
        // other column accepts NULL, which is what bindValues leaves for null fields.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'FlightCode' TEXT PRIMARY KEY NOT NULL," +
                "'FlightDate' TEXT," +
                "'AircraftCode' TEXT," +
                "'DepCode' TEXT," +
                "'ArrCode' TEXT," +
                "'DepTimeSCH' TEXT," +
                "'ArrTimeSCH' TEXT," +
                "'TypeOfApp3' TEXT," +
                "'TypeOfApp2' TEXT," +
                "'minREL' TEXT," +
                "'intDepTime' INTEGER," +
                "'intArrTime' INTEGER," +
                "'FlightNumber' TEXT," +
                "'DepTime' TEXT," +
                "'ArrTime' TEXT," +
                "'minTotal' INTEGER," +
                "'minPIC' INTEGER," +
                "'minPICus' INTEGER," +
                "'minCoP' INTEGER," +
                "'minDual' INTEGER," +
                "'minInstr' INTEGER," +
                "'minExam' INTEGER," +
                "'minXC' INTEGER," +
                "'minNight' INTEGER," +
                "'minIFR' INTEGER," +
                "'minSFR' INTEGER," +
                "'minU1' INTEGER," +
                "'minU2' INTEGER," +
                "'minU3' INTEGER," +
                "'minU4' INTEGER," +
                "'TODay' TEXT," +
                "'TONight' TEXT," +
                "'LdgDay' TEXT," +
                "'LdgNight' TEXT," +
                "'Autoland' TEXT," +
                "'Holding' TEXT," +
                "'InstrApp' TEXT," +
                "'TypeOfApp1' TEXT," +
                "'TypeOfLaunch' TEXT," +
                "'LiftSW' TEXT," +
                "'P1Code' TEXT," +
                "'P2Code' TEXT," +
                "'P3Code' TEXT," +
                "'P4Code' TEXT," +
                "'PF' INTEGER," +
                "'Remarks' TEXT," +
                "'FlightReport' TEXT," +
                "'SignBox' TEXT," +
                "'PC' TEXT," +
                "'tot' INTEGER," +
                "'TypeOfInstr' TEXT," +
                "'minIMT' TEXT," +
                "'userN1' TEXT," +
                "'userN2' TEXT," +
                "'userN3' TEXT," +
                "'Deice' INTEGER," +
                "'Delay' TEXT," +
                "'Pax' TEXT," +
                "'Fuel' TEXT," +
                "'FuelUsed' TEXT," +
                "'TimeTO' TEXT," +
                "'TimeLdg' TEXT," +
                "'RecStatus' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a missing table is not an error. With false, dropping an absent
        // table makes execSQL throw. The drop discards all rows, so a following createTable yields
        // an empty table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * Called by the base class with a prepared insert or update statement. Writes the entity's 63
     * fields into it in Property ordinal order.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, FlightPilot entity) {
        // Resets every parameter to NULL first. Each field below is bound only when non-null, so
        // without this reset a null field would keep whatever value the statement held from the
        // previous entity it was used for.
        stmt.clearBindings();

        // Parameter indexes are one-based, so each field binds at its Property ordinal plus one.
        // FlightCode, ordinal 0, goes to parameter 1.
        String FlightCode = entity.getFlightCode();
        // A null FlightCode leaves parameter 1 NULL, which the PRIMARY KEY NOT NULL column
        // rejects. The code must therefore be set before the entity is written.
        if (FlightCode != null) {
            stmt.bindString(1, FlightCode);
        }

        String FlightDate = entity.getFlightDate();
        if (FlightDate != null) {
            stmt.bindString(2, FlightDate);
        }

        String AircraftCode = entity.getAircraftCode();
        if (AircraftCode != null) {
            stmt.bindString(3, AircraftCode);
        }

        String DepCode = entity.getDepCode();
        if (DepCode != null) {
            stmt.bindString(4, DepCode);
        }

        String ArrCode = entity.getArrCode();
        if (ArrCode != null) {
            stmt.bindString(5, ArrCode);
        }

        String DepTimeSCH = entity.getDepTimeSCH();
        if (DepTimeSCH != null) {
            stmt.bindString(6, DepTimeSCH);
        }

        String ArrTimeSCH = entity.getArrTimeSCH();
        if (ArrTimeSCH != null) {
            stmt.bindString(7, ArrTimeSCH);
        }

        String TypeOfApp3 = entity.getTypeOfApp3();
        if (TypeOfApp3 != null) {
            stmt.bindString(8, TypeOfApp3);
        }

        String TypeOfApp2 = entity.getTypeOfApp2();
        if (TypeOfApp2 != null) {
            stmt.bindString(9, TypeOfApp2);
        }

        String minREL = entity.getMinREL();
        if (minREL != null) {
            stmt.bindString(10, minREL);
        }

        // Integer fields are auto-unboxed and widened to long for bindLong. For example, an
        // intDepTime of 845 binds as 845L at parameter 11, its ordinal 10 plus one.
        Integer intDepTime = entity.getIntDepTime();
        if (intDepTime != null) {
            stmt.bindLong(11, intDepTime);
        }

        Integer intArrTime = entity.getIntArrTime();
        if (intArrTime != null) {
            stmt.bindLong(12, intArrTime);
        }

        String FlightNumber = entity.getFlightNumber();
        if (FlightNumber != null) {
            stmt.bindString(13, FlightNumber);
        }

        String DepTime = entity.getDepTime();
        if (DepTime != null) {
            stmt.bindString(14, DepTime);
        }

        String ArrTime = entity.getArrTime();
        if (ArrTime != null) {
            stmt.bindString(15, ArrTime);
        }

        // minTotal, ordinal 15, binds at 16. From here through minU4 at 30, the indexes run
        // consecutively over the Integer properties.
        Integer minTotal = entity.getMinTotal();
        if (minTotal != null) {
            stmt.bindLong(16, minTotal);
        }

        Integer minPIC = entity.getMinPIC();
        if (minPIC != null) {
            stmt.bindLong(17, minPIC);
        }

        Integer minPICus = entity.getMinPICus();
        if (minPICus != null) {
            stmt.bindLong(18, minPICus);
        }

        Integer minCoP = entity.getMinCoP();
        if (minCoP != null) {
            stmt.bindLong(19, minCoP);
        }

        Integer minDual = entity.getMinDual();
        if (minDual != null) {
            stmt.bindLong(20, minDual);
        }

        Integer minInstr = entity.getMinInstr();
        if (minInstr != null) {
            stmt.bindLong(21, minInstr);
        }

        Integer minExam = entity.getMinExam();
        if (minExam != null) {
            stmt.bindLong(22, minExam);
        }

        Integer minXC = entity.getMinXC();
        if (minXC != null) {
            stmt.bindLong(23, minXC);
        }

        Integer minNight = entity.getMinNight();
        if (minNight != null) {
            stmt.bindLong(24, minNight);
        }

        Integer minIFR = entity.getMinIFR();
        if (minIFR != null) {
            stmt.bindLong(25, minIFR);
        }

        Integer minSFR = entity.getMinSFR();
        if (minSFR != null) {
            stmt.bindLong(26, minSFR);
        }

        Integer minU1 = entity.getMinU1();
        if (minU1 != null) {
            stmt.bindLong(27, minU1);
        }

        Integer minU2 = entity.getMinU2();
        if (minU2 != null) {
            stmt.bindLong(28, minU2);
        }

        Integer minU3 = entity.getMinU3();
        if (minU3 != null) {
            stmt.bindLong(29, minU3);
        }

        Integer minU4 = entity.getMinU4();
        if (minU4 != null) {
            stmt.bindLong(30, minU4);
        }

        // The index sequence continues unbroken from minU4: TODay, ordinal 30, binds at 31. SQLite
        // stores either type in any of these columns, so a skipped or swapped index would put
        // values in the wrong columns without raising an error.
        String TODay = entity.getTODay();
        if (TODay != null) {
            stmt.bindString(31, TODay);
        }

        String TONight = entity.getTONight();
        if (TONight != null) {
            stmt.bindString(32, TONight);
        }

        String LdgDay = entity.getLdgDay();
        if (LdgDay != null) {
            stmt.bindString(33, LdgDay);
        }

        String LdgNight = entity.getLdgNight();
        if (LdgNight != null) {
            stmt.bindString(34, LdgNight);
        }

        String Autoland = entity.getAutoland();
        if (Autoland != null) {
            stmt.bindString(35, Autoland);
        }

        String Holding = entity.getHolding();
        if (Holding != null) {
            stmt.bindString(36, Holding);
        }

        String InstrApp = entity.getInstrApp();
        if (InstrApp != null) {
            stmt.bindString(37, InstrApp);
        }

        String TypeOfApp1 = entity.getTypeOfApp1();
        if (TypeOfApp1 != null) {
            stmt.bindString(38, TypeOfApp1);
        }

        String TypeOfLaunch = entity.getTypeOfLaunch();
        if (TypeOfLaunch != null) {
            stmt.bindString(39, TypeOfLaunch);
        }

        String LiftSW = entity.getLiftSW();
        if (LiftSW != null) {
            stmt.bindString(40, LiftSW);
        }

        String P1Code = entity.getP1Code();
        if (P1Code != null) {
            stmt.bindString(41, P1Code);
        }

        String P2Code = entity.getP2Code();
        if (P2Code != null) {
            stmt.bindString(42, P2Code);
        }

        String P3Code = entity.getP3Code();
        if (P3Code != null) {
            stmt.bindString(43, P3Code);
        }

        String P4Code = entity.getP4Code();
        if (P4Code != null) {
            stmt.bindString(44, P4Code);
        }

        // PF binds at 45 through bindLong, the single Integer among the surrounding String fields.
        Integer PF = entity.getPF();
        if (PF != null) {
            stmt.bindLong(45, PF);
        }

        String Remarks = entity.getRemarks();
        if (Remarks != null) {
            stmt.bindString(46, Remarks);
        }

        String FlightReport = entity.getFlightReport();
        if (FlightReport != null) {
            stmt.bindString(47, FlightReport);
        }

        String SignBox = entity.getSignBox();
        if (SignBox != null) {
            stmt.bindString(48, SignBox);
        }

        String PC = entity.getPC();
        if (PC != null) {
            stmt.bindString(49, PC);
        }

        // tot, ordinal 49, binds at 50 as a long; its column name is lowercase while its getter is
        // getTot.
        Integer tot = entity.getTot();
        if (tot != null) {
            stmt.bindLong(50, tot);
        }

        String TypeOfInstr = entity.getTypeOfInstr();
        if (TypeOfInstr != null) {
            stmt.bindString(51, TypeOfInstr);
        }

        // minIMT is a String and so uses bindString at 52, unlike the Integer min fields bound
        // earlier.
        String minIMT = entity.getMinIMT();
        if (minIMT != null) {
            stmt.bindString(52, minIMT);
        }

        String userN1 = entity.getUserN1();
        if (userN1 != null) {
            stmt.bindString(53, userN1);
        }

        String userN2 = entity.getUserN2();
        if (userN2 != null) {
            stmt.bindString(54, userN2);
        }

        String userN3 = entity.getUserN3();
        if (userN3 != null) {
            stmt.bindString(55, userN3);
        }

        // Deice is Integer and binds with bindLong at 56, between the String userN3 and Delay
        // fields.
        Integer Deice = entity.getDeice();
        if (Deice != null) {
            stmt.bindLong(56, Deice);
        }

        String Delay = entity.getDelay();
        if (Delay != null) {
            stmt.bindString(57, Delay);
        }

        String Pax = entity.getPax();
        if (Pax != null) {
            stmt.bindString(58, Pax);
        }

        String Fuel = entity.getFuel();
        if (Fuel != null) {
            stmt.bindString(59, Fuel);
        }

        String FuelUsed = entity.getFuelUsed();
        if (FuelUsed != null) {
            stmt.bindString(60, FuelUsed);
        }

        String TimeTO = entity.getTimeTO();
        if (TimeTO != null) {
            stmt.bindString(61, TimeTO);
        }

        String TimeLdg = entity.getTimeLdg();
        if (TimeLdg != null) {
            stmt.bindString(62, TimeLdg);
        }

        // RecStatus is the last field, ordinal 62, bound at parameter 63. Any parameter past that
        // count would be out of range for a statement covering the 63 columns.
        String RecStatus = entity.getRecStatus();
        if (RecStatus != null) {
            stmt.bindString(63, RecStatus);
        }
    }

    /**
     * Reads only the key of the row whose columns start at offset. offset is nonzero when this
     * entity's columns follow other columns in a wider result; with offset 5, the key comes from
     * cursor column 5.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column yields null, not an empty string, so callers can tell a missing key
        // apart from a stored one.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new FlightPilot from one row, reading 63 columns starting at offset.
     */
    @Override
    public FlightPilot readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in ordinal order, so their sequence must match the
        // FlightPilot constructor's parameter list. The isNull test matters most for Integer
        // columns: getInt returns a primitive int that cannot express NULL, so without the test an
        // unset value would not come back as null.
        FlightPilot entity = new FlightPilot( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // FlightCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FlightDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AircraftCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DepCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ArrCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DepTimeSCH
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ArrTimeSCH
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TypeOfApp3
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TypeOfApp2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // minREL
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // intDepTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // intArrTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // FlightNumber
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DepTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ArrTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // minTotal
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // minPIC
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // minPICus
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // minCoP
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // minDual
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // minInstr
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // minExam
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // minXC
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // minNight
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // minIFR
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // minSFR
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // minU1
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // minU2
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // minU3
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // minU4
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // TODay
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // TONight
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // LdgDay
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // LdgNight
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // Autoland
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // Holding
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // InstrApp
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // TypeOfApp1
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // TypeOfLaunch
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // LiftSW
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // P1Code
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // P2Code
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // P3Code
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // P4Code
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // PF
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // Remarks
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // FlightReport
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // SignBox
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // PC
            cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49), // tot
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // TypeOfInstr
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // minIMT
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // userN1
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // userN2
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // userN3
            cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55), // Deice
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // Delay
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // Pax
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // Fuel
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // FuelUsed
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // TimeTO
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // TimeLdg
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62) // RecStatus
        );
        // Each call returns a fresh instance whose fields, key included, all come from the cursor.
        return entity;
    }

    /**
     * Refills an existing instance from the row at offset instead of allocating a new one. The
     * column indexes match the constructor-based readEntity above, and both must change together.
     */
    @Override
    public void readEntity(Cursor cursor, FlightPilot entity, int offset) {
        // Every field is assigned, key included. A NULL column sets the field to null rather than
        // leaving the old value, so after the call the object mirrors the row completely.
        entity.setFlightCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFlightDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAircraftCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDepCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArrCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDepTimeSCH(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArrTimeSCH(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypeOfApp3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeOfApp2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMinREL(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Integer fields use getInt guarded by isNull and are auto-boxed. A stored 0 and a NULL
        // stay distinct, becoming 0 and null respectively.
        entity.setIntDepTime(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIntArrTime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setFlightNumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDepTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setArrTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMinTotal(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setMinPIC(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setMinPICus(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setMinCoP(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setMinDual(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setMinInstr(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setMinExam(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setMinXC(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setMinNight(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setMinIFR(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setMinSFR(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setMinU1(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setMinU2(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setMinU3(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setMinU4(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        // Indexes line up with bindValues: TODay is cursor column offset + 30 here and statement
        // parameter 31 there.
        entity.setTODay(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTONight(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLdgDay(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLdgNight(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAutoland(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setHolding(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setInstrApp(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTypeOfApp1(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setTypeOfLaunch(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setLiftSW(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setP1Code(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setP2Code(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setP3Code(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setP4Code(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setPF(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setRemarks(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setFlightReport(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSignBox(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setPC(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setTot(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setTypeOfInstr(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setMinIMT(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setUserN1(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setUserN2(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setUserN3(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setDeice(cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55));
        entity.setDelay(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setPax(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setFuel(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setFuelUsed(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setTimeTO(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setTimeLdg(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        // RecStatus at offset + 62 is the last column read, so the cursor must supply all 63
        // columns starting at offset.
        entity.setRecStatus(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
    }

    /**
     * The key is the caller-supplied FlightCode, not a rowid. The rowId SQLite reports after the
     * insert is ignored, and the existing code is returned unchanged.
     */
    @Override
    protected String updateKeyAfterInsert(FlightPilot entity, long rowId) {
        return entity.getFlightCode();
    }

    /**
     * Gives the base class the identity of an entity, the same value readKey returns for its row.
     */
    @Override
    public String getKey(FlightPilot entity) {
        // A null entity yields a null key instead of a NullPointerException. A non-null entity
        // whose code is unset also yields null.
        if (entity != null) {
            return entity.getFlightCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true unconditionally, so the base class sees every FlightPilot as updatable
        // regardless of its field values.
        return true;
    }

}
