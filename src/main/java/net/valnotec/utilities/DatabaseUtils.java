/*
 * Copies a database file bundled in the app assets into a databases folder under the storage root,
 * tests whether a file there opens as a SQLite database, and reads the aircraft, airfield, pilot
 * and flight tables of an older database into entity lists. The copy and the check build the same
 * path: root folder plus DATABASES plus file name. Each reader selects all columns, takes values
 * by fixed column position, and catches exceptions per row, so a failing row is left out while the
 * rest still load. The caller opens the source database, keeps it open during each read and closes
 * it afterwards.
 */
package net.valnotec.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.Pilot;

/**
 * Has only static members and keeps no state between calls; each reader depends on nothing but the
 * database handle it receives.
 */
public class DatabaseUtils {

    /**
     * Path segment placed between the storage root and a database file name by both copyDataBase
     * and databaseExists; the trailing slash lets the name be appended directly, so root "R" and
     * name "n.db" give "R/databases/n.db".
     */
    public static final String DATABASES = "/databases/";

    /**
     * Copies the asset named pName byte for byte to the same name under the databases folder,
     * creating that folder first when absent. An existing file of that name is replaced, because
     * FileOutputStream opens in truncate mode. Failures from opening the asset, creating the file
     * or copying reach the caller as exceptions.
     */
    public static void copyDataBase(Context pContext, String pName) throws Exception
    {
        // Open your local db as the input stream
        InputStream databaseInputFile = null;
        OutputStream databaseOutputFile = null;
        // The 1024-byte buffer bounds each chunk: a 2500-byte asset is copied as 1024, 1024 and
        // 452 bytes, after which read returns -1 and the loop ends.
        final byte[] buffer = new byte[1024];
        int length = 0;
        String databasePath = null;
        databasePath = StorageUtils.getStorageRootFolder(pContext) + DATABASES;
        // The asset is opened before the try block, so if it cannot be opened the exception leaves
        // the method with nothing opened and the finally block does not run.
        databaseInputFile = pContext.getAssets().open(pName);
        try {
            // mkdirs also creates any absent parent folders; its result is not checked, so if the
            // folder still does not exist, opening the output file below fails with an exception
            // instead.
            if (!(new File(databasePath).exists())) {
                (new File(databasePath)).mkdirs();
            }
            // The output file keeps the asset name unchanged, so databaseExists must be given the
            // same name to find the copy.
            databaseOutputFile = new FileOutputStream(databasePath + pName);
            //transfer bytes from the inputfile to the outputfile
            while ((length = databaseInputFile.read(buffer)) > 0)
            {
                databaseOutputFile.write(buffer, 0, length);
                databaseOutputFile.flush();
            }
        } finally {
            //Close the streams, also when the copy failed
            databaseInputFile.close();
            // The null check covers the case where creating the output file threw, leaving only
            // the input stream to close.
            if (databaseOutputFile != null) {
                databaseOutputFile.close();
            }
        }
    }

