/*
 * Holds one flight record as a mutable bean of String and boxed Integer fields, with one getter
 * and one setter per field and no logic beyond storage. Instances come from three constructors: a
 * no-argument one that presets a few fields, a positional one that takes every field in
 * declaration order, and a copy constructor that reads the source through its getters.
 * Serializable lets instances be written as byte streams, and Cloneable lets the protected clone
 * make a field-by-field shallow copy. No setter validates or converts its argument, so any format
 * rules for the string times, dates and counts are left to callers.
 */
package net.valnotec.databases.entities;

import java.io.Serializable;

/**
 * Implementing Cloneable is what lets clone below succeed instead of throwing
 * CloneNotSupportedException. Serializable requires every field type to be serializable too;
 * String and Integer both are.
 */
public class FlightPilot implements Serializable, Cloneable {

   /**
    * These identifying fields have no default, so after the no-argument constructor they stay null
    * until a setter fills them.
    */
   private String FlightCode;
   private String FlightDate;
   private String AircraftCode;
   private String DepCode;
   private String ArrCode;
    /**
     * The scheduled times are kept as strings, apart from DepTime and ArrTime and from the Integer
     * intDepTime and intArrTime. Nothing here keeps these copies in step, so changing one through
     * its setter leaves the others as they were.
     */
    private String DepTimeSCH;
    private String ArrTimeSCH;
    private String TypeOfApp3;
    private String TypeOfApp2;
    /**
     * minREL is a String, unlike the Integer minute fields below, so code that totals or compares
     * minute fields has to treat it separately.
     */
    private String minREL;
    private Integer intDepTime;
    private Integer intArrTime;
    private String FlightNumber;
    private String DepTime;
    private String ArrTime;
    /**
     * The Integer minute fields may be null. Unboxing one straight into an int, for example in a
     * sum, throws NullPointerException for any field that no constructor or setter has filled.
     */
    private Integer minTotal;
    private Integer minPIC;
    private Integer minPICus;
    private Integer minCoP;
    private Integer minDual;
    private Integer minInstr;
    private Integer minExam;
    private Integer minXC;
    private Integer minNight;
    private Integer minIFR;
    private Integer minSFR;
    private Integer minU1;
    private Integer minU2;
    private Integer minU3;
    private Integer minU4;
    private String TODay;
    private String TONight;
    private String LdgDay;
    private String LdgNight;
    private String Autoland;
    private String Holding;
    private String InstrApp;
    private String TypeOfApp1;
    private String TypeOfLaunch;
    private String LiftSW;
    private String P1Code;
    private String P2Code;
    private String P3Code;
    private String P4Code;
    /**
     * PF is the only Integer field with a default: the no-argument constructor sets it to -1.
     * Every other Integer field starts as null.
     */
    private Integer PF;
    private String Remarks;
    private String FlightReport;
    private String SignBox;
    private String PC;
    private Integer tot;
    private String TypeOfInstr;
    /**
     * minIMT is a String despite sharing the min prefix with the Integer counters.
     */
    private String minIMT;
    private String userN1;
    private String userN2;
    private String userN3;
    private Integer Deice;
    private String Delay;
    private String Pax;
    private String Fuel;
    private String FuelUsed;
    private String TimeTO;
    private String TimeLdg;
    /**
     * RecStatus defaults to "1" in the no-argument constructor but is copied or passed in
     * unchanged by the other two constructors.
     */
    private String RecStatus;


   
    /**
     * Presets five fields and leaves all others null. The three text fields start as empty strings
     * rather than null, so calls such as length() on them are fine right after construction; the
     * remaining String fields are not.
     */
    public FlightPilot() {
        this.RecStatus="1";
        this.PC = "PHONE";
        this.SignBox="";
        this.FlightReport="";
        this.Remarks="";
        // The -1 here means PF differs from a freshly built null, so a caller can tell this
        // default apart from a value cleared to null with setPF(null).
        this.PF=-1;
    }

