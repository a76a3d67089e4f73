package net.valnotec.databases.manager;

import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.CountryGeo;

public interface IAirfieldDatabaseManager {
    Airfield getAirfieldFromIATA(String tag);
    Airfield getAirfieldFromICAO(String tag);
    Airfield getAirfieldFromAFName(String tag);
    /**
     * Takes one tag that may be either code form, unlike the two lookups above that each take one
     * form.
     */
    Airfield getAirfieldFromIataOrIcao(String tag);
    Airfield getAirfieldFromAFCode(String code);
    String getTimeZoneFromTzCode(String tZCode);
    CountryGeo getCountryFromCountryCode(String cntryCode);
    /**
     * Both add methods report their outcome as a boolean.
     */
    boolean addNewAirfieldToBigDb(Airfield airfield);
    boolean addNewAirfieldPilotToBigDb(AirfieldPilot airfieldPilot);
}
