/*
 * Holds one saved weather report for an airfield, keyed by ICAO and IATA codes, with the
 * airfield's name and country, the report text, an icon string and the save date as text. A
 * selection flag sits beside these fields but is not part of the constructor arguments.
 */
package net.valnotec.databases.entities;

public class Weather {

    // Property
    private boolean mIsSelected = false;

    // Fields
    private String AFIcao;
    private String AFIata;
    private String AFName;
    private String AFCountry;
    private String Report;
    private String Icon;
    /**
     * The date is kept as a plain string, so no parsing or validation happens here.
     */
    private String DateSaved;

    /**
     * These name and country accessors sit before the constructors but work like the other getters
     * and setters.
     */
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

    // Constructors
    public Weather() {
    }
    /**
     * All seven values are stored as given, and selection starts cleared.
     */
    public Weather(String AFIcao, String AFIata, String AFName, String AFCountry, String report, String icon, String dateSaved) {
        this.AFIcao = AFIcao;
        this.AFIata = AFIata;
        this.AFName = AFName;
        this.AFCountry = AFCountry;
        this.Report = report;
        this.Icon = icon;
        this.DateSaved = dateSaved;
        mIsSelected = false;
    }

    // Getters & Setters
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

    public String getReport() {
        return Report;
    }
    public void setReport(String report) {
        Report = report;
    }

    public String getIcon() {
        return Icon;
    }
    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getDateSaved() {
        return DateSaved;
    }
    public void setDateSaved(String dateSaved) {
        DateSaved = dateSaved;
    }

    // Property
    public boolean isSelected() {
        // The selection flag is independent of the stored report fields.
        return mIsSelected;
    }
    public void setSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }

}
