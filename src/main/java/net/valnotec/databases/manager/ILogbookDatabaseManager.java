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
	List<TailsCountryModel> getAllTailsFromCountry(String tag);
	List<CountryGeo> searchCountryByName(String tag);
	long getSizeLogbook();
	/**
	 * Takes the same three filters as searchLogbook, so a total count can be matched against its
	 * filtered pages.
	 */
	long getSizeLogbookSearch(String pilotcode, String acft, String destination);
	List<Flight> listAllFlight();
	/**
	 * Paged form of the no-argument listing, bounded by offset and limit.
	 */
	List<Flight> listAllFlight(int offset, int limit);
	boolean deleteFlight(int mode, Flight flight);
	boolean checkExistLogbookFlight(long id);
	boolean updateLogbookFlight(Flight flight);
	List<Flight> searchLogbookByPilotKey(String pilotKey);
	List<Flight> searchLogbookByAircraftKey(String aircraftKey);
	List<Flight> searchLogbookByAirfieldKey(String airfieldKey);
	Flight getFlightByFlightCode(long flightCode);
	List<Tails> searchTailsByRegAC(String tag);
	List<TailsCountryModel> getAllCountryFromTails(int pilotsRights, String filter);
	List<Tails> getAllTails();
	/**
	 * Takes a DaoSessionLogbook and returns one rather than a success flag.
	 */
	DaoSessionLogbook insertNewLogbookFlight(Flight flight, DaoSessionLogbook ds);
	List<Delay> searchDelay(String delayCode);
	Delay getDelayByDelayNumeric(String delayNumeric);
	List<Delay> listAllDelay();
	void insertOrUpdateFlight(Flight flight);
	List<Currencies> listAllCurrencies();
	boolean deleteAllCurrencies();
	boolean deleteCurrency(long code);
	boolean insertNewCurrencies(Currencies currencies);
	List<Flight> searchLogbook(String pilotcode, String acft, String destination, int offset, int limit);
}
