/*
 * Declares logbook queries and changes for flights, tails, countries, delays and currencies. Paged
 * searches take a page number and a sort type, and searchLogbook pairs with getSizeLogbookSearch,
 * which takes the same three filters.
 */
package net.valnotec.databases.manager;

import java.util.List;

import net.valnotec.databases.dao.DaoSessionLogbook;
import net.valnotec.databases.entities.CountryGeo;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.databases.entities.Delay;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.Tails;
import net.valnotec.models.TailsCountryModel;

public interface ILogbookDatabaseManager {
	List<TailsCountryModel> getAllTailsFromCountry(String textKey);
	List<CountryGeo> searchCountryByName(String textKey);
	long getSizeLogbook();
	/**
	 * Takes the same airfield, aircraft and pilot filters as searchLogbook, for a count that
	 * matches its results.
	 */
	long getSizeLogbookSearch(String airfield, String aircraft, String pilot);
	List<Flight> listAllFlight();
	/**
	 * Sorted and paged form of the no-argument listing.
	 */
	List<Flight> listAllFlight(int sortType, int pageNumber);
	boolean deleteFlight(int type, Flight flight);
	boolean checkExistLogbookFlight(long flightCode);
	boolean updateLogbookFlight(Flight flight);
	List<Flight> searchLogbookByPilotKey(String pilotKey);
	List<Flight> searchLogbookByAircraftKey(String aircraftKey);
	List<Flight> searchLogbookByAirfieldKey(String airfieldKey);
	Flight getFlightByFlightCode(long flightCode);
	List<Tails> searchTailsByRegAC(String textKey);
	List<TailsCountryModel> getAllCountryFromTails(int type, String textKey);
	List<Tails> getAllTails();
	/**
	 * The insert takes a logbook DAO session and returns a DaoSessionLogbook, so callers keep
	 * using the returned one.
	 */
	DaoSessionLogbook insertNewLogbookFlight(Flight flight, DaoSessionLogbook daoSessionLogbook);
	List<Delay> searchDelay(String textKey);
	Delay getDelayByDelayNumeric(String delayNumeric);
	List<Delay> listAllDelay();
	void insertOrUpdateFlight(Flight flight);
	List<Currencies> listAllCurrencies();
	boolean deleteAllCurrencies();
	boolean deleteCurrency(long currencyId);
	boolean insertNewCurrencies(Currencies currencies);
	/**
	 * The page number comes before the sort type here, the reverse of the paged listAllFlight.
	 */
	List<Flight> searchLogbook(String airfield, String aircraft, String pilot, int pageNumber, int sortType);
}
