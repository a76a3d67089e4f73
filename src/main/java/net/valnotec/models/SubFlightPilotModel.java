/*
 * Holds one flight row as display-ready strings, plus a selection flag that the screen sets. The
 * full constructor fills every text field in parameter order. The empty one leaves them all null,
 * the form that a reflective Class.newInstance (as SyncXml.read uses) can create. Nothing here
 * parses or checks the values; they are kept and returned as given.
 */
package net.valnotec.models;

/**
 * One row of the phone's flight list: a flight of the pilot file with its route and times
 * already formatted for display (see DatabaseManager.getAllFlightPilots).
 */
public class SubFlightPilotModel {
    private String flightCode;
    private String flightDate;
    private String flightArrCode;
    private String flightDepCode;
    private String flightAirfield;
    private String flightNumber;
    private String flightTime;
    private String recStatus;
    private String mReference;
    private String mP1;
    private String mP2;
    private String mP3;
    private String mP4;
    /**
     * Starts false and is set by neither constructor, only by setSelected. Its "mIs" prefix is one
     * that SyncXml's column scan skips, and a primitive boolean is not among the types that scan
     * stores either.
     */
    private boolean mIsSelected;

    public SubFlightPilotModel() {
    }

    /**
     * The order matters: reference and p1 to p4 come after recStatus. Because every parameter is a
     * String, an argument passed in the wrong slot still compiles.
     */
    public SubFlightPilotModel(String flightCode, String flightDate, String flightArrCode, String flightDepCode,
                               String flightAirfield, String flightNumber, String flightTime, String recStatus,
                               String reference, String p1, String p2, String p3, String p4) {
        this.flightCode = flightCode;
        this.flightDate = flightDate;
        this.flightArrCode = flightArrCode;
        this.flightDepCode = flightDepCode;
        this.flightAirfield = flightAirfield;
        this.flightNumber = flightNumber;
        this.flightTime = flightTime;
        this.recStatus = recStatus;
        this.mReference = reference;
        this.mP1 = p1;
        this.mP2 = p2;
        this.mP3 = p3;
        this.mP4 = p4;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlightAirfield() {
        return flightAirfield;
    }

    public String getFlightTime() {
        return flightTime;
    }

    public String getRecStatus() {
        return recStatus;
    }

    public String getmReference() {
        return mReference;
    }

    public String getmP1() {
        return mP1;
    }

    public String getmP2() {
        return mP2;
    }

    public String getmP3() {
        return mP3;
    }

    public String getmP4() {
        return mP4;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean pSelected) {
        mIsSelected = pSelected;
    }
}
