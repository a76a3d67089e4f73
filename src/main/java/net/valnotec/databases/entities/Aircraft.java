/*
 * Holds one aircraft record as plain mutable fields, with a getter and setter for each, plus a
 * selection flag kept apart from the record data. Objects come from one of three constructors:
 * empty, code only, or every record field at once. Any field not passed stays null until its
 * setter runs, so callers cannot assume that a model, seat count or class is present.
 */
package net.valnotec.databases.entities;

public class Aircraft {

    private String DefaultApp;
    private String DefaultLaunch;
    private String Power;

    private String AircraftCode;
    private String DeviceCode;
    private String Model;
    private String SubModel;
    private String Reference;
    private String Category;
    private Integer Class;
    private String DefaultLog;
    private String CondLog;
    private String Company;
    private String RefSearch;
    private Integer Seats;
    /**
     * Selection state kept apart from the record fields: no constructor takes it, every
     * constructor leaves it false, and only setSelected changes it afterwards.
     */
    private boolean mIsSelected = false;

    public Aircraft() {
    }

    /**
     * Builds a record holding only its code; every other field, including the boxed Class and
     * Seats, stays null.
     */
    public Aircraft(String AircraftCode) {
        this.AircraftCode = AircraftCode;
    }

    /**
     * Takes every record field except the selection flag. Class and Seats are boxed, so null can
     * be passed for an unknown value and is stored as is.
     */
    public Aircraft(String DefaultApp, String DefaultLaunch, String Power, String AircraftCode, String DeviceCode,
                    String Model, String SubModel, String Reference, String Category, Integer Class,
                    String DefaultLog, String CondLog, String Company, String RefSearch, Integer Seats) {
        this.DefaultApp = DefaultApp;
        this.DefaultLaunch = DefaultLaunch;
        this.Power = Power;

        this.AircraftCode = AircraftCode;
        this.DeviceCode = DeviceCode;
        this.Model = Model;
        this.SubModel = SubModel;
        this.Reference = Reference;
        this.Category = Category;
        this.Class = Class;
        this.DefaultLog = DefaultLog;
        this.CondLog = CondLog;
        this.Company = Company;
        this.RefSearch = RefSearch;
        this.Seats = Seats;
        this.mIsSelected = false;
    }


    public String getDefaultApp() {
        return DefaultApp;
    }

    public void setDefaultApp(String defaultApp) {
        DefaultApp = defaultApp;
    }

    public String getDefaultLaunch() {
        return DefaultLaunch;
    }

    public void setDefaultLaunch(String defaultLaunch) {
        DefaultLaunch = defaultLaunch;
    }

    public String getPower() {
        return Power;
    }

    public void setPower(String power) {
        Power = power;
    }

    public String getAircraftCode() {
        return AircraftCode;
    }

    public void setAircraftCode(String aircraftCode) {
        AircraftCode = aircraftCode;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSubModel() {
        return SubModel;
    }

    public void setSubModel(String subModel) {
        SubModel = subModel;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String reference) {
        Reference = reference;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    /**
     * Named getClassAircraft rather than getClass because Object.getClass() is final and a
     * no-argument method of that name cannot be declared here. The value may be null.
     */
    public Integer getClassAircraft() {
        return Class;
    }

    public void setClassAircraft(Integer classAircraft) {
        Class = classAircraft;
    }

    public String getDefaultLog() {
        return DefaultLog;
    }

    public void setDefaultLog(String defaultLog) {
        DefaultLog = defaultLog;
    }

    public String getCondLog() {
        return CondLog;
    }

    public void setCondLog(String condLog) {
        CondLog = condLog;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getRefSearch() {
        return RefSearch;
    }

    public void setRefSearch(String refSearch) {
        RefSearch = refSearch;
    }

    /**
     * Boxed, so this returns null when the count was never set; unboxing that result into an int
     * would throw NullPointerException.
     */
    public Integer getSeats() {
        return Seats;
    }

    public void setSeats(Integer seats) {
        Seats = seats;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * This is the only way to change the flag after construction.
     */
    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }
}
