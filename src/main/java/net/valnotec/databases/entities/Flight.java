/*
 * Holds one flight logbook row as sixty-two persistent fields, plus two fields used only for
 * display. Values arrive either all at once through the long positional constructor, or one by one
 * through setters after the no-argument constructor, and leave through getters. Nothing here
 * validates, converts or links them. Most fields, the Min* ones included, are Strings. FlightCode,
 * DepCode, ArrCode, DepTime, ArrTime, the Cost fields and DeIce are Longs. All are boxed, so any
 * of them may be null.
 */
package net.valnotec.databases.entities;

/**
 * Entity mapped to table "LBFLIGHT": one flight of the logbook imported by the sync.
 */
public class Flight {

    /**
     * FlightCode is a boxed Long and stays null on an instance made with the no-argument
     * constructor until it is set, so unboxing it without a check can throw.
     */
    private Long FlightCode;
    /**
     * Kept as raw text; nothing here parses it or checks a date format.
     */
    private String FlightDate;
    private String DeviceCode;
    private String Reference;
    private String Model;
    private String SubModel;
    /**
     * DepCode and ArrCode are only Long numbers; this class holds no other object for them and
     * checks no link to any table.
     */
    private Long DepCode;
    private Long ArrCode;
    /**
     * FlightNumber is text, so leading zeros or letters are kept exactly as given.
     */
    private String FlightNumber;
    private String Remarks;
    private String TypeOfInstr;
    private String FlightReport;
    private String SignBox;
    private String PF;
    /**
     * TODay, TONight, LdgDay and LdgNight are Strings, so any counts they hold are text and need
     * parsing before arithmetic.
     */
    private String TODay;
    private String TONight;
    private String LdgDay;
    private String LdgNight;
    /**
     * Holding and Autoland are Strings, not booleans or numbers, and the text they may hold is not
     * constrained here.
     */
    private String Holding;
    private String Autoland;
    private String TypeOfLaunch;
    private String LiftSW;
    /**
     * DepTime and ArrTime are Longs, while TimeTO and TimeLDG further down are Strings; no
     * relation among these four is computed or enforced here.
     */
    private Long DepTime;
    private Long ArrTime;
    /**
     * LogUTC is a String, not a boolean, so any on or off test has to compare its text.
     */
    private String LogUTC;
    /**
     * Every Min* field is a String, so summing flight time needs parsing each one and handling
     * null or non-numeric text; MinTotal is not recalculated when the others change.
     */
    private String MinTotal;
    private String MinPIC;
    private String MinCoP;
    private String MinDual;
    private String MinPICus;
    private String MinInstr;
    private String MinExam;
    private String MinIFR;
    private String MinIMT;
    private String MinSFR;
    private String MinNight;
    private String MinXC;
    private String MinREL;
    private String P1;
    private String P2;
    private String P3;
    private String P4;
    /**
     * The three cost fields are Longs, so they hold whole numbers only, and null when unset.
     */
    private Long CostRent;
    private Long CostPilot;
    private Long CostPerDiem;
    /**
     * TypeOfApp1 to TypeOfApp3 are Strings, and this class does not resolve them against the
     * TypeOfApp table, whose key is a Long Code.
     */
    private String TypeOfApp1;
    private String TypeOfApp2;
    private String TypeOfApp3;
    /**
     * There are three UserN fields but four MinU fields; each is an independent String, and no
     * pairing between them is enforced here.
     */
    private String UserN1;
    private String UserN2;
    private String UserN3;
    private String MinU1;
    private String MinU2;
    private String MinU3;
    private String MinU4;
    /**
     * DeIce is the only Long in this block of Strings, so setting it from text needs a parse
     * first.
     */
    private Long DeIce;
    /**
     * Within this class, the name Delay in an expression means this String field, not the Delay
     * entity class in the same package, so using that class here requires its fully qualified
     * name.
     */
    private String Delay;
    private String Pax;
    private String Fuel;
    private String FuelUsed;
    private String TimeTO;
    private String TimeLDG;

    /** Screen state, not columns: the route label shown in the list, and the row's selection. */
    private String departureArrival;
    /**
     * Neither constructor sets it, so every new Flight starts with it false.
     */
    private boolean selected;

    /**
     * Returns null until setDepartureArrival is called; nothing in this class builds the label
     * from DepCode and ArrCode.
     */
    public String getDepartureArrival() {
        return departureArrival;
    }

