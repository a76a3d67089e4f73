-- The pilot file: the phone's own flights, crew, aircraft, airfields, settings, totals and saved weather.
-- Built into assets/mccPilotDB.sqlite by src/build/android-prepare.sh; the tables are those of the DAOs.
PRAGMA user_version = 1;

CREATE TABLE flight (
    FlightCode TEXT PRIMARY KEY NOT NULL,
    FlightDate TEXT,
    AircraftCode TEXT,
    DepCode TEXT,
    ArrCode TEXT,
    DepTimeSCH TEXT,
    ArrTimeSCH TEXT,
    TypeOfApp3 TEXT,
    TypeOfApp2 TEXT,
    minREL TEXT,
    intDepTime INTEGER,
    intArrTime INTEGER,
    FlightNumber TEXT,
    DepTime TEXT,
    ArrTime TEXT,
    minTotal INTEGER,
    minPIC INTEGER,
    minPICus INTEGER,
    minCoP INTEGER,
    minDual INTEGER,
    minInstr INTEGER,
    minExam INTEGER,
    minXC INTEGER,
    minNight INTEGER,
    minIFR INTEGER,
    minSFR INTEGER,
    minU1 INTEGER,
    minU2 INTEGER,
    minU3 INTEGER,
    minU4 INTEGER,
    TODay TEXT,
    TONight TEXT,
    LdgDay TEXT,
    LdgNight TEXT,
    Autoland TEXT,
    Holding TEXT,
    InstrApp TEXT,
    TypeOfApp1 TEXT,
    TypeOfLaunch TEXT,
    LiftSW TEXT,
    P1Code TEXT,
    P2Code TEXT,
    P3Code TEXT,
    P4Code TEXT,
    PF INTEGER,
    Remarks TEXT,
    FlightReport TEXT,
    SignBox TEXT,
    PC TEXT,
    tot INTEGER,
    TypeOfInstr TEXT,
    minIMT TEXT,
    userN1 TEXT,
    userN2 TEXT,
    userN3 TEXT,
    Deice INTEGER,
    Delay TEXT,
    Pax TEXT,
    Fuel TEXT,
    FuelUsed TEXT,
    TimeTO TEXT,
    TimeLdg TEXT,
    RecStatus TEXT
);
CREATE TABLE airfield (
    LastApp3 TEXT,
    LastApp2 TEXT,
    LastFlight TEXT,
    AFCode TEXT PRIMARY KEY NOT NULL,
    AFName TEXT,
    AFCountry TEXT,
    AFIcao TEXT,
    AFIata TEXT,
    Latitude TEXT,
    Longitude TEXT,
    Notes TEXT,
    LastApp TEXT,
    PC TEXT
);
CREATE TABLE pilot (
    PilotCode TEXT PRIMARY KEY NOT NULL,
    Company TEXT,
    PilotRef TEXT,
    PilotName TEXT,
    PilotPhone TEXT,
    PilotEMail TEXT,
    Notes TEXT,
    LastFlight TEXT,
    PC TEXT,
    sync INTEGER,
    syncPict TEXT,
    tot INTEGER
);
CREATE TABLE SETTING (
    SysCode INTEGER PRIMARY KEY NOT NULL,
    Description TEXT,
    Data TEXT,
    SyncPC INTEGER
);
CREATE TABLE TypeOfApp (
    Code INTEGER PRIMARY KEY NOT NULL,
    App TEXT,
    Detail TEXT,
    Presicion TEXT,
    Counter INTEGER
);
CREATE TABLE aircraft (
    DefaultApp TEXT,
    DefaultLaunch TEXT,
    Power INTEGER,
    AircraftCode TEXT PRIMARY KEY NOT NULL,
    DeviceCode TEXT,
    Model TEXT,
    SubModel TEXT,
    Reference TEXT,
    Category TEXT,
    Class INTEGER,
    DefaultLog TEXT,
    CondLog TEXT,
    Company TEXT,
    RefSearch TEXT,
    Seats INTEGER
);
CREATE TABLE TOTALS (
    id INTEGER PRIMARY KEY NOT NULL,
    sumPIC INTEGER,
    sumCoP INTEGER,
    sumDual INTEGER,
    sumPICus INTEGER,
    sumInstr INTEGER,
    sumExam INTEGER,
    sumIFR INTEGER,
    sumSFR INTEGER,
    sumIMT INTEGER,
    sumREL INTEGER,
    sumNight INTEGER,
    sumXC INTEGER,
    sumU1 INTEGER,
    sumU2 INTEGER,
    sumU3 INTEGER,
    sumU4 INTEGER,
    sumClass1 INTEGER,
    sumClass2 INTEGER,
    sumClass3 INTEGER,
    sumClass4 INTEGER,
    sumClass5 INTEGER,
    sumPower0 INTEGER,
    sumPower1 INTEGER,
    sumPower2 INTEGER,
    sumPower3 INTEGER,
    sumPower4 INTEGER,
    sumPower5 INTEGER,
    sumPower6 INTEGER,
    sumTODay INTEGER,
    sumTONight INTEGER,
    sumLdgDay INTEGER,
    sumLdgNight INTEGER,
    sumHolding INTEGER,
    sumAutoland INTEGER,
    sumAcft INTEGER,
    sumSIM INTEGER
);
CREATE TABLE LAUNCHES (
    LaunchCode INTEGER PRIMARY KEY NOT NULL,
    LaunchType TEXT
);
CREATE TABLE WEATHER (
    AFIcao TEXT PRIMARY KEY NOT NULL,
    AFIata TEXT,
    AFName TEXT,
    AFCountry TEXT,
    Report TEXT,
    Icon TEXT,
    DateSaved TEXT
);
CREATE TABLE DB_VERSION (
    VERSION TEXT PRIMARY KEY NOT NULL
);

