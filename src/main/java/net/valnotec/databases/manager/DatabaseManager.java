/*
 * Serves three SQLite files (logbook, pilot and airfield) through greenDAO sessions, behind the
 * manager interfaces the class implements. Most public methods follow one pattern. They open the
 * file they need with openReadableDb or openWritableDb, query through the session or raw SQL, and
 * then call closeDbConnections. That call closes every file, not just the one used, and clears the
 * shared instance. Because of this close-all step, a method that calls another public method here
 * loses its own handles and must open again before using them. Some methods read two files in one
 * call, pairing tails or pilot-file airfields with countries from the airfield file. Failures are
 * mostly printed and turned into null, false, zero or an empty list.
 */
package net.valnotec.databases.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.valnotec.databases.dao.AircraftDao;
import net.valnotec.databases.dao.AirfieldDao;
import net.valnotec.databases.dao.AirfieldPilotDao;
import net.valnotec.databases.dao.CountryGeoDao;
import net.valnotec.databases.dao.DaoMasterAirfield;
import net.valnotec.databases.dao.DaoMasterLogbook;
import net.valnotec.databases.dao.DaoMasterPilot;
import net.valnotec.databases.dao.DaoSessionAirfield;
import net.valnotec.databases.dao.DaoSessionLogbook;
import net.valnotec.databases.dao.DaoSessionPilot;
import net.valnotec.databases.dao.DelayDao;
import net.valnotec.databases.dao.FlightDao;
import net.valnotec.databases.dao.FlightPilotDao;
import net.valnotec.databases.dao.LaunchesDao;
import net.valnotec.databases.dao.PilotDao;
import net.valnotec.databases.dao.SettingDao;
import net.valnotec.databases.dao.TimeZoneDao;
import net.valnotec.databases.dao.TotalsDao;
import net.valnotec.databases.dao.TypeOfAppDao;
import net.valnotec.databases.dao.WeatherDao;
import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.CountryGeo;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.databases.entities.Delay;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.Launches;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.entities.Tails;
import net.valnotec.databases.entities.TimeZone;
import net.valnotec.databases.entities.Totals;
import net.valnotec.databases.entities.TypeOfApp;
import net.valnotec.databases.entities.Weather;
import net.valnotec.fragments.FlightAddFragment;
import net.valnotec.models.AirfieldPilotCountryModel;
import net.valnotec.models.SubFlightPilotModel;
import net.valnotec.models.TailsCountryModel;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.LogUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.utilities.ValidationUtils;

/**
 * Implements four manager interfaces in one class, so callers reached through any of them share
 * the same fields and the same close-everything step after each call.
 */
