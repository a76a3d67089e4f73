/*
 * Builds, per session, the four DAOs of the logbook database. Each DAO uses its own clone of the
 * master's config with the requested identity scope type. Registering them lets AbstractDaoSession
 * route calls made with an entity class to the right DAO, and clear empties all four caches
 * together.
 */
package net.valnotec.databases.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import net.valnotec.databases.entities.Delay;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.Tails;
import net.valnotec.databases.entities.Currencies;

/**
 * Session of DaoMasterLogbook: one DAO for each of its tables.
 */
public class DaoSessionLogbook extends AbstractDaoSession {

    private final DaoConfig delayDaoConfig;
    private final DaoConfig flightDaoConfig;
    private final DaoConfig tailsDaoConfig;
    private final DaoConfig currenciesDaoConfig;

    private final DelayDao delayDao;
    private final FlightDao flightDao;
    private final TailsDao tailsDao;
    private final CurrenciesDao currenciesDao;

    public DaoSessionLogbook(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each clone gets its own identity scope of the given type, so entities cached in one
        // session do not appear in another.
        delayDaoConfig = daoConfigMap.get(DelayDao.class).clone();
        delayDaoConfig.initIdentityScope(type);

        flightDaoConfig = daoConfigMap.get(FlightDao.class).clone();
        flightDaoConfig.initIdentityScope(type);

        tailsDaoConfig = daoConfigMap.get(TailsDao.class).clone();
        tailsDaoConfig.initIdentityScope(type);

        currenciesDaoConfig = daoConfigMap.get(CurrenciesDao.class).clone();
        currenciesDaoConfig.initIdentityScope(type);

        // Each DAO takes its config at construction, so the DAOs are built only after every config
        // has its identity scope.
        delayDao = new DelayDao(delayDaoConfig, this);
        flightDao = new FlightDao(flightDaoConfig, this);
        tailsDao = new TailsDao(tailsDaoConfig, this);
        currenciesDao = new CurrenciesDao(currenciesDaoConfig, this);

        // Maps entity classes to DAOs for the session's generic insert, update, load and delete
        // methods.
        registerDao(Delay.class, delayDao);
        registerDao(Flight.class, flightDao);
        registerDao(Tails.class, tailsDao);
        registerDao(Currencies.class, currenciesDao);
    }

    /** Forgets the entities this session has cached. */
    public void clear() {
        // Clears cached entities only; rows in the database are not touched.
        delayDaoConfig.getIdentityScope().clear();
        flightDaoConfig.getIdentityScope().clear();
        tailsDaoConfig.getIdentityScope().clear();
        currenciesDaoConfig.getIdentityScope().clear();
    }

    public DelayDao getDelayDao() {
        return delayDao;
    }

    public FlightDao getFlightDao() {
        return flightDao;
    }

    public TailsDao getTailsDao() {
        return tailsDao;
    }

    public CurrenciesDao getCurrenciesDao() {
        return currenciesDao;
    }

}