    /**
     * Returns true when the named file under the databases folder can be opened read-only as a
     * SQLite database, and false when the open raises SQLiteException, which includes the file
     * being absent. The opened handle is closed at once, so a true result leaves nothing open.
     * Exceptions other than SQLiteException are not caught.
     */
    public static boolean databaseExists(Context pContext, String pName)
    {
        SQLiteDatabase checkDB = null;
        String myPath;
        myPath = StorageUtils.getStorageRootFolder(pContext) + DATABASES;
        try{
            // Opening without a create flag means a missing file is not created by the check, so
            // calling this before copyDataBase leaves no empty database behind.
            checkDB = SQLiteDatabase.openDatabase(myPath + pName, null,
                    SQLiteDatabase.OPEN_READONLY);
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
        if(checkDB != null){
            checkDB.close();
        }
        // checkDB stays null only when openDatabase threw, so the result reflects the open attempt
        // even though the handle was closed above.
        return checkDB != null;
    }

    /**
     * Builds one Aircraft per row of the aircraft table, reading columns 1 to 15 by position and
     * ignoring column 0. An empty table returns an empty list because moveToFirst is false and the
     * loop is skipped. The list keeps the table's row order, minus any row whose read threw.
     */
    public static ArrayList<Aircraft> getAircraftFromOldDatabase(SQLiteDatabase pDatabase)
    {
        String sqlSelectAircraft;
        Cursor cursor;
        ArrayList<Aircraft> listAircraft = new ArrayList<Aircraft>();
        // Selecting all columns returns them in table definition order, which the fixed positions
        // below rely on; a table with columns added or reordered shifts every value read after the
        // change.
        sqlSelectAircraft = "select * from aircraft";
        cursor = pDatabase.rawQuery(sqlSelectAircraft, null);
        // moveToFirst guards the do-while, which would otherwise read from a cursor positioned
        // before any row.
        if(cursor.moveToFirst())
        {
            do
            {
                try
                {
                    String no = cursor.getString(1);
                    String typeOfDevice = cursor.getString(2);
                    String deviceId = cursor.getString(3);
                    String deviceManufacturer = cursor.getString(4);
                    String deviceType = cursor.getString(5);
                    String deviceMTOW = cursor.getString(6);
                    String deviceCategory = cursor.getString(7);
                    // A value in column 8 that is null or not a whole number, such as "2.0" or "",
                    // leaves the engine count at 0 rather than dropping the row.
                    int deviceEngines = 0;
                    try {
                        deviceEngines = Integer.parseInt(cursor.getString(8));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    String typeOfEngines = cursor.getString(9);
                    String deviceUsage = cursor.getString(10);
                    String deviceFrom = cursor.getString(11);
                    String whoInTheSeat = cursor.getString(12);
                    String deviceSelfLaunch = cursor.getString(13);
                    String signatureDeviceImps = cursor.getString(14);
                    // Column 15 follows the same rule: "4" gives 4 seats, while null or "four"
                    // gives 0.
                    int deviceSeats = 0;
                    try {
                        deviceSeats =  Integer.parseInt(cursor.getString(15));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    // The constructor takes the values of columns 13 and 14 first and then columns
                    // 1 to 12 and 15 in table order, so the argument order here follows the
                    // constructor's parameter list rather than the column order.
                    Aircraft aircraft = new Aircraft(  deviceSelfLaunch,
                                                            signatureDeviceImps,
                                                            no,
                                                            typeOfDevice,
                                                            deviceId,
                                                            deviceManufacturer,
                                                            deviceType,
                                                            deviceMTOW,
                                                            deviceCategory,
                                                            deviceEngines,
                                                            typeOfEngines,
                                                            deviceUsage,
                                                            deviceFrom,
                                                            whoInTheSeat,
                                                            deviceSeats
                                                            );
                    listAircraft.add(aircraft);
                }
                catch (Exception e)
                {
                    // Any other failure in a row, such as a column index past the end of the
                    // cursor, is printed and only that row is skipped; the loop continues with the
                    // next row.
                    e.printStackTrace();
                }
            }
            while (cursor.moveToNext());
        }
        // Closing the cursor releases its data; the database handle itself stays open and remains
        // the caller's to close.
        cursor.close();
        return listAircraft;
    }

    /**
     * Builds one AirfieldPilot per row of the airfield table from columns 1 to 9 and column 11;
     * columns 0 and 10 are not read. Three constructor arguments get empty strings instead of
     * column values, so those fields start empty for every imported airfield.
     */
    public static ArrayList<AirfieldPilot> getAirfieldPilotFromOldDatabase(SQLiteDatabase pDatabase)
    {
        Cursor cursor;
        String sqlSelect;
        ArrayList<AirfieldPilot> listAirfieldPilot = new ArrayList<AirfieldPilot>();
        sqlSelect = "select * from airfield";
        cursor = pDatabase.rawQuery(sqlSelect, null);
        if(cursor.moveToFirst())
        {
            do
            {
                try
                {
                    String no = cursor.getString(1);
                    String icaoCode = cursor.getString(2);
                    String name = cursor.getString(3);
                    String country = cursor.getString(4);
                    String state = cursor.getString(5);
                    String province = cursor.getString(6);
                    String lat = cursor.getString(7);
                    String lng = cursor.getString(8);
                    String myAirfieldNote = cursor.getString(9);
                    // Column 10 is passed over; a table with fewer than 12 columns makes this read
                    // throw, and the catch below drops the row.
                    String mtn = cursor.getString(11);
                    // Coordinates stay as the strings stored in columns 7 and 8 with no numeric
                    // parsing, so any stored form is carried over as is.
                    AirfieldPilot airfieldPilot = new AirfieldPilot(  "",
                                                                            "",
                                                                            no,
                                                                            icaoCode,
                                                                            name,
                                                                            country,
                                                                            state,
                                                                            province,
                                                                            lat,
                                                                            lng,
                                                                            myAirfieldNote,
                                                                            "",
                                                                            mtn
                                                                          );
                    listAirfieldPilot.add(airfieldPilot);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return listAirfieldPilot;
    }

    /**
     * Builds one Pilot per row of the pilot table from columns 1 to 12, ignoring column 0. Two
     * columns are converted: column 10 to an int with 0 as fallback, and column 11 to a "0" or "1"
     * flag; the rest pass through as strings.
     */
    public static ArrayList<Pilot> getPilotFromOldDatabase(SQLiteDatabase pDatabase)
    {
        Cursor cursor;
        String sqlSelect;
        ArrayList<Pilot> listPilot = new ArrayList<Pilot>();
        sqlSelect = "select * from pilot";
        cursor = pDatabase.rawQuery(sqlSelect, null);
        if(cursor.moveToFirst())
        {
            do
            {
                try
                {
                    String pilotNick = cursor.getString(1);
                    String pilotName = cursor.getString(2);
                    String pilotSurname = cursor.getString(3);
                    String name_i = cursor.getString(4);
                    String position = cursor.getString(5);
                    String company = cursor.getString(6);
                    String pilotPc = cursor.getString(7);
                    String phoneNo = cursor.getString(8);
                    String eMail = cursor.getString(9);
                    // Column 10 is parsed as a whole number: "1" gives 1, while null or "yes"
                    // gives 0 without losing the row.
                    int localPilot = 0;
                    try {
                        localPilot = Integer.parseInt(cursor.getString(10));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    String pilotImage = cursor.getString(11);
                    // "YES" in the old database maps to "0", anything else to "1"
                    String localPilotYesNo = "1";
                    // The null check keeps a NULL in column 11 from throwing on equals, so such a
                    // row gets "1". The match is case-sensitive: "yes" also gives "1".
                    if(pilotImage != null)
                    {
                        if(pilotImage.equals("YES"))
                        {
                            localPilotYesNo = "0";
                        }
                    }
                    // getInt reads a NULL column as 0, and a numeric text such as "90" as 90,
                    // without the explicit parsing used for column 10.
                    int pilotTotFlightTime = cursor.getInt(12);
                    Pilot pilot = new Pilot(  pilotNick,
                                              pilotName,
                                              pilotSurname,
                                              name_i,
                                              position,
                                              company,
                                              pilotPc,
                                              phoneNo,
                                              eMail,
                                              localPilot,
                                              localPilotYesNo,
                                              pilotTotFlightTime
                                            );
                    listPilot.add(pilot);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return listPilot;
    }

    /**
     * Builds one FlightPilot per row of the flight table, reading from column 1 onward with a
     * running index so each value lands on the next column. A table of exactly 64 columns is read
     * at positions 1 to 63; any other width reads the first 36 values at 1 to 36 and the rest one
     * position later, 38 to 64, leaving column 37 unread. A row whose reads throw is left out.
     */
    public static ArrayList<FlightPilot> getFlightPilotFromOldDatabase(SQLiteDatabase pDatabase)
    {
        Cursor cursor;
        String sqlSelect;
        ArrayList<FlightPilot> listFlightPilot = new ArrayList<FlightPilot>();
        sqlSelect = "select * from flight";
        cursor = pDatabase.rawQuery(sqlSelect, null);
        // Tables without 64 columns have one extra column before "pc", shifting the rest by one
        boolean isHas64Fields = false;
        // Only the exact count 64 selects the unshifted layout; a table of 65 columns takes the
        // shifted layout, whose last read is column 64.
        if(cursor.getColumnCount() == 64)
        {
            isHas64Fields = true;
        }
        if(cursor.moveToFirst())
        {
            do
            {
                try
                {
                    FlightPilot flightPilot = new FlightPilot();
                    // Column 0 is not read; the running index starts at 1 and advances after each
                    // read, so inserting or removing a read here shifts every later field by one
                    // position.
                    int columnIndex = 1;
                    String flightCode = cursor.getString(columnIndex);
                    flightPilot.setFlightCode(flightCode);
                    columnIndex = columnIndex + 1;
                    String flightDate = cursor.getString(columnIndex);
                    flightPilot.setFlightDate(flightDate);
                    columnIndex = columnIndex + 1;
                    String aircraftCode = cursor.getString(columnIndex);
                    flightPilot.setAircraftCode(aircraftCode);
                    columnIndex = columnIndex + 1;
                    String depCode = cursor.getString(columnIndex);
                    flightPilot.setDepCode(depCode);
                    columnIndex = columnIndex + 1;
                    String arrCode = cursor.getString(columnIndex);
                    flightPilot.setArrCode(arrCode);
                    columnIndex = columnIndex + 1;
                    String flightNumber = cursor.getString(columnIndex);
                    flightPilot.setFlightNumber(flightNumber);
                    columnIndex = columnIndex + 1;
                    String depTime = cursor.getString(columnIndex);
                    flightPilot.setDepTime(depTime);
                    columnIndex = columnIndex + 1;
                    String arrTime = cursor.getString(columnIndex);
                    flightPilot.setArrTime(arrTime);
                    columnIndex = columnIndex + 1;
                    // Each minute count from here to minSFR is parsed the same way: null or
                    // non-integer text such as "1:30" leaves 0, and the row is still kept.
                    int minTotal = 0;
                    try {
                        minTotal = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinTotal(minTotal);
                    columnIndex = columnIndex + 1;
                    int minPIC = 0;
                    try {
                        minPIC = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinPIC(minPIC);
                    columnIndex = columnIndex + 1;
                    int minPICus = 0;
                    try {
                        minPICus = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinPICus(minPICus);
                    columnIndex = columnIndex + 1;
                    int minCoP = 0;
                    try {
                        minCoP = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinCoP(minCoP);
                    columnIndex = columnIndex + 1;
                    int minDual = 0;
                    try {
                        minDual = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinDual(minDual);
                    columnIndex = columnIndex + 1;
                    int minInstr = 0;
                    try {
                        minInstr = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinInstr(minInstr);
                    columnIndex = columnIndex + 1;
                    int minExam = 0;
                    try {
                        minExam = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinExam(minExam);
                    columnIndex = columnIndex + 1;
                    int minXC = 0;
                    try {
                        minXC = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinXC(minXC);
                    columnIndex = columnIndex + 1;
                    int minNight = 0;
                    try {
                        minNight = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinNight(minNight);
                    columnIndex = columnIndex + 1;
                    int minIFR = 0;
                    try {
                        minIFR = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinIFR(minIFR);
                    columnIndex = columnIndex + 1;
                    int minSFR = 0;
                    try {
                        minSFR = Integer.parseInt(cursor.getString(columnIndex));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinSFR(minSFR);
                    columnIndex = columnIndex + 1;
                    // Values from here to signBox are passed to the setters as strings without
                    // conversion, so a NULL column is passed on as null.
                    String today = cursor.getString(columnIndex);
                    flightPilot.setTODay(today);
                    columnIndex = columnIndex + 1;
                    String tonight = cursor.getString(columnIndex);
                    flightPilot.setTONight(tonight);
                    columnIndex = columnIndex + 1;
                    String ldgDay = cursor.getString(columnIndex);
                    flightPilot.setLdgDay(ldgDay);
                    columnIndex = columnIndex + 1;
                    String ldgNight = cursor.getString(columnIndex);
                    flightPilot.setLdgNight(ldgNight);
                    columnIndex = columnIndex + 1;
                    String autoLand = cursor.getString(columnIndex);
                    flightPilot.setAutoland(autoLand);
                    columnIndex = columnIndex + 1;
                    String holding = cursor.getString(columnIndex);
                    flightPilot.setHolding(holding);
                    columnIndex = columnIndex + 1;
                    String instrApp = cursor.getString(columnIndex);
                    flightPilot.setInstrApp(instrApp);
                    columnIndex = columnIndex + 1;
                    String typeOfLaunch = cursor.getString(columnIndex);
                    flightPilot.setTypeOfLaunch(typeOfLaunch);
                    columnIndex = columnIndex + 1;
                    String liftSW = cursor.getString(columnIndex);
                    flightPilot.setLiftSW(liftSW);
                    columnIndex = columnIndex + 1;
                    String p1Code = cursor.getString(columnIndex);
                    flightPilot.setP1Code(p1Code);
                    columnIndex = columnIndex + 1;
                    String p2Code = cursor.getString(columnIndex);
                    flightPilot.setP2Code(p2Code);
                    columnIndex = columnIndex + 1;
                    String p3Code = cursor.getString(columnIndex);
                    flightPilot.setP3Code(p3Code);
                    columnIndex = columnIndex + 1;
                    String p4Code = cursor.getString(columnIndex);
                    flightPilot.setP4Code(p4Code);
                    columnIndex = columnIndex + 1;
                    // getInt yields 0 for a NULL column, so a missing value becomes 0 instead of
                    // failing the row.
                    int pf = cursor.getInt(columnIndex);
                    flightPilot.setPF(pf);
                    columnIndex = columnIndex + 1;
                    String remarks = cursor.getString(columnIndex);
                    flightPilot.setRemarks(remarks);
                    columnIndex = columnIndex + 1;
                    String flightReport = cursor.getString(columnIndex);
                    flightPilot.setFlightReport(flightReport);
                    columnIndex = columnIndex + 1;
                    String signBox = cursor.getString(columnIndex);
                    flightPilot.setSignBox(signBox);
                    // From here on the running index still counts one per field, while each lookup
                    // adds 1 in the non-64 layout: pc is read at 37 with 64 columns and at 38
                    // otherwise, and recStatus at 63 or 64.
                    columnIndex = columnIndex + 1;
                    String pc = "";
                    if(isHas64Fields)
                    {
                        pc = cursor.getString(columnIndex);
                    }else
                    {
                        pc = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setPC(pc);
                    columnIndex = columnIndex + 1;
                    int tot = 0;
                    if(isHas64Fields)
                    {
                        // tot is read with getInt rather than parsed, so a NULL column gives 0
                        // without going through a NumberFormatException.
                        tot = cursor.getInt(columnIndex);
                    }else
                    {
                        tot = cursor.getInt(columnIndex + 1);
                    }
                    flightPilot.setTot(tot);
                    columnIndex = columnIndex + 1;
                    String fuelUsed = "";
                    if(isHas64Fields)
                    {
                        fuelUsed = cursor.getString(columnIndex);
                    }else
                    {
                        fuelUsed = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setFuelUsed(fuelUsed);
                    columnIndex = columnIndex + 1;
                    String fuel = "";
                    if(isHas64Fields)
                    {
                        fuel = cursor.getString(columnIndex);
                    }else
                    {
                        fuel = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setFuel(fuel);
                    columnIndex = columnIndex + 1;
                    String pax = "";
                    if(isHas64Fields)
                    {
                        pax = cursor.getString(columnIndex);
                    }else
                    {
                        pax = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setPax(pax);
                    columnIndex = columnIndex + 1;
                    String delay = "";
                    if(isHas64Fields)
                    {
                        delay = cursor.getString(columnIndex);
                    }else
                    {
                        delay = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setDelay(delay);
                    columnIndex = columnIndex + 1;
                    // deIce and the four user minute fields below combine both rules: the
                    // layout-dependent position and the 0 fallback for null or non-integer text.
                    int deIce = 0;
                    try {
                        if(isHas64Fields)
                        {
                            deIce =  Integer.parseInt(cursor.getString(columnIndex));
                        }else
                        {
                            deIce =  Integer.parseInt(cursor.getString(columnIndex + 1));
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setDeice(deIce);
                    columnIndex = columnIndex + 1;
                    int minU4 = 0;
                    try {
                        if(isHas64Fields)
                        {
                            minU4 = Integer.parseInt(cursor.getString(columnIndex));
                        }else
                        {
                            minU4 = Integer.parseInt(cursor.getString(columnIndex + 1));
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    // The user minute fields are read in descending order, U4 down to U1, at
                    // consecutive columns; userN2, userN1, userN3 and typeOfApp3 down to
                    // typeOfApp1 below likewise follow column order rather than their numbering.
                    flightPilot.setMinU4( minU4 );
                    columnIndex = columnIndex + 1;
                    int minU3 = 0;
                    try {
                        if(isHas64Fields)
                        {
                            minU3 = Integer.parseInt(cursor.getString(columnIndex));
                        }else
                        {
                            minU3 = Integer.parseInt(cursor.getString(columnIndex + 1));
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinU3( minU3 );
                    columnIndex = columnIndex + 1;
                    int minU2 = 0;
                    try {
                        if(isHas64Fields)
                        {
                            minU2 = Integer.parseInt(cursor.getString(columnIndex));
                        }else
                        {
                            minU2 = Integer.parseInt(cursor.getString(columnIndex + 1));
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinU2( minU2 );
                    columnIndex = columnIndex + 1;
                    int minU1 = 0;
                    try {
                        if(isHas64Fields)
                        {
                            minU1 = Integer.parseInt(cursor.getString(columnIndex));
                        }else
                        {
                            minU1 = Integer.parseInt(cursor.getString(columnIndex + 1));
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightPilot.setMinU1( minU1 );
                    columnIndex = columnIndex + 1;
                    String userN2 = "";
                    if(isHas64Fields)
                    {
                        userN2 = cursor.getString(columnIndex);
                    }else
                    {
                        userN2 = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setUserN2( userN2 );
                    columnIndex = columnIndex + 1;
                    String userN1 = "";
                    if(isHas64Fields)
                    {
                        userN1 = cursor.getString(columnIndex);
                    }else
                    {
                        userN1 = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setUserN1( userN1 );
                    columnIndex = columnIndex + 1;
                    String userN3 = "";
                    if(isHas64Fields)
                    {
                        userN3 = cursor.getString(columnIndex);
                    }else
                    {
                        userN3 = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setUserN3( userN3 );
                    columnIndex = columnIndex + 1;
                    String typeOfApp3 = "";
                    if(isHas64Fields)
                    {
                        typeOfApp3 = cursor.getString(columnIndex);
                    }else
                    {
                        typeOfApp3 = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setTypeOfApp3( typeOfApp3 );
                    columnIndex = columnIndex + 1;
                    String typeOfApp2 = "";
                    if(isHas64Fields)
                    {
                        typeOfApp2 = cursor.getString(columnIndex);
                    }else
                    {
                        typeOfApp2 = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setTypeOfApp2( typeOfApp2 );
                    columnIndex = columnIndex + 1;
                    String typeOfApp1 = "";
                    if(isHas64Fields)
                    {
                        typeOfApp1 = cursor.getString(columnIndex);
                    }else
                    {
                        typeOfApp1 = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setTypeOfApp1( typeOfApp1 );
                    columnIndex = columnIndex + 1;
                    String typeOfInstr = "";
                    if(isHas64Fields)
                    {
                        typeOfInstr = cursor.getString(columnIndex);
                    }else
                    {
                        typeOfInstr = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setTypeOfInstr( typeOfInstr );
                    columnIndex = columnIndex + 1;
                    String minIMT = "";
                    if(isHas64Fields)
                    {
                        minIMT = cursor.getString(columnIndex);
                    }else
                    {
                        minIMT = cursor.getString(columnIndex + 1);
                    }
                    // minIMT and minREL are kept as text here, while every other minute field of
                    // this method is parsed to int.
                    flightPilot.setMinIMT( minIMT );
                    columnIndex = columnIndex + 1;
                    String minREL = "";
                    if(isHas64Fields)
                    {
                        minREL = cursor.getString(columnIndex);
                    }else
                    {
                        minREL = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setMinREL( minREL );
                    columnIndex = columnIndex + 1;
                    int intDepTime = 0;
                    if(isHas64Fields)
                    {
                        intDepTime = cursor.getInt(columnIndex);
                    }else
                    {
                        intDepTime = cursor.getInt(columnIndex + 1);
                    }
                    // intDepTime and intArrTime come from their own columns as integers; they are
                    // not computed from the depTime and arrTime strings read earlier.
                    flightPilot.setIntDepTime( intDepTime );
                    columnIndex = columnIndex + 1;
                    int intArrTime = 0;
                    if(isHas64Fields)
                    {
                        intArrTime = cursor.getInt(columnIndex);
                    }else
                    {
                        intArrTime = cursor.getInt(columnIndex + 1);
                    }
                    flightPilot.setIntArrTime( intArrTime );
                    columnIndex = columnIndex + 1;
                    String depTimeSCH = "";
                    if(isHas64Fields)
                    {
                        depTimeSCH = cursor.getString(columnIndex);
                    }else
                    {
                        depTimeSCH = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setDepTimeSCH( depTimeSCH );
                    columnIndex = columnIndex + 1;
                    String arrTimeSCH = "";
                    if(isHas64Fields)
                    {
                        arrTimeSCH = cursor.getString(columnIndex);
                    }else
                    {
                        arrTimeSCH = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setArrTimeSCH( arrTimeSCH );
                    columnIndex = columnIndex + 1;
                    String timeTO = "";
                    if(isHas64Fields)
                    {
                        timeTO = cursor.getString(columnIndex);
                    }else
                    {
                        timeTO = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setTimeTO( timeTO );
                    columnIndex = columnIndex + 1;
                    String timeLDG = "";
                    if(isHas64Fields)
                    {
                        timeLDG = cursor.getString(columnIndex);
                    }else
                    {
                        timeLDG = cursor.getString(columnIndex + 1);
                    }
                    flightPilot.setTimeLdg( timeLDG );
                    columnIndex = columnIndex + 1;
                    int recStatus = 0;
                    if(isHas64Fields)
                    {
                        recStatus = cursor.getInt(columnIndex);
                    }else
                    {
                        recStatus = cursor.getInt(columnIndex + 1);
                    }
                    // recStatus is read as an int and stored as its decimal string, so a NULL
                    // column becomes "0" and 2 becomes "2".
                    flightPilot.setRecStatus( String.valueOf(recStatus));
                    // The entity is added only after every read succeeded; a throw at any earlier
                    // field drops the whole row, not just that field.
                    listFlightPilot.add(flightPilot);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            while (cursor.moveToNext());
        }
        // The returned list may be shorter than the table when rows were dropped by the catch
        // above.
        cursor.close();
        return listFlightPilot;
    }

    /**
     * Builds one Flight per row of the same flight table, using a fixed layout of positions 0 to
     * 64 with column 1 not read, so a row is kept only if the cursor has at least 65 columns.
     * Unlike the FlightPilot reader, it does not check the column count, parses codes, times,
     * costs and de-icing to long, and keeps the minute fields as text.
     */
    public static ArrayList<Flight> getFlightLogbookFromOldDatabase(SQLiteDatabase pDatabase)
    {
        Cursor cursor;
        String sqlSelect;
        ArrayList<Flight> listFlight = new ArrayList<Flight>();
        sqlSelect = "select * from flight";
        // Both flight readers query the same table, each with its own cursor, so calling them one
        // after the other scans the table twice.
        cursor = pDatabase.rawQuery(sqlSelect, null);
        if(cursor.moveToFirst())
        {
            do
            {
                try
                {
                    Flight flightLogbook = new Flight();
                    long flightCode = 0;
                    try {
                        // Column 0 is parsed as the flight code, whereas the FlightPilot reader
                        // takes its flight code as text from column 1; a null or non-numeric value
                        // leaves 0.
                        flightCode = Long.parseLong(cursor.getString(0));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightLogbook.setFlightCode(flightCode);
                    String flightDate = cursor.getString(2);
                    flightLogbook.setFlightDate(flightDate);
                    String deviceCode = cursor.getString(3);
                    flightLogbook.setDeviceCode(deviceCode);
                    String reference = cursor.getString(4);
                    flightLogbook.setReference(reference);
                    String model = cursor.getString(5);
                    flightLogbook.setModel(model);
                    String subModel = cursor.getString(6);
                    flightLogbook.setSubModel(subModel);
                    long depCode = 0;
                    try {
                        // Departure and arrival codes are parsed to long: "12" gives 12, and null
                        // or letters such as "ABC" give 0.
                        depCode = Long.parseLong(cursor.getString(7));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightLogbook.setDepCode(depCode);
                    long arrCode = 0;
                    try {
                        arrCode = Long.parseLong(cursor.getString(8));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightLogbook.setArrCode(arrCode);
                    String flightNumber = cursor.getString(9);
                    flightLogbook.setFlightNumber(flightNumber);
                    String remarks = cursor.getString(10);
                    flightLogbook.setRemarks(remarks);
                    String typeOfInstr = cursor.getString(11);
                    flightLogbook.setTypeOfInstr(typeOfInstr);
                    String flightReport = cursor.getString(12);
                    flightLogbook.setFlightReport(flightReport);
                    String signBox = cursor.getString(13);
                    flightLogbook.setSignBox(signBox);
                    // The value is read as an int, so NULL becomes 0, and then stored as its
                    // string, for example "1".
                    int pf = cursor.getInt(14);
                    flightLogbook.setPF(String.valueOf(pf));
                    String toDay = cursor.getString(15);
                    flightLogbook.setTODay(toDay);
                    String toNight = cursor.getString(16);
                    flightLogbook.setTONight(toNight);
                    String ldgDay = cursor.getString(17);
                    flightLogbook.setLdgDay(ldgDay);
                    String ldgNight = cursor.getString(18);
                    flightLogbook.setLdgNight(ldgNight);
                    String holding = cursor.getString(19);
                    flightLogbook.setHoldling(holding);
                    String autoLand = cursor.getString(20);
                    flightLogbook.setAutoland(autoLand);
                    String typeOfLaunch = cursor.getString(21);
                    flightLogbook.setTypeOfLaunch(typeOfLaunch);
                    String liftSW = cursor.getString(22);
                    flightLogbook.setLiftSW(liftSW);
                    long depTime = 0;
                    try {
                        // Departure and arrival times in columns 23 and 24 are kept only when they
                        // are whole numbers; a formatted value such as "12:30" leaves 0.
                        depTime = Long.parseLong(cursor.getString(23));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightLogbook.setDepTime(depTime);
                    long arrTime = 0;
                    try {
                        arrTime = Long.parseLong(cursor.getString(24));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightLogbook.setArrTime(arrTime);
                    String logUTC = cursor.getString(25);
                    flightLogbook.setLogUTC(logUTC);
                    // Columns 26 to 38 are copied as text without parsing, so the minute values
                    // keep whatever form they have in the old table.
                    String minTotal = cursor.getString(26);
                    flightLogbook.setMinTotal(minTotal);
                    String minPIC = cursor.getString(27);
                    flightLogbook.setMinPIC(minPIC);
                    String minCoP = cursor.getString(28);
                    flightLogbook.setMinCoP(minCoP);
                    String minDual = cursor.getString(29);
                    flightLogbook.setMinDual(minDual);
                    String minPICus = cursor.getString(30);
                    flightLogbook.setMinPICus(minPICus);
                    String minInstr = cursor.getString(31);
                    flightLogbook.setMinInstr(minInstr);
                    String minExam = cursor.getString(32);
                    flightLogbook.setMinExam(minExam);
                    String minIFR = cursor.getString(33);
                    flightLogbook.setMinIFR(minIFR);
                    String minIMT = cursor.getString(34);
                    flightLogbook.setMinIMT(minIMT);
                    String minSFR = cursor.getString(35);
                    flightLogbook.setMinSFR(minSFR);
                    String minNight = cursor.getString(36);
                    flightLogbook.setMinNight(minNight);
                    String minXC = cursor.getString(37);
                    flightLogbook.setMinXC(minXC);
                    String minREL = cursor.getString(38);
                    flightLogbook.setMinREL(minREL);
                    String p1 = cursor.getString(39);
                    flightLogbook.setP1(p1);
                    String p2 = cursor.getString(40);
                    flightLogbook.setP2(p2);
                    String p3 = cursor.getString(41);
                    flightLogbook.setP3(p3);
                    String p4 = cursor.getString(42);
                    flightLogbook.setP4(p4);
                    long costRent = 0;
                    try {
                        // The three cost columns are parsed to long, so a decimal value such as
                        // "12.50" throws NumberFormatException and becomes 0.
                        costRent = Long.parseLong(cursor.getString(43));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightLogbook.setCostRent(costRent);
                    long costPilot = 0;
                    try {
                        costPilot = Long.parseLong(cursor.getString(44));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightLogbook.setCostPilot(costPilot);
                    long costPerDiem = 0;
                    try {
                        costPerDiem = Long.parseLong(cursor.getString(45));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightLogbook.setCostPerDiem(costPerDiem);
                    int recStatus = cursor.getInt(46);
                    int typeOfFlight = cursor.getInt(47);
                    // Approach types are read in ascending order here, columns 48 to 50 for 1 to
                    // 3, the reverse of the order the FlightPilot reader uses.
                    String typeOfApp1 = cursor.getString(48);
                    flightLogbook.setTypeOfApp1(typeOfApp1);
                    String typeOfApp2 = cursor.getString(49);
                    flightLogbook.setTypeOfApp2(typeOfApp2);
                    String typeOfApp3 = cursor.getString(50);
                    flightLogbook.setTypeOfApp3(typeOfApp3);
                    String userN1 = cursor.getString(51);
                    flightLogbook.setUserN1(userN1);
                    String userN2 = cursor.getString(52);
                    flightLogbook.setUserN2(userN2);
                    String userN3 = cursor.getString(53);
                    flightLogbook.setUserN3(userN3);
                    // User minute fields 1 to 4 sit in columns 54 to 57 and are kept as text,
                    // unlike the int parsing in the FlightPilot reader.
                    String minUser1 = cursor.getString(54);
                    flightLogbook.setMinU1(minUser1);
                    String minUser2 = cursor.getString(55);
                    flightLogbook.setMinU2(minUser2);
                    String minUser3 = cursor.getString(56);
                    flightLogbook.setMinU3(minUser3);
                    String minUser4 = cursor.getString(57);
                    flightLogbook.setMinU4(minUser4);
                    long deIce = 0;
                    try {
                        // De-icing in column 58 is parsed to long with the same 0 fallback as the
                        // other numeric columns.
                        deIce = Long.parseLong(cursor.getString(58));
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                    flightLogbook.setDeIce(deIce);
                    String delay = cursor.getString(59);
                    flightLogbook.setDelay(delay);
                    String pax = cursor.getString(60);
                    flightLogbook.setPax(pax);
                    String fuel = cursor.getString(61);
                    flightLogbook.setFuel(fuel);
                    String fuelUsed = cursor.getString(62);
                    flightLogbook.setFuelUsed(fuelUsed);
                    String timeTO = cursor.getString(63);
                    flightLogbook.setTimeTO(timeTO);
                    // Column 64 is the highest position this reader uses; on a narrower cursor
                    // this read throws, and the catch below drops the row.
                    String timeLDG = cursor.getString(64);
                    flightLogbook.setTimeLDG(timeLDG);
                    // A row reaches the list only when every read above succeeded; the catch below
                    // prints the error and moves on to the next row.
                    listFlight.add(flightLogbook);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            while (cursor.moveToNext());
        }
        // Only the cursor is closed; the caller keeps the database open and can run both flight
        // readers on the same handle in turn.
        cursor.close();
        return listFlight;
    }

}