    public void setDepartureArrival(String departureArrival) {
        this.departureArrival = departureArrival;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this in-memory flag and touches none of the persistent fields.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Leaves every field null and selected false, for code that fills the entity through setters
     * afterwards.
     */
    public Flight() {
    }

    /**
     * Takes all sixty-two persistent fields in declaration order, FlightCode first and TimeLDG
     * last. The long runs of String parameters mean swapped arguments compile without error and
     * land in the wrong fields. departureArrival and selected are not set here.
     */
    public Flight(Long FlightCode, String FlightDate, String DeviceCode, String Reference, String Model, String SubModel, Long DepCode, Long ArrCode, String FlightNumber, String Remarks, String TypeOfInstr, String FlightReport, String SignBox, String PF, String TODay, String TONight, String LdgDay, String LdgNight, String Holding, String Autoland, String TypeOfLaunch, String LiftSW, Long DepTime, Long ArrTime, String LogUTC, String MinTotal, String MinPIC, String MinCoP, String MinDual, String MinPICus, String MinInstr, String MinExam, String MinIFR, String MinIMT, String MinSFR, String MinNight, String MinXC, String MinREL, String P1, String P2, String P3, String P4, Long CostRent, Long CostPilot, Long CostPerDiem, String TypeOfApp1, String TypeOfApp2, String TypeOfApp3, String UserN1, String UserN2, String UserN3, String MinU1, String MinU2, String MinU3, String MinU4, Long DeIce, String Delay, String Pax, String Fuel, String FuelUsed, String TimeTO, String TimeLDG) {
        this.FlightCode = FlightCode;
        this.FlightDate = FlightDate;
        this.DeviceCode = DeviceCode;
        this.Reference = Reference;
        this.Model = Model;
        this.SubModel = SubModel;
        this.DepCode = DepCode;
        this.ArrCode = ArrCode;
        this.FlightNumber = FlightNumber;
        this.Remarks = Remarks;
        this.TypeOfInstr = TypeOfInstr;
        this.FlightReport = FlightReport;
        this.SignBox = SignBox;
        this.PF = PF;
        this.TODay = TODay;
        this.TONight = TONight;
        this.LdgDay = LdgDay;
        this.LdgNight = LdgNight;
        this.Holding = Holding;
        this.Autoland = Autoland;
        this.TypeOfLaunch = TypeOfLaunch;
        this.LiftSW = LiftSW;
        this.DepTime = DepTime;
        this.ArrTime = ArrTime;
        this.LogUTC = LogUTC;
        this.MinTotal = MinTotal;
        this.MinPIC = MinPIC;
        this.MinCoP = MinCoP;
        this.MinDual = MinDual;
        this.MinPICus = MinPICus;
        this.MinInstr = MinInstr;
        this.MinExam = MinExam;
        this.MinIFR = MinIFR;
        this.MinIMT = MinIMT;
        this.MinSFR = MinSFR;
        this.MinNight = MinNight;
        this.MinXC = MinXC;
        this.MinREL = MinREL;
        this.P1 = P1;
        this.P2 = P2;
        this.P3 = P3;
        this.P4 = P4;
        this.CostRent = CostRent;
        this.CostPilot = CostPilot;
        this.CostPerDiem = CostPerDiem;
        this.TypeOfApp1 = TypeOfApp1;
        this.TypeOfApp2 = TypeOfApp2;
        this.TypeOfApp3 = TypeOfApp3;
        this.UserN1 = UserN1;
        this.UserN2 = UserN2;
        this.UserN3 = UserN3;
        this.MinU1 = MinU1;
        this.MinU2 = MinU2;
        this.MinU3 = MinU3;
        this.MinU4 = MinU4;
        this.DeIce = DeIce;
        this.Delay = Delay;
        this.Pax = Pax;
        this.Fuel = Fuel;
        this.FuelUsed = FuelUsed;
        this.TimeTO = TimeTO;
        this.TimeLDG = TimeLDG;
    }

    public Long getFlightCode() {
        return FlightCode;
    }

    public void setFlightCode(Long FlightCode) {
        this.FlightCode = FlightCode;
    }

    public String getFlightDate() {
        return FlightDate;
    }

    public void setFlightDate(String FlightDate) {
        this.FlightDate = FlightDate;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String DeviceCode) {
        this.DeviceCode = DeviceCode;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String Reference) {
        this.Reference = Reference;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public String getSubModel() {
        return SubModel;
    }

    public void setSubModel(String SubModel) {
        this.SubModel = SubModel;
    }

    public Long getDepCode() {
        return DepCode;
    }

    /**
     * Setting DepCode does not update departureArrival, so that label has to be reset separately
     * if it should follow.
     */
    public void setDepCode(Long DepCode) {
        this.DepCode = DepCode;
    }

    public Long getArrCode() {
        return ArrCode;
    }

    public void setArrCode(Long ArrCode) {
        this.ArrCode = ArrCode;
    }

    public String getFlightNumber() {
        return FlightNumber;
    }

    public void setFlightNumber(String FlightNumber) {
        this.FlightNumber = FlightNumber;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getTypeOfInstr() {
        return TypeOfInstr;
    }

    public void setTypeOfInstr(String TypeOfInstr) {
        this.TypeOfInstr = TypeOfInstr;
    }

    public String getFlightReport() {
        return FlightReport;
    }

    public void setFlightReport(String FlightReport) {
        this.FlightReport = FlightReport;
    }

    public String getSignBox() {
        return SignBox;
    }

    public void setSignBox(String SignBox) {
        this.SignBox = SignBox;
    }

    public String getPF() {
        return PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
    }

    public String getTODay() {
        return TODay;
    }

    public void setTODay(String TODay) {
        this.TODay = TODay;
    }

    public String getTONight() {
        return TONight;
    }

    public void setTONight(String TONight) {
        this.TONight = TONight;
    }

    public String getLdgDay() {
        return LdgDay;
    }

    public void setLdgDay(String LdgDay) {
        this.LdgDay = LdgDay;
    }

    public String getLdgNight() {
        return LdgNight;
    }

    public void setLdgNight(String LdgNight) {
        this.LdgNight = LdgNight;
    }

    public String getHolding() {
        return Holding;
    }

    /**
     * The setter for Holding is named setHoldling, unlike the getter getHolding, so code that sets
     * this field must call it by that name.
     */
    public void setHoldling(String Holding) {
        this.Holding = Holding;
    }

    public String getAutoland() {
        return Autoland;
    }

    public void setAutoland(String Autoland) {
        this.Autoland = Autoland;
    }

    public String getTypeOfLaunch() {
        return TypeOfLaunch;
    }

    public void setTypeOfLaunch(String TypeOfLaunch) {
        this.TypeOfLaunch = TypeOfLaunch;
    }

    public String getLiftSW() {
        return LiftSW;
    }

    public void setLiftSW(String LiftSW) {
        this.LiftSW = LiftSW;
    }

    public Long getDepTime() {
        return DepTime;
    }

    /**
     * Accepts any Long, including null or a value later than ArrTime, because no ordering check is
     * made.
     */
    public void setDepTime(Long DepTime) {
        this.DepTime = DepTime;
    }

    public Long getArrTime() {
        return ArrTime;
    }

    public void setArrTime(Long ArrTime) {
        this.ArrTime = ArrTime;
    }

    public String getLogUTC() {
        return LogUTC;
    }

    public void setLogUTC(String LogUTC) {
        this.LogUTC = LogUTC;
    }

    public String getMinTotal() {
        return MinTotal;
    }

    public void setMinTotal(String MinTotal) {
        this.MinTotal = MinTotal;
    }

    public String getMinPIC() {
        return MinPIC;
    }

    public void setMinPIC(String MinPIC) {
        this.MinPIC = MinPIC;
    }

    public String getMinCoP() {
        return MinCoP;
    }

    public void setMinCoP(String MinCoP) {
        this.MinCoP = MinCoP;
    }

    public String getMinDual() {
        return MinDual;
    }

    public void setMinDual(String MinDual) {
        this.MinDual = MinDual;
    }

    public String getMinPICus() {
        return MinPICus;
    }

    public void setMinPICus(String MinPICus) {
        this.MinPICus = MinPICus;
    }

    public String getMinInstr() {
        return MinInstr;
    }

    public void setMinInstr(String MinInstr) {
        this.MinInstr = MinInstr;
    }

    public String getMinExam() {
        return MinExam;
    }

    public void setMinExam(String MinExam) {
        this.MinExam = MinExam;
    }

    public String getMinIFR() {
        return MinIFR;
    }

    public void setMinIFR(String MinIFR) {
        this.MinIFR = MinIFR;
    }

    public String getMinIMT() {
        return MinIMT;
    }

    public void setMinIMT(String MinIMT) {
        this.MinIMT = MinIMT;
    }

    public String getMinSFR() {
        return MinSFR;
    }

    public void setMinSFR(String MinSFR) {
        this.MinSFR = MinSFR;
    }

    public String getMinNight() {
        return MinNight;
    }

    public void setMinNight(String MinNight) {
        this.MinNight = MinNight;
    }

    public String getMinXC() {
        return MinXC;
    }

    public void setMinXC(String MinXC) {
        this.MinXC = MinXC;
    }

    public String getMinREL() {
        return MinREL;
    }

    public void setMinREL(String MinREL) {
        this.MinREL = MinREL;
    }

    public String getP1() {
        return P1;
    }

    public void setP1(String P1) {
        this.P1 = P1;
    }

    public String getP2() {
        return P2;
    }

    public void setP2(String P2) {
        this.P2 = P2;
    }

    public String getP3() {
        return P3;
    }

    public void setP3(String P3) {
        this.P3 = P3;
    }

    public String getP4() {
        return P4;
    }

    public void setP4(String P4) {
        this.P4 = P4;
    }

    public Long getCostRent() {
        return CostRent;
    }

    /**
     * Takes a boxed Long, so passing null clears the cost.
     */
    public void setCostRent(Long CostRent) {
        this.CostRent = CostRent;
    }

    public Long getCostPilot() {
        return CostPilot;
    }

    public void setCostPilot(Long CostPilot) {
        this.CostPilot = CostPilot;
    }

    public Long getCostPerDiem() {
        return CostPerDiem;
    }

    public void setCostPerDiem(Long CostPerDiem) {
        this.CostPerDiem = CostPerDiem;
    }

    public String getTypeOfApp1() {
        return TypeOfApp1;
    }

    public void setTypeOfApp1(String TypeOfApp1) {
        this.TypeOfApp1 = TypeOfApp1;
    }

    public String getTypeOfApp2() {
        return TypeOfApp2;
    }

    public void setTypeOfApp2(String TypeOfApp2) {
        this.TypeOfApp2 = TypeOfApp2;
    }

    public String getTypeOfApp3() {
        return TypeOfApp3;
    }

    public void setTypeOfApp3(String TypeOfApp3) {
        this.TypeOfApp3 = TypeOfApp3;
    }

    public String getUserN1() {
        return UserN1;
    }

    public void setUserN1(String UserN1) {
        this.UserN1 = UserN1;
    }

    public String getUserN2() {
        return UserN2;
    }

    public void setUserN2(String UserN2) {
        this.UserN2 = UserN2;
    }

    public String getUserN3() {
        return UserN3;
    }

    public void setUserN3(String UserN3) {
        this.UserN3 = UserN3;
    }

    public String getMinU1() {
        return MinU1;
    }

    public void setMinU1(String MinU1) {
        this.MinU1 = MinU1;
    }

    public String getMinU2() {
        return MinU2;
    }

    public void setMinU2(String MinU2) {
        this.MinU2 = MinU2;
    }

    public String getMinU3() {
        return MinU3;
    }

    public void setMinU3(String MinU3) {
        this.MinU3 = MinU3;
    }

    public String getMinU4() {
        return MinU4;
    }

    public void setMinU4(String MinU4) {
        this.MinU4 = MinU4;
    }

    public Long getDeIce() {
        return DeIce;
    }

    public void setDeIce(Long DeIce) {
        this.DeIce = DeIce;
    }

    public String getDelay() {
        return Delay;
    }

    /**
     * Sets the String field Delay, which holds text rather than a Delay entity; nothing here
     * checks it against any delay code.
     */
    public void setDelay(String Delay) {
        this.Delay = Delay;
    }

    public String getPax() {
        return Pax;
    }

    public void setPax(String Pax) {
        this.Pax = Pax;
    }

    public String getFuel() {
        return Fuel;
    }

    public void setFuel(String Fuel) {
        this.Fuel = Fuel;
    }

    /**
     * Fuel and FuelUsed are separate Strings; nothing compares them, and any arithmetic on them
     * needs parsing first.
     */
    public String getFuelUsed() {
        return FuelUsed;
    }

    public void setFuelUsed(String FuelUsed) {
        this.FuelUsed = FuelUsed;
    }

    /**
     * TimeTO is a String while DepTime is a Long, so comparing them needs converting one into the
     * other's form.
     */
    public String getTimeTO() {
        return TimeTO;
    }

    public void setTimeTO(String TimeTO) {
        this.TimeTO = TimeTO;
    }

    public String getTimeLDG() {
        return TimeLDG;
    }

    /**
     * Like every setter here, this assigns without validation, so an empty or malformed string is
     * kept as given.
     */
    public void setTimeLDG(String TimeLDG) {
        this.TimeLDG = TimeLDG;
    }

}