-- Settings by SysCode: 3 and 4 the check-in and check-out minutes of a duty, 5 the airfield code
-- shown (IATA or ICAO), 7 off/on block times logged ("1"), 10 the time form ("1" decimal hours,
-- "0" h:mm), 13 the 8-day backup reminder ("1" on), 14 the sync ID, 20 the address of the weather
-- service, which the ICAO code ends, 21 the sync server's outbox address (SyncConst.OUTBOX_V4).
INSERT INTO SETTING VALUES
    (3, 'Check-in minutes', '60', 0),
    (4, 'Check-out minutes', '30', 0),
    (5, 'Airfield code', 'IATA', 0),
    (7, 'Log off/on block', '1', 0),
    (10, 'Decimal hours', '0', 0),
    (13, 'Backup reminder', '1', 0),
    (14, 'Sync ID', '', 0),
    (20, 'Weather service', 'https://aviationweather.gov/api/data/metar?format=raw&ids=', 0),
    (21, 'Sync server', 'http://sync-cloud.example/logbook/outbox/', 0);

-- The owner of the logbook.
INSERT INTO pilot (PilotCode, Company, PilotRef, PilotName, PC, sync, syncPict, tot)
    VALUES ('1', '', 'SELF', 'Self', 'PC', 0, '', 1);

INSERT INTO TOTALS VALUES (1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

INSERT INTO TypeOfApp VALUES
    (1, 'ILS', 'ILS CAT I', 'Precision', 0),
    (2, 'ILS II', 'ILS CAT II', 'Precision', 0),
    (3, 'ILS III', 'ILS CAT III', 'Precision', 0),
    (4, 'RNP', 'RNP / RNAV', 'Non-precision', 0),
    (5, 'VOR', 'VOR/DME', 'Non-precision', 0),
    (6, 'NDB', 'NDB', 'Non-precision', 0),
    (7, 'VISUAL', 'Visual approach', 'Visual', 0);

INSERT INTO LAUNCHES VALUES
    (1, 'Winch'),
    (2, 'Aerotow'),
    (3, 'Self launch'),
    (4, 'Bungee');

INSERT INTO DB_VERSION VALUES ('1');
