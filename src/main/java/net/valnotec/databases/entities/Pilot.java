/*
 * Holds one pilot record as mutable fields with getters and setters, plus a selection flag that no
 * constructor takes as an argument. The four constructors fill the fields differently, so an
 * object's starting state depends on which one built it. Pilots order by the first character of
 * the pilot name through compareTo, so sorting a list of Pilot uses that order.
 */
package net.valnotec.databases.entities;

/**
 * Comparable is used without a type argument, so compareTo receives an Object and casts it to
 * Pilot itself.
 */
public class Pilot implements Comparable {
    // Property
    private boolean mIsSelected = false;

    // Fields
    private String PilotName;
    private String PilotRef;
    private String Company;
    private String PilotCode;
    private String PilotEMail;
    private String PilotPhone;
    private String Notes;
    private String LastFlight;
    private String PC;
    /**
     * sync and tot are boxed Integers, so they can be null, and unboxing a null one throws
     * NullPointerException.
     */
    private Integer sync;
    private String syncPict;
    private Integer tot;

    // Constructors
    public Pilot() {
        // Defaults are empty strings for the text fields, PilotCode "1", PC "PHONE", sync 1,
        // syncPict "0" and tot 1, so no getter returns null after this constructor.
        PilotName = "";
        PilotRef = "";
        Company = "";
        PilotCode = "1";
        PilotEMail = "";
        PilotPhone = "";
        Notes = "";
        LastFlight = "";
        PC = "PHONE";
        sync = 1;
        syncPict = "0";
        tot = 1;
        mIsSelected = false;
    }

    public Pilot(String PilotCode) {
        // Only PilotCode is set here. Every other field stays null, including sync and tot, and
        // mIsSelected keeps its false initializer.
        this.PilotCode = PilotCode;
    }

    public Pilot(String pilotRef, String pilotName, String company) {
        // The name, reference and company come from the arguments. The other text fields,
        // including PC, are set to "a" rather than to the no-arg constructor's defaults.
        this.PilotName = pilotName;
        this.PilotRef = pilotRef;
        this.Company = company;
        PilotCode = "1";
        PilotEMail = "a";
        PilotPhone = "a";
        Notes = "a";
        LastFlight = "a";
        PC = "a";
        sync = 1;
        syncPict = "0";
        tot = 1;
        mIsSelected = false;
    }

    public Pilot(String pilotCode, String company, String pilotRef, String pilotName, String pilotPhone, String pilotEMail, String notes, String lastFlight, String PC, Integer sync, String syncPict, Integer tot) {
        // Every argument is stored as given, nulls included, with no checks.
        this.PilotCode = pilotCode;
        this.Company = company;
        this.PilotRef = pilotRef;
        this.PilotName = pilotName;
        this.PilotPhone = pilotPhone;
        this.PilotEMail = pilotEMail;
        this.Notes = notes;
        this.LastFlight = lastFlight;
        this.PC = PC;
        this.sync = sync;
        this.syncPict = syncPict;
        this.tot = tot;
        mIsSelected = false;
    }

    // Getters & Setters
    public String getPilotCode() {
        return PilotCode;
    }

    public void setPilotCode(String pilotCode) {
        PilotCode = pilotCode;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getPilotRef() {
        return PilotRef;
    }

    public void setPilotRef(String pilotRef) {
        PilotRef = pilotRef;
    }

    public String getPilotName() {
        return PilotName;
    }

    public void setPilotName(String pilotName) {
        PilotName = pilotName;
    }

    public String getPilotPhone() {
        return PilotPhone;
    }

    public void setPilotPhone(String pilotPhone) {
        PilotPhone = pilotPhone;
    }

    public String getPilotEMail() {
        return PilotEMail;
    }

    public void setPilotEMail(String pilotEMail) {
        PilotEMail = pilotEMail;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getLastFlight() {
        return LastFlight;
    }

    public void setLastFlight(String lastFlight) {
        LastFlight = lastFlight;
    }

    public String getPC() {
        return PC;
    }

    public void setPC(String PC) {
        this.PC = PC;
    }

    public Integer getSync() {
        return sync;
    }

    public void setSync(Integer sync) {
        this.sync = sync;
    }

    public String getSyncPict() {
        return syncPict;
    }

    public void setSyncPict(String syncPict) {
        this.syncPict = syncPict;
    }

    public Integer getTot() {
        return tot;
    }

    public void setTot(Integer tot) {
        this.tot = tot;
    }

    // Property
    public boolean isSelected() {
        // The selection flag is separate from the record fields and is not copied by any
        // constructor argument.
        return mIsSelected;
    }
    public void setSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    @Override
    public int compareTo(Object another) {
        // The result stays 0 when both first characters match, so "Adams" and "Avery" tie.
        int result = 0;
        // Passing a non-Pilot throws ClassCastException, and passing null throws
        // NullPointerException on the next getter call.
        Pilot anotherPilot = (Pilot) another;
        // Only the first character is compared, by char value. "Adams" and "Avery" give 0, and
        // "adams" sorts after "Zed" because lowercase codes are higher. An empty or missing name
        // sorts first.
        char first = firstChar(this.PilotName);
        char anotherFirst = firstChar(anotherPilot.getPilotName());
        if (first < anotherFirst)
            result = -1;
        else
            if (first > anotherFirst)
                result =  1;
        return  result;
    }

    private static char firstChar(String pName) {
        // A null or empty name maps to char 0, which is below every other char, so such pilots
        // sort first and two of them compare equal.
        return pName == null || pName.isEmpty() ? 0 : pName.charAt(0);
    }
}
