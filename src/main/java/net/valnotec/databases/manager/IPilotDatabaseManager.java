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
    List<FlightPilot> getAllFlightPilots();
    /**
     * Four variants, numbered 1 to 4, each filtering by one pilot code.
     */
    List<FlightPilot> getAllFlightWithPilot1(String pilotCode);
    List<FlightPilot> getAllFlightWithPilot2(String pilotCode);
    List<FlightPilot> getAllFlightWithPilot3(String pilotCode);
    List<FlightPilot> getAllFlightWithPilot4(String pilotCode);
    void deleteAllAirfieldPilot();
    void deleteWeatherByObject(Weather weather);
    void deleteAirfieldPilotByObject(AirfieldPilot airfieldPilot);
    List<Launches> getAllLaunches();
    Launches getLaunch(String launch);

    /**
     * This int overload returns SubFlightPilotModel rows, not FlightPilot.
     */
    List<SubFlightPilotModel> getAllFlightPilots(int pilot);
    Pilot getPilotByPilotCode(String pilotCode);
    Aircraft getAircraftByAircraftCode(String aircraftCode);
    List<TypeOfApp> getAllTypeOfApp();
    List<AirfieldPilot> getAllAirfieldPilot(String airfield);
    List<Pilot> getAllPilots(String pilot);
    List<Aircraft> getAllAircraft(String aircraft);
    HashMap<String, String> getAllTodayFlightAirfield();

    void insertOrUpdateFlightPilot(FlightPilot flightPilot);
    /**
     * Three delete overloads: by flight code with logbook key, by object, or by aircraft
     * reference.
     */
    boolean deleteFlightPilot(int flightCode, String logbookKey);
    boolean deleteFlightPilot(FlightPilot flightPilot);
    /**
     * Copies from either a tag or a full Airfield; both forms report the outcome as a boolean.
     */
    boolean copyAirfieldToPilotDb(String tag);
    boolean copyAirfieldToPilotDb(Airfield airfield);
    Pilot searchPilotForFlight(String pilotCodeName);
    List<Aircraft> getAircraftByRefSearch(String aircraftRef);
    boolean deleteFlightPilot(String aircraftRef);
    boolean updateFlight(FlightPilot flightPilot);
    void updateAirfieldPilot(AirfieldPilot airfieldPilot);
    List<AirfieldPilot> getAllAirfieldToSync();
    List<Pilot> getAllPilotToSync(boolean syncOnly);
    boolean isAirfieldExist(String text);
    void insertPilot(Pilot pilot);
    void updatePilot(Pilot pilot);
    /**
     * Where-clause field names and values are passed as separate arrays, with one operator joining
     * the clauses.
     */
    void updatePilot(Pilot pilot, String[] _whereClauseFields, String _operator, String[] _whereClauseValues);
    List<Launches> searchLaunches(String pilotCodeName);
    boolean isPilotExist(String pilotCodeName, String pilotRef);
    List<TypeOfApp> searchTypeOfApp(String text);
    TypeOfApp getTypeOfApp(String app);
    TypeOfApp getTypeOfAppByCode(long code);
    boolean insertFlight(FlightPilot flightPilot, boolean isForSync);
    /**
     * Returns an int although Pilot stores its code as a String, so callers must convert.
     */
    int getNextPilotCode();
    boolean isAirfieldUsedInFlight(String text);
    AirfieldPilot getAirfieldFromIcaoIata(String tag);
    AirfieldPilotCountryModel getAirfieldCountryFromIcaoIata(String tag);
    AirfieldPilotCountryModel getAirfieldCountryFromCode(String code);
    boolean addNewAircraft(Aircraft aircraft);
    boolean updateCounterTypeOfApp(long code, long counter);
    void insertSetting(Setting setting);
    FlightPilot getFlightByFlightCode(String flightCode);
    // Flight on duty
    List<FlightPilot> getFlightsForDuty();
    // Save weather report
    boolean saveWeather(Weather weather);
    boolean addNewAirfield(AirfieldPilot airfieldPilot);
    List<FlightPilot> getAllFlightToSync(boolean syncOnly);
    int getNumberOfFlights();
    int getTotFromFlight();
    /**
     * Totals come from several sources: the totals record, all flights, a list of synced flights,
     * and getTotals. updateTotals writes them back.
     */
    Totals getTotalsFromTotals();
    void deleteAllWeather();
    List<Weather> getAllWeather();
    List<AirfieldPilotCountryModel> getAirfieldPilotToCountry(String text);
    AirfieldPilot getAirfieldPilotFromCode(String key);
    String insertReturnFlight(String flightCode);
    FlightPilot getLastDutyThisWeek(int dayOfWeek);
    FlightPilot getFirstFlightOfToday();
    Totals getTotalsFromFlight();
    Weather getWeather(String airfieldName);
    Totals getTotals();
    List<Setting> getAllSettings();
    /**
     * Settings are read by record number or by description, and updated by sysCode or by
     * description.
     */
    Setting getSetting(int recNum);
    Setting getSetting(String description);
    boolean updateSetting(String description, String data);
    boolean updateSetting(int sysCode, String data);
    boolean insertOrUpdatePilot(Pilot pilot);
    void deletePilot(String airfieldPilotCodeString);
    void deleteAircraft(String aircraft);
    void deleteAllAircraft();
    boolean updateTotals(Totals totals);
    void deleteAllPilots();
    Totals getTotalsFromSyncedFlight(List<FlightPilot> allFlightToSync);
}
