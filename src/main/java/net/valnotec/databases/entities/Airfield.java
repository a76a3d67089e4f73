/*
 * Holds one airfield record as mutable text fields plus a numeric country, with a getter and
 * setter for each. Besides the empty, code-only and full constructors, it can be built from an
 * AirfieldPilot. That path copies the identifying and position fields and turns the pilot record's
 * text country back into a number.
 */
package net.valnotec.databases.entities;

public class Airfield {

    private String AFCode;
    private String AFICAO;
    private String AFIATA;
    private String AFName;
    private String Latitude;
    private String Longitude;
    private String ElevationFT;
    private String AFCat;
    private String TZCode;
    private Integer AFCountry;
    private String City;

    public Airfield() {
    }

    public Airfield(String AFCode) {
        this.AFCode = AFCode;
    }

    /**
     * Coordinates and elevation are kept as text exactly as passed; nothing here parses or
     * range-checks them.
     */
    public Airfield(String AFCode, String AFICAO, String AFIATA, String AFName, String latitude, String longitude, String elevationFT, String AFCat, String TZCode, Integer AFCountry, String city) {
        this.AFCode = AFCode;
        this.AFICAO = AFICAO;
        this.AFIATA = AFIATA;
        this.AFName = AFName;
        Latitude = latitude;
        Longitude = longitude;
        ElevationFT = elevationFT;
        this.AFCat = AFCat;
        this.TZCode = TZCode;
        this.AFCountry = AFCountry;
        City = city;
    }

    /**
     * Copies only code, ICAO, IATA, name and coordinates. Elevation, category, time zone code and
     * city have no counterpart on the pilot record and stay null.
     */
    public Airfield(AirfieldPilot pAirfieldPilot) {
        AFCode = pAirfieldPilot.getAFCode();
        AFICAO = pAirfieldPilot.getAFIcao();
        AFIATA = pAirfieldPilot.getAFIata();
        AFName = pAirfieldPilot.getAFName();
        Longitude = pAirfieldPilot.getLongitude();
        Latitude = pAirfieldPilot.getLatitude();
        // Integer.parseInt turns "7" into 7 but throws NumberFormatException for null, blank or
        // non-numeric text. A pilot record whose country is null, such as one built from an
        // Airfield with no country, therefore makes this constructor throw.
        AFCountry = Integer.parseInt(pAirfieldPilot.getAFCountry());
    }

    public String getAFCode() {
        return AFCode;
    }

    public void setAFCode(String AFCode) {
        this.AFCode = AFCode;
    }

    public String getAFICAO() {
        return AFICAO;
    }

    public void setAFICAO(String AFICAO) {
        this.AFICAO = AFICAO;
    }

    public String getAFIATA() {
        return AFIATA;
    }

    public void setAFIATA(String AFIATA) {
        this.AFIATA = AFIATA;
    }

    public String getAFName() {
        return AFName;
    }

    public void setAFName(String AFName) {
        this.AFName = AFName;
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

    public String getElevationFT() {
        return ElevationFT;
    }

    public void setElevationFT(String elevationFT) {
        ElevationFT = elevationFT;
    }

    public String getAFCat() {
        return AFCat;
    }

    public void setAFCat(String AFCat) {
        this.AFCat = AFCat;
    }

    public String getTZCode() {
        return TZCode;
    }

    public void setTZCode(String TZCode) {
        this.TZCode = TZCode;
    }

    /**
     * Boxed, so this is null when the record was built without a country.
     */
    public Integer getAFCountry() {
        return AFCountry;
    }

    public void setAFCountry(Integer AFCountry) {
        this.AFCountry = AFCountry;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }
}