public class DatabaseManager implements IDatabaseManager, ILogbookDatabaseManager, IAirfieldDatabaseManager,
        IPilotDatabaseManager {
    private static final String TAG = DatabaseManager.class.getCanonicalName();

    /**
     * File names handed to the three open helpers; SQLiteOpenHelper resolves a bare name inside
     * the app's database directory.
     */
    public static final String DATABASE_LOG_BOOK = "mccCDLogbook.sqlite";
    public static final String DATABASE_PILOT = "mccPilotDB.sqlite";
    public static final String DATABASE_AIR_FIELD = "mccPILOTLOG_Airfield.sqlite";

    /**
     * Selectors for openReadableDb and openWritableDb. A value outside 1 to 3 matches no case,
     * opens nothing and leaves the session fields as they were.
     */
    private static final int DATA_TYPE_LOG_BOOK = 1;
    private static final int DATA_TYPE_PILOT = 2;
    private static final int DATA_TYPE_AIR_FIELD = 3;

    /**
     * Kept for rebuilding helpers after a close and for the storage-folder and shared-preference
     * calls.
     */
    private final Context mContext;

    /**
     * Shared instance handed out by getInstance. closeDbConnections sets it back to null, so the
     * next getInstance builds a new manager, while existing references keep working and reopen on
     * demand.
     */
    private static DatabaseManager mInstance;
    /**
     * Created in the constructor, and again on demand by the open methods once closeDbConnections
     * has closed and nulled them.
     */
    private DaoMasterLogbook.DevOpenHelper mHelperLogbook;
    private DaoMasterPilot.DevOpenHelper mHelperPilot;
    private DaoMasterAirfield.DevOpenHelper mHelperAirfield;
    /**
     * Handle from the latest open of each file. closeDbConnections closes it but never nulls the
     * field, so between calls these can be non-null and closed.
     */
    private SQLiteDatabase mDatabaseLogbook;
    private SQLiteDatabase mDatabasePilot;
    private SQLiteDatabase mDatabaseAirfield;
    /**
     * A new DaoMaster and session are built on every open, so no entity cache outlives a close;
     * closeDbConnections clears and nulls the sessions only.
     */
    private DaoSessionLogbook mDaoSessionLogbook;
    private DaoMasterLogbook mDaoMasterLogbook;
    private DaoSessionAirfield mDaoSessionAirfield;
    private DaoMasterAirfield mDaoMasterAirfield;
    private DaoSessionPilot mDaoSessionPilot;
    private DaoMasterPilot mDaoMasterPilot;

    /**
     * Only constructs the helpers; SQLiteOpenHelper creates or opens a file only when
     * getReadableDatabase or getWritableDatabase is first called.
     */
    public DatabaseManager(Context pContext) {
        mContext = pContext;

        mHelperPilot = new DaoMasterPilot.DevOpenHelper(mContext, DATABASE_PILOT, null);
        mHelperLogbook = new DaoMasterLogbook.DevOpenHelper(mContext, DATABASE_LOG_BOOK, null);
        mHelperAirfield = new DaoMasterAirfield.DevOpenHelper(mContext, DATABASE_AIR_FIELD, null);
    }

    /**
     * Creates the instance with the first Context passed. Later calls ignore their argument until
     * closeDbConnections has cleared the instance, after which the next caller's Context is used.
     */
    public static DatabaseManager getInstance(Context pContext) {
        if (mInstance == null) {
            mInstance = new DatabaseManager(pContext);
        }

        return mInstance;
    }

    /**
     * Opens one file for reading and rebuilds its DAO layer: helper (recreated if a close nulled
     * it), database, DaoMaster, session. The other two files' fields are untouched, so several
     * files can be open at once, as the cross-file lookups need. getReadableDatabase returns the
     * helper's already open database when it has one.
     */
    private void openReadableDb(int pType) throws SQLiteException {
        switch (pType) {
            case DATA_TYPE_LOG_BOOK:
                // Null after closeDbConnections; recreating it here is what lets each method open
                // again after the previous one closed everything.
                if (mHelperLogbook == null) {
                    mHelperLogbook = new DaoMasterLogbook.DevOpenHelper(mContext, DATABASE_LOG_BOOK, null);
                }

                mDatabaseLogbook = mHelperLogbook.getReadableDatabase();
                // Wrapping the fresh database in a new DaoMaster and session makes the session
                // fields point at the handle just opened, not at a closed one.
                mDaoMasterLogbook = new DaoMasterLogbook(mDatabaseLogbook);
                mDaoSessionLogbook = mDaoMasterLogbook.newSession();
                break;

            case DATA_TYPE_PILOT:
                if (mHelperPilot == null) {
                    mHelperPilot = new DaoMasterPilot.DevOpenHelper(mContext, DATABASE_PILOT, null);
                }

                mDatabasePilot = mHelperPilot.getReadableDatabase();
                mDaoMasterPilot = new DaoMasterPilot(mDatabasePilot);
                mDaoSessionPilot = mDaoMasterPilot.newSession();
                break;

            case DATA_TYPE_AIR_FIELD:
                if (mHelperAirfield == null) {
                    mHelperAirfield = new DaoMasterAirfield.DevOpenHelper(mContext, DATABASE_AIR_FIELD, null);
                }

                mDatabaseAirfield = mHelperAirfield.getReadableDatabase();
                mDaoMasterAirfield = new DaoMasterAirfield(mDatabaseAirfield);
                mDaoSessionAirfield = mDaoMasterAirfield.newSession();
                break;
        }
    }

    /**
     * Same steps as openReadableDb but with getWritableDatabase, which creates the file through
     * the helper on first use. Many writers in this class do a readable open for a lookup first
     * and then call this for the change.
     */
    private void openWritableDb(int pType) throws SQLiteException {
        switch (pType) {
            case DATA_TYPE_LOG_BOOK:
                if (mHelperLogbook == null) {
                    mHelperLogbook = new DaoMasterLogbook.DevOpenHelper(mContext, DATABASE_LOG_BOOK, null);
                }

                mDatabaseLogbook = mHelperLogbook.getWritableDatabase();
                mDaoMasterLogbook = new DaoMasterLogbook(mDatabaseLogbook);
                mDaoSessionLogbook = mDaoMasterLogbook.newSession();
                break;

            case DATA_TYPE_PILOT:
                if (mHelperPilot == null) {
                    mHelperPilot = new DaoMasterPilot.DevOpenHelper(mContext, DATABASE_PILOT, null);
                }

                mDatabasePilot = mHelperPilot.getWritableDatabase();
                mDaoMasterPilot = new DaoMasterPilot(mDatabasePilot);
                mDaoSessionPilot = mDaoMasterPilot.newSession();
                break;

            case DATA_TYPE_AIR_FIELD:
                if (mHelperAirfield == null) {
                    mHelperAirfield = new DaoMasterAirfield.DevOpenHelper(mContext, DATABASE_AIR_FIELD, null);
                }

                mDatabaseAirfield = mHelperAirfield.getWritableDatabase();
                mDaoMasterAirfield = new DaoMasterAirfield(mDatabaseAirfield);
                mDaoSessionAirfield = mDaoMasterAirfield.newSession();
                break;
        }
    }

    /**
     * Executes a raw SQL statement on the logbook database.
     * @param pRawQuery The statement to execute.
     */
    public void executeRawQueryLogbook(String pRawQuery) {
        try {
            openWritableDb(DATA_TYPE_LOG_BOOK);
            // execSQL runs a single statement and returns no result. Anything that fails, from the
            // open to a syntax error, is only printed, and the caller gets no signal.
            mDaoMasterLogbook.getDatabase().execSQL(pRawQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closes all three files, not only the logbook, and clears the shared instance.
        closeDbConnections();
    }

    /**
     * Executes a raw SQL statement on the pilot database.
     * @param pRawQuery The statement to execute.
     */
    public void executeRawQueryPilot(String pRawQuery) {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            // Same as the logbook variant, against the pilot file: a failure is printed, then
            // every connection is closed.
            mDaoMasterPilot.getDatabase().execSQL(pRawQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    /**
     * Closes everything in a fixed order: sessions first (cleared, then nulled), then each open
     * database, then the helpers (closed and nulled), then the shared instance. Each step checks
     * for null, so calling it when nothing is open only clears the instance. A method that calls
     * another public method of this class has its own handles closed by the callee, which is why
     * several methods reopen afterwards.
     */
    @Override
    public void closeDbConnections() {
        if (mDaoSessionPilot != null) {
            // clear drops the session's identity-scope cache, so entities loaded during this call
            // are not handed out again later.
            mDaoSessionPilot.clear();
            mDaoSessionPilot = null;
        }

        if (mDaoSessionLogbook != null) {
            mDaoSessionLogbook.clear();
            mDaoSessionLogbook = null;
        }

        if (mDaoSessionAirfield != null) {
            mDaoSessionAirfield.clear();
            mDaoSessionAirfield = null;
        }

        // isOpen skips a handle an earlier call already closed, since these fields are never
        // nulled.
        if (mDatabasePilot != null) {
            if (mDatabasePilot.isOpen()) {
                mDatabasePilot.close();
            }
        }

        if (mDatabaseLogbook != null) {
            if (mDatabaseLogbook.isOpen()) {
                mDatabaseLogbook.close();
            }
        }

        if (mDatabaseAirfield != null) {
            if (mDatabaseAirfield.isOpen()) {
                mDatabaseAirfield.close();
            }
        }

        // Nulling the helpers makes the next open build new ones from mContext.
        if (mHelperPilot != null) {
            mHelperPilot.close();
            mHelperPilot = null;
        }

        if (mHelperLogbook != null) {
            mHelperLogbook.close();
            mHelperLogbook = null;
        }

        if (mHelperAirfield != null) {
            mHelperAirfield.close();
            mHelperAirfield = null;
        }

        // After this, getInstance returns a new manager. The object this runs on stays usable
        // because its open methods rebuild whatever they need.
        if (mInstance != null) {
            mInstance = null;
        }
    }

    /**
     * Drops every table in the pilot, logbook and airfield files, in that order; passing true
     * skips tables that do not exist. One try covers all three, so a failure leaves the files
     * after it untouched. The connections are closed afterwards.
     */
    @Override
    public synchronized void dropDatabase() {
        try {
            // Each file is opened writable just before its tables are dropped; the earlier handles
            // stay open until the close at the end.
            openWritableDb(DATA_TYPE_PILOT);
            DaoMasterPilot.dropAllTables(mDatabasePilot, true);
            new DaoMasterPilot.DevOpenHelper(mContext, DATABASE_PILOT, null);

            openWritableDb(DATA_TYPE_LOG_BOOK);
            DaoMasterLogbook.dropAllTables(mDatabaseLogbook, true);
            new DaoMasterLogbook.DevOpenHelper(mContext, DATABASE_LOG_BOOK, null);

            openWritableDb(DATA_TYPE_AIR_FIELD);
            DaoMasterAirfield.dropAllTables(mDatabaseAirfield, true);
            new DaoMasterAirfield.DevOpenHelper(mContext, DATABASE_AIR_FIELD, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    /**
     * unique returns null when no airfield has the code and throws when more than one does; the
     * catch turns that throw into null as well.
     */
    @Override
    public Airfield getAirfieldFromAFCode(String pAfCode) {
        Airfield af = null;

        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            AirfieldDao airfieldDao = mDaoSessionAirfield.getAirfieldDao();
            af = airfieldDao.queryBuilder().where(AirfieldDao.Properties.AFCode.eq(pAfCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return af;
    }

    /**
     * Exact match on the IATA column. Unlike getAirfieldFromIataOrIcao, the input is not
     * upper-cased, so lower-case input finds nothing when stored codes are upper-case. Null for no
     * match or several.
     */
    @Override
    public Airfield getAirfieldFromIATA(String pIata) {
        Airfield af = null;

        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            AirfieldDao airfieldDao = mDaoSessionAirfield.getAirfieldDao();
            af = airfieldDao.queryBuilder().where(AirfieldDao.Properties.AFIATA.eq(pIata)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return af;
    }

    /**
     * ICAO counterpart of getAirfieldFromIATA, with the same exact, case-sensitive match and the
     * same null results.
     */
    @Override
    public Airfield getAirfieldFromICAO(String pIcao) {
        Airfield af = null;

        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            AirfieldDao airfieldDao = mDaoSessionAirfield.getAirfieldDao();
            af = airfieldDao.queryBuilder().where(AirfieldDao.Properties.AFICAO.eq(pIcao)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return af;
    }

    /**
     * Takes the first of all airfields with exactly this name, so duplicate names do not fail as
     * unique would. With no ORDER BY, which duplicate comes first is up to SQLite. An empty list
     * makes get(0) throw IndexOutOfBoundsException, which is caught, so the result is null.
     */
    @Override
    public Airfield getAirfieldFromAFName(String pAfName) {
        Airfield af = null;

        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            AirfieldDao airfieldDao = mDaoSessionAirfield.getAirfieldDao();
            List<Airfield> listAirfield = airfieldDao.queryBuilder().where(
                    AirfieldDao.Properties.AFName.eq(pAfName)).list();
            af = listAirfield.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return af;
    }

    /**
     * Upper-cases the input and accepts a match in either column, e.g. "abc" is compared as "ABC"
     * with both IATA and ICAO. Two different rows matching, one per column, make unique throw and
     * give null. A null argument also gives null, because its toUpperCase throws inside the try.
     */
    @Override
    public Airfield getAirfieldFromIataOrIcao(String iataOrIcao) {
        Airfield af = null;

        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            AirfieldDao airfieldDao = mDaoSessionAirfield.getAirfieldDao();
            af = airfieldDao.queryBuilder().whereOr(AirfieldDao.Properties.AFIATA.eq(iataOrIcao.toUpperCase()),
                    AirfieldDao.Properties.AFICAO.eq(iataOrIcao.toUpperCase())).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return af;
    }

    /**
     * Null when the code is unknown or shared by two rows. The same CountryCode lookup serves the
     * tail and airfield-pilot country methods below.
     */
    @Override
    public CountryGeo getCountryFromCountryCode(String pCountryCode) {
        CountryGeo countryGeo = null;

        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            CountryGeoDao countryGeoDao = mDaoSessionAirfield.getCountryGeoDao();
            countryGeo = countryGeoDao.queryBuilder().where(
                    CountryGeoDao.Properties.CountryCode.eq(pCountryCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return countryGeo;
    }

    /**
     * Upsert into the airfield file keyed by AFCode. A new code is inserted as given. For a known
     * code, each incoming field that is null or the text "0" is filled from the stored row before
     * the update, so a partial record cannot blank stored data. Example: incoming IATA "0" and
     * name "New" over stored IATA "ABC" and name "Old" writes IATA "ABC" and name "New". pAirfield
     * itself is changed in place. Returns false only when an exception occurs.
     */
    @Override
    public boolean addNewAirfieldToBigDb(Airfield pAirfield) {
        try {
            openWritableDb(DATA_TYPE_AIR_FIELD);
            AirfieldDao airfieldDao = mDaoSessionAirfield.getAirfieldDao();
            Airfield af = airfieldDao.queryBuilder().where(AirfieldDao.Properties.AFCode.eq(
                    pAirfield.getAFCode())).unique();

            if(af == null){
                airfieldDao.insert(pAirfield);
            } else {
                if (pAirfield.getAFIATA() == null || pAirfield.getAFIATA().equals("0")){
                    pAirfield.setAFIATA(af.getAFIATA());
                }
                if (pAirfield.getAFCat() == null || pAirfield.getAFCat().equals("0")){
                    pAirfield.setAFCat(af.getAFCat());
                }
                if (pAirfield.getAFICAO() == null || pAirfield.getAFICAO().equals("0")){
                    pAirfield.setAFICAO(af.getAFICAO());
                }
                // AFCountry is only checked for null. The Airfield constructor takes the country
                // as an int, so a 0 in the incoming object is written as it is.
                if (pAirfield.getAFCountry() == null){
                    pAirfield.setAFCountry(af.getAFCountry());
                }
                if (pAirfield.getAFName() == null || pAirfield.getAFName().equals("0")){
                    pAirfield.setAFName(af.getAFName());
                }
                if (pAirfield.getCity() == null || pAirfield.getCity().equals("0")){
                    pAirfield.setCity(af.getCity());
                }
                if (pAirfield.getElevationFT() == null || pAirfield.getElevationFT().equals("0")){
                    pAirfield.setElevationFT(af.getElevationFT());
                }
                if (pAirfield.getLatitude() == null || pAirfield.getLatitude().equals("0")){
                    pAirfield.setLatitude(af.getLatitude());
                }
                if (pAirfield.getLongitude() == null || pAirfield.getLongitude().equals("0")){
                    pAirfield.setLongitude(af.getLongitude());
                }
                if (pAirfield.getTZCode() == null || pAirfield.getTZCode().equals("0")){
                    pAirfield.setTZCode(af.getTZCode());
                }
                // update writes the merged object back under its key, replacing every column of
                // the stored row.
                airfieldDao.update(pAirfield);
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeDbConnections();
            return false;
        }
        closeDbConnections();
        return true;
    }

    /**
     * Copies an airfield known only to the pilot file into the airfield file, and only when its
     * AFCode is absent there; an existing row is left as it is and the call still returns true.
     * The pilot record holds the country as text, parsed here: "44" becomes 44, while a null or
     * non-numeric value stays 0 after the printed NumberFormatException.
     */
    @Override
    public boolean addNewAirfieldPilotToBigDb(AirfieldPilot pAirfieldPilot) {
        try {
            openWritableDb(DATA_TYPE_AIR_FIELD);
            AirfieldDao airfieldDao = mDaoSessionAirfield.getAirfieldDao();
            Airfield af = airfieldDao.queryBuilder().where(AirfieldDao.Properties.AFCode.eq(
                    pAirfieldPilot.getAFCode())).unique();

            if (af == null){

                int afCountry = 0;

                try {
                    afCountry = Integer.parseInt(pAirfieldPilot.getAFCountry());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Fields the pilot record does not carry are filled with the fixed placeholder
                // values of this constructor call.
                Airfield newAirfield = new Airfield(pAirfieldPilot.getAFCode(), pAirfieldPilot.getAFIcao(),
                        pAirfieldPilot.getAFIata(), pAirfieldPilot.getAFName(), pAirfieldPilot.getLatitude(),
                        pAirfieldPilot.getLongitude(), "-99", "", "", afCountry, "");
                airfieldDao.insert(newAirfield);
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeDbConnections();
            return false;
        }

        closeDbConnections();
        return true;
    }

    /**
     * uniqueOrThrow throws when no row or several rows have the code, and the catch turns both
     * into null. The time-zone text is read inside the try, before finally closes the connections.
     */
    @Override
    public String getTimeZoneFromTzCode(String pId) {
        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            TimeZone timeZone = mDaoSessionAirfield.getTimeZoneDao().queryBuilder().where(
                    TimeZoneDao.Properties.TZCode.eq(pId)).uniqueOrThrow();

            return timeZone.getTimeZone();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDbConnections();
        }

        return null;
    }

    /**
     * Same lookup as getTimeZoneFromTzCode but returns the entity itself. finally closes the
     * session before the caller receives it, so only fields already loaded are usable.
     */
    public TimeZone getTimeZone(String pId) {
        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            return mDaoSessionAirfield.getTimeZoneDao().queryBuilder().where(
                    TimeZoneDao.Properties.TZCode.eq(pId)).uniqueOrThrow();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDbConnections();
        }

        return null;
    }

    /**
     * List all flights from db logbook
     * @return List all flights
     */
    @Override
    public List<Flight> listAllFlight() {
        List<Flight> flights = null;

        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            FlightDao flightDao = mDaoSessionLogbook.getFlightDao();
            // loadAll reads every flight with no order and no limit; if the open fails, null is
            // returned.
            flights = flightDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return flights;
    }

    /**
     * List one page (20 flights) of the logbook
     * @param pSortType
     * 1: asc
     * 2: desc
     * 3: desc date but asc time
     * otherwise: same as 3
     *
     * @param pPageNumber Page number, starting at 1
     * @return Flights of the page, null if the page number is not positive
     */
    @Override
    public List<Flight> listAllFlight(int pSortType, int pPageNumber) {
        List<Flight> flights = null;
        if (pPageNumber <= 0) {
            return flights;
        }

        // Rows skipped before the page: page 1 gives 0, page 3 gives 40. The 20 here must match
        // the limit in every branch below.
        int offset = (pPageNumber - 1) * 20;

        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            FlightDao flightDao = mDaoSessionLogbook.getFlightDao();

            // Every branch keeps only rows with a FlightCode and ends its ordering on FlightCode.
            // Flights with equal date and times therefore still sort in a fixed order, so a flight
            // does not show up on two pages. Sort type 3 and the default build the same query.
            switch (pSortType) {
                case 1:
                    flights = flightDao.queryBuilder()
                            .where(FlightDao.Properties.FlightCode.isNotNull())
                            .orderAsc(FlightDao.Properties.FlightDate)
                            .orderAsc(FlightDao.Properties.DepTime)
                            .orderAsc(FlightDao.Properties.ArrTime)
                            .orderAsc(FlightDao.Properties.FlightCode)
                            .offset(offset)
                            .limit(20)
                            .list();
                    break;
                case 2:
                    flights = flightDao.queryBuilder()
                            .where(FlightDao.Properties.FlightCode.isNotNull())
                            .orderDesc(FlightDao.Properties.FlightDate)
                            .orderDesc(FlightDao.Properties.DepTime)
                            .orderDesc(FlightDao.Properties.ArrTime)
                            .orderDesc(FlightDao.Properties.FlightCode)
                            .offset(offset)
                            .limit(20)
                            .list();
                    break;
                case 3:
                    flights = flightDao.queryBuilder()
                            .where(FlightDao.Properties.FlightCode.isNotNull())
                            .orderDesc(FlightDao.Properties.FlightDate)
                            .orderAsc(FlightDao.Properties.DepTime)
                            .orderAsc(FlightDao.Properties.ArrTime)
                            .orderAsc(FlightDao.Properties.FlightCode)
                            .offset(offset)
                            .limit(20)
                            .list();
                    break;
                default:
                    flights = flightDao.queryBuilder()
                            .where(FlightDao.Properties.FlightCode.isNotNull())
                            .orderDesc(FlightDao.Properties.FlightDate)
                            .orderAsc(FlightDao.Properties.DepTime)
                            .orderAsc(FlightDao.Properties.ArrTime)
                            .orderAsc(FlightDao.Properties.FlightCode)
                            .offset(offset)
                            .limit(20)
                            .list();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return flights;
    }

    /**
     * Count all flights from db logbook
     * @return Size all flights
     */
    @Override
    public long getSizeLogbook() {
        long size = 0;

        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            FlightDao flightDao = mDaoSessionLogbook.getFlightDao();
            // count covers every row of the flight table, without the non-null FlightCode filter
            // the paged list applies.
            size = flightDao.count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return size;
    }

    /**
     * Reloads the flights whose codes are given and returns them in one of the four orders of the
     * paged listAllFlight, without paging and without the non-null filter. Codes with no row are
     * simply missing from the result; null is returned if the query fails.
     */
    public List<Flight> sortLogbookList(List<Long> pFlightCode, int pSortType){
        List<Flight> flights = null;
        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            FlightDao flightDao = mDaoSessionLogbook.getFlightDao();
            switch (pSortType) {
                case 1:
                    flights = flightDao.queryBuilder().where(FlightDao.Properties.FlightCode.in(pFlightCode))
                            .orderAsc(FlightDao.Properties.FlightDate)
                            .orderAsc(FlightDao.Properties.DepTime)
                            .orderAsc(FlightDao.Properties.ArrTime)
                            .orderAsc(FlightDao.Properties.FlightCode)
                            .list();
                    break;
                case 2:
                    flights = flightDao.queryBuilder().where(FlightDao.Properties.FlightCode.in(pFlightCode))
                            .orderDesc(FlightDao.Properties.FlightDate)
                            .orderDesc(FlightDao.Properties.DepTime)
                            .orderDesc(FlightDao.Properties.ArrTime)
                            .orderDesc(FlightDao.Properties.FlightCode)
                            .list();
                    break;
                case 3:
                    flights = flightDao.queryBuilder().where(FlightDao.Properties.FlightCode.in(pFlightCode))
                            .orderDesc(FlightDao.Properties.FlightDate)
                            .orderAsc(FlightDao.Properties.DepTime)
                            .orderAsc(FlightDao.Properties.ArrTime)
                            .orderAsc(FlightDao.Properties.FlightCode)
                            .list();
                    break;
                default:
                    flights = flightDao.queryBuilder().where(FlightDao.Properties.FlightCode.in(pFlightCode))
                            .orderDesc(FlightDao.Properties.FlightDate)
                            .orderAsc(FlightDao.Properties.DepTime)
                            .orderAsc(FlightDao.Properties.ArrTime)
                            .orderAsc(FlightDao.Properties.FlightCode)
                            .list();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return flights;
    }

    /**
     * Get Flight information by flight code
     * @param pFlightCode Flight code
     * @return Flight, or null if not found
     */
    @Override
    public synchronized Flight getFlightByFlightCode(long pFlightCode) {
        Flight flight = null;

        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            // load goes by primary key and returns null when the key is absent.
            flight = mDaoSessionLogbook.getFlightDao().load(pFlightCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return flight;
    }

    /**
     * Insert or update
     * @param pFlight Flight to save
     */
    @Override
    public synchronized void insertOrUpdateFlight(Flight pFlight) {
        try {
            openWritableDb(DATA_TYPE_LOG_BOOK);
            // insertOrReplace issues INSERT OR REPLACE, so an existing row with the same key is
            // replaced as a whole rather than merged.
            mDaoSessionLogbook.getFlightDao().insertOrReplace(pFlight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    /**
     * pType selects what to delete from the logbook: 1 the given flight, 2 every flight, 3 flights
     * dated before the cutoff, 4 flights dated exactly on it. Any other value deletes nothing and
     * returns true; false means an exception occurred.
     */
    @Override
    public boolean deleteFlight(int pType, Flight pFlight) {
        boolean result = true;
        // cutoffDate holds the date 180 days before the one from DateTimeUtils.getCalendar.
        // yyyyMMdd with Locale.US gives zero-padded ASCII digits, so a plain string comparison in
        // SQL orders the same way as the dates.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar calendar = DateTimeUtils.getCalendar("");
        calendar.add(Calendar.DAY_OF_MONTH, -180);
        String cutoffDate = simpleDateFormat.format(calendar.getTime());

        try {
            openWritableDb(DATA_TYPE_LOG_BOOK);

            switch (pType){
                case 1:
                    // delete goes by the entity's key, and greenDAO throws when pFlight has none,
                    // which makes the method return false.
                    mDaoSessionLogbook.getFlightDao().delete(pFlight);
                    break;

                case 2:
                    mDaoSessionLogbook.getFlightDao().deleteAll();
                    break;

                case 3:
                    // Raw delete on the LBFLIGHT table, with the cutoff written into the WHERE
                    // text and no bind arguments. The column name comes from the DAO properties,
                    // so it follows the schema.
                    mDaoMasterLogbook.getDatabase().delete("LBFLIGHT", FlightDao.Properties.FlightDate.columnName
                            + " < '" + cutoffDate + "'", null);
                    break;

                case 4:
                    mDaoMasterLogbook.getDatabase().delete("LBFLIGHT", FlightDao.Properties.FlightDate.columnName
                            + " = '" + cutoffDate + "'", null);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        closeDbConnections();
        return result;
    }

    /**
     * Insert a flight into the pilot db
     * @param pFlight Flight to insert
     */
    @Override
    public void insertOrUpdateFlightPilot(FlightPilot pFlight) {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            // Plain insert: a flight whose key already exists makes insert throw, the exception is
            // printed and nothing is stored.
            mDaoSessionPilot.getFlightDao().insert(pFlight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    /**
     * Get all settings
     * @return List of setting
     */
    @Override
    public List<Setting> getAllSettings() {
        List<Setting> settings = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            SettingDao settingDao = mDaoSessionPilot.getSettingDao();
            // All settings, in no defined order; null if the open fails.
            settings = settingDao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return settings;
    }

    /**
     * Delete all pilots except pilot 1 (owner), and all "pict." and "pilot." files in the storage root folder
     */
    @Override
    public void deleteAllPilots() {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            PilotDao pilotDao = mDaoSessionPilot.getPilotDao();
            // notEq("1") keeps the pilot whose code is 1. executeDeleteWithoutDetachingEntities
            // runs one bulk DELETE and leaves the session cache alone, which the close below
            // discards anyway.
            pilotDao.queryBuilder().where(PilotDao.Properties.PilotCode.notEq("1")).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();

        // File cleanup runs after the close, whether or not the delete succeeded. listFiles
        // returns null when the folder is missing or not a directory, and that ends the method
        // with nothing deleted.
        File rootDir = new File(StorageUtils.getStorageRootFolder(mContext));
        File[] listFile = rootDir.listFiles();
        if (listFile == null) {
            return;
        }

        for (File f : listFile) {
            // Substring test on the name, so names like "xpict.png" and "copilot.txt" are removed
            // too, not only names that start with these prefixes.
            if (f.getName().contains("pict.") || f.getName().contains("pilot.")) {
                if (!f.delete()) {
                    try {
                        // If delete fails, the canonical path, with links resolved, is tried once
                        // more. Its result is not checked, and an IOException from resolving the
                        // path is printed.
                        f.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Delete pilot with pilot code and the files in the storage root folder whose name contains the pilot code
     * @param pilotCode Relate with pilot
     */
    @Override
    public void deletePilot(String pilotCode) {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            PilotDao pilotDao = mDaoSessionPilot.getPilotDao();
            pilotDao.queryBuilder().where(PilotDao.Properties.PilotCode.eq(pilotCode)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();

        File rootDir = new File(StorageUtils.getStorageRootFolder(mContext));
        File[] listFile = rootDir.listFiles();
        if (listFile == null) {
            return;
        }

        for (File f : listFile) {
            // Plain substring test on the file name: with code "12", both "pilot.12.jpg" and
            // "pict.112.png" match.
            if (f.getName().contains(pilotCode)) {
                if (!f.delete()) {
                    try {
                        f.getCanonicalFile().delete();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Get next pilot code
     * @return Highest pilot tot plus one, -1 on index error
     */
    @Override
    public int getNextPilotCode() {
        int tot = -1;
        Cursor cursor = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // MAX over an empty table returns one row holding NULL, which getInt reads as 0, so
            // the first pilot gets 1. With a highest tot of 7 the result is 8.
            String sqlSelect = "SELECT MAX(tot) FROM pilot";
            cursor = mDaoMasterPilot.getDatabase().rawQuery(sqlSelect, null);

            int maxCode = 0;
            if ((cursor != null) && (cursor.moveToFirst()) && (cursor.getCount() > 0)) {
                maxCode = cursor.getInt(0);
            }
            tot = (maxCode + 1);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDbConnections();
        }

        return tot;
    }

    /**
     * Insert new pilot into db pilot
     */
    @Override
    public void insertPilot(Pilot pPilot) {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            PilotDao pilotDao = mDaoSessionPilot.getPilotDao();
            // Plain insert: an existing key makes it throw, and the exception is only printed.
            pilotDao.insert(pPilot);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    /**
     * Every flight row of the pilot file, in no defined order; null if the open fails.
     */
    @Override
    public List<FlightPilot> getAllFlightPilots() {
        List<FlightPilot> flightPilots = null;
        try {
            openReadableDb(DATA_TYPE_PILOT);
            flightPilots = mDaoSessionPilot.getFlightDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return flightPilots;
    }

    /**
     * Get setting from pilot db by system code
     * @param pCode System code of the setting
     * @return Setting, or null if not found
     */
    @Override
    public Setting getSetting(int pCode) {
        Setting setting = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            SettingDao settingDao = mDaoSessionPilot.getSettingDao();
            // unique returns null when no setting has this SysCode. Two rows with it make unique
            // throw, which also ends in null.
            setting = settingDao.queryBuilder()
                    .where(SettingDao.Properties.SysCode.eq(pCode))
                    .build().unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return setting;
    }

    /**
     * Same lookup as the int overload, keyed by the exact Description text.
     */
    @Override
    public Setting getSetting(String description) {
        Setting setting = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            SettingDao settingDao = mDaoSessionPilot.getSettingDao();
            setting = settingDao.queryBuilder()
                    .where(SettingDao.Properties.Description.eq(description))
                    .build().unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return setting;
    }

    /**
     * Plain insert into the pilot file's settings; failures, including a duplicate key, are only
     * printed.
     */
    @Override
    public void insertSetting(Setting setting) {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            SettingDao settingDao = mDaoSessionPilot.getSettingDao();
            settingDao.insert(setting);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    /**
     * Update setting for param has name
     * @param description Name parameter (type_of_app for example)
     * @param value New value of param name
     * @return False when the update failed
     */
    @Override
    public boolean updateSetting(String description, String value) {
        boolean result = true;
        Setting setting = null;

        // The readable lookup only decides whether to write. When no setting has this description,
        // nothing is written and true is still returned.
        try {
            openReadableDb(DATA_TYPE_PILOT);
            SettingDao settingDao = mDaoSessionPilot.getSettingDao();
            setting = settingDao.queryBuilder().where(SettingDao.Properties.Description.eq(description))
                    .build().unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (setting != null) {
            try {
                // The writable open replaces the readable handles of the same file before the
                // update runs.
                openWritableDb(DATA_TYPE_PILOT);
                // createSqlUpdate gives UPDATE SETTING SET <Data name>=? WHERE <Description
                // name>=?, so the bind array lists the new value first and the key second.
                String updateQuery = SqlUtils.createSqlUpdate("SETTING", new String[]{SettingDao.Properties.Data.name},
                        new String[]{SettingDao.Properties.Description.name});
                mDaoMasterPilot.getDatabase().execSQL(updateQuery, new Object[]{value, description});
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }

        closeDbConnections();
        return result;
    }

    /**
     * Same read-then-write pattern as updateSetting, on the TypeOfApp table. Counter is set for
     * the row whose Code equals pCode, but only if such a row exists; a missing row writes nothing
     * and returns true.
     */
    @Override
    public boolean updateCounterTypeOfApp(long pCode, long counter) {
        boolean result = true;
        TypeOfApp typeOfApp = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            typeOfApp = mDaoSessionPilot.getTypeOfAppDao().queryBuilder()
                    .where(TypeOfAppDao.Properties.Code.eq(pCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (typeOfApp != null) {
            try {
                openWritableDb(DATA_TYPE_PILOT);
                String updateQuery = SqlUtils.createSqlUpdate("TypeOfApp", new String[]{TypeOfAppDao.Properties.Counter.name},
                        new String[]{TypeOfAppDao.Properties.Code.name});
                // Bind order follows the generated statement: the new counter first, then the code
                // for the WHERE clause.
                mDaoMasterPilot.getDatabase().execSQL(updateQuery, new Object[]{counter, pCode});
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }

        closeDbConnections();
        return result;
    }

    /**
     * Update setting by system code
     * @param pCode System code of the setting
     * @param pValue New value of the setting
     * @return False when the update failed
     */
    @Override
    public boolean updateSetting(int pCode, String pValue) {
        boolean result = true;
        Setting setting = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            SettingDao settingDao = mDaoSessionPilot.getSettingDao();
            setting = settingDao.queryBuilder().where(SettingDao.Properties.SysCode.eq(pCode))
                    .build().unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing SysCode writes nothing and returns true, the same result as a successful
        // update.
        if (setting != null) {
            try {
                openWritableDb(DATA_TYPE_PILOT);
                String updateQuery = SqlUtils.createSqlUpdate("SETTING", new String[]{SettingDao.Properties.Data.name},
                        new String[]{SettingDao.Properties.SysCode.name});
                mDaoMasterPilot.getDatabase().execSQL(updateQuery, new Object[]{pValue, pCode});
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }

        closeDbConnections();
        return result;
    }

    /**
     * Get pilot by pilot code (tot)
     * @param pilotCode Code that related with pilot
     * @return Pilot information
     */
    @Override
    public Pilot getPilotByPilotCode(String pilotCode) {
        PilotDao pilotDao = null;
        Pilot p;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            pilotDao = mDaoSessionPilot.getPilotDao();
            // unique returns null for no match and throws when two pilots share the code.
            p = pilotDao.queryBuilder().where(PilotDao.Properties.PilotCode.eq(pilotCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            // On that throw, the query is repeated as a list and its first row taken. If the open
            // failed, pilotDao is taken from the session here. A null session or an empty list
            // then throws outside any try, and the exception reaches the caller.
            if (pilotDao == null) {
                pilotDao = mDaoSessionPilot.getPilotDao();
            }

            List<Pilot> list = pilotDao.queryBuilder().where(PilotDao.Properties.PilotCode.eq(pilotCode)).list();
            p = list.get(0);
        }

        closeDbConnections();
        return p;
    }

    /**
     * Delegates with null columns and values; these are used only on the fallback path of the
     * four-argument form.
     */
    @Override
    public void updatePilot(Pilot p) {
        updatePilot(p, null, p.getPilotCode(), null);
    }

    /**
     * With a pilot, the DAO update writes the whole entity by key. Only if that throws is a raw
     * UPDATE PILOT SET columns WHERE pilot code = ? run, with values plus the pilot's own code.
     * With a null pilot, only the raw update runs, keyed by where. columns and values must pair
     * one to one: {"A","B"} with {"1","2"} binds 1, 2, then the key.
     */
    @Override
    public void updatePilot(Pilot p, String[] columns, String where, String[] values) {
        if (p != null) {
            try {
                openWritableDb(DATA_TYPE_PILOT);
                PilotDao pilotDao = mDaoSessionPilot.getPilotDao();
                pilotDao.update(p);
            } catch (Exception e) {
                e.printStackTrace();
                // This fallback runs outside any try, so an exception from it reaches the caller.
                String updateQuery = SqlUtils.createSqlUpdate("PILOT", columns,
                        new String[]{PilotDao.Properties.PilotCode.name});
                mDaoMasterPilot.getDatabase().execSQL(updateQuery, withKey(values, p.getPilotCode()));
            }
        } else {
            String updateQuery = SqlUtils.createSqlUpdate("PILOT", columns,
                    new String[]{PilotDao.Properties.PilotCode.name});
            openWritableDb(DATA_TYPE_PILOT);
            mDaoMasterPilot.getDatabase().execSQL(updateQuery, withKey(values, where));
        }

        closeDbConnections();
    }

    /** The values of the SET columns, then the key of the WHERE clause, one bind argument each. */
    private static Object[] withKey(String[] pValues, String pKey) {
        // copyOf with Object[].class widens the strings to Object[] with one extra null slot,
        // which the next line fills: {"x","y"} with key "7" gives {"x","y","7"}. A null pValues
        // throws NullPointerException.
        Object[] args = Arrays.copyOf(pValues, pValues.length + 1, Object[].class);
        args[pValues.length] = pKey;
        return args;
    }

    @Override
    public boolean insertOrUpdatePilot(Pilot pPilot) {
        try{
            openWritableDb(DATA_TYPE_PILOT);
            // load by the pilot code as primary key returns null for a new pilot, which routes the
            // call to insertPilot.
            Pilot p = mDaoSessionPilot.getPilotDao().load(pPilot.getPilotCode());

            if(p == null){
                // insertPilot and updatePilot each open and close on their own, which also closes
                // the handle opened here.
                insertPilot(pPilot);
            } else {
                updatePilot(pPilot);
            }
        } catch (Exception e){
            // insertPilot catches its own errors, so false comes from the open, the load, or an
            // exception updatePilot lets through.
            e.printStackTrace();
            closeDbConnections();
            return false;
        }

        closeDbConnections();
        return true;
    }

    /**
     * Get list of delays sorted by numeric code
     * @return List of delay, null if an exception is thrown
     */
    @Override
    public List<Delay> listAllDelay() {
        List<Delay> delays = null;

        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            DelayDao delayDao = mDaoSessionLogbook.getDelayDao();
            delays = delayDao.loadAll();
            // Sorted in memory with compareTo on getNumeric. getDelayByDelayNumeric loads by a
            // String numeric, and as text "10" sorts before "9". A null numeric throws inside the
            // try.
            Collections.sort(delays, new Comparator<Delay>() {
                @Override
                public int compare(Delay lhs, Delay rhs) {
                    return lhs.getNumeric().compareTo(rhs.getNumeric());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return delays;
    }

    /**
     * Get list of delays whose code, name or description contains the search text
     * @param pTextKey param search ("STAND-OFF")
     * @return List of delay, null if an exception is thrown
     */
    @Override
    public List<Delay> searchDelay(String pTextKey) {
        List<Delay> delays = null;

        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            DelayDao delayDao = mDaoSessionLogbook.getDelayDao();
            // SQLite LIKE ignores case for ASCII letters, so "stand" finds "STAND-OFF". The text
            // is not escaped, so a % or _ typed by the user acts as a wildcard.
            delays = delayDao.queryBuilder().whereOr(
                    DelayDao.Properties.Code.like("%" + pTextKey + "%"),
                    DelayDao.Properties.Name.like("%" + pTextKey + "%"),
                    DelayDao.Properties.Description.like("%" + pTextKey + "%")
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return delays;
    }

    /**
     * Reads registration and country code by column position from the Tails table of the logbook
     * file. The list starts empty, so the result is never null: an empty table or a failed query
     * returns whatever rows were read so far.
     */
    @Override
    public List<Tails> getAllTails() {
        List<Tails> tailsList = new ArrayList<>();

        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            Cursor cursor = mDaoMasterLogbook.getDatabase()
                    .rawQuery("SELECT Tails.RegAC, Tails.CountryCode FROM Tails", null);
            if (cursor.moveToFirst()) {
                do {
                    String regAC = cursor.getString(0);
                    String countryCode = cursor.getString(1);
                    Tails tails = new Tails(regAC, countryCode);
                    tailsList.add(tails);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return tailsList;
    }

    /**
     * Get list of tails when autocomplete.
     * The country code of each tail comes from the logbook db, and the country itself
     * from the airfield db
     * @param pType (1: get all items otherwise is get match items)
     * @param pTextKey param autocomplete
     * @return List of tails with their country
     */
    @Override
    public List<TailsCountryModel> getAllCountryFromTails(int pType, String pTextKey) {
        List<Tails> tailsList;

        // searchTailsByRegAC returns null when nothing matches; the null check further down covers
        // that.
        if (pType == 1) {
            tailsList = getAllTails();
        } else {
            tailsList = searchTailsByRegAC(pTextKey);
        }

        List<TailsCountryModel> tailsCountryModelList = new ArrayList<>();

        try {
            // Both tail helpers closed every connection, so the airfield file is opened here. All
            // countries are loaded once into a map keyed by numeric code instead of one query per
            // tail.
            HashMap<Integer, CountryGeo> countryGeoHashMap = new HashMap<>();
            openReadableDb(DATA_TYPE_AIR_FIELD);
            List<CountryGeo> countryGeoList = mDaoSessionAirfield.getCountryGeoDao().loadAll();
            for (CountryGeo countryGeo : countryGeoList) {
                countryGeoHashMap.put(countryGeo.getCountryCode(), countryGeo);
            }

            if (tailsList != null && !tailsList.isEmpty()) {
                for (Tails tails : tailsList) {
                    int countryCode;

                    try {
                        // A null or non-numeric country code becomes 0 and the tail is skipped. A
                        // positive code with no country row still adds a model, whose country is
                        // null.
                        countryCode = Integer.parseInt(tails.getCountryCode());
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                        countryCode = 0;
                    }

                    if (countryCode > 0) {
                        TailsCountryModel tailsCountryModel = new TailsCountryModel(
                                tails.getRegAC(), countryGeoHashMap.get(countryCode));
                        tailsCountryModelList.add(tailsCountryModel);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return tailsCountryModelList;
    }

    /**
     * Search tails RegAC to get the country information
     * @param pTextKey Part of the registration
     * @return List tails by RegAC, null if nothing matches
     */
    @Override
    public List<Tails> searchTailsByRegAC(String pTextKey) {
        List<Tails> tailsList = null;
        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            // The pattern is bound with ?, so the text does not become part of the SQL, though %
            // and _ in it still act as wildcards. Columns are read by position, so the first two
            // columns of Tails must be RegAC and CountryCode.
            String sqlSearch = "select * from Tails where RegAC like ?";
            Cursor cursor = mDaoMasterLogbook.getDatabase().rawQuery(sqlSearch, new String[]{"%" + pTextKey + "%"});
            if (cursor.moveToFirst()) {
                tailsList = new ArrayList<>();
                do {
                    String regAC = cursor.getString(0);
                    String countryCode = cursor.getString(1);
                    Tails tails = new Tails(regAC, countryCode);
                    tailsList.add(tails);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeDbConnections();
        return tailsList;
    }

    /**
     * Search name country when autocomplete
     * @param pTextKey param autocomplete ("Hun")
     * @return List of country from geo typed
     */
    @Override
    public List<CountryGeo> searchCountryByName(String pTextKey) {
        List<CountryGeo> countries = null;

        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            CountryGeoDao countryDao = mDaoSessionAirfield.getCountryGeoDao();
            // Substring match, case-insensitive for ASCII: "hun" matches a name containing "Hun".
            // Null is returned if the query fails.
            countries = countryDao.queryBuilder().where(
                    CountryGeoDao.Properties.CountryName.like("%" + pTextKey + "%")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return countries;
    }

    /**
     * True only when exactly one logbook flight has the code. None gives false, and two make
     * unique throw, which is caught and also gives false.
     */
    @Override
    public boolean checkExistLogbookFlight(long pFlightCode) {
        Flight flight = null;
        try{
            openReadableDb(DATA_TYPE_LOG_BOOK);
            flight = mDaoSessionLogbook.getFlightDao().queryBuilder().where(
                    FlightDao.Properties.FlightCode.eq(pFlightCode)).unique();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return flight != null;
    }

    /**
     * Writes the whole entity by key; returns false only when an exception occurs.
     */
    @Override
    public boolean updateLogbookFlight(Flight pFlight) {
        try{
            openWritableDb(DATA_TYPE_LOG_BOOK);
            mDaoSessionLogbook.getFlightDao().update(pFlight);
        } catch (Exception e){
            e.printStackTrace();
            closeDbConnections();
            return false;
        }

        closeDbConnections();
        return true;
    }

    /**
     * Lets a caller insert many flights over one session. With null it opens the logbook writable
     * and returns the live session, and passing that session back skips the open. It never closes
     * anything, so the handles stay open until the caller, or any other method of the class, calls
     * closeDbConnections. Null is returned on failure.
     */
    @Override
    public DaoSessionLogbook insertNewLogbookFlight(Flight pFlight, DaoSessionLogbook daoSessionLogbook) {
        try{
            if (daoSessionLogbook == null) {
                openWritableDb(DATA_TYPE_LOG_BOOK);
                mDaoSessionLogbook.getFlightDao().insertOrReplace(pFlight);
                return mDaoSessionLogbook;
            } else {
                daoSessionLogbook.getFlightDao().insertOrReplace(pFlight);
                return daoSessionLogbook;
            }
        } catch (Exception e){
            e.printStackTrace();
            // Returning null makes the caller's next call open the logbook again.
            daoSessionLogbook = null;
        }

        return daoSessionLogbook;
    }

    @Override
    public boolean insertNewCurrencies(Currencies pCurrencies) {
        boolean result = true;
        try{
            openWritableDb(DATA_TYPE_LOG_BOOK);
            // Plain insert, so a currency with an existing key fails and the method returns false.
            mDaoSessionLogbook.getCurrenciesDao().insert(pCurrencies);
        } catch (Exception e){
            e.printStackTrace();
            result = false;
        }
        closeDbConnections();
        return result;
    }

    @Override
    public boolean deleteAllCurrencies() {
        boolean result = true;
        try{
            openWritableDb(DATA_TYPE_LOG_BOOK);
            mDaoSessionLogbook.getCurrenciesDao().deleteAll();
        } catch (Exception e){
            e.printStackTrace();
            result = false;
        }
        closeDbConnections();
        // The time_last_update preference is set to the current time in milliseconds even when the
        // delete failed.
        StorageUtils.writeLongToSharedPref(mContext, "time_last_update", Calendar.getInstance().getTimeInMillis());
        return result;
    }

    /**
     * Resolves the key to airfield codes in the airfield file, then finds logbook flights that
     * depart from or arrive at any of them. Length picks the match: 3 characters exact IATA, 4
     * exact ICAO (both upper-cased), 5 or more a substring of the display-cased name, 0 to 2 an
     * empty list. There is no try, so errors and a null key reach the caller.
     */
    @Override
    public List<Flight> searchLogbookByAirfieldKey(String pKey) {
        List<Flight> searchResult = new ArrayList<>();
        List<String> listAirfieldCode = new ArrayList<>();

        if (pKey.length() == 3) {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            List<Airfield> airfieldList = mDaoSessionAirfield.getAirfieldDao().queryBuilder().where(
                    AirfieldDao.Properties.AFIATA.eq(pKey.toUpperCase())).list();
            for (Airfield airfield : airfieldList) {
                listAirfieldCode.add(airfield.getAFCode());
            }
            // The logbook opens alongside the still-open airfield handle; the close at the end
            // shuts both.
            openReadableDb(DATA_TYPE_LOG_BOOK);
            searchResult = mDaoSessionLogbook.getFlightDao().queryBuilder().whereOr(
                    FlightDao.Properties.DepCode.in(listAirfieldCode),
                    FlightDao.Properties.ArrCode.in(listAirfieldCode)).list();

        } else if (pKey.length() == 4) {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            List<Airfield> airfieldList = mDaoSessionAirfield.getAirfieldDao().queryBuilder().where(
                    AirfieldDao.Properties.AFICAO.eq(pKey.toUpperCase())).list();
            for (Airfield airfield : airfieldList) {
                listAirfieldCode.add(airfield.getAFCode());
            }
            openReadableDb(DATA_TYPE_LOG_BOOK);
            searchResult = mDaoSessionLogbook.getFlightDao().queryBuilder().whereOr(
                    FlightDao.Properties.DepCode.in(listAirfieldCode),
                    FlightDao.Properties.ArrCode.in(listAirfieldCode)).list();
        } else {
            // Lengths 3 and 4 are handled above, so this returns for lengths 0 to 2 without
            // opening anything.
            if (pKey.length() <= 4) {
                return searchResult;
            }

            openReadableDb(DATA_TYPE_AIR_FIELD);
            List<Airfield> airfieldList = mDaoSessionAirfield.getAirfieldDao().queryBuilder().where(
                    AirfieldDao.Properties.AFName.like("%" + ValidationUtils.toDisplayCase(pKey) + "%")).list();
            for (Airfield airfield : airfieldList) {
                listAirfieldCode.add(airfield.getAFCode());
            }
            openReadableDb(DATA_TYPE_LOG_BOOK);
            searchResult = mDaoSessionLogbook.getFlightDao().queryBuilder().whereOr(
                    FlightDao.Properties.DepCode.in(listAirfieldCode),
                    FlightDao.Properties.ArrCode.in(listAirfieldCode)).list();
        }

        closeDbConnections();
        return searchResult;
    }

    /**
     * Pages the flights matched by createSearchQueryBuilder, 20 per page. Sort types 1 to 3 add
     * the filter and orders of listAllFlight. Any other value leaves the rows unordered, whereas
     * listAllFlight's default sorts like type 3. A page number below 1 returns an empty list
     * without opening anything.
     */
    @Override
    public List<Flight> searchLogbook(String pAirfield, String pAircraft, String pPilot, int pPageNumber,
                                      int pSortType){
        List<Flight> searchResult = new ArrayList<>();
        if (pPageNumber <= 0) {
            return searchResult;
        }

        // Must come before the builder, which takes its query builder from mDaoSessionLogbook. An
        // airfield open inside the builder does not touch the logbook fields.
        openReadableDb(DATA_TYPE_LOG_BOOK);
        QueryBuilder<Flight> queryBuilder = createSearchQueryBuilder(pAirfield, pAircraft, pPilot);

        switch (pSortType) {
            case 1:
                queryBuilder.where(FlightDao.Properties.FlightCode.isNotNull())
                        .orderAsc(FlightDao.Properties.FlightDate)
                        .orderAsc(FlightDao.Properties.DepTime)
                        .orderAsc(FlightDao.Properties.ArrTime)
                        .orderAsc(FlightDao.Properties.FlightCode);
                break;
            case 2:
                queryBuilder.where(FlightDao.Properties.FlightCode.isNotNull())
                        .orderDesc(FlightDao.Properties.FlightDate)
                        .orderDesc(FlightDao.Properties.DepTime)
                        .orderDesc(FlightDao.Properties.ArrTime)
                        .orderDesc(FlightDao.Properties.FlightCode);
                break;
            case 3:
                queryBuilder.where(FlightDao.Properties.FlightCode.isNotNull())
                        .orderDesc(FlightDao.Properties.FlightDate)
                        .orderAsc(FlightDao.Properties.DepTime)
                        .orderAsc(FlightDao.Properties.ArrTime)
                        .orderAsc(FlightDao.Properties.FlightCode);
                break;
        }

        if (queryBuilder != null){
            // Page 2 gives offset 20, i.e. rows 21 to 40 of the ordered result.
            int offset = (pPageNumber - 1) * 20;
            searchResult = queryBuilder.offset(offset).limit(20).list();
        }
        closeDbConnections();
        return searchResult;
    }

    /**
     * Counts every row the search builder matches, with no paging or ordering and without the
     * FlightCode filter that searchLogbook adds. No try: errors reach the caller.
     */
    @Override
    public long getSizeLogbookSearch(String pAirfield, String pAircraft, String pPilot) {
        long result = 0;

        openReadableDb(DATA_TYPE_LOG_BOOK);
        QueryBuilder<Flight> queryBuilder = createSearchQueryBuilder(pAirfield, pAircraft, pPilot);
        if (queryBuilder != null) {
            result = queryBuilder.count();
        }
        closeDbConnections();
        return result;
    }

    /**
     * Turns the three search fields into a single OR on the logbook flight table, so a flight
     * matches when any supplied criterion does, not all of them. Airfield text becomes a list of
     * airfield codes looked up in the airfield file. Aircraft text becomes up to three
     * registration patterns, and pilot text a substring test on P1 to P4. mDaoSessionLogbook must
     * be open before the call.
     */
    private QueryBuilder<Flight> createSearchQueryBuilder(String pAirfield, String pAircraft, String pPilot) {
        List<String> listAirfieldCode = new ArrayList<>();
        String strConditionAircraft = "";
        String strConditionAircraft2 = "";
        String strConditionAircraft3 = "";

        //Format airfield input
        if (!TextUtils.isEmpty(pAirfield)) {
            // Only the text before the first dash counts, e.g. "ABC-Some Name" gives "ABC".
            // Lengths 1 and 2 add no airfield criterion.
            String s = pAirfield.split("-")[0];

            if (s.length() == 3) {
                openReadableDb(DATA_TYPE_AIR_FIELD);
                List<Airfield> airfieldList
                        = mDaoSessionAirfield.getAirfieldDao().queryBuilder().where(
                        AirfieldDao.Properties.AFIATA.eq(s.toUpperCase())).list();
                for (Airfield airfield : airfieldList) {
                    listAirfieldCode.add(airfield.getAFCode());
                }
            } else if (s.length() == 4) {
                openReadableDb(DATA_TYPE_AIR_FIELD);
                List<Airfield> airfieldList
                        = mDaoSessionAirfield.getAirfieldDao().queryBuilder().where(
                        AirfieldDao.Properties.AFICAO.eq(s.toUpperCase())).list();
                for (Airfield airfield : airfieldList) {
                    listAirfieldCode.add(airfield.getAFCode());
                }
            } else if (s.length() > 4) {
                openReadableDb(DATA_TYPE_AIR_FIELD);
                List<Airfield> airfieldList = mDaoSessionAirfield.getAirfieldDao().queryBuilder()
                        .where(AirfieldDao.Properties.AFName.like("%" + ValidationUtils.toDisplayCase(s) + "%"))
                        .list();

                // When no name matches, the typed text itself is used as a code, so flights whose
                // DepCode or ArrCode equals it still match.
                if (!airfieldList.isEmpty()) {
                    for (Airfield airfield : airfieldList) {
                        listAirfieldCode.add(airfield.getAFCode());
                    }
                } else {
                    listAirfieldCode.add(s);
                }
            }
        }

        //Format aircraft input
        if (!TextUtils.isEmpty(pAircraft)) {
            // Dashes are removed and the text upper-cased: "d-abcd" becomes "DABCD". Lengths 1 and
            // 2 add no aircraft criterion.
            String s = pAircraft.replace("-", "").toUpperCase();

            if (s.length() == 3 || s.length() == 4) {
                // The other two patterns repeat this one, as an empty one would match any flight.
                strConditionAircraft = s;
                strConditionAircraft2 = s;
                strConditionAircraft3 = s;
            } else if (s.length() > 4) {
                // Longer text is also tried with a dash after its first and after its second
                // character: "DABCD" gives "DABCD", "D-ABCD" and "DA-BCD".
                strConditionAircraft = s;
                strConditionAircraft2 = s.substring(0, 1) + "-" + s.substring(1);
                strConditionAircraft3 = s.substring(0, 2) + "-" + s.substring(2);
            }
        }

        // The eight branches below cover every combination of airfield list, aircraft pattern and
        // pilot text being present or absent. An empty strConditionAircraft means no aircraft
        // criterion.
        QueryBuilder<Flight> queryBuilder = mDaoSessionLogbook.getFlightDao().queryBuilder();

        if (!listAirfieldCode.isEmpty() && !TextUtils.isEmpty(strConditionAircraft)
                && !TextUtils.isEmpty(pPilot)) {
            // airfield, aircraft and pilot
            queryBuilder.whereOr(FlightDao.Properties.DepCode.in(listAirfieldCode),
                    FlightDao.Properties.ArrCode.in(listAirfieldCode),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft + "%"),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft2 + "%"),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft3 + "%"),
                    FlightDao.Properties.P1.like("%" + pPilot + "%"),
                    FlightDao.Properties.P2.like("%" + pPilot + "%"),
                    FlightDao.Properties.P3.like("%" + pPilot + "%"),
                    FlightDao.Properties.P4.like("%" + pPilot + "%"));

        } else if (!listAirfieldCode.isEmpty() && !TextUtils.isEmpty(strConditionAircraft)
                && TextUtils.isEmpty(pPilot)) {
            // airfield and aircraft
            queryBuilder.whereOr(FlightDao.Properties.DepCode.in(listAirfieldCode),
                    FlightDao.Properties.ArrCode.in(listAirfieldCode),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft + "%"),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft2 + "%"),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft3 + "%"));

        } else if (!listAirfieldCode.isEmpty() && TextUtils.isEmpty(strConditionAircraft)
                && !TextUtils.isEmpty(pPilot)) {
            // airfield and pilot
            queryBuilder.whereOr(FlightDao.Properties.DepCode.in(listAirfieldCode),
                    FlightDao.Properties.ArrCode.in(listAirfieldCode),
                    FlightDao.Properties.P1.like("%" + pPilot + "%"),
                    FlightDao.Properties.P2.like("%" + pPilot + "%"),
                    FlightDao.Properties.P3.like("%" + pPilot + "%"),
                    FlightDao.Properties.P4.like("%" + pPilot + "%"));

        } else if (listAirfieldCode.isEmpty() && !TextUtils.isEmpty(strConditionAircraft)
                && !TextUtils.isEmpty(pPilot)) {
            // aircraft and pilot
            queryBuilder.whereOr(FlightDao.Properties.Reference.like("%" + strConditionAircraft + "%"),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft2 + "%"),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft3 + "%"),
                    FlightDao.Properties.P1.like("%" + pPilot + "%"),
                    FlightDao.Properties.P2.like("%" + pPilot + "%"),
                    FlightDao.Properties.P3.like("%" + pPilot + "%"),
                    FlightDao.Properties.P4.like("%" + pPilot + "%"));

        } else if (!listAirfieldCode.isEmpty() && TextUtils.isEmpty(strConditionAircraft)
                && TextUtils.isEmpty(pPilot)) {
            // airfield only
            queryBuilder.whereOr(FlightDao.Properties.DepCode.in(listAirfieldCode),
                    FlightDao.Properties.ArrCode.in(listAirfieldCode));

        } else if (listAirfieldCode.isEmpty() && !TextUtils.isEmpty(strConditionAircraft)
                && TextUtils.isEmpty(pPilot)) {
            // aircraft only
            queryBuilder.whereOr(FlightDao.Properties.Reference.like("%" + strConditionAircraft + "%"),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft2 + "%"),
                    FlightDao.Properties.Reference.like("%" + strConditionAircraft3 + "%"));

        } else if (listAirfieldCode.isEmpty() && TextUtils.isEmpty(strConditionAircraft)
                && !TextUtils.isEmpty(pPilot)) {
            // pilot only
            queryBuilder.whereOr(FlightDao.Properties.P1.like("%" + pPilot + "%"),
                    FlightDao.Properties.P2.like("%" + pPilot + "%"),
                    FlightDao.Properties.P3.like("%" + pPilot + "%"),
                    FlightDao.Properties.P4.like("%" + pPilot + "%"));

        } else if (listAirfieldCode.isEmpty() && TextUtils.isEmpty(strConditionAircraft)
                && TextUtils.isEmpty(pPilot)) {
            // no criteria: match against the empty airfield list
            queryBuilder.where(FlightDao.Properties.DepCode.in(listAirfieldCode));
        }

        return queryBuilder;
    }

    /**
     * Lengths 0 to 2 return an empty list. Three characters are matched as typed, without dashes
     * and upper-cased. For four or more only the last three characters are used, less any dash,
     * with a dash put in front: "xyabc" searches references containing "-ABC", "d-ab" "-AB".
     * There is no try, so errors reach the caller.
     */
    @Override
    public List<Flight> searchLogbookByAircraftKey(String pKey){
        List<Flight> searchResult = new ArrayList<>();

        if(pKey.length() == 3){
            openReadableDb(DATA_TYPE_LOG_BOOK);
            // For this length, substring(length - 3) is the whole key, with dashes removed: "d-a"
            // searches for "DA".
            searchResult.addAll(mDaoSessionLogbook.getFlightDao().queryBuilder().where(
                    FlightDao.Properties.Reference.like("%" + pKey.substring(pKey.length() - 3)
                            .replace("-", "").toUpperCase() + "%")).list());

        } else if (pKey.length() == 4) {
            openReadableDb(DATA_TYPE_LOG_BOOK);

            String s = pKey.substring(pKey.length() - 3).replace("-", "").toUpperCase();
            String formatted = "-" + s;

            searchResult.addAll(mDaoSessionLogbook.getFlightDao().queryBuilder().where(
                    FlightDao.Properties.Reference.like("%" + formatted + "%")).list());

        } else {
            // Lengths 3 and 4 are handled above, so this returns for lengths 0 to 2.
            if(pKey.length() <= 4){
                return searchResult;
            }

            openReadableDb(DATA_TYPE_LOG_BOOK);

            String s = pKey.substring(pKey.length() - 3).replace("-", "").toUpperCase();
            String formatted = "-" + s;

            searchResult.addAll(mDaoSessionLogbook.getFlightDao().queryBuilder().where(
                    FlightDao.Properties.Reference.like("%" + formatted + "%")).list());
        }

        closeDbConnections();
        return searchResult;
    }

    /**
     * Substring match on P1 to P4 of logbook flights. No try: an open failure or a null key
     * reaches the caller.
     */
    @Override
    public List<Flight> searchLogbookByPilotKey(String pKey){
        List<Flight> searchResult = new ArrayList<>();

        openReadableDb(DATA_TYPE_LOG_BOOK);

        searchResult.addAll(mDaoSessionLogbook.getFlightDao().queryBuilder().whereOr(
                FlightDao.Properties.P1.like("%" + pKey + "%"),
                FlightDao.Properties.P2.like("%" + pKey + "%"),
                FlightDao.Properties.P3.like("%" + pKey + "%"),
                FlightDao.Properties.P4.like("%" + pKey + "%")).list());

        closeDbConnections();
        return searchResult;
    }

    /**
     * Finds countries whose name contains the text, then every tail whose numeric country code
     * equals one of them. Results are grouped by country, in the order searchCountryByName
     * returned them. Both helpers close all connections themselves, so the close at the end finds
     * nothing left open.
     */
    @Override
    public List<TailsCountryModel> getAllTailsFromCountry(String pTextKey) {
        List<CountryGeo> countries = searchCountryByName(pTextKey);
        List<TailsCountryModel> tailsCountryModelList = new ArrayList<>();

        try {
            List<Tails> tailsList = getAllTails();
            // searchCountryByName returns null when its query fails. isEmpty then throws
            // NullPointerException, which is caught below, and an empty list is returned.
            if (!countries.isEmpty()) {
                for (CountryGeo country : countries) {
                    int countryGeoCode = country.getCountryCode();
                    for (Tails tails : tailsList) {
                        int countryCode;

                        try {
                            // A null or non-numeric tail code becomes 0 and so matches only a
                            // country whose code is 0.
                            countryCode = Integer.parseInt(tails.getCountryCode());
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                            countryCode = 0;
                        }

                        if (countryGeoCode == countryCode) {
                            TailsCountryModel tailsCountryModel = new TailsCountryModel(
                                    tails.getRegAC(), country);
                            tailsCountryModelList.add(tailsCountryModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return tailsCountryModelList;
    }

    /**
     * Airfields saved in the pilot file; a non-empty key must appear in the ICAO, IATA or name.
     * The list starts empty and list() does not return null, so neither does this method.
     */
    @Override
    public List<AirfieldPilot> getAllAirfieldPilot(String pTextKey) {
        List<AirfieldPilot> airfieldPilotList = new ArrayList<>();
        try {
            openReadableDb(DATA_TYPE_PILOT);
            AirfieldPilotDao airfieldPilotDao = mDaoSessionPilot.getAirfieldDao();

            QueryBuilder<AirfieldPilot> queryBuilder = airfieldPilotDao.queryBuilder();
            if (!TextUtils.isEmpty(pTextKey)) {
                queryBuilder.whereOr(AirfieldPilotDao.Properties.AFIcao.like("%" + pTextKey + "%"),
                        AirfieldPilotDao.Properties.AFIata.like("%" + pTextKey + "%"),
                        AirfieldPilotDao.Properties.AFName.like("%" + pTextKey + "%"));
            }

            airfieldPilotList = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return airfieldPilotList;
    }

    /**
     * Get the first 20 airfields
     * @return List airfield
     */
    public List<Airfield> getLimitAirfield() {
        List<Airfield> airfields = null;

        try {
            openReadableDb(DATA_TYPE_AIR_FIELD);
            AirfieldDao airfieldDao = mDaoSessionAirfield.getAirfieldDao();
            // limit without ORDER BY, so which 20 rows come back is up to SQLite.
            airfields = airfieldDao.queryBuilder().limit(20).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return airfields;
    }

    /**
     * Looks in the pilot file, not the airfield file. Two rows with the code make unique throw,
     * and the answer is then false.
     */
    @Override
    public boolean isAirfieldExist(String pAirfieldCode) {
        AirfieldPilot airfieldPilot = null;
        try{
            openReadableDb(DATA_TYPE_PILOT);
            AirfieldPilotDao airfieldPilotDao = mDaoSessionPilot.getAirfieldDao();
            airfieldPilot = airfieldPilotDao.queryBuilder().where(
                    AirfieldPilotDao.Properties.AFCode.eq(pAirfieldCode)).unique();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return airfieldPilot != null;
    }

    /**
     * Copies an airfield-file record into the pilot file unless its AFCode is already there, in
     * which case it returns true with nothing written. A failed existence check does not stop the
     * copy. Empty strings fill the fields the airfield record lacks, and the last field is the
     * literal "PHONE".
     */
    @Override
    public boolean copyAirfieldToPilotDb(Airfield pAirfield) {
        boolean result = true;

        AirfieldPilot airfieldPilot;

        //Check exist airfield - Avoid duplicate Airfield.
        try{
            openReadableDb(DATA_TYPE_PILOT);
            airfieldPilot = mDaoSessionPilot.getAirfieldDao().queryBuilder().where(
                    AirfieldPilotDao.Properties.AFCode.eq(pAirfield.getAFCode())).unique();

            if (airfieldPilot != null){
                closeDbConnections();
                return true;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();

        try {
            openWritableDb(DATA_TYPE_PILOT);
            // The country is stored as text in the pilot file. A null country makes toString
            // throw, which is caught and returns false.
            airfieldPilot = new AirfieldPilot(
                    "",
                    "",
                    "",
                    pAirfield.getAFCode(),
                    pAirfield.getAFName(),
                    pAirfield.getAFCountry().toString(),
                    pAirfield.getAFICAO(),
                    pAirfield.getAFIATA(),
                    pAirfield.getLatitude(),
                    pAirfield.getLongitude(),
                    "",
                    "",
                    "PHONE"
            );

            mDaoSessionPilot.getAirfieldDao().insert(airfieldPilot);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        closeDbConnections();
        return result;
    }

    /**
     * Exact lookup of the code as IATA or ICAO in the airfield file, without upper-casing, then
     * the copy above. No match, a failed query or two matching rows give false, with no copy made.
     */
    @Override
    public boolean copyAirfieldToPilotDb(String pIcaoIata) {
        Airfield airfield = null;

        try{
            openReadableDb(DATA_TYPE_AIR_FIELD);
            airfield = mDaoSessionAirfield.getAirfieldDao().queryBuilder().whereOr(
                    AirfieldDao.Properties.AFIATA.eq(pIcaoIata),
                    AirfieldDao.Properties.AFICAO.eq(pIcaoIata)).unique();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();

        return airfield != null && copyAirfieldToPilotDb(airfield);
    }

    @Override
    public List<Pilot> getAllPilots(String pTextKey) {
        List<Pilot> pilots = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            PilotDao pilotDao = mDaoSessionPilot.getPilotDao();
            // gt(0) leaves out pilot code 0 and any non-positive code. The later whereOr is ANDed
            // with it: code > 0 AND (ref OR name OR company contains the key).
            QueryBuilder<Pilot> queryBuilder = pilotDao.queryBuilder().where(PilotDao.Properties.PilotCode.gt(0));

            if (!TextUtils.isEmpty(pTextKey)) {
                pilots = queryBuilder.whereOr(
                        PilotDao.Properties.PilotRef.like("%" + pTextKey + "%"),
                        PilotDao.Properties.PilotName.like("%" + pTextKey + "%"),
                        PilotDao.Properties.Company.like("%" + pTextKey + "%")).list();
            } else {
                pilots = queryBuilder.list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return pilots;
    }

    /**
     * Check exist pilot when save pilot
     * @param pPilotCode Pilot code of this pilot
     * @param pPilotRef Pilot ref (name for search) of this pilot
     * @return True if this pilot has same ref with another pilots
     */
    @Override
    public boolean isPilotExist(String pPilotCode, String pPilotRef) {
        QueryBuilder<Pilot> queryBuilder;
        long count = 0;

        // The open is outside the try, so its failure reaches the caller.
        openReadableDb(DATA_TYPE_PILOT);
        try {
            PilotDao pilotDao = mDaoSessionPilot.getPilotDao();
            queryBuilder = pilotDao.queryBuilder();
            // With a real code, the pilot itself is excluded, so a pilot keeping its own ref is
            // not a clash. With an empty or "0" code, any pilot holding the ref counts.
            if (!TextUtils.isEmpty(pPilotCode) && !"0".equals(pPilotCode)) {
                queryBuilder = queryBuilder.where(PilotDao.Properties.PilotCode.notEq(pPilotCode),
                        PilotDao.Properties.PilotRef.eq(pPilotRef));
            } else {
                queryBuilder = queryBuilder.where(PilotDao.Properties.PilotRef.eq(pPilotRef));
            }

            count = queryBuilder.count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return count > 0;
    }

    /**
     * Get all aircraft or specify field aircraft for autocomplete
     * @param pText Search text
     * @return List of aircraft by search
     */
    @Override
    public List<Aircraft> getAllAircraft(String pText) {
        List<Aircraft> aircraft = null;
        String simulator = " (simulator)";
        try {
            openReadableDb(DATA_TYPE_PILOT);
            AircraftDao aircraftDao = mDaoSessionPilot.getAircraftDao();

            if (!TextUtils.isEmpty(pText)) {
                // Search text contained in " (simulator)", such as "sim" or "ulat", is replaced by
                // "2" and then matched like any other text. It therefore also finds aircraft with
                // a 2 in model, reference, company or sub-model, not only those whose DeviceCode
                // holds 2.
                if (simulator.toLowerCase().contains(pText.toLowerCase())) {
                    pText = "2";
                }

                aircraft = aircraftDao.queryBuilder().whereOr(
                        AircraftDao.Properties.Model.like("%" + pText + "%"),
                        AircraftDao.Properties.Reference.like("%" + pText + "%"),
                        AircraftDao.Properties.Company.like("%" + pText + "%"),
                        AircraftDao.Properties.SubModel.like("%" + pText + "%"),
                        AircraftDao.Properties.DeviceCode.like("%" + pText + "%")).list();
            } else {
                aircraft = aircraftDao.loadAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return aircraft;
    }

    @Override
    public void deleteAllAircraft() {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            // Removes every aircraft in the pilot file; failures are only printed.
            mDaoSessionPilot.getAircraftDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    @Override
    public void deleteAircraft(String pAircraftCode) {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            AircraftDao aircraftDao = mDaoSessionPilot.getAircraftDao();
            // Bulk DELETE by AircraftCode. A code that matches no row deletes nothing, and nothing
            // reports it.
            aircraftDao.queryBuilder().where(AircraftDao.Properties.AircraftCode.eq(pAircraftCode))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    @Override
    public Aircraft getAircraftByAircraftCode(String aircraftCode) {
        Aircraft aircraft = null;
        try {
            openReadableDb(DATA_TYPE_PILOT);
            // load by primary key; null when the code is unknown or the open fails.
            aircraft = mDaoSessionPilot.getAircraftDao().load(aircraftCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return aircraft;
    }

    /**
     * Get total field from totals
     * @return Totals row with key 1
     */
    @Override
    public Totals getTotals() {
        Totals totals = null;
        try {
            openReadableDb(DATA_TYPE_PILOT);
            // load(1) reads the totals row with key 1; null when that row does not exist.
            totals = mDaoSessionPilot.getTotalsDao().load(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return totals;
    }

    /**
     * Update field for totals
     * @return False when the update failed
     */
    @Override
    public boolean updateTotals(Totals pTotals) {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            TotalsDao dao = mDaoSessionPilot.getTotalsDao();
            dao.update(pTotals);
            // refresh reloads the caller's object from the stored row. greenDAO throws when the
            // row is gone, which makes the method return false.
            dao.refresh(pTotals);
        } catch (Exception e) {
            e.printStackTrace();
            closeDbConnections();
            return false;
        }

        closeDbConnections();
        return true;
    }

    /**
     * Upsert by primary key in the pilot file; finally closes the connections on both paths,
     * including the early false.
     */
    @Override
    public boolean addNewAircraft(Aircraft pAircraft) {
        try{
            openWritableDb(DATA_TYPE_PILOT);
            Aircraft aircraft = mDaoSessionPilot.getAircraftDao().load(pAircraft.getAircraftCode());

            if(aircraft == null){
                mDaoSessionPilot.getAircraftDao().insert(pAircraft);
            } else {
                mDaoSessionPilot.getAircraftDao().update(pAircraft);
            }
        } catch (Exception e){
            e.printStackTrace();
            return false;
        } finally {
            closeDbConnections();
        }

        return true;
    }

    /**
     * Get flights whose PC value is "PHONE", with a date up to today
     * @param pSyncIncomplete Also include flights with record status "2"
     * @return List of flights to sync
     */
    @Override
    public List<FlightPilot> getAllFlightToSync(boolean pSyncIncomplete) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        List<FlightPilot> flightList = null;
        try {
            openReadableDb(DATA_TYPE_PILOT);
            // This builder only supplies the OR condition; the query runs on a second builder,
            // where all listed conditions are ANDed.
            QueryBuilder<FlightPilot> queryBuilder = mDaoSessionPilot.getFlightDao().queryBuilder();

            if (pSyncIncomplete) {
                // Today's date as yyyyMMdd is compared as text with FlightDate, so flights dated
                // after today are left out.
                flightList = mDaoSessionPilot.getFlightDao().queryBuilder().where(
                        FlightPilotDao.Properties.PC.eq("PHONE"),
                        queryBuilder.or(FlightPilotDao.Properties.RecStatus.eq("1"),
                                FlightPilotDao.Properties.RecStatus.eq("2")),
                        FlightPilotDao.Properties.FlightDate.le(sdf.format(Calendar.getInstance().getTime()))
                ).list();
            } else {
                flightList = mDaoSessionPilot.getFlightDao().queryBuilder().where(
                        FlightPilotDao.Properties.PC.eq("PHONE"),
                        FlightPilotDao.Properties.RecStatus.eq("1"),
                        FlightPilotDao.Properties.FlightDate.le(sdf.format(Calendar.getInstance().getTime()))
                ).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return flightList;
    }

    /**
     * Get pilots to sync
     * @param pSyncPictures Select by picture sync flag instead of PC value
     * @return List of pilots to sync
     */
    @Override
    public List<Pilot> getAllPilotToSync(boolean pSyncPictures) {
        List<Pilot> pilotList = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            //If synced pictures, get pilots which "syncPicture" value is 1
            if (pSyncPictures) {
                pilotList = mDaoSessionPilot.getPilotDao().queryBuilder().where(
                        PilotDao.Properties.SyncPict.eq("1")
                ).list();
                //Else get pilots which PC is "PHONE"
            } else {
                pilotList = mDaoSessionPilot.getPilotDao().queryBuilder().where(
                        PilotDao.Properties.PC.eq("PHONE")
                ).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return pilotList;
    }

    /**
     * Get all airfield in airfield_pilot has value PC is "PHONE"
     * @return List of airfield not sync to PC
     */
    @Override
    public List<AirfieldPilot> getAllAirfieldToSync() {
        List<AirfieldPilot> airfieldList = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            airfieldList = mDaoSessionPilot.getAirfieldDao().queryBuilder().where(
                    AirfieldPilotDao.Properties.PC.eq("PHONE")
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return airfieldList;
    }

    /**
     * Delete flight pilot object
     * @param pFlightCode Flight code
     * @return False when the delete failed
     */
    @Override
    public boolean deleteFlightPilot(String pFlightCode) {
        boolean result = true;

        try {
            openWritableDb(DATA_TYPE_PILOT);
            // A missing flight is not an error and returns true. Two flights with the code make
            // unique throw and return false.
            FlightPilot flightPilot = mDaoSessionPilot.getFlightDao().queryBuilder().where(
                    FlightPilotDao.Properties.FlightCode.eq(pFlightCode)).unique();

            if (flightPilot != null) {
                mDaoSessionPilot.getFlightDao().delete(flightPilot);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        closeDbConnections();
        return result;
    }

    /**
     * Delete flight pilot object
     * @param pFlight Flight need delete from db
     * @return False when the delete failed
     */
    @Override
    public boolean deleteFlightPilot(FlightPilot pFlight) {
        boolean result = true;

        try {
            openWritableDb(DATA_TYPE_PILOT);
            // A null flight deletes nothing and returns true.
            if (pFlight != null) {
                mDaoSessionPilot.getFlightDao().delete(pFlight);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        closeDbConnections();
        return result;
    }

    /**
     * Same four modes as deleteFlight, on the pilot file's FLIGHT table, keyed by pFlightCode in
     * mode 1; any other type deletes nothing and returns true. The reference date is the day from
     * DateTimeUtils.getCalendar itself, not 180 days back. Mode 3 therefore removes flights dated
     * before that day, and mode 4 those dated on it.
     */
    @Override
    public boolean deleteFlightPilot(int pType, String pFlightCode) {
        boolean result = true;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String todayDate = simpleDateFormat.format(DateTimeUtils.getCalendar("").getTime());

        try {
            openWritableDb(DATA_TYPE_PILOT);

            switch (pType){
                case 1:
                    mDaoSessionPilot.getFlightDao().deleteByKey(pFlightCode);
                    break;

                case 2:
                    mDaoSessionPilot.getFlightDao().deleteAll();
                    break;

                case 3:
                    mDaoMasterPilot.getDatabase().delete("FLIGHT", FlightPilotDao.Properties.FlightDate.columnName
                            + " < '" + todayDate + "'", null);
                    break;

                case 4:
                    mDaoMasterPilot.getDatabase().delete("FLIGHT", FlightPilotDao.Properties.FlightDate.columnName
                            + " = '" + todayDate + "'", null);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        closeDbConnections();
        return result;
    }

    /**
     * Get all flights with the given pilot as pilot 1
     * @param pPilotCode Pilot code to search as pilot 1
     * @return List of flight has pilot 1
     */
    @Override
    public List<FlightPilot> getAllFlightWithPilot1(String pPilotCode) {
        List<FlightPilot> listFlight = new ArrayList<>();

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // Exact match on P1Code; an empty list when none match or the open fails.
            listFlight = mDaoSessionPilot.getFlightDao().queryBuilder()
                    .where(FlightPilotDao.Properties.P1Code.eq(pPilotCode)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return listFlight;
    }

    /**
     * Get all flights with the given pilot as pilot 2
     * @param pPilotCode Pilot code to search as pilot 2
     * @return List of flight has pilot 2
     */
    @Override
    public List<FlightPilot> getAllFlightWithPilot2(String pPilotCode) {
        List<FlightPilot> listFlight = new ArrayList<>();

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // Exact match on P2Code, with the same empty-list result on no match or failure.
            listFlight = mDaoSessionPilot.getFlightDao().queryBuilder()
                    .where(FlightPilotDao.Properties.P2Code.eq(pPilotCode)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return listFlight;
    }

    /**
     * Get all flights with the given pilot as pilot 3
     * @param pPilotCode Pilot code to search as pilot 3
     * @return List of flight has pilot 3
     */
    @Override
    public List<FlightPilot> getAllFlightWithPilot3(String pPilotCode) {
        List<FlightPilot> listFlight = new ArrayList<>();

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // P3Code counterpart of the two methods above.
            listFlight = mDaoSessionPilot.getFlightDao().queryBuilder()
                    .where(FlightPilotDao.Properties.P3Code.eq(pPilotCode)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return listFlight;
    }

    /**
     * Get all flights with the given pilot as pilot 4
     * @param pPilotCode Pilot code to search as pilot 4
     * @return List of flight has pilot 4
     */
    @Override
    public List<FlightPilot> getAllFlightWithPilot4(String pPilotCode) {
        List<FlightPilot> listFlight = new ArrayList<>();

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // P4Code counterpart of the three methods above.
            listFlight = mDaoSessionPilot.getFlightDao().queryBuilder()
                    .where(FlightPilotDao.Properties.P4Code.eq(pPilotCode)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return listFlight;
    }

    /**
     * Get list aircraft by refSearch
     * @param pRefSearch Part of the search reference
     * @return Matching aircraft
     */
    @Override
    public List<Aircraft> getAircraftByRefSearch(String pRefSearch){
        List<Aircraft> aircraft = new ArrayList<>();

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // The key is upper-cased before the substring match. A null key throws inside the try,
            // and the empty list is returned.
            aircraft = mDaoSessionPilot.getAircraftDao().queryBuilder().where(
                    AircraftDao.Properties.RefSearch.like("%" + pRefSearch.toUpperCase() + "%")).list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return aircraft;
    }

    /**
     * Search pilot model for Flight object, first by ref then by name
     * @param pText Search text
     * @return First matching pilot, or null
     */
    @Override
    public Pilot searchPilotForFlight(String pText){
        Pilot p = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // Each query takes get(0) of a LIKE list. An empty list throws
            // IndexOutOfBoundsException, which is caught and leaves p null, so the name search
            // runs next.
            p = mDaoSessionPilot.getPilotDao().queryBuilder().where(
                    PilotDao.Properties.PilotRef.like("%" + pText + "%")).list().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(p == null){
            try {
                // Reuses the session opened above. If that open failed the session may be null,
                // and the resulting exception is caught as well.
                p = mDaoSessionPilot.getPilotDao().queryBuilder().where(
                        PilotDao.Properties.PilotName.like("%" + pText + "%")).list().get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        closeDbConnections();
        return p;
    }

    /**
     * Get launch model from launchCode
     * @param pLaunchCode Launch code
     * @return Launch model
     */
    @Override
    public Launches getLaunch(String pLaunchCode) {
        Launches launches = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // unique gives null when no launch has the code or when two do.
            launches = mDaoSessionPilot.getLaunchesDao().queryBuilder().where(
                    LaunchesDao.Properties.LaunchCode.eq(pLaunchCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return launches;
    }

    /**
     * Get typeOfApp model by code
     * @param pCode typeOfApp code in flight
     * @return TypeOfApp object
     */
    @Override
    public TypeOfApp getTypeOfApp(String pCode) {
        TypeOfApp typeOfApp = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // Exact match on Code as a string; null when absent or duplicated.
            typeOfApp = mDaoSessionPilot.getTypeOfAppDao().queryBuilder().where(
                    TypeOfAppDao.Properties.Code.eq(pCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return typeOfApp;
    }

    /**
     * Get flight by flightCode
     * @param pFlightCode Flight code of this flight
     * @return Flight object
     */
    @Override
    public FlightPilot getFlightByFlightCode(String pFlightCode) {
        FlightPilot flight = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // Pilot-file counterpart of the long overload: loads a FlightPilot by its string key.
            flight = mDaoSessionPilot.getFlightDao().load(pFlightCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return flight;
    }

    /**
     * Get number of record flight table
     * @return number of record flight table
     */
    @Override
    public int getNumberOfFlights() {
        int count;
        // No try: an open failure reaches the caller. count returns a long, which is narrowed to
        // int.
        openReadableDb(DATA_TYPE_PILOT);
        count = (int)mDaoSessionPilot.getFlightDao().count();
        closeDbConnections();
        return count;
    }

    @Override
    public List<TypeOfApp> getAllTypeOfApp() {
        // Opened outside the try, so an open failure reaches the caller; results are ordered by
        // App.
        openReadableDb(DATA_TYPE_PILOT);

        List<TypeOfApp> list = null;
        try{
            list = mDaoSessionPilot.getTypeOfAppDao().queryBuilder().orderAsc(TypeOfAppDao.Properties.App).list();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return list;
    }

    @Override
    public List<TypeOfApp> searchTypeOfApp(String pText) {
        List<TypeOfApp> typeOfApps = null;

        try{
            openReadableDb(DATA_TYPE_PILOT);
            // Substring match over App, Detail and Presicion.
            typeOfApps = mDaoSessionPilot.getTypeOfAppDao().queryBuilder().whereOr(
                    TypeOfAppDao.Properties.App.like("%" + pText + "%"),
                    TypeOfAppDao.Properties.Detail.like("%" + pText + "%"),
                    TypeOfAppDao.Properties.Presicion.like("%" + pText + "%")
            ).list();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return typeOfApps;
    }

    @Override
    public List<Launches> getAllLaunches() {
        // Opened outside the try, like getAllTypeOfApp.
        openReadableDb(DATA_TYPE_PILOT);

        List<Launches> list = null;
        try{
            list = mDaoSessionPilot.getLaunchesDao().loadAll();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return list;
    }

    @Override
    public List<Launches> searchLaunches(String pText) {
        List<Launches> launches = null;

        try{
            openReadableDb(DATA_TYPE_PILOT);

            // Substring match over LaunchCode and LaunchType.
            launches = mDaoSessionPilot.getLaunchesDao().queryBuilder().whereOr(
                    LaunchesDao.Properties.LaunchCode.like("%" + pText + "%"),
                    LaunchesDao.Properties.LaunchType.like("%" + pText + "%")
            ).list();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return launches;
    }

    /**
     * Insert new flight into flight table
     * @param pFlight Flight that need save
     * @param pIsChangeFlightCode Assign a new tot and flight code before inserting
     * @return True when insert done
     */
    @Override
    public boolean insertFlight(FlightPilot pFlight, boolean pIsChangeFlightCode) {
        try {
            if (pIsChangeFlightCode){
                DecimalFormat dcf = new DecimalFormat("0000");
                // getTotFromFlight opens and closes the pilot file itself, which is why the
                // writable open comes after it. The new tot is the highest plus one, and the code
                // is "f" followed by the tot padded to four digits. A highest of 41 gives "f0042",
                // and 12345 gives "f12346". A -1 from getTotFromFlight would give tot 0 and
                // "f0000".
                pFlight.setTot(getTotFromFlight() + 1);
                pFlight.setFlightCode("f" + dcf.format(pFlight.getTot()));
            }
            openWritableDb(DATA_TYPE_PILOT);
            mDaoSessionPilot.getFlightDao().insert(pFlight);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // finally closes the connections on success and on failure.
            closeDbConnections();
        }

        return true;
    }

    /**
     * Update flight
     * @param pFlight Flight that need update
     * @return True when update done
     */
    @Override
    public boolean updateFlight(FlightPilot pFlight) {
        // Writes the whole entity by key; returns false only when update throws.
        try{
            openWritableDb(DATA_TYPE_PILOT);
            mDaoSessionPilot.getFlightDao().update(pFlight);
        } catch (Exception e){
            e.printStackTrace();
            return false;
        } finally {
            closeDbConnections();
        }

        return true;
    }

    /**
     * Builds the return leg of an existing pilot-file flight and inserts it as a new row. It gets
     * a new tot and code, swapped departure and arrival, a flight number advanced by
     * ValidationUtils.incrementedAlpha, a toggled PF and status "3", with all times, counts and
     * notes cleared. Returns the new code, or null when the source flight is missing or any step
     * fails.
     */
    @Override
    public String insertReturnFlight(String pFlightCode){
        DecimalFormat dcf = new DecimalFormat("0000");
        FlightPilotDao dao;
        FlightPilot flight;

        try {
            openWritableDb(DATA_TYPE_PILOT);
            dao = mDaoSessionPilot.getFlightDao();
            flight = dao.load(pFlightCode);

            // The return inside the try still runs finally, which closes the connections.
            if (flight == null){
                return null;
            }

            // getTotFromFlight closes every connection, including the writable one opened above.
            // flight is already loaded, so from here on it is only an in-memory copy and the
            // write below needs a fresh open.
            flight.setTot(getTotFromFlight() + 1);
            flight.setFlightCode("f"+ dcf.format(flight.getTot()));
            if (!TextUtils.isEmpty(flight.getArrTime())) {
                // parseInt throws on non-numeric text; that is caught below and returned as null.
                // At an arrival value of 1400 or more, the return leg is dated one day after the
                // outbound flight. DB_DATE_FORMAT both parses and formats the stored date.
                if (Integer.parseInt(flight.getArrTime()) >= 1400) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(FlightAddFragment.DB_DATE_FORMAT.parse(flight.getFlightDate()));
                    c.add(Calendar.DATE, 1);
                    flight.setFlightDate(FlightAddFragment.DB_DATE_FORMAT.format(c.getTime()));
                }
            }
            // Departure and arrival codes swap for the return leg.
            String depCode = flight.getDepCode();
            String arrCode = flight.getArrCode();
            flight.setDepCode(arrCode);
            flight.setArrCode(depCode);
            if (!TextUtils.isEmpty(flight.getFlightNumber())){
                // The number is trimmed first, then passed to incrementedAlpha; an empty or null
                // number is kept as it is.
                flight.setFlightNumber(ValidationUtils.incrementedAlpha(flight.getFlightNumber().trim()));
            }
            // PF -1 becomes 0; any other value, 0 included, becomes -1.
            if (flight.getPF() == -1){
                flight.setPF(0);
            } else {
                flight.setPF(-1);
            }
            // Status "3" and the nulls below leave the return leg without times, counts or notes.
            // Fields not set here, such as P1Code, Reference and AircraftCode, carry over from the
            // outbound flight.
            flight.setRecStatus("3");
            flight.setDepTime(null);
            flight.setArrTime(null);
            flight.setMinPIC(null);
            flight.setMinPICus(null);
            flight.setMinNight(null);
            flight.setMinDual(null);
            flight.setMinCoP(null);
            flight.setMinTotal(null);
            flight.setMinIFR(null);
            flight.setMinExam(null);
            flight.setMinIMT(null);
            flight.setMinInstr(null);
            flight.setMinREL(null);
            flight.setMinSFR(null);
            flight.setMinU1(null);
            flight.setMinU2(null);
            flight.setMinU3(null);
            flight.setMinU4(null);
            flight.setMinXC(null);
            flight.setTimeTO(null);
            flight.setTimeLdg(null);
            flight.setTODay(null);
            flight.setLdgDay(null);
            flight.setLdgNight(null);
            flight.setTONight(null);
            flight.setAutoland(null);
            flight.setHolding(null);
            flight.setFuel(null);
            flight.setFuelUsed(null);
            flight.setPax(null);
            flight.setTypeOfApp1(null);
            flight.setTypeOfApp2(null);
            flight.setTypeOfApp3(null);
            flight.setDelay(null);
            flight.setDeice(null);
            flight.setRemarks(null);
            flight.setTypeOfInstr(null);
            flight.setFlightReport(null);

            openWritableDb(DATA_TYPE_PILOT);
            mDaoSessionPilot.getFlightDao().insert(flight);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeDbConnections();
        }

        // flight is non-null here: the null case returned inside the try, and any failure returned
        // null from the catch.
        return flight.getFlightCode();
    }

    /**
     * Get the highest tot from flight, used to build a new flight code
     * @return Highest tot (0 if no flights), -1 on index error
     */
    @Override
    public int getTotFromFlight() {
        int tot = -1;
        Cursor cursor = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // IFNULL turns the NULL of an empty table into 0, so callers that add one start at tot
            // 1.
            String sqlSelect = "select IFNULL(MAX(tot),0) from flight";

            cursor = mDaoMasterPilot.getDatabase().rawQuery(sqlSelect, null);
            int maxCode = 0;
            if ((cursor != null) && (cursor.moveToFirst()) && (cursor.getCount() > 0)) {
                maxCode = cursor.getInt(0);
            }

            tot = maxCode;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDbConnections();
        }

        return tot;
    }

    /**
     * Get airfield from into airfield_pilot db by Icao or Iata
     * @param pIcaoIata Value Icao or Iata for select table airfield_pilot
     * @return AirfieldPilot object or null when exception throw
     */
    @Override
    public AirfieldPilot getAirfieldFromIcaoIata(String pIcaoIata) {
        AirfieldPilot airfieldPilot = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            // Exact match on either column in the pilot file; two matching rows make unique throw
            // and give null.
            airfieldPilot = mDaoSessionPilot.getAirfieldDao().queryBuilder().whereOr(
                    AirfieldPilotDao.Properties.AFIata.eq(pIcaoIata),
                    AirfieldPilotDao.Properties.AFIcao.eq(pIcaoIata)
            ).unique();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return airfieldPilot;
    }

    @Override
    public boolean addNewAirfield(AirfieldPilot pAirfield) {
        try{
            openWritableDb(DATA_TYPE_PILOT);
            // Upsert keyed by AFCode, the primary key that load uses for the pilot file's airfield
            // table.
            if(mDaoSessionPilot.getAirfieldDao().load(pAirfield.getAFCode()) != null){
                mDaoSessionPilot.getAirfieldDao().update(pAirfield);
            } else {
                mDaoSessionPilot.getAirfieldDao().insert(pAirfield);
            }
        } catch (Exception e){
            e.printStackTrace();
            closeDbConnections();
            return false;
        }

        closeDbConnections();
        return true;
    }

    @Override
    public AirfieldPilot getAirfieldPilotFromCode(String pAirfieldCode) {
        AirfieldPilot airfieldPilot = null;

        try{
            openReadableDb(DATA_TYPE_PILOT);
            // load by the AFCode key; null when absent or on failure.
            airfieldPilot = mDaoSessionPilot.getAirfieldDao().load(pAirfieldCode);
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return airfieldPilot;
    }

    /**
     * @param pAirfieldPilot Airfield need update in air_pilot db
     */
    @Override
    public void updateAirfieldPilot(AirfieldPilot pAirfieldPilot) {
        try{
            openWritableDb(DATA_TYPE_PILOT);
            // Whole-entity update by key; failures are only printed.
            mDaoSessionPilot.getAirfieldDao().update(pAirfieldPilot);
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
    }

    /**
     * Get airfield pilot and airfield country info from airfield_pilot by Icao or Iata
     * @param pIcaoIata Value Icao or Iata for select table airfield_pilot
     * @return AirfieldPilotCountryModel object or null when exception throw
     */
    @Override
    public AirfieldPilotCountryModel getAirfieldCountryFromIcaoIata(String pIcaoIata) {
        CountryGeo country = null;
        AirfieldPilotCountryModel airfieldPilotCountryModel = null;

        try {
            // Both files stay open together: the pilot session finds the airfield, and the
            // airfield session finds its country. Opening the airfield file does not change the
            // pilot fields.
            openReadableDb(DATA_TYPE_PILOT);
            openReadableDb(DATA_TYPE_AIR_FIELD);
            AirfieldPilot airfieldPilot = mDaoSessionPilot.getAirfieldDao().queryBuilder().whereOr(
                    AirfieldPilotDao.Properties.AFIata.eq(pIcaoIata),
                    AirfieldPilotDao.Properties.AFIcao.eq(pIcaoIata)
            ).unique();

            if (airfieldPilot != null && airfieldPilot.getAFCountry() != null) {
                // AFCountry is text in the pilot file and is compared as given with CountryCode.
                country = mDaoSessionAirfield.getCountryGeoDao().queryBuilder().where(
                        CountryGeoDao.Properties.CountryCode.eq(airfieldPilot.getAFCountry())
                ).unique();
            }

            // A model is built only when both rows are found, so an airfield with an unknown
            // country returns null, just like a missing airfield.
            if (airfieldPilot != null && country != null) {
                airfieldPilotCountryModel = new AirfieldPilotCountryModel(airfieldPilot, country);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return airfieldPilotCountryModel;
    }

    /**
     * Same two-file lookup as getAirfieldCountryFromIcaoIata, keyed by AFCode instead.
     */
    @Override
    public AirfieldPilotCountryModel getAirfieldCountryFromCode(String pCode) {
        CountryGeo country = null;
        AirfieldPilotCountryModel airfieldPilotCountryModel = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);
            openReadableDb(DATA_TYPE_AIR_FIELD);
            AirfieldPilot airfieldPilot = mDaoSessionPilot.getAirfieldDao().queryBuilder().where(
                    AirfieldPilotDao.Properties.AFCode.eq(pCode)
            ).unique();

            if (airfieldPilot != null && airfieldPilot.getAFCountry() != null) {
                country = mDaoSessionAirfield.getCountryGeoDao().queryBuilder().where(
                        CountryGeoDao.Properties.CountryCode.eq(airfieldPilot.getAFCountry())
                ).unique();
            }

            if (airfieldPilot != null && country != null) {
                airfieldPilotCountryModel = new AirfieldPilotCountryModel(airfieldPilot, country);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return airfieldPilotCountryModel;
    }

    /**
     * Get list of airfield_pilot whose Icao, Iata or name matches the text key, with their country
     * @param pTextKey Search text, empty for all
     * @return List of airfields with country
     */
    @Override
    public List<AirfieldPilotCountryModel> getAirfieldPilotToCountry(String pTextKey) {
        List<AirfieldPilotCountryModel> modelList = new ArrayList<>();
        // getAllAirfieldPilot closes every connection and does not return null, so the airfield
        // file is opened fresh below.
        List<AirfieldPilot> airfieldPilotList = getAllAirfieldPilot(pTextKey);

        if (airfieldPilotList != null && !airfieldPilotList.isEmpty()) {
            HashMap<Integer, CountryGeo> countryGeoHashMap = new HashMap<>();
            // Outside the try, so an open failure reaches the caller.
            openReadableDb(DATA_TYPE_AIR_FIELD);
            try {
                List<CountryGeo> countryGeoList = mDaoSessionAirfield.getCountryGeoDao().loadAll();
                for (CountryGeo countryGeo : countryGeoList) {
                    countryGeoHashMap.put(countryGeo.getCountryCode(), countryGeo);
                }

                for (AirfieldPilot airfieldPilot : airfieldPilotList) {
                    int airfieldCountryCode = 0;
                    String strAFCountry = airfieldPilot.getAFCountry();

                    if (!TextUtils.isEmpty(strAFCountry)) {
                        try {
                            airfieldCountryCode = Integer.parseInt(airfieldPilot.getAFCountry());
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                    }

                    // Empty, non-numeric and non-positive codes drop the airfield. A positive code
                    // missing from the map still adds a model with a null country.
                    if (airfieldCountryCode > 0) {
                        AirfieldPilotCountryModel model = new AirfieldPilotCountryModel(airfieldPilot, countryGeoHashMap.get(airfieldCountryCode));
                        modelList.add(model);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        closeDbConnections();
        return modelList;
    }

    /**
     * Builds one display row per pilot-file flight from a raw joined query. The sort type only
     * changes ORDER BY, and any value other than 2 or 3 sorts as 1.
     */
    @Override
    public List<SubFlightPilotModel> getAllFlightPilots(int pTypeSort) {
        String strOrderBy;

        switch (pTypeSort) {
            case 1:
                strOrderBy = " ORDER BY [flight].[FlightDate] ASC, FlightTime ASC, [flight].[FlightCode] ASC";
                break;
            case 2:
                strOrderBy = " ORDER BY [flight].[FlightDate] DESC, FlightTime DESC, [flight].[FlightCode] DESC";
                break;
            case 3:
                strOrderBy = " ORDER BY [flight].[FlightDate] DESC, FlightTime ASC, [flight].[FlightCode] ASC";
                break;
            default:
                strOrderBy = " ORDER BY [flight].[FlightDate] ASC, FlightTime ASC, [flight].[FlightCode] ASC";
                break;
        }

        List<SubFlightPilotModel> subFlightPilotModels = new ArrayList<>();

        try {
            // Per row, the airfield pair shows the codes chosen by the setting with SysCode 5,
            // falling back to the other code, joined by a dash. For DeviceCode '2' aircraft it is
            // empty and FlightNumber reads 'simulator'. Times are minute counts: DepTime 545 and
            // ArrTime 690 show "09:05 - 11:30". NULLIF blanks a pair whose two times are equal,
            // and COALESCE then falls back to scheduled times, then to minTotal: 95 shows "1.6"
            // when SysCode 10 holds '1', and "1:35" when it holds '0'.
            String sqlSelect =
                    "SELECT FlightCode, FlightDate, DepCode, ArrCode, Reference, P1Code, P2Code, P3code, P4code, (CASE [aircraft].[DeviceCode]    WHEN '2' THEN ''    ELSE        CASE (SELECT [setting].[Data] FROM [setting] WHERE [setting].[SysCode] = 5)        WHEN 'ICAO' THEN IFNULL(IFNULL([airfield1].[AFIcao], [airfield1].[AFIata]), '') || '-' ||                         IFNULL(IFNULL([airfield2].[AFIcao], [airfield2].[AFIata]), '')        WHEN 'IATA' THEN IFNULL(IFNULL([airfield1].[AFIata], [airfield1].[AFIcao]), '') || '-' ||                         IFNULL(IFNULL([airfield2].[AFIata], [airfield2].[AFIcao]), '')        END    END) AS FlightAirfield,(CASE [aircraft].[DeviceCode]    WHEN '2' THEN 'simulator'    ELSE [flight].[FlightNumber]    END) AS FlightNumber,                          COALESCE(substr('00' || (NULLIF([flight].[DepTime], [flight].[ArrTime]) / 60), -2, 2) || ':' ||                          substr('00' || (NULLIF([flight].[DepTime], [flight].[ArrTime]) % 60), -2, 2) || ' - ' ||                          substr('00' || (NULLIF([flight].[ArrTime], [flight].[DepTime]) / 60), -2, 2) || ':' ||                          substr('00' || (NULLIF([flight].[ArrTime], [flight].[DepTime]) % 60), -2, 2),                           substr('00' || (NULLIF([flight].[DepTimeSCH], [flight].[ArrTimeSCH]) / 60), -2, 2) || ':' ||                          substr('00' || (NULLIF([flight].[DepTimeSCH], [flight].[ArrTimeSCH]) % 60), -2, 2) || ' - ' ||                          substr('00' || (NULLIF([flight].[ArrTimeSCH], [flight].[DepTimeSCH]) / 60), -2, 2) || ':' ||                          substr('00' || (NULLIF([flight].[ArrTimeSCH], [flight].[DepTimeSCH]) % 60), -2, 2),                           CASE WHEN [flight].[minTotal] <= 0 THEN NULL                          ELSE CASE (SELECT [setting].[Data] FROM [setting] WHERE [setting].[SysCode] = 10)                          WHEN '1' THEN round([flight].[minTotal] * 1.0 / 60, 1) || ''                          WHEN '0' THEN ([flight].[minTotal] / 60) || ':' || substr('00' || ([flight].[minTotal] % 60), -2, 2)                          END                          END) AS FlightTime,[flight].[RecStatus] FROM [flight] LEFT JOIN [airfield] AS [airfield1] ON [flight].[DepCode] = [airfield1].[AFCode]               LEFT JOIN [airfield] AS [airfield2] ON [flight].[ArrCode] = [airfield2].[AFCode]               LEFT JOIN [aircraft] ON [flight].[AircraftCode] = [aircraft].[AircraftCode]"
                            + strOrderBy + ";";

            openReadableDb(DATA_TYPE_PILOT);

            if (!mDaoMasterPilot.getDatabase().isOpen()) {
                openReadableDb(DATA_TYPE_PILOT);
            }

            Cursor cursor = mDaoMasterPilot.getDatabase().rawQuery(sqlSelect, null);
            if (cursor.moveToFirst()) {
                do {
                    String flightCode = cursor.getString(0);
                    String flightDate = cursor.getString(1);
                    String flightDepCode = cursor.getString(2);
                    String flightArrCode = cursor.getString(3);
                    String flightReference = cursor.getString(4);
                    String flightP1 = cursor.getString(5);
                    String flightP2 = cursor.getString(6);
                    String flightP3 = cursor.getString(7);
                    String flightP4 = cursor.getString(8);
                    String flightAirfield = cursor.getString(9);
                    String flightNumber = cursor.getString(10);
                    String flightTime = cursor.getString(11);
                    String flightRecStatus = cursor.getString(12);

                    // The model takes the arrival code before the departure code, the reverse of
                    // the order read above.
                    SubFlightPilotModel subFlightPilotModel = new SubFlightPilotModel(flightCode, flightDate,
                            flightArrCode, flightDepCode, flightAirfield, flightNumber, flightTime, flightRecStatus,
                            flightReference, flightP1, flightP2, flightP3, flightP4);
                    subFlightPilotModels.add(subFlightPilotModel);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return subFlightPilotModels;
    }

    /**
     * Get number of flight from pilot db
     * @return Number of flight in flight_pilot table
     */
    public long getSizeFlightPilot() {
        long count = 0;

        // Opened outside the try, so an open failure reaches the caller.
        openReadableDb(DATA_TYPE_PILOT);
        try {
            count = mDaoSessionPilot.getFlightDao().count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return count;
    }

    /**
     * Delete all airfield relate with pilot db
     */
    @Override
    public void deleteAllAirfieldPilot() {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            // Removes every airfield stored in the pilot file; failures are only printed.
            mDaoSessionPilot.getAirfieldDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    /**
     * Delete 1 airfield relate with pilot db
     */
    @Override
    public void deleteAirfieldPilotByObject(AirfieldPilot pAirfieldPilot) {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            // Deletes by the entity's key; failures, a missing key among them, are only printed.
            mDaoSessionPilot.getAirfieldDao().delete(pAirfieldPilot);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
    }

    /**
     * Check whether this airfield is used to save in flight_pilot or not
     * @param pAirfieldCode Airfield code of utilizing airfield
     * @return True if this airfield is used in flight_pilot
     */
    @Override
    public boolean isAirfieldUsedInFlight(String pAirfieldCode) {
        long count = 0;

        openReadableDb(DATA_TYPE_PILOT);
        try {
            FlightPilotDao flightPilotDao = mDaoSessionPilot.getFlightDao();
            count = flightPilotDao.queryBuilder().whereOr(
                    FlightPilotDao.Properties.ArrCode.eq(pAirfieldCode),
                    FlightPilotDao.Properties.DepCode.eq(pAirfieldCode)
            ).count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return count > 0;
    }

    /**
     * Get weather from weather table
     * @return All weather rows
     */
    @Override
    public List<Weather> getAllWeather() {
        List<Weather> weatherList = null;
        try {
            openReadableDb(DATA_TYPE_PILOT);
            // Every weather row of the pilot file; null if the open fails.
            weatherList = mDaoSessionPilot.getWeatherDao().loadAll();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return weatherList;
    }

    /**
     * @param pNewWeather Metar (weather object) will save into db
     */
    @Override
    public boolean saveWeather(Weather pNewWeather) {
        Weather weather;
        try {
            openWritableDb(DATA_TYPE_PILOT);
            WeatherDao weatherDao = mDaoSessionPilot.getWeatherDao();

            weather = weatherDao.queryBuilder().whereOr(WeatherDao.Properties.AFIata.eq(pNewWeather.getAFIata()),
                    WeatherDao.Properties.AFIcao.eq(pNewWeather.getAFIcao())).unique();
            if (weather != null) {
                weatherDao.update(pNewWeather);
                weatherDao.refresh(pNewWeather);
            } else {
                weatherDao.insert(pNewWeather);
            }

        } catch (Exception e) {
            e.printStackTrace();
            closeDbConnections();
            return false;
        }

        closeDbConnections();
        return true;
    }

    @Override
    public Weather getWeather(String icao) {
        Weather weather = null;
        try{
            openReadableDb(DATA_TYPE_PILOT);
            // Exact ICAO match only; null when absent or duplicated.
            weather = mDaoSessionPilot.getWeatherDao().queryBuilder().where(
                    WeatherDao.Properties.AFIcao.eq(icao)).unique();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return weather;
    }

    @Override
    public void deleteWeatherByObject(Weather pWeather) {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            // Deletes by the entity's key; failures are only printed.
            mDaoSessionPilot.getWeatherDao().delete(pWeather);
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
    }

    @Override
    public void deleteAllWeather() {
        try {
            openWritableDb(DATA_TYPE_PILOT);
            mDaoSessionPilot.getWeatherDao().deleteAll();
        } catch (Exception e){
            e.printStackTrace();
        }
        closeDbConnections();
    }

    /**
     * Get the airfields of today's flights
     * @return HashMap with airfield ICAO as key and IATA as value
     */
    @Override
    public HashMap<String, String> getAllTodayFlightAirfield() {
        HashMap<String, String> airfieldMap = new HashMap<>();
        Cursor c;

        try{
            openReadableDb(DATA_TYPE_PILOT);
            // SQLite computes date('now') in UTC, so "today" here follows UTC, not the device's
            // zone. Each of today's flights adds both its departure and arrival airfields. The map
            // keeps one entry per ICAO code, and the last IATA read wins.
            c = mDaoMasterPilot.getDatabase().rawQuery("SELECT airfield.AFICao, airfield.AFIata FROM airfield INNER JOIN flight on (airfield.AFCode = flight.DepCode or airfield.AFCode = flight.ArrCode)\nWHERE flight.FlightDate = strftime('%Y%m%d', date('now'))",
                    null);

            while (c.moveToNext()) {
                LogUtils.e(c.getString(0) + " " + c.getString(1));
                airfieldMap.put(c.getString(0), c.getString(1));
            }

            c.close();
        } catch (Exception e){
            e.printStackTrace();
        }
        closeDbConnections();
        return airfieldMap;
    }

    @Override
    public synchronized TypeOfApp getTypeOfAppByCode(long pCode) {
        TypeOfApp typeOfApp = null;
        try {
            openReadableDb(DATA_TYPE_PILOT);
            // load by primary key; null when absent or on failure.
            typeOfApp = mDaoSessionPilot.getTypeOfAppDao().load(pCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return typeOfApp;
    }

    @Override
    public synchronized Delay getDelayByDelayNumeric(String pNumeric) {
        Delay delay = null;
        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            // load with the delay's numeric code as the key.
            delay = mDaoSessionLogbook.getDelayDao().load(pNumeric);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return delay;
    }

    @Override
    public Totals getTotalsFromTotals() {
        Totals totals = null;
        try {
            openReadableDb(DATA_TYPE_PILOT);
            // Same read as getTotals: the row keyed 1.
            totals = mDaoSessionPilot.getTotalsDao().load(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return totals;
    }

    /**
     * Recomputes totals from pilot-file flights whose PC is 'PC' and whose date is up to today.
     * The first query sums times and counts over flights whose aircraft DeviceCode is not 2, or
     * that have no aircraft row. The second sums minTotal over DeviceCode 2 into sumSIM. Null is
     * returned only if something throws.
     */
    @Override
    public Totals getTotalsFromFlight() {
        Totals totals = null;

        // Calendar.MONTH counts from 0, hence the + 1 in the format below. Each part is
        // zero-padded so the string lines up with FlightDate.
        Calendar calendar = DateTimeUtils.getCalendar("");
        // yyyyMMdd, the format of FlightDate
        String strCurrentTime = String.format(Locale.US, "%04d%02d%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        LogUtils.e("strCurrentTime " + strCurrentTime);
        try {
            openReadableDb(DATA_TYPE_PILOT);

            // Rows with a NULL Class or Power go to the M1 sums, and the others to their per-value
            // sums. The LEFT JOIN keeps flights with no aircraft row, whose NULL DeviceCode passes
            // the filter.
            String sqlSelect = String.format("SELECT Sum(minTotal) AS sumACFT,Sum(minPIC) AS sumPIC,Sum(minCoP) AS sumCoP,Sum(minDual) AS sumDual,Sum(minPICus) AS sumPICus,Sum(minInstr) AS sumInstr,Sum(MinExam) AS sumExam,Sum(MinIFR) AS sumIFR,Sum(MinSFR) AS sumSFR,Sum(MinIMT) AS sumIMT,Sum(MinREL) AS sumREL,Sum(MinNight) AS sumNight,Sum(MinXC) AS sumXC,Sum(minU1) AS sumU1,Sum(minU2) AS sumU2,Sum(minU3) AS sumU3,Sum(minU4) AS sumU4,Sum(CASE WHEN Class IS NULL THEN minTotal ELSE 0 END) AS sumClassM1,Sum(CASE Class WHEN 1 THEN minTotal ELSE 0 END) AS sumClass1,Sum(CASE Class WHEN 2 THEN minTotal ELSE 0 END) AS sumClass2,Sum(CASE Class WHEN 3 THEN minTotal ELSE 0 END) AS sumClass3,Sum(CASE Class WHEN 4 THEN minTotal ELSE 0 END) AS sumClass4,Sum(CASE Class WHEN 5 THEN minTotal ELSE 0 END) AS sumClass5,Sum(CASE WHEN Power IS NULL THEN minTotal ELSE 0 END) AS sumPowerM1,Sum(CASE Power WHEN 0 THEN minTotal ELSE 0 END) AS sumPower0,Sum(CASE Power WHEN 1 THEN minTotal ELSE 0 END) AS sumPower1,Sum(CASE Power WHEN 2 THEN minTotal ELSE 0 END) AS sumPower2,Sum(CASE Power WHEN 3 THEN minTotal ELSE 0 END) AS sumPower3,Sum(CASE Power WHEN 4 THEN minTotal ELSE 0 END) AS sumPower4,Sum(CASE Power WHEN 5 THEN minTotal ELSE 0 END) AS sumPower5,Sum(CASE Power WHEN 6 THEN minTotal ELSE 0 END) AS sumPower6,Sum(TODay) AS sumTODay,Sum(TONight) AS sumTONight,Sum(LdgDay) AS sumLdgDay,Sum(LdgNight) AS sumLdgNight,Sum(Holding) AS sumHolding,Sum(Autoland) AS sumAutoland FROM flight LEFT JOIN aircraft ON flight.AircraftCode = aircraft.AircraftCode WHERE (DeviceCode != 2 OR DeviceCode IS NULL) AND flight.PC = 'PC' AND FlightDate <= %s",
                    strCurrentTime);

            Cursor cursor = mDaoMasterPilot.getDatabase().rawQuery(sqlSelect, null);
            if (cursor.moveToFirst()) {
                // An aggregate without GROUP BY always yields one row. Sums over no rows are NULL,
                // and getInt reads them as 0, so an empty log gives all-zero totals rather than
                // null.
                int sumAcft = cursor.getInt(0);
                int sumPIC = cursor.getInt(1);
                int sumCoP = cursor.getInt(2);
                int sumDual = cursor.getInt(3);
                int sumPICus = cursor.getInt(4);
                int sumInstr = cursor.getInt(5);
                int sumExam = cursor.getInt(6);
                int sumIFR = cursor.getInt(7);
                int sumSFR = cursor.getInt(8);
                int sumIMT = cursor.getInt(9);
                int sumREL = cursor.getInt(10);
                int sumNight = cursor.getInt(11);
                int sumXC = cursor.getInt(12);
                int sumU1 = cursor.getInt(13);
                int sumU2 = cursor.getInt(14);
                int sumU3 = cursor.getInt(15);
                int sumU4 = cursor.getInt(16);
                int sumClassM1 = cursor.getInt(17);
                int sumClass1 = cursor.getInt(18);
                int sumClass2 = cursor.getInt(19);
                int sumClass3 = cursor.getInt(20);
                int sumClass4 = cursor.getInt(21);
                int sumClass5 = cursor.getInt(22);
                int sumPowerM1 = cursor.getInt(23);
                int sumPower0 = cursor.getInt(24);
                int sumPower1 = cursor.getInt(25);
                int sumPower2 = cursor.getInt(26);
                int sumPower3 = cursor.getInt(27);
                int sumPower4 = cursor.getInt(28);
                int sumPower5 = cursor.getInt(29);
                int sumPower6 = cursor.getInt(30);
                int sumTODay = cursor.getInt(31);
                int sumTONight = cursor.getInt(32);
                int sumLdgDay = cursor.getInt(33);
                int sumLdgNight = cursor.getInt(34);
                int sumHolding = cursor.getInt(35);
                int sumAutoland = cursor.getInt(36);

                // The row is built with key 1, the key getTotals loads. The two M1 sums are not
                // constructor arguments and are set just after.
                totals = new Totals(1, sumPIC, sumCoP, sumDual, sumPICus, sumInstr, sumExam, sumIFR,
                        sumSFR, sumIMT, sumREL, sumNight, sumXC, sumU1, sumU2, sumU3, sumU4,
                        sumClass1, sumClass2, sumClass3, sumClass4, sumClass5, sumPower0, sumPower1,
                        sumPower2, sumPower3, sumPower4, sumPower5, sumPower6, sumTODay, sumTONight,
                        sumLdgDay, sumLdgNight, sumHolding, sumAutoland, sumAcft, 0);
                totals.setSumClassM1(sumClassM1);
                totals.setSumPowerM1(sumPowerM1);
            }
            cursor.close();

            String sqlSelectSim = String.format("SELECT Sum(minTotal) AS sumSIM FROM flight INNER JOIN aircraft ON flight.AircraftCode = aircraft.AircraftCode WHERE DeviceCode = 2 AND flight.PC = 'PC' AND FlightDate <= %s",
                    strCurrentTime);

            cursor = mDaoMasterPilot.getDatabase().rawQuery(sqlSelectSim, null);
            // The INNER JOIN counts only flights that have an aircraft row. The sum is stored only
            // when the first query built totals.
            if (totals != null) {
                if (cursor.moveToFirst()) {
                    totals.setSumSIM(cursor.getInt(0));
                }
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeDbConnections();
        return totals;
    }

    /**
     * Same two sums as getTotalsFromFlight, limited to the given flights instead of the PC and
     * date filters. A null list throws inside the try and returns null.
     */
    @Override
    public Totals getTotalsFromSyncedFlight(List<FlightPilot> flights) {
        Totals total = null;

        try {
            openReadableDb(DATA_TYPE_PILOT);

            String sqlSelect = "SELECT Sum(minTotal) AS sumACFT,Sum(minPIC) AS sumPIC,Sum(minCoP) AS sumCoP,Sum(minDual) AS sumDual,Sum(minPICus) AS sumPICus,Sum(minInstr) AS sumInstr,Sum(MinExam) AS sumExam,Sum(MinIFR) AS sumIFR,Sum(MinSFR) AS sumSFR,Sum(MinIMT) AS sumIMT,Sum(MinREL) AS sumREL,Sum(MinNight) AS sumNight,Sum(MinXC) AS sumXC,Sum(minU1) AS sumU1,Sum(minU2) AS sumU2,Sum(minU3) AS sumU3,Sum(minU4) AS sumU4,Sum(CASE WHEN Class IS NULL THEN minTotal ELSE 0 END) AS sumClassM1,Sum(CASE Class WHEN 1 THEN minTotal ELSE 0 END) AS sumClass1,Sum(CASE Class WHEN 2 THEN minTotal ELSE 0 END) AS sumClass2,Sum(CASE Class WHEN 3 THEN minTotal ELSE 0 END) AS sumClass3,Sum(CASE Class WHEN 4 THEN minTotal ELSE 0 END) AS sumClass4,Sum(CASE Class WHEN 5 THEN minTotal ELSE 0 END) AS sumClass5,Sum(CASE WHEN Power IS NULL THEN minTotal ELSE 0 END) AS sumPowerM1,Sum(CASE Power WHEN 0 THEN minTotal ELSE 0 END) AS sumPower0,Sum(CASE Power WHEN 1 THEN minTotal ELSE 0 END) AS sumPower1,Sum(CASE Power WHEN 2 THEN minTotal ELSE 0 END) AS sumPower2,Sum(CASE Power WHEN 3 THEN minTotal ELSE 0 END) AS sumPower3,Sum(CASE Power WHEN 4 THEN minTotal ELSE 0 END) AS sumPower4,Sum(CASE Power WHEN 5 THEN minTotal ELSE 0 END) AS sumPower5,Sum(CASE Power WHEN 6 THEN minTotal ELSE 0 END) AS sumPower6,Sum(TODay) AS sumTODay,Sum(TONight) AS sumTONight,Sum(LdgDay) AS sumLdgDay,Sum(LdgNight) AS sumLdgNight,Sum(Holding) AS sumHolding,Sum(Autoland) AS sumAutoland FROM flight LEFT JOIN aircraft ON flight.AircraftCode = aircraft.AircraftCode WHERE (DeviceCode != 2 OR DeviceCode IS NULL)";

            // Appends one condition per flight: codes f0001 and f0002 give AND (FlightCode =
            // "f0001" OR FlightCode = "f0002"). The codes are written into the SQL text as they
            // are.
            int size = flights.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    sqlSelect += String.format("AND (FlightCode = \"%s\"", flights.get(i).getFlightCode());
                } else {
                    sqlSelect += String.format(" OR FlightCode = \"%s\"", flights.get(i).getFlightCode());
                }
            }

            // No flight: a condition that no row meets, so the sums are zero.
            sqlSelect += size > 0 ? ")" : "AND 0";

            // The simulator query gets the same list of codes; its base text ends in a space, so
            // the AND follows directly.
            String sqlSelectSim = "SELECT Sum(minTotal) AS sumSIM FROM flight INNER JOIN aircraft ON flight.AircraftCode = aircraft.AircraftCode WHERE DeviceCode = 2 ";

            size = flights.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    sqlSelectSim += String.format("AND (FlightCode = \"%s\"", flights.get(i).getFlightCode());
                } else {
                    sqlSelectSim += String.format(" OR FlightCode = \"%s\"", flights.get(i).getFlightCode());
                }
            }

            // No flight: a condition that no row meets, so the sums are zero.
            sqlSelectSim += size > 0 ? ")" : "AND 0";

            Cursor cursor = mDaoMasterPilot.getDatabase().rawQuery(sqlSelect, null);
            if (cursor.moveToFirst()) {
                int sumAcft = cursor.getInt(0);
                int sumPIC = cursor.getInt(1);
                int sumCoP = cursor.getInt(2);
                int sumDual = cursor.getInt(3);
                int sumPICus = cursor.getInt(4);
                int sumInstr = cursor.getInt(5);
                int sumExam = cursor.getInt(6);
                int sumIFR = cursor.getInt(7);
                int sumSFR = cursor.getInt(8);
                int sumIMT = cursor.getInt(9);
                int sumREL = cursor.getInt(10);
                int sumNight = cursor.getInt(11);
                int sumXC = cursor.getInt(12);
                int sumU1 = cursor.getInt(13);
                int sumU2 = cursor.getInt(14);
                int sumU3 = cursor.getInt(15);
                int sumU4 = cursor.getInt(16);
                int sumClassM1 = cursor.getInt(17);
                int sumClass1 = cursor.getInt(18);
                int sumClass2 = cursor.getInt(19);
                int sumClass3 = cursor.getInt(20);
                int sumClass4 = cursor.getInt(21);
                int sumClass5 = cursor.getInt(22);
                int sumPowerM1 = cursor.getInt(23);
                int sumPower0 = cursor.getInt(24);
                int sumPower1 = cursor.getInt(25);
                int sumPower2 = cursor.getInt(26);
                int sumPower3 = cursor.getInt(27);
                int sumPower4 = cursor.getInt(28);
                int sumPower5 = cursor.getInt(29);
                int sumPower6 = cursor.getInt(30);
                int sumTODay = cursor.getInt(31);
                int sumTONight = cursor.getInt(32);
                int sumLdgDay = cursor.getInt(33);
                int sumLdgNight = cursor.getInt(34);
                int sumHolding = cursor.getInt(35);
                int sumAutoland = cursor.getInt(36);

                total = new Totals(1, sumPIC, sumCoP, sumDual, sumPICus, sumInstr, sumExam, sumIFR,
                        sumSFR, sumIMT, sumREL, sumNight, sumXC, sumU1, sumU2, sumU3, sumU4,
                        sumClass1, sumClass2, sumClass3, sumClass4, sumClass5, sumPower0, sumPower1,
                        sumPower2, sumPower3, sumPower4, sumPower5, sumPower6, sumTODay, sumTONight,
                        sumLdgDay, sumLdgNight, sumHolding, sumAutoland, sumAcft, 0);
                total.setSumClassM1(sumClassM1);
                total.setSumPowerM1(sumPowerM1);
            }

            cursor.close();

            // The simulator sum runs only when the first query built a Totals.
            if (total != null) {
                cursor = mDaoMasterPilot.getDatabase().rawQuery(sqlSelectSim, null);
                if (cursor.moveToFirst()) {
                    total.setSumSIM(cursor.getInt(0));
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeDbConnections();
        return total;
    }

    @Override
    public List<Currencies> listAllCurrencies() {
        List<Currencies> currencies = new ArrayList<>();

        try {
            openReadableDb(DATA_TYPE_LOG_BOOK);
            // loadAll returns a list; the initial empty list remains only when the open fails.
            currencies = mDaoSessionLogbook.getCurrenciesDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeDbConnections();
        return currencies;
    }

    @Override
    public boolean deleteCurrency(long pCurrencyId){
        boolean result = true;

        try{
            openWritableDb(DATA_TYPE_LOG_BOOK);
            // Delete by key; a key with no row deletes nothing and returns true.
            mDaoSessionLogbook.getCurrenciesDao().deleteByKey(pCurrencyId);
        } catch (Exception e){
            e.printStackTrace();
            result = false;
        }

        closeDbConnections();
        return result;
    }

    /**
     * Returns the first pilot-file flight, in date-then-departure order, among flights on the date
     * from getDateStr(0) and those on the date from getDateStr(1) whose arrival value is below
     * their departure value. Arrival is ArrTimeSCH when ArrTime equals DepTime, else ArrTime.
     * Departure is DepTime when DepTimeSCH equals ArrTimeSCH, else DepTimeSCH. Null when no flight
     * fits or anything fails.
     */
    @Override
    public FlightPilot getFirstFlightOfToday() {
        FlightPilot flight = null;

        String today = DateTimeUtils.getDateStr(0);
        String yesterday = DateTimeUtils.getDateStr(1);

        String query = String.format(
                "SELECT * FROM flight where FlightDate='%s' OR (FlightDate='%s' AND CASE WHEN CAST(ArrTime AS INTEGER) = CAST(DepTime AS INTEGER) then CAST(ArrTimeSCH AS INTEGER) ELSE CAST(ArrTime AS INTEGER) END < CASE WHEN CAST(DepTimeSCH AS INTEGER) = CAST(ArrTimeSCH AS INTEGER) THEN CAST(DepTime AS INTEGER) ELSE CAST(DepTimeSCH AS INTEGER) END) ORDER BY FlightDate, CASE WHEN CAST(DepTimeSCH AS INTEGER) = CAST(ArrTimeSCH AS INTEGER) THEN CAST(DepTime AS INTEGER) ELSE CAST(DepTimeSCH AS INTEGER) END",
                today, yesterday);

        try{
            openWritableDb(DATA_TYPE_PILOT);

            Cursor cursor = mDaoMasterPilot.getDatabase().rawQuery(query, null);

            if (cursor.moveToFirst()) {
                // readEntity maps the SELECT * row by column position, so the table's columns must
                // be in the order the DAO expects.
                flight = mDaoSessionPilot.getFlightDao().readEntity(cursor, 0);
            }
            cursor.close();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return flight;
    }

    @Override
    public FlightPilot getLastDutyThisWeek(int pDaysBack) {
        FlightPilot flight = null;

        try {
            openWritableDb(DATA_TYPE_PILOT);

            // pDaysBack of 8 or more returns null without a query; otherwise the same query as
            // getFirstFlightOfToday runs for getDateStr(pDaysBack) and getDateStr(pDaysBack + 1).
            if(pDaysBack < 8) {

                String refDate = DateTimeUtils.getDateStr(pDaysBack);
                String refDate1 = DateTimeUtils.getDateStr(pDaysBack+1);

                String query = String.format(
                        "SELECT * FROM flight where FlightDate='%s' or (FlightDate='%s' and case when CAST(ArrTime as integer) = CAST(DepTime as integer) then CAST(ArrTimeSCH as integer) else CAST(ArrTime as integer) end < case when CAST(DepTimeSCH as integer) = CAST(ArrTimeSCH as integer) then CAST(DepTime as integer) else CAST(DepTimeSCH as integer) end ) order by FlightDate, case when CAST(DepTimeSCH as integer) = CAST(ArrTimeSCH as integer) then CAST (DepTime as integer)else CAST(DepTimeSCH as integer) end ",
                        refDate, refDate1);

                // Same ordering and readEntity mapping as getFirstFlightOfToday; only the first
                // row is used.
                Cursor cursor = mDaoMasterPilot.getDatabase().rawQuery(query, null);

                if (cursor.moveToFirst()) {
                    flight = mDaoSessionPilot.getFlightDao().readEntity(cursor, 0);
                }
                cursor.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return flight;
    }

    /**
     * Every pilot-file flight, ordered by date and then by departure: DepTime when DepTimeSCH
     * equals ArrTimeSCH, DepTimeSCH otherwise. The casts make minute counts sort as numbers, so 90
     * comes before 600, whereas text order would put "600" first.
     */
    @Override
    public List<FlightPilot> getFlightsForDuty () {
        List<FlightPilot> flightPilots = new ArrayList<>();

        try{
            openWritableDb(DATA_TYPE_PILOT);

            QueryBuilder<FlightPilot> queryBuilder = mDaoSessionPilot.getFlightDao().queryBuilder();
            queryBuilder.orderRaw("FlightDate,CASE WHEN CAST(DepTimeSCH AS INTEGER) = CAST(ArrTimeSCH AS INTEGER) THEN CAST(DepTime AS INTEGER) ELSE CAST(DepTimeSCH AS INTEGER) END");

            flightPilots = queryBuilder.list();
        } catch (Exception e){
            e.printStackTrace();
        }

        closeDbConnections();
        return flightPilots;
    }
}
