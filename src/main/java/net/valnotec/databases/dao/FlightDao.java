/*
 * Maps Flight entities to the 62-column LBFLIGHT table for greenDAO. One ordinal per column ties
 * the code together: a Property's ordinal is its position in createTable and its cursor offset in
 * both readEntity methods, and is one less than its bind index in bindValues, so all of these
 * places must change in step. Writes go through bindValues and loads through readEntity and
 * readKey. The key is the Long FlightCode carried on the entity. Every column is either TEXT or
 * INTEGER, matched by a String or a Long field.
 */
package net.valnotec.databases.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Flight;

/**
 * DAO for table "LBFLIGHT".
 */
public class FlightDao extends AbstractDao<Flight, Long> {

    /**
     * Table name built into the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "LBFLIGHT";

    /**
     * Properties of entity Flight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; FlightCode is a Long and backs the INTEGER
         * PRIMARY KEY column read by readKey and getKey.
         */
        public final static Property FlightCode = new Property(0, Long.class, "FlightCode", true, "FlightCode");
        /**
         * FlightDate is stored as TEXT, so comparisons and ordering on it are by characters: "9"
         * sorts after "10" unless every value has the same width.
         */
        public final static Property FlightDate = new Property(1, String.class, "FlightDate", false, "FlightDate");
        public final static Property DeviceCode = new Property(2, String.class, "DeviceCode", false, "DeviceCode");
        public final static Property Reference = new Property(3, String.class, "Reference", false, "Reference");
        public final static Property Model = new Property(4, String.class, "Model", false, "Model");
        public final static Property SubModel = new Property(5, String.class, "SubModel", false, "SubModel");
        /**
         * DepCode and ArrCode, ordinals 6 and 7, are INTEGER columns mapped to Long, while
         * DeviceCode and Reference are text.
         */
        public final static Property DepCode = new Property(6, Long.class, "DepCode", false, "DepCode");
        public final static Property ArrCode = new Property(7, Long.class, "ArrCode", false, "ArrCode");
        public final static Property FlightNumber = new Property(8, String.class, "FlightNumber", false, "FlightNumber");
        public final static Property Remarks = new Property(9, String.class, "Remarks", false, "Remarks");
        public final static Property TypeOfInstr = new Property(10, String.class, "TypeOfInstr", false, "TypeOfInstr");
        public final static Property FlightReport = new Property(11, String.class, "FlightReport", false, "FlightReport");
        public final static Property SignBox = new Property(12, String.class, "SignBox", false, "SignBox");
        /**
         * PF sits at ordinal 13 and is a plain text column.
         */
        public final static Property PF = new Property(13, String.class, "PF", false, "PF");
        public final static Property TODay = new Property(14, String.class, "TODay", false, "TODay");
        public final static Property TONight = new Property(15, String.class, "TONight", false, "TONight");
        public final static Property LdgDay = new Property(16, String.class, "LdgDay", false, "LdgDay");
        public final static Property LdgNight = new Property(17, String.class, "LdgNight", false, "LdgNight");
        /**
         * Column 18 is written from getHolding in bindValues and read back through setHoldling in
         * readEntity, so both accessor names must stay in place when Flight changes.
         */
        public final static Property Holding = new Property(18, String.class, "Holding", false, "Holding");
        public final static Property Autoland = new Property(19, String.class, "Autoland", false, "Autoland");
        public final static Property TypeOfLaunch = new Property(20, String.class, "TypeOfLaunch", false, "TypeOfLaunch");
        public final static Property LiftSW = new Property(21, String.class, "LiftSW", false, "LiftSW");
        /**
         * DepTime and ArrTime are INTEGER columns mapped to Long, so they compare numerically in
         * queries, unlike the text columns TimeTO and TimeLDG at ordinals 60 and 61.
         */
        public final static Property DepTime = new Property(22, Long.class, "DepTime", false, "DepTime");
        public final static Property ArrTime = new Property(23, Long.class, "ArrTime", false, "ArrTime");
        public final static Property LogUTC = new Property(24, String.class, "LogUTC", false, "LogUTC");
        /**
         * The Min columns from here through ordinal 37 are TEXT; ordering or comparing them in a
         * query is textual, for example "90" sorts after "120" because '9' is greater than '1'.
         */
        public final static Property MinTotal = new Property(25, String.class, "MinTotal", false, "MinTotal");
        public final static Property MinPIC = new Property(26, String.class, "MinPIC", false, "MinPIC");
        public final static Property MinCoP = new Property(27, String.class, "MinCoP", false, "MinCoP");
        public final static Property MinDual = new Property(28, String.class, "MinDual", false, "MinDual");
        public final static Property MinPICus = new Property(29, String.class, "MinPICus", false, "MinPICus");
        public final static Property MinInstr = new Property(30, String.class, "MinInstr", false, "MinInstr");
        public final static Property MinExam = new Property(31, String.class, "MinExam", false, "MinExam");
        public final static Property MinIFR = new Property(32, String.class, "MinIFR", false, "MinIFR");
        public final static Property MinIMT = new Property(33, String.class, "MinIMT", false, "MinIMT");
        public final static Property MinSFR = new Property(34, String.class, "MinSFR", false, "MinSFR");
        public final static Property MinNight = new Property(35, String.class, "MinNight", false, "MinNight");
        public final static Property MinXC = new Property(36, String.class, "MinXC", false, "MinXC");
        public final static Property MinREL = new Property(37, String.class, "MinREL", false, "MinREL");
        /**
         * P1 to P4 take ordinals 38 to 41 and are text columns.
         */
        public final static Property P1 = new Property(38, String.class, "P1", false, "P1");
        public final static Property P2 = new Property(39, String.class, "P2", false, "P2");
        public final static Property P3 = new Property(40, String.class, "P3", false, "P3");
        public final static Property P4 = new Property(41, String.class, "P4", false, "P4");
        /**
         * CostRent, CostPilot and CostPerDiem are INTEGER columns mapped to Long; bindLong and
         * getLong carry whole numbers only, so a fractional amount cannot be stored as it is.
         */
        public final static Property CostRent = new Property(42, Long.class, "CostRent", false, "CostRent");
        public final static Property CostPilot = new Property(43, Long.class, "CostPilot", false, "CostPilot");
        public final static Property CostPerDiem = new Property(44, Long.class, "CostPerDiem", false, "CostPerDiem");
        public final static Property TypeOfApp1 = new Property(45, String.class, "TypeOfApp1", false, "TypeOfApp1");
        public final static Property TypeOfApp2 = new Property(46, String.class, "TypeOfApp2", false, "TypeOfApp2");
        public final static Property TypeOfApp3 = new Property(47, String.class, "TypeOfApp3", false, "TypeOfApp3");
        public final static Property UserN1 = new Property(48, String.class, "UserN1", false, "UserN1");
        public final static Property UserN2 = new Property(49, String.class, "UserN2", false, "UserN2");
        public final static Property UserN3 = new Property(50, String.class, "UserN3", false, "UserN3");
        public final static Property MinU1 = new Property(51, String.class, "MinU1", false, "MinU1");
        public final static Property MinU2 = new Property(52, String.class, "MinU2", false, "MinU2");
        public final static Property MinU3 = new Property(53, String.class, "MinU3", false, "MinU3");
        public final static Property MinU4 = new Property(54, String.class, "MinU4", false, "MinU4");
        /**
         * DeIce, ordinal 55, is the last INTEGER column; every later column is TEXT.
         */
        public final static Property DeIce = new Property(55, Long.class, "DeIce", false, "DeIce");
        /**
         * The Delay column holds a text value; the CREATE statement declares no reference from it
         * to any other table.
         */
        public final static Property Delay = new Property(56, String.class, "Delay", false, "Delay");
        public final static Property Pax = new Property(57, String.class, "Pax", false, "Pax");
        public final static Property Fuel = new Property(58, String.class, "Fuel", false, "Fuel");
        public final static Property FuelUsed = new Property(59, String.class, "FuelUsed", false, "FuelUsed");
        public final static Property TimeTO = new Property(60, String.class, "TimeTO", false, "TimeTO");
        /**
         * TimeLDG has the highest ordinal, 61, making 62 columns; a new property would follow with
         * ordinal 62, bind index 63 and cursor offset 62.
         */
        public final static Property TimeLDG = new Property(61, String.class, "TimeLDG", false, "TimeLDG");
    }

    public FlightDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware constructor; daoSession is handed straight to AbstractDao.
     */
    public FlightDao(DaoConfig config, DaoSessionLogbook daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted name. With ifNotExists false,
        // an existing LBFLIGHT table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the ordinals in Properties. Only FlightCode is NOT NULL; every
        // other column accepts the NULL that bindValues leaves for a null field. Declared INTEGER
        // PRIMARY KEY, FlightCode is SQLite's alias for the rowid.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'FlightCode' INTEGER PRIMARY KEY NOT NULL," +
                "'FlightDate' TEXT," +
                "'DeviceCode' TEXT," +
                "'Reference' TEXT," +
                "'Model' TEXT," +
                "'SubModel' TEXT," +
                "'DepCode' INTEGER," +
                "'ArrCode' INTEGER," +
                "'FlightNumber' TEXT," +
                "'Remarks' TEXT," +
                "'TypeOfInstr' TEXT," +
                "'FlightReport' TEXT," +
                "'SignBox' TEXT," +
                "'PF' TEXT," +
                "'TODay' TEXT," +
                "'TONight' TEXT," +
                "'LdgDay' TEXT," +
                "'LdgNight' TEXT," +
                "'Holding' TEXT," +
                "'Autoland' TEXT," +
                "'TypeOfLaunch' TEXT," +
                "'LiftSW' TEXT," +
                "'DepTime' INTEGER," +
                "'ArrTime' INTEGER," +
                "'LogUTC' TEXT," +
                "'MinTotal' TEXT," +
                "'MinPIC' TEXT," +
                "'MinCoP' TEXT," +
                "'MinDual' TEXT," +
                "'MinPICus' TEXT," +
                "'MinInstr' TEXT," +
                "'MinExam' TEXT," +
                "'MinIFR' TEXT," +
                "'MinIMT' TEXT," +
                "'MinSFR' TEXT," +
                "'MinNight' TEXT," +
                "'MinXC' TEXT," +
                "'MinREL' TEXT," +
                "'P1' TEXT," +
                "'P2' TEXT," +
                "'P3' TEXT," +
                "'P4' TEXT," +
                "'CostRent' INTEGER," +
                "'CostPilot' INTEGER," +
                "'CostPerDiem' INTEGER," +
                "'TypeOfApp1' TEXT," +
                "'TypeOfApp2' TEXT," +
                "'TypeOfApp3' TEXT," +
                "'UserN1' TEXT," +
                "'UserN2' TEXT," +
                "'UserN3' TEXT," +
                "'MinU1' TEXT," +
                "'MinU2' TEXT," +
                "'MinU3' TEXT," +
                "'MinU4' TEXT," +
                "'DeIce' INTEGER," +
                "'Delay' TEXT," +
                "'Pax' TEXT," +
                "'Fuel' TEXT," +
                "'FuelUsed' TEXT," +
                "'TimeTO' TEXT," +
                "'TimeLDG' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping removes every stored flight along with the table; with ifExists false, a
        // missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Flight entity) {
        // The statement object is reused between rows. Clearing first means a skipped null field
        // goes in as NULL: if row A had Remarks and row B has none, B would otherwise be written
        // with A's text.
        stmt.clearBindings();

        // FlightCode binds at index 1. When it is null, the key parameter stays NULL, so the
        // entity should carry its key before insert.
        Long FlightCode = entity.getFlightCode();
        if (FlightCode != null) {
            // bindLong takes a primitive long; the null check above keeps the unboxing from
            // throwing NullPointerException.
            stmt.bindLong(1, FlightCode);
        }

        // Each block below follows one pattern: read the getter, then bind at ordinal plus one
        // only when the value is non-null. FlightDate has ordinal 1, so its index is 2.
        String FlightDate = entity.getFlightDate();
        if (FlightDate != null) {
            stmt.bindString(2, FlightDate);
        }

        String DeviceCode = entity.getDeviceCode();
        if (DeviceCode != null) {
            stmt.bindString(3, DeviceCode);
        }

        String Reference = entity.getReference();
        if (Reference != null) {
            stmt.bindString(4, Reference);
        }

        String Model = entity.getModel();
        if (Model != null) {
            stmt.bindString(5, Model);
        }

        String SubModel = entity.getSubModel();
        if (SubModel != null) {
            stmt.bindString(6, SubModel);
        }

        // Long fields go through bindLong, so the INTEGER column receives a number rather than
        // text.
        Long DepCode = entity.getDepCode();
        if (DepCode != null) {
            stmt.bindLong(7, DepCode);
        }

        Long ArrCode = entity.getArrCode();
        if (ArrCode != null) {
            stmt.bindLong(8, ArrCode);
        }

        String FlightNumber = entity.getFlightNumber();
        if (FlightNumber != null) {
            stmt.bindString(9, FlightNumber);
        }

        String Remarks = entity.getRemarks();
        if (Remarks != null) {
            stmt.bindString(10, Remarks);
        }

        String TypeOfInstr = entity.getTypeOfInstr();
        if (TypeOfInstr != null) {
            stmt.bindString(11, TypeOfInstr);
        }

        String FlightReport = entity.getFlightReport();
        if (FlightReport != null) {
            stmt.bindString(12, FlightReport);
        }

        String SignBox = entity.getSignBox();
        if (SignBox != null) {
            stmt.bindString(13, SignBox);
        }

        // PF, ordinal 13, binds at index 14.
        String PF = entity.getPF();
        if (PF != null) {
            stmt.bindString(14, PF);
        }

        String TODay = entity.getTODay();
        if (TODay != null) {
            stmt.bindString(15, TODay);
        }

        String TONight = entity.getTONight();
        if (TONight != null) {
            stmt.bindString(16, TONight);
        }

        String LdgDay = entity.getLdgDay();
        if (LdgDay != null) {
            stmt.bindString(17, LdgDay);
        }

        String LdgNight = entity.getLdgNight();
        if (LdgNight != null) {
            stmt.bindString(18, LdgNight);
        }

        // Holding, ordinal 18, binds at index 19, the same position setHoldling reads back.
        String Holding = entity.getHolding();
        if (Holding != null) {
            stmt.bindString(19, Holding);
        }

        String Autoland = entity.getAutoland();
        if (Autoland != null) {
            stmt.bindString(20, Autoland);
        }

        String TypeOfLaunch = entity.getTypeOfLaunch();
        if (TypeOfLaunch != null) {
            stmt.bindString(21, TypeOfLaunch);
        }

        String LiftSW = entity.getLiftSW();
        if (LiftSW != null) {
            stmt.bindString(22, LiftSW);
        }

        // DepTime, ordinal 22, binds at index 23.
        Long DepTime = entity.getDepTime();
        if (DepTime != null) {
            stmt.bindLong(23, DepTime);
        }

        Long ArrTime = entity.getArrTime();
        if (ArrTime != null) {
            stmt.bindLong(24, ArrTime);
        }

        String LogUTC = entity.getLogUTC();
        if (LogUTC != null) {
            stmt.bindString(25, LogUTC);
        }

        // MinTotal is bound as a string and stored exactly as given; nothing here parses or checks
        // it as a number.
        String MinTotal = entity.getMinTotal();
        if (MinTotal != null) {
            stmt.bindString(26, MinTotal);
        }

        String MinPIC = entity.getMinPIC();
        if (MinPIC != null) {
            stmt.bindString(27, MinPIC);
        }

        String MinCoP = entity.getMinCoP();
        if (MinCoP != null) {
            stmt.bindString(28, MinCoP);
        }

        String MinDual = entity.getMinDual();
        if (MinDual != null) {
            stmt.bindString(29, MinDual);
        }

        String MinPICus = entity.getMinPICus();
        if (MinPICus != null) {
            stmt.bindString(30, MinPICus);
        }

        String MinInstr = entity.getMinInstr();
        if (MinInstr != null) {
            stmt.bindString(31, MinInstr);
        }

        String MinExam = entity.getMinExam();
        if (MinExam != null) {
            stmt.bindString(32, MinExam);
        }

        String MinIFR = entity.getMinIFR();
        if (MinIFR != null) {
            stmt.bindString(33, MinIFR);
        }

        String MinIMT = entity.getMinIMT();
        if (MinIMT != null) {
            stmt.bindString(34, MinIMT);
        }

        String MinSFR = entity.getMinSFR();
        if (MinSFR != null) {
            stmt.bindString(35, MinSFR);
        }

        String MinNight = entity.getMinNight();
        if (MinNight != null) {
            stmt.bindString(36, MinNight);
        }

        String MinXC = entity.getMinXC();
        if (MinXC != null) {
            stmt.bindString(37, MinXC);
        }

        String MinREL = entity.getMinREL();
        if (MinREL != null) {
            stmt.bindString(38, MinREL);
        }

        // P1, ordinal 38, binds at index 39.
        String P1 = entity.getP1();
        if (P1 != null) {
            stmt.bindString(39, P1);
        }

        String P2 = entity.getP2();
        if (P2 != null) {
            stmt.bindString(40, P2);
        }

        String P3 = entity.getP3();
        if (P3 != null) {
            stmt.bindString(41, P3);
        }

        String P4 = entity.getP4();
        if (P4 != null) {
            stmt.bindString(42, P4);
        }

        // CostRent, ordinal 42, binds at index 43.
        Long CostRent = entity.getCostRent();
        if (CostRent != null) {
            stmt.bindLong(43, CostRent);
        }

        Long CostPilot = entity.getCostPilot();
        if (CostPilot != null) {
            stmt.bindLong(44, CostPilot);
        }

        Long CostPerDiem = entity.getCostPerDiem();
        if (CostPerDiem != null) {
            stmt.bindLong(45, CostPerDiem);
        }

        String TypeOfApp1 = entity.getTypeOfApp1();
        if (TypeOfApp1 != null) {
            stmt.bindString(46, TypeOfApp1);
        }

        String TypeOfApp2 = entity.getTypeOfApp2();
        if (TypeOfApp2 != null) {
            stmt.bindString(47, TypeOfApp2);
        }

        String TypeOfApp3 = entity.getTypeOfApp3();
        if (TypeOfApp3 != null) {
            stmt.bindString(48, TypeOfApp3);
        }

        String UserN1 = entity.getUserN1();
        if (UserN1 != null) {
            stmt.bindString(49, UserN1);
        }

        String UserN2 = entity.getUserN2();
        if (UserN2 != null) {
            stmt.bindString(50, UserN2);
        }

        String UserN3 = entity.getUserN3();
        if (UserN3 != null) {
            stmt.bindString(51, UserN3);
        }

        String MinU1 = entity.getMinU1();
        if (MinU1 != null) {
            stmt.bindString(52, MinU1);
        }

        String MinU2 = entity.getMinU2();
        if (MinU2 != null) {
            stmt.bindString(53, MinU2);
        }

        String MinU3 = entity.getMinU3();
        if (MinU3 != null) {
            stmt.bindString(54, MinU3);
        }

        String MinU4 = entity.getMinU4();
        if (MinU4 != null) {
            stmt.bindString(55, MinU4);
        }

        // DeIce, ordinal 55, binds at index 56 with bindLong.
        Long DeIce = entity.getDeIce();
        if (DeIce != null) {
            stmt.bindLong(56, DeIce);
        }

        // This local variable named Delay holds only the text column value for index 57.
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

        // TimeLDG binds at index 62, the last one. Indexes run from 1 to 62 without gaps, one per
        // column.
        String TimeLDG = entity.getTimeLDG();
        if (TimeLDG != null) {
            stmt.bindString(62, TimeLDG);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. isNull is checked first because getLong
        // cannot report a NULL key as a long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Flight readEntity(Cursor cursor, int offset) {
        // Arguments follow the Flight constructor's parameter order. offset is where this entity's
        // columns start: with offset 0 the key is column 0 and TimeLDG column 61, and with offset
        // 4 they are columns 4 and 65. Swapping two same-typed arguments, such as Fuel and
        // FuelUsed, would compile and silently load each into the other.
        Flight entity = new Flight( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // FlightCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FlightDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeviceCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Reference
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Model
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SubModel
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // DepCode
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // ArrCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // FlightNumber
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Remarks
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TypeOfInstr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // FlightReport
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // SignBox
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // PF
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TODay
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TONight
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // LdgDay
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // LdgNight
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Holding
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Autoland
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // TypeOfLaunch
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // LiftSW
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // DepTime
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // ArrTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // LogUTC
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // MinTotal
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // MinPIC
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // MinCoP
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // MinDual
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // MinPICus
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // MinInstr
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // MinExam
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // MinIFR
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // MinIMT
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // MinSFR
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // MinNight
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // MinXC
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // MinREL
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // P1
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // P2
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // P3
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // P4
            cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42), // CostRent
            cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43), // CostPilot
            cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44), // CostPerDiem
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // TypeOfApp1
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // TypeOfApp2
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // TypeOfApp3
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // UserN1
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // UserN2
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // UserN3
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // MinU1
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // MinU2
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // MinU3
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // MinU4
            cursor.isNull(offset + 55) ? null : cursor.getLong(offset + 55), // DeIce
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // Delay
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // Pax
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // Fuel
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // FuelUsed
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // TimeTO
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61) // TimeLDG
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Flight entity, int offset) {
        // Refills an existing instance. Every field is overwritten, including the key, and a NULL
        // column sets the field to null, so no value from the previous load survives.
        entity.setFlightCode(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlightDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReference(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubModel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDepCode(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setArrCode(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setFlightNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemarks(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTypeOfInstr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFlightReport(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSignBox(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPF(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTODay(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTONight(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLdgDay(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLdgNight(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Column 18, written from getHolding, is read back here through setHoldling.
        entity.setHoldling(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAutoland(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTypeOfLaunch(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLiftSW(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDepTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setArrTime(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setLogUTC(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMinTotal(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMinPIC(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMinCoP(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMinDual(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setMinPICus(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setMinInstr(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMinExam(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMinIFR(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setMinIMT(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMinSFR(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMinNight(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMinXC(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setMinREL(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setP1(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setP2(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setP3(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setP4(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCostRent(cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42));
        entity.setCostPilot(cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43));
        entity.setCostPerDiem(cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44));
        entity.setTypeOfApp1(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setTypeOfApp2(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setTypeOfApp3(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setUserN1(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setUserN2(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setUserN3(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setMinU1(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setMinU2(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setMinU3(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setMinU4(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        // DeIce is read with getLong, matching the bindLong that stored it.
        entity.setDeIce(cursor.isNull(offset + 55) ? null : cursor.getLong(offset + 55));
        entity.setDelay(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setPax(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setFuel(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setFuelUsed(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setTimeTO(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setTimeLDG(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
    }

    @Override
    protected Long updateKeyAfterInsert(Flight entity, long rowId) {
        // rowId is not used; the key already on the entity is returned. When FlightCode was bound,
        // it is also the new row's rowid, because the column is an INTEGER PRIMARY KEY.
        return entity.getFlightCode();
    }

    @Override
    public Long getKey(Flight entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getFlightCode();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Declares Flight instances mutable, as the setter-based readEntity requires.
        return true;
    }

}
