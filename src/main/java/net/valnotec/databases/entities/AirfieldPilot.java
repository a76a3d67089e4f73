/*
 * Holds an airfield record with its country as text, plus the extra text fields LastApp, LastApp2,
 * LastApp3, LastFlight, Notes and PC that Airfield lacks. It can be built from an Airfield and a
 * PC value, which starts those extra fields as empty strings. Airfield can in turn be rebuilt from
 * it, so the two classes convert in both directions, with the country switching between Integer
 * and String.
 */
package net.valnotec.databases.entities;

public class AirfieldPilot {


    private String LastApp3;
    private String LastApp2;
    private String LastFlight;
    private String AFCode;
    private String AFName;
    /**
     * Country is kept as text here, unlike Airfield's Integer; converting back to an Airfield
     * requires it to hold a parseable integer.
     */
    private String AFCountry;
    private String AFIcao;
    private String AFIata;
    private String Latitude;
    private String Longitude;
    private String Notes;
    private String LastApp;
    private String PC;

    public AirfieldPilot() {
    }

    /**
     * Holds only the code; all other fields, including the extra ones, stay null rather than
     * empty.
     */
    public AirfieldPilot(String AFCode) {
        this.AFCode = AFCode;
    }

    /**
     * Takes every field, with PC last, and stores each one as passed.
     */
    public AirfieldPilot(String LastApp3, String LastApp2, String LastFlight, String AFCode, String AFName, String AFCountry, String AFIcao, String AFIata, String Latitude, String Longitude, String Notes, String LastApp, String PC) {
        this.LastApp3 = LastApp3;
        this.LastApp2 = LastApp2;
        this.LastFlight = LastFlight;
        this.AFCode = AFCode;
        this.AFName = AFName;
        this.AFCountry = AFCountry;
        this.AFIcao = AFIcao;
        this.AFIata = AFIata;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.Notes = Notes;
        this.LastApp = LastApp;
        this.PC = PC;
    }

    /**
     * Copies identity and position from the airfield and sets the extra fields to empty strings,
     * so, unlike with the code-only constructor, they are never null here; PC is taken as passed.
     * The airfield's elevation, category, time zone code and city are dropped, since this class
     * has no fields for them.
     */
    public AirfieldPilot (Airfield pAirfield, String pPC) {
        LastApp3 = "";
        LastApp2 = "";
        LastFlight = "";
        AFCode = pAirfield.getAFCode();
        AFName = pAirfield.getAFName();
        // An airfield with no country, as one built from a code alone, gives none here. Otherwise
        // 7 becomes "7".
        AFCountry = pAirfield.getAFCountry() == null ? null : pAirfield.getAFCountry().toString();
        AFIcao = pAirfield.getAFICAO();
        AFIata = pAirfield.getAFIATA();
        Latitude = pAirfield.getLatitude();
        Longitude = pAirfield.getLongitude();
        Notes = "";
        LastApp = "";
        PC = pPC;
    }

    public String getLastApp3() {
        return LastApp3;
    }

    public void setLastApp3(String LastApp3) {
        this.LastApp3 = LastApp3;
    }

    public String getLastApp2() {
        return LastApp2;
    }

    public void setLastApp2(String LastApp2) {
        this.LastApp2 = LastApp2;
    }

    public String getLastFlight() {
        return LastFlight;
    }

    public void setLastFlight(String LastFlight) {
        this.LastFlight = LastFlight;
    }

    public String getAFCode() {
        return AFCode;
    }

    public void setAFCode(String AFCode) {
        this.AFCode = AFCode;
    }

    public String getAFName() {
        return AFName;
    }

    public void setAFName(String AFName) {
        this.AFName = AFName;
    }

    public String getAFCountry() {
        return AFCountry;
    }

    public void setAFCountry(String AFCountry) {
        this.AFCountry = AFCountry;
    }

    public String getAFIcao() {
        return AFIcao;
    }

    public void setAFIcao(String AFIcao) {
        this.AFIcao = AFIcao;
    }

    public String getAFIata() {
        return AFIata;
    }

    public void setAFIata(String AFIata) {
        this.AFIata = AFIata;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getLastApp() {
        return LastApp;
    }

    public void setLastApp(String LastApp) {
        this.LastApp = LastApp;
    }

    public String getPC() {
        return PC;
    }

    public void setPC(String PC) {
        this.PC = PC;
    }


}
