/*
 * Holds one time zone row as five strings: a code, the zone, DST information, an abbreviation and
 * a name.
 */
package net.valnotec.databases.entities;

public class TimeZone {

    // Fields
    private String TZCode;
    /**
     * This field shares its class's name. In an expression the simple name means the field, as in
     * setTimeZone.
     */
    private String TimeZone;
    private String InfoDST;
    private String ZoneAbbrev;
    private String ZoneName;

    // Constructors
    public TimeZone() {
    }
    /**
     * Only the code is set here, and the other four fields stay null.
     */
    public TimeZone(String tZCode) {
        this.TZCode = tZCode;
    }
    /**
     * All five values are stored as given, nulls included.
     */
    public TimeZone(String tZCode, String timeZone, String infoDST, String zoneAbbrev, String zoneName) {
        this.TZCode = tZCode;
        this.TimeZone = timeZone;
        this.InfoDST = infoDST;
        this.ZoneAbbrev = zoneAbbrev;
        this.ZoneName = zoneName;
    }

    // Getters & Setters
    public String getTZCode() {
        return TZCode;
    }
    public void setTZCode(String TZCode) {
        this.TZCode = TZCode;
    }

    public String getTimeZone() {
        return TimeZone;
    }
    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }

    public String getInfoDST() {
        return InfoDST;
    }
    public void setInfoDST(String infoDST) {
        InfoDST = infoDST;
    }

    public String getZoneAbbrev() {
        return ZoneAbbrev;
    }
    public void setZoneAbbrev(String zoneAbbrev) {
        ZoneAbbrev = zoneAbbrev;
    }

    public String getZoneName() {
        return ZoneName;
    }
    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }
}
