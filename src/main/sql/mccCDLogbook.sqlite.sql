-- The logbook file: the logbook that the sync imports (LBFLIGHT), the currencies, delay codes and registrations.
-- user_version 100, below DaoMasterLogbook.SCHEMA_VERSION: the first open adds the delay codes 19, 26, 48 and 58.
-- Built into assets/mccCDLogbook.sqlite by src/build/android-prepare.sh; the tables are those of the DAOs.
PRAGMA user_version = 100;

CREATE TABLE LBFLIGHT (
    FlightCode INTEGER PRIMARY KEY NOT NULL,
    FlightDate TEXT,
    DeviceCode TEXT,
    Reference TEXT,
    Model TEXT,
    SubModel TEXT,
    DepCode INTEGER,
    ArrCode INTEGER,
    FlightNumber TEXT,
    Remarks TEXT,
    TypeOfInstr TEXT,
    FlightReport TEXT,
    SignBox TEXT,
    PF TEXT,
    TODay TEXT,
    TONight TEXT,
    LdgDay TEXT,
    LdgNight TEXT,
    Holding TEXT,
    Autoland TEXT,
    TypeOfLaunch TEXT,
    LiftSW TEXT,
    DepTime INTEGER,
    ArrTime INTEGER,
    LogUTC TEXT,
    MinTotal TEXT,
    MinPIC TEXT,
    MinCoP TEXT,
    MinDual TEXT,
    MinPICus TEXT,
    MinInstr TEXT,
    MinExam TEXT,
    MinIFR TEXT,
    MinIMT TEXT,
    MinSFR TEXT,
    MinNight TEXT,
    MinXC TEXT,
    MinREL TEXT,
    P1 TEXT,
    P2 TEXT,
    P3 TEXT,
    P4 TEXT,
    CostRent INTEGER,
    CostPilot INTEGER,
    CostPerDiem INTEGER,
    TypeOfApp1 TEXT,
    TypeOfApp2 TEXT,
    TypeOfApp3 TEXT,
    UserN1 TEXT,
    UserN2 TEXT,
    UserN3 TEXT,
    MinU1 TEXT,
    MinU2 TEXT,
    MinU3 TEXT,
    MinU4 TEXT,
    DeIce INTEGER,
    Delay TEXT,
    Pax TEXT,
    Fuel TEXT,
    FuelUsed TEXT,
    TimeTO TEXT,
    TimeLDG TEXT
);
CREATE TABLE DELAY (
    NUMERIC TEXT PRIMARY KEY NOT NULL,
    CODE TEXT,
    NAME TEXT,
    DESCRIPTION TEXT
);
CREATE TABLE Tails (
    RegAC TEXT PRIMARY KEY NOT NULL,
    CountryCode TEXT
);
CREATE TABLE CURRENCIES (
    _id INTEGER PRIMARY KEY NOT NULL,
    ColorCode TEXT,
    ExpDate TEXT,
    Text TEXT,
    WarnPeriod TEXT
);

-- IATA delay codes; 19, 26, 48 and 58 come with DaoMasterLogbook's upgrade.
INSERT INTO DELAY VALUES
    ('11', 'PD', 'LATE CHECK-IN', 'Check-in reopened for late passengers'),
    ('12', 'PL', 'LATE CHECK-IN', 'Check-in not completed by flight closure time'),
    ('13', 'PE', 'CHECK-IN ERROR', 'Error with passenger or baggage details'),
    ('14', 'PO', 'OVERSALES', 'Booking errors'),
    ('15', 'PH', 'BOARDING', 'Discrepancies and paging, missing checked-in passengers'),
    ('16', 'PS', 'COMMERCIAL PUBLICITY', 'Passenger convenience, VIP, press, missing personal items'),
    ('17', 'PC', 'CATERING ORDER', 'Late or incorrect order given to supplier'),
    ('18', 'PB', 'BAGGAGE PROCESSING', 'Sorting of baggage'),
    ('21', 'CD', 'DOCUMENTATION', 'Cargo documentation errors'),
    ('22', 'CP', 'LATE POSITIONING', 'Late positioning of cargo'),
    ('23', 'CC', 'LATE ACCEPTANCE', 'Late acceptance of cargo'),
    ('24', 'CI', 'INADEQUATE PACKING', 'Inadequate packing of cargo'),
    ('25', 'CO', 'OVERSALES', 'Cargo booking errors'),
    ('31', 'GD', 'AIRCRAFT DOCUMENTATION', 'Aircraft documentation late or inaccurate'),
    ('32', 'GL', 'LOADING / UNLOADING', 'Bulky or special load, lack of loading staff'),
    ('33', 'GE', 'LOADING EQUIPMENT', 'Lack of or breakdown of loading equipment'),
    ('34', 'GS', 'SERVICING EQUIPMENT', 'Lack of or breakdown of servicing equipment'),
    ('35', 'GC', 'AIRCRAFT CLEANING', 'Aircraft cleaning'),
    ('36', 'GF', 'FUELLING / DEFUELLING', 'Fuel supplier'),
    ('37', 'GB', 'CATERING', 'Late delivery or loading of catering'),
    ('41', 'TD', 'AIRCRAFT DEFECTS', 'Aircraft defects'),
    ('42', 'TM', 'SCHEDULED MAINTENANCE', 'Late release from maintenance'),
    ('51', 'DF', 'DAMAGE DURING FLIGHT OPERATIONS', 'Bird or lightning strike, turbulence'),
    ('61', 'FP', 'FLIGHT PLAN', 'Late completion or change of the flight plan'),
    ('62', 'FF', 'OPERATIONAL REQUIREMENTS', 'Fuel or load alteration'),
    ('63', 'FT', 'LATE CREW BOARDING', 'Late crew boarding or departure procedures'),
    ('71', 'WO', 'DEPARTURE STATION', 'Weather at the departure station'),
    ('72', 'WT', 'DESTINATION STATION', 'Weather at the destination station'),
    ('81', 'AT', 'ATFM EN-ROUTE', 'ATC en-route demand or capacity'),
    ('89', 'AM', 'RESTRICTIONS AT DEPARTURE', 'Airport and ATC restrictions at departure'),
    ('93', 'RA', 'AIRCRAFT ROTATION', 'Late arrival of the aircraft from another flight');

-- Registrations and their countries (COUNTRY_GEO codes of the airfield file).
INSERT INTO Tails VALUES
    ('D-AIBA', '276'),
    ('G-EUPT', '826'),
    ('N123AA', '840'),
    ('VH-OQA', '36');