    /**
     * Copy constructor. A null pFlight throws NullPointerException on the first getter call. Strings and Integers are immutable, so sharing their references
     * leaves the copy unaffected by later setter calls on pFlight.
     */
    public FlightPilot(FlightPilot pFlight) {
        // The assignment order differs from the declaration order; it has no effect on the result.
        this.FlightCode = pFlight.getFlightCode();
        this.FlightDate = pFlight.getFlightDate();
        this.AircraftCode = pFlight.getAircraftCode();
        this.DepCode = pFlight.getDepCode();
        this.ArrCode = pFlight.getArrCode();
        this.DepTime = pFlight.getDepTime();
        this.ArrTime = pFlight.getArrTime();
        this.DepTimeSCH = pFlight.getDepTimeSCH();
        this.ArrTimeSCH = pFlight.getArrTimeSCH();
        this.TypeOfApp1 = pFlight.getTypeOfApp1();
        this.TypeOfApp2 = pFlight.getTypeOfApp2();
        this.TypeOfApp3 = pFlight.getTypeOfApp3();
        this.minREL=pFlight.getMinREL();
        this.intDepTime=pFlight.getIntDepTime();
        this.intArrTime=pFlight.getIntArrTime();
        this.FlightNumber=pFlight.getFlightNumber();
        this.minTotal=pFlight.getMinTotal();
        this.minPIC=pFlight.getMinPIC();
        this.minPICus=pFlight.getMinPICus();
        this.minCoP=pFlight.getMinCoP();
        this.minDual = pFlight.getMinDual();
        this.minInstr = pFlight.getMinInstr();
        this.minExam = pFlight.getMinExam();
        this.minXC = pFlight.getMinXC();
        this.minNight = pFlight.getMinNight();
        this.minSFR = pFlight.getMinSFR();
        this.minU1 = pFlight.getMinU1();
        this.minU2 = pFlight.getMinU2();
        this.minU3 = pFlight.getMinU3();
        this.minU4 = pFlight.getMinU4();
        this.TODay = pFlight.getTODay();
        this.TONight = pFlight.getTONight();
        this.LdgDay = pFlight.getLdgDay();
        this.LdgNight = pFlight.getLdgNight();
        this.Autoland = pFlight.getAutoland();
        this.Holding = pFlight.getHolding();
        this.InstrApp = pFlight.getInstrApp();
        this.TypeOfApp1=pFlight.getTypeOfApp1();
        this.TypeOfLaunch = pFlight.getTypeOfLaunch();
        this.LiftSW = pFlight.getLiftSW();
        this.P1Code = pFlight.getP1Code();
        this.P2Code = pFlight.getP2Code();
        this.P3Code = pFlight.getP3Code();
        this.P4Code = pFlight.getP4Code();
        this.PF = pFlight.getPF();
        this.Remarks = pFlight.getRemarks();
        this.FlightReport = pFlight.getFlightReport();
        this.SignBox = pFlight.getSignBox();
        this.PC = pFlight.getPC();
        this.tot = pFlight.getTot();
        this.TypeOfInstr=pFlight.getTypeOfInstr();
        this.minIMT = pFlight.getMinIMT();
        this.userN1 = pFlight.getUserN1();
        this.userN2 = pFlight.getUserN2();
        this.userN3 = pFlight.getUserN3();
        this.Deice = pFlight.getDeice();
        this.Delay = pFlight.getDelay();
        this.Pax = pFlight.getPax();
        this.Fuel = pFlight.getFuel();
        this.FuelUsed = pFlight.getFuelUsed();
        this.TimeTO = pFlight.getTimeTO();
        this.TimeLdg = pFlight.getTimeLdg();
        this.RecStatus = pFlight.getRecStatus();
        // minIFR is copied here, away from the other Integer minute fields. Any field added to the
        // class must also be added somewhere in this list, or copies will leave it null.
        this.minIFR=pFlight.getMinIFR();


    }


