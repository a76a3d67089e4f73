package net.valnotec.databases.manager;

import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.CountryGeo;

public interface IAirfieldDatabaseManager {
    Airfield getAirfieldFromIATA(String iata);
    Airfield getAirfieldFromICAO(String icao);
    Airfield getAirfieldFromAFName(String afName);
    /**
     * Takes one code that may be either form, unlike the two lookups above that each take one
     * form.
     */
    Airfield getAirfieldFromIataOrIcao(String iataOrIcao);
    Airfield getAirfieldFromAFCode(String code);
    String getTimeZoneFromTzCode(String tZCode);
    CountryGeo getCountryFromCountryCode(String countryCode);
    /**
     * Both add methods report their outcome as a boolean.
     */
    boolean addNewAirfieldToBigDb(Airfield airfield);
    boolean addNewAirfieldPilotToBigDb(AirfieldPilot airfieldPilot);
}
