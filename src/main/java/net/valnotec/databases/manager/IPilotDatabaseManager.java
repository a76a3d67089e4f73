/*
 * Declares the pilot database operations: flights, pilots, aircraft, airfields, launches, app
 * types, settings, weather and totals. Most lookups take string codes, and several have overloads
 * that differ in key type or sort. Sync queries return the rows to send, and the totals can be
 * read from more than one source.
 */
package net.valnotec.databases.manager;

import java.util.HashMap;
import java.util.List;

import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.Launches;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.entities.Totals;
import net.valnotec.databases.entities.TypeOfApp;
import net.valnotec.databases.entities.Weather;
import net.valnotec.models.AirfieldPilotCountryModel;
import net.valnotec.models.SubFlightPilotModel;

public interface IPilotDatabaseManager {
    /**
     * Four lookups differ only by the numeral in their names, and each takes a pilot code.
     */
    List<FlightPilot> getAllFlightPilots();
    List<FlightPilot> getAllFlightWithPilot1(String pilotCode);
    List<FlightPilot> getAllFlightWithPilot2(String pilotCode);
    List<FlightPilot> getAllFlightWithPilot3(String pilotCode);
    List<FlightPilot> getAllFlightWithPilot4(String pilotCode);
    void deleteAllAirfieldPilot();
    void deleteWeatherByObject(Weather weather);
    void deleteAirfieldPilotByObject(AirfieldPilot airfieldPilot);
    List<Launches> getAllLaunches();
    Launches getLaunch(String launchCode);

    /**
     * Unlike the no-argument form, this overload takes a sort type and returns SubFlightPilotModel
     * items rather than FlightPilot.
     */
    List<SubFlightPilotModel> getAllFlightPilots(int sortType);
    Pilot getPilotByPilotCode(String pilotCode);
    Aircraft getAircraftByAircraftCode(String aircraftCode);
    List<TypeOfApp> getAllTypeOfApp();
    List<AirfieldPilot> getAllAirfieldPilot(String textKey);
    List<Pilot> getAllPilots(String textKey);
    List<Aircraft> getAllAircraft(String text);
    HashMap<String, String> getAllTodayFlightAirfield();

    void insertOrUpdateFlightPilot(FlightPilot flightPilot);
    /**
     * Three delete overloads: by type with a flight code, by object, or by flight code.
     */
    boolean deleteFlightPilot(int type, String flightCode);
    boolean deleteFlightPilot(FlightPilot flightPilot);
    /**
     * Copies from either an ICAO or IATA code or a full Airfield; both forms report the outcome
     * as a boolean.
     */
    boolean copyAirfieldToPilotDb(String icaoIata);
    boolean copyAirfieldToPilotDb(Airfield airfield);
    Pilot searchPilotForFlight(String text);
    List<Aircraft> getAircraftByRefSearch(String refSearch);
    boolean deleteFlightPilot(String flightCode);
    boolean updateFlight(FlightPilot flightPilot);
    void updateAirfieldPilot(AirfieldPilot airfieldPilot);
    List<AirfieldPilot> getAllAirfieldToSync();
    /**
     * The boolean selects the picture-sync variant of the pilot sync query.
     */
    List<Pilot> getAllPilotToSync(boolean syncPictures);
    boolean isAirfieldExist(String airfieldCode);
    void insertPilot(Pilot pilot);
    void updatePilot(Pilot pilot);
    /**
     * Without a pilot, the SET column names and their values are passed as separate arrays, with
     * the pilot code for the where clause.
     */
    void updatePilot(Pilot pilot, String[] columns, String where, String[] values);
    List<Launches> searchLaunches(String text);
    boolean isPilotExist(String pilotCode, String pilotRef);
    List<TypeOfApp> searchTypeOfApp(String text);
    TypeOfApp getTypeOfApp(String code);
    TypeOfApp getTypeOfAppByCode(long code);
    /**
     * The boolean says whether the flight code may be changed on insert, and the result reports
     * success.
     */
    boolean insertFlight(FlightPilot flightPilot, boolean isChangeFlightCode);
    /**
     * The next code is an int, while Pilot stores its code as a String, so callers convert it.
     */
    int getNextPilotCode();
    boolean isAirfieldUsedInFlight(String airfieldCode);
    AirfieldPilot getAirfieldFromIcaoIata(String icaoIata);
    AirfieldPilotCountryModel getAirfieldCountryFromIcaoIata(String icaoIata);
    AirfieldPilotCountryModel getAirfieldCountryFromCode(String code);
    boolean addNewAircraft(Aircraft aircraft);
    /**
     * Writes the counter that TypeOfApp holds in its Counter field for the row with this code.
     */
    boolean updateCounterTypeOfApp(long code, long counter);
    void insertSetting(Setting setting);
    /**
     * The flight code is a String here, while the logbook manager uses a long.
     */
    FlightPilot getFlightByFlightCode(String flightCode);
    // Flight on duty
    List<FlightPilot> getFlightsForDuty();
    // Save weather report
    boolean saveWeather(Weather weather);
    boolean addNewAirfield(AirfieldPilot airfieldPilot);
    List<FlightPilot> getAllFlightToSync(boolean syncIncomplete);
    int getNumberOfFlights();
    int getTotFromFlight();
    Totals getTotalsFromTotals();
    void deleteAllWeather();
    List<Weather> getAllWeather();
    List<AirfieldPilotCountryModel> getAirfieldPilotToCountry(String textKey);
    AirfieldPilot getAirfieldPilotFromCode(String airfieldCode);
    /**
     * The return value is a String.
     */
    String insertReturnFlight(String flightCode);
    FlightPilot getLastDutyThisWeek(int daysBack);
    FlightPilot getFirstFlightOfToday();
    Totals getTotalsFromFlight();
    Weather getWeather(String icao);
    /**
     * Totals come from four methods: the totals store, the flights, synced flights, and this
     * general form.
     */
    Totals getTotals();
    List<Setting> getAllSettings();
    /**
     * Settings are read and updated by sysCode or by description.
     */
    Setting getSetting(int sysCode);
    Setting getSetting(String description);
    boolean updateSetting(String description, String data);
    boolean updateSetting(int sysCode, String data);
    /**
     * This returns a boolean, while insertPilot and updatePilot return nothing.
     */
    boolean insertOrUpdatePilot(Pilot pilot);
    void deletePilot(String pilotCode);
    void deleteAircraft(String aircraftCode);
    void deleteAllAircraft();
    boolean updateTotals(Totals totals);
    void deleteAllPilots();
    Totals getTotalsFromSyncedFlight(List<FlightPilot> flights);
}
