/*
 * Builds, per session, the three DAOs of the airfield database from the configs the master
 * registered, and maps entity classes to their DAOs. Each config is cloned, so this session's
 * identity cache is its own while the column metadata is shared. CountryGeo's DAO gets no cache,
 * so clear touches only the other two.
 */
package net.valnotec.databases.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.CountryGeo;
import net.valnotec.databases.entities.TimeZone;

/**
 * Session of DaoMasterAirfield: one DAO for each of its tables.
 */
public class DaoSessionAirfield extends AbstractDaoSession {

    private final DaoConfig airfieldDaoConfig;
    private final DaoConfig countryGeoDaoConfig;
    private final DaoConfig timeZoneDaoConfig;

    private final AirfieldDao airfieldDao;
    private final CountryGeoDao countryGeoDao;
    private final TimeZoneDao timeZoneDao;

    public DaoSessionAirfield(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's config untouched, so sessions never
        // share cached entities.
        airfieldDaoConfig = daoConfigMap.get(AirfieldDao.class).clone();
        airfieldDaoConfig.initIdentityScope(type);

        // No identity scope: greenDAO's scope for numeric keys takes Long keys only, and this
        // key is an Integer.
        countryGeoDaoConfig = daoConfigMap.get(CountryGeoDao.class).clone();
        countryGeoDaoConfig.initIdentityScope(IdentityScopeType.None);

        timeZoneDaoConfig = daoConfigMap.get(TimeZoneDao.class).clone();
        timeZoneDaoConfig.initIdentityScope(type);

        airfieldDao = new AirfieldDao(airfieldDaoConfig, this);
        countryGeoDao = new CountryGeoDao(countryGeoDaoConfig, this);
        timeZoneDao = new TimeZoneDao(timeZoneDaoConfig, this);

        // Registering maps each entity class to its DAO, so AbstractDaoSession's generic insert,
        // load and delete can find the right one.
        registerDao(Airfield.class, airfieldDao);
        registerDao(CountryGeo.class, countryGeoDao);
        registerDao(TimeZone.class, timeZoneDao);
    }

    /** Forgets the entities this session has cached. */
    public void clear() {
        // countryGeoDaoConfig is skipped because it was given no identity scope, so it has no
        // cache to clear.
        airfieldDaoConfig.getIdentityScope().clear();
        timeZoneDaoConfig.getIdentityScope().clear();
    }

    public AirfieldDao getAirfieldDao() {
        return airfieldDao;
    }

    public CountryGeoDao getCountryGeoDao() {
        return countryGeoDao;
    }

    public TimeZoneDao getTimeZoneDao() {
        return timeZoneDao;
    }

}
