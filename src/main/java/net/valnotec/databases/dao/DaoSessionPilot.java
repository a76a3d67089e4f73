/*
 * Builds, per session, the ten DAOs of the pilot database from clones of the configs that
 * DaoMasterPilot registered. Seven of them get the identity scope type the caller asked for.
 * Setting, Totals and Launches get none, so their entities are never cached and clear leaves them
 * out. Registration maps each entity class to its DAO for AbstractDaoSession's generic calls, and
 * the getters return the same DAO instances for the session's whole life.
 */
package net.valnotec.databases.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.entities.TypeOfApp;
import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.Totals;
import net.valnotec.databases.entities.Launches;
import net.valnotec.databases.entities.Weather;
import net.valnotec.databases.entities.DBVersion;

/**
 * Session of DaoMasterPilot: one DAO for each of its tables.
 */
public class DaoSessionPilot extends AbstractDaoSession {

    /**
     * One cloned config per table; each holds that table's identity scope for this session only.
     */
    private final DaoConfig flightPilotDaoConfig;
    private final DaoConfig airfieldPilotDaoConfig;
    private final DaoConfig pilotDaoConfig;
    private final DaoConfig settingDaoConfig;
    private final DaoConfig typeOfAppDaoConfig;
    private final DaoConfig aircraftDaoConfig;
    private final DaoConfig totalsDaoConfig;
    private final DaoConfig launchesDaoConfig;
    private final DaoConfig weatherDaoConfig;
    private final DaoConfig dBVersionDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every caller of a session shares these
     * DAOs.
     */
    private final FlightPilotDao flightPilotDao;
    private final AirfieldPilotDao airfieldPilotDao;
    private final PilotDao pilotDao;
    private final SettingDao settingDao;
    private final TypeOfAppDao typeOfAppDao;
    private final AircraftDao aircraftDao;
    private final TotalsDao totalsDao;
    private final LaunchesDao launchesDao;
    private final WeatherDao weatherDao;
    private final DBVersionDao dBVersionDao;

    public DaoSessionPilot(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps session state out of the master's config, so two sessions do not share
        // cached entities.
        flightPilotDaoConfig = daoConfigMap.get(FlightPilotDao.class).clone();
        flightPilotDaoConfig.initIdentityScope(type);

        // AirfieldPilot has a String key, which the requested scope type caches like any other
        // key.
        airfieldPilotDaoConfig = daoConfigMap.get(AirfieldPilotDao.class).clone();
        airfieldPilotDaoConfig.initIdentityScope(type);

        pilotDaoConfig = daoConfigMap.get(PilotDao.class).clone();
        pilotDaoConfig.initIdentityScope(type);

        // No identity scope: greenDAO's scope for numeric keys takes Long keys only, and this
        // key is an Integer.
        settingDaoConfig = daoConfigMap.get(SettingDao.class).clone();
        settingDaoConfig.initIdentityScope(IdentityScopeType.None);

        typeOfAppDaoConfig = daoConfigMap.get(TypeOfAppDao.class).clone();
        typeOfAppDaoConfig.initIdentityScope(type);

        aircraftDaoConfig = daoConfigMap.get(AircraftDao.class).clone();
        aircraftDaoConfig.initIdentityScope(type);

        // No identity scope: greenDAO's scope for numeric keys takes Long keys only, and this
        // key is an Integer.
        totalsDaoConfig = daoConfigMap.get(TotalsDao.class).clone();
        totalsDaoConfig.initIdentityScope(IdentityScopeType.None);

        // No identity scope: greenDAO's scope for numeric keys takes Long keys only, and this
        // key is an Integer.
        launchesDaoConfig = daoConfigMap.get(LaunchesDao.class).clone();
        launchesDaoConfig.initIdentityScope(IdentityScopeType.None);

        weatherDaoConfig = daoConfigMap.get(WeatherDao.class).clone();
        weatherDaoConfig.initIdentityScope(type);

        dBVersionDaoConfig = daoConfigMap.get(DBVersionDao.class).clone();
        dBVersionDaoConfig.initIdentityScope(type);

        // Each DAO reads its identity scope from its config when it is built, so all configs are
        // prepared first.
        flightPilotDao = new FlightPilotDao(flightPilotDaoConfig, this);
        airfieldPilotDao = new AirfieldPilotDao(airfieldPilotDaoConfig, this);
        pilotDao = new PilotDao(pilotDaoConfig, this);
        settingDao = new SettingDao(settingDaoConfig, this);
        typeOfAppDao = new TypeOfAppDao(typeOfAppDaoConfig, this);
        aircraftDao = new AircraftDao(aircraftDaoConfig, this);
        totalsDao = new TotalsDao(totalsDaoConfig, this);
        launchesDao = new LaunchesDao(launchesDaoConfig, this);
        weatherDao = new WeatherDao(weatherDaoConfig, this);
        dBVersionDao = new DBVersionDao(dBVersionDaoConfig, this);

        // Maps each entity class to its DAO so that AbstractDaoSession can route insert, update,
        // load and delete.
        registerDao(FlightPilot.class, flightPilotDao);
        registerDao(AirfieldPilot.class, airfieldPilotDao);
        registerDao(Pilot.class, pilotDao);
        registerDao(Setting.class, settingDao);
        registerDao(TypeOfApp.class, typeOfAppDao);
        registerDao(Aircraft.class, aircraftDao);
        registerDao(Totals.class, totalsDao);
        registerDao(Launches.class, launchesDao);
        registerDao(Weather.class, weatherDao);
        registerDao(DBVersion.class, dBVersionDao);
    }

    /** Forgets the entities this session has cached. */
    public void clear() {
        // Settings, totals and launches are left out because their configs received no identity
        // scope.
        flightPilotDaoConfig.getIdentityScope().clear();
        airfieldPilotDaoConfig.getIdentityScope().clear();
        pilotDaoConfig.getIdentityScope().clear();
        typeOfAppDaoConfig.getIdentityScope().clear();
        aircraftDaoConfig.getIdentityScope().clear();
        weatherDaoConfig.getIdentityScope().clear();
        dBVersionDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the FlightPilotDao, which serves FlightPilot entities.
     */
    public FlightPilotDao getFlightDao() {
        return flightPilotDao;
    }

    /**
     * Returns the AirfieldPilotDao, keyed by the text AFCode.
     */
    public AirfieldPilotDao getAirfieldDao() {
        return airfieldPilotDao;
    }

    public PilotDao getPilotDao() {
        return pilotDao;
    }

    /**
     * Setting entities from this DAO are not cached, so each load builds a new object.
     */
    public SettingDao getSettingDao() {
        return settingDao;
    }

    public TypeOfAppDao getTypeOfAppDao() {
        return typeOfAppDao;
    }

    public AircraftDao getAircraftDao() {
        return aircraftDao;
    }

    /**
     * Totals entities from this DAO are not cached either, so each load builds a new object.
     */
    public TotalsDao getTotalsDao() {
        return totalsDao;
    }

    /**
     * Also uncached, as set up in the constructor.
     */
    public LaunchesDao getLaunchesDao() {
        return launchesDao;
    }

    public WeatherDao getWeatherDao() {
        return weatherDao;
    }

    public DBVersionDao getDBVersionDao() {
        return dBVersionDao;
    }

}