    /**
     * Parameters are positional and match the field declaration order exactly. Many neighbouring
     * parameters share the type String, so two swapped arguments still compile and silently land
     * in the wrong fields. Unlike the no-argument constructor, this one applies no defaults: a
     * null PF, RecStatus or Remarks is stored as null.
     */
    public FlightPilot(String FlightCode, String FlightDate,String AircraftCode, String DepCode, String ArrCode,
                String DepTimeSCH, String ArrTimeSCH, String TypeOfApp3, String TypeOfApp2, String minREL, Integer intDepTime, Integer intArrTime, String FlightNumber, String DepTime, String ArrTime, Integer minTotal, Integer minPIC, Integer minPICus, Integer minCoP, Integer minDual, Integer minInstr, Integer minExam, Integer minXC, Integer minNight, Integer minIFR, Integer minSFR, Integer minU1, Integer minU2, Integer minU3, Integer minU4, String TODay, String TONight, String LdgDay, String LdgNight, String Autoland, String Holding, String InstrApp, String TypeOfApp1, String TypeOfLaunch, String LiftSW, String P1Code, String P2Code, String P3Code, String P4Code, Integer PF, String Remarks, String FlightReport, String SignBox, String PC, Integer tot,String TypeOfInstr, String minIMT, String userN1, String userN2, String userN3, Integer Deice, String Delay, String Pax, String Fuel, String FuelUsed, String TimeTO, String TimeLdg, String RecStatus ) {
        // Calls Object's constructor, the same as the implicit call would, so removing it changes
        // nothing.
        super();
        this.FlightCode = FlightCode; 
        this.FlightDate = FlightDate;
        this.AircraftCode = AircraftCode;
        this.DepCode = DepCode;
        this.ArrCode = ArrCode;
        this.DepTimeSCH = DepTimeSCH;
        this.ArrTimeSCH = ArrTimeSCH;
        this.TypeOfApp3 = TypeOfApp3;
        this.TypeOfApp2 = TypeOfApp2;
        this.minREL = minREL;
        this.intDepTime = intDepTime;
        this.intArrTime = intArrTime;
        this.FlightNumber=FlightNumber;
        this.DepTime = DepTime;
        this.ArrTime = ArrTime;
        this.minTotal = minTotal;
        this.minPIC=minPIC;
        this.minPICus=minPICus;
        this.minCoP = minCoP;
        this.minDual = minDual;
        this.minInstr=minInstr;
        this.minExam=minExam;
        this.minXC = minXC;
        this.minNight = minNight;
        this.minIFR=minIFR;
        this.minSFR = minSFR;
        this.minU1 = minU1;
        this.minU2 = minU2;
        this.minU3 = minU3;
        this.minU4 = minU4;
        this.TODay = TODay;
        this.TONight = TONight;
        this.LdgDay = LdgDay;
        this.LdgNight = LdgNight;
        this.Autoland = Autoland;
        this.Holding = Holding;
        this.InstrApp=InstrApp;
        this.TypeOfApp1 = TypeOfApp1;
        this.TypeOfLaunch = TypeOfLaunch;
        this.LiftSW = LiftSW;
        this.P1Code = P1Code;
        this.P2Code = P2Code;
        this.P3Code = P3Code;
        this.P4Code = P4Code;
        this.PF = PF;
        this.Remarks = Remarks;
        this.FlightReport = FlightReport;
        this.SignBox = SignBox;
        this.PC = PC;
        this.tot = tot;
        this.TypeOfInstr=TypeOfInstr;
        this.minIMT=minIMT;
        this.userN1 = userN1;
        this.userN2 = userN2;
        this.userN3 = userN3;
        this.Deice = Deice;
        this.Delay = Delay;
        this.Pax = Pax;
        this.Fuel = Fuel;
        this.FuelUsed = FuelUsed;
        this.TimeTO = TimeTO;
        this.TimeLdg = TimeLdg;
        this.RecStatus = RecStatus;
  
    }
        /**
         * Stays protected, so only code in this package or in subclasses can call it; widening it
         * to public would expose copying to all callers.
         */
        @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field reference into a new FlightPilot, a shallow copy. Because
        // every field is an immutable String or Integer, later setter calls on either object never
        // show through in the other. The class implements Cloneable, so this call does not throw
        // here.
        return super.clone();
    }


    public String getFlightCode() {
        return FlightCode;
    }

    /**
     * Stores the argument as given, including null or an empty string; like every setter here, it
     * runs no checks.
     */
    public void setFlightCode(String FlightCode) {
        this.FlightCode = FlightCode;
    }

    public String getFlightDate() {
        return FlightDate;
    }

    public void setFlightDate(String FlightDate) {
        this.FlightDate = FlightDate;
    }

    public String getAircraftCode() {
        return AircraftCode;
    }

    public void setAircraftCode(String AircraftCode) {
        this.AircraftCode = AircraftCode;
    }


    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String DepCode) {
        this.DepCode = DepCode;
    }

    public String getArrCode() {
        return ArrCode;
    }

    public void setArrCode(String ArrCode) {
        this.ArrCode = ArrCode;
    }

    public String getDepTimeSCH() {
        return DepTimeSCH;
    }

    public void setDepTimeSCH(String DepTimeSCH) {
        this.DepTimeSCH = DepTimeSCH;
    }

    public String getArrTimeSCH() {
        return ArrTimeSCH;
    }

    public void setArrTimeSCH(String ArrTimeSCH) {
        this.ArrTimeSCH = ArrTimeSCH;
    }

    public String getTypeOfApp3() {
        return TypeOfApp3;
    }

    public void setTypeOfApp3(String TypeOfApp3) {
        this.TypeOfApp3 = TypeOfApp3;
    }

    public String getTypeOfApp2() {
        return TypeOfApp2;
    }

    public void setTypeOfApp2(String TypeOfApp2) {
        this.TypeOfApp2 = TypeOfApp2;
    }


    public String getMinREL() {
        return minREL;
    }

    public void setMinREL(String minREL) {
        this.minREL = minREL;
    }

    /**
     * intDepTime is stored separately from the DepTime string, so setting one leaves the other
     * unchanged.
     */
    public Integer getIntDepTime() {
        return intDepTime;
    }

    public void setIntDepTime(Integer intDepTime) {
        this.intDepTime = intDepTime;
    }
    public Integer getIntArrTime() {
        return intArrTime;
    }

    public void setIntArrTime(Integer intArrTime) {
        this.intArrTime = intArrTime;
    }
    
    public String getFlightNumber() {
        return FlightNumber;
    }

    public void setFlightNumber(String FlightNumber) {
        this.FlightNumber = FlightNumber;
    }

    public String getDepTime() {
        return DepTime;
    }

    public void setDepTime(String DepTime) {
        this.DepTime = DepTime;
    }

    public String getArrTime() {
        return ArrTime;
    }

    public void setArrTime(String ArrTime) {
        this.ArrTime = ArrTime;
    }

    public Integer getMinTotal() {
        return minTotal;
    }

    public void setMinTotal(Integer minTotal) {
        this.minTotal = minTotal;
    }

    public Integer getMinPIC() {
        return minPIC;
    }

    public void setMinPIC(Integer minPIC) {
        this.minPIC = minPIC;
    }
    
    public Integer getMinPICus() {
        return minPICus;
    }

    public void setMinPICus(Integer minPICus) {
        this.minPICus = minPICus;
    }

    public Integer getMinCoP() {
        return minCoP;
    }

    public void setMinCoP(Integer minCoP) {
        this.minCoP = minCoP;
    }

    public Integer getMinDual() {
        return minDual;
    }

    public void setMinDual(Integer minDual) {
        this.minDual = minDual;
    }

    public Integer getMinInstr() {
        return minInstr;
    }

    public void setMinInstr(Integer minInstr) {
        this.minInstr = minInstr;
    }
    
    public Integer getMinExam() {
        return minExam;
    }

    public void setMinExam(Integer minExam) {
        this.minExam = minExam;
    }

    public Integer getMinXC() {
        return minXC;
    }

    public void setMinXC(Integer minXC) {
        this.minXC = minXC;
    }

    public Integer getMinNight() {
        return minNight;
    }

    public void setMinNight(Integer minNight) {
        this.minNight = minNight;
    }
    
    public Integer getMinIFR() {
        return minIFR;
    }

    public void setMinIFR(Integer minIFR) {
        this.minIFR = minIFR;
    }

    public Integer getMinSFR() {
        return minSFR;
    }

    public void setMinSFR(Integer minSFR) {
        this.minSFR = minSFR;
    }

    public Integer getMinU1() {
        return minU1;
    }

    public void setMinU1(Integer minU1) {
        this.minU1 = minU1;
    }

    public Integer getMinU2() {
        return minU2;
    }

    public void setMinU2(Integer minU2) {
        this.minU2 = minU2;
    }

    public Integer getMinU3() {
        return minU3;
    }

    public void setMinU3(Integer minU3) {
        this.minU3 = minU3;
    }

    public Integer getMinU4() {
        return minU4;
    }

    public void setMinU4(Integer minU4) {
        this.minU4 = minU4;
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

    public String getAutoland() {
        return Autoland;
    }

    public void setAutoland(String Autoland) {
        this.Autoland = Autoland;
    }

    public String getHolding() {
        return Holding;
    }

    public void setHolding(String Holding) {
        this.Holding = Holding;
    }

    public String getInstrApp() {
        return InstrApp;
    }

    public void setInstrApp(String InstrApp) {
        this.InstrApp = InstrApp;
    }
    
    public String getTypeOfApp1() {
        return TypeOfApp1;
    }

    public void setTypeOfApp1(String TypeOfApp1) {
        this.TypeOfApp1 = TypeOfApp1;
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

    public String getP1Code() {
        return P1Code;
    }

    public void setP1Code(String P1Code) {
        this.P1Code = P1Code;
    }

    public String getP2Code() {
        return P2Code;
    }

    public void setP2Code(String P2Code) {
        this.P2Code = P2Code;
    }

    public String getP3Code() {
        return P3Code;
    }

    public void setP3Code(String P3Code) {
        this.P3Code = P3Code;
    }

    public String getP4Code() {
        return P4Code;
    }

    public void setP4Code(String P4Code) {
        this.P4Code = P4Code;
    }

    public Integer getPF() {
        return PF;
    }

    /**
     * Accepts null, which replaces the -1 default set by the no-argument constructor.
     */
    public void setPF(Integer PF) {
        this.PF = PF;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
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

    public String getPC() {
        return PC;
    }

    public void setPC(String PC) {
        this.PC = PC;
    }

    /**
     * Returns null unless a constructor argument, a copy or setTot supplied a value; no
     * constructor defaults it.
     */
    public Integer getTot() {
        return tot;
    }

    public void setTot(Integer tot) {
        this.tot = tot;
    }

    public String getTypeOfInstr() {
        return TypeOfInstr;
    }

    public void setTypeOfInstr(String TypeOfInstr) {
        this.TypeOfInstr = TypeOfInstr;
    }
    
    public String getMinIMT() {
        return minIMT;
    }

    public void setMinIMT(String minIMT) {
        this.minIMT = minIMT;
    }

    public String getUserN1() {
        return userN1;
    }

    public void setUserN1(String userN1) {
        this.userN1 = userN1;
    }

    public String getUserN2() {
        return userN2;
    }

    public void setUserN2(String userN2) {
        this.userN2 = userN2;
    }

    public String getUserN3() {
        return userN3;
    }

    public void setUserN3(String userN3) {
        this.userN3 = userN3;
    }

    /**
     * Deice is boxed, so it returns null until set; callers unboxing it must check first.
     */
    public Integer getDeice() {
        return Deice;
    }

    public void setDeice(Integer Deice) {
        this.Deice = Deice;
    }

    public String getDelay() {
        return Delay;
    }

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

    public String getFuelUsed() {
        return FuelUsed;
    }

    public void setFuelUsed(String FuelUsed) {
        this.FuelUsed = FuelUsed;
    }

    public String getTimeTO() {
        return TimeTO;
    }

    public void setTimeTO(String TimeTO) {
        this.TimeTO = TimeTO;
    }

    public String getTimeLdg() {
        return TimeLdg;
    }

    public void setTimeLdg(String TimeLdg) {
        this.TimeLdg = TimeLdg;
    }

    public String getRecStatus() {
        return RecStatus;
    }

    /**
     * Overwrites the "1" default from the no-argument constructor; no check limits the value.
     */
    public void setRecStatus(String RecStatus) {
        this.RecStatus = RecStatus;
    }

}
