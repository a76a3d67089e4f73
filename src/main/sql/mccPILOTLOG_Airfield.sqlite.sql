-- The airfield reference file: airfields, countries and time zones.
-- Latitude and Longitude are thousandths of a degree (north and east positive), ElevationFT is feet.
-- Built into assets/mccPILOTLOG_Airfield.sqlite by src/build/android-prepare.sh; the tables are those of the DAOs.
PRAGMA user_version = 100;

CREATE TABLE AIRFIELD (
    AFCode TEXT PRIMARY KEY NOT NULL,
    AFICAO TEXT,
    AFIATA TEXT,
    AFName TEXT,
    Latitude TEXT,
    Longitude TEXT,
    ElevationFT TEXT,
    AFCat TEXT,
    TZCode TEXT,
    AFCountry INTEGER,
    City TEXT
);
CREATE TABLE COUNTRY_GEO (
    CountryCode INTEGER PRIMARY KEY NOT NULL,
    CountryName TEXT,
    ISO_3166 TEXT
);
CREATE TABLE TIME_ZONE (
    TZCode TEXT PRIMARY KEY NOT NULL,
    TimeZone TEXT,
    InfoDST TEXT,
    ZoneAbbrev TEXT,
    ZoneName TEXT
);

INSERT INTO COUNTRY_GEO VALUES
    (36, 'Australia', 'AU'),
    (76, 'Brazil', 'BR'),
    (152, 'Chile', 'CL'),
    (250, 'France', 'FR'),
    (276, 'Germany', 'DE'),
    (356, 'India', 'IN'),
    (392, 'Japan', 'JP'),
    (528, 'Netherlands', 'NL'),
    (578, 'Norway', 'NO'),
    (643, 'Russia', 'RU'),
    (710, 'South Africa', 'ZA'),
    (724, 'Spain', 'ES'),
    (784, 'United Arab Emirates', 'AE'),
    (826, 'United Kingdom', 'GB'),
    (840, 'United States', 'US');

INSERT INTO TIME_ZONE VALUES
    ('1', 'Europe/London', 'EU', 'GMT', 'Greenwich Mean Time'),
    ('2', 'Europe/Berlin', 'EU', 'CET', 'Central European Time'),
    ('3', 'Europe/Paris', 'EU', 'CET', 'Central European Time'),
    ('4', 'Europe/Amsterdam', 'EU', 'CET', 'Central European Time'),
    ('5', 'Europe/Madrid', 'EU', 'CET', 'Central European Time'),
    ('6', 'America/New_York', 'US', 'EST', 'Eastern Standard Time'),
    ('7', 'America/Los_Angeles', 'US', 'PST', 'Pacific Standard Time'),
    ('8', 'Australia/Sydney', 'AU', 'AEST', 'Australian Eastern Standard Time'),
    ('9', 'America/Santiago', 'CL', 'CLT', 'Chile Standard Time'),
    ('10', 'Asia/Tokyo', '', 'JST', 'Japan Standard Time'),
    ('11', 'Asia/Dubai', '', 'GST', 'Gulf Standard Time'),
    ('12', 'Africa/Johannesburg', '', 'SAST', 'South Africa Standard Time'),
    ('13', 'Europe/Moscow', '', 'MSK', 'Moscow Standard Time'),
    ('14', 'Asia/Kolkata', '', 'IST', 'India Standard Time'),
    ('15', 'America/Sao_Paulo', '', 'BRT', 'Brasilia Time'),
    ('16', 'Europe/Oslo', 'EU', 'CET', 'Central European Time');

INSERT INTO AIRFIELD VALUES
    ('1', 'EGLL', 'LHR', 'London Heathrow', '51477', '-461', '83', 'A', '1', 826, 'London'),
    ('2', 'EDDF', 'FRA', 'Frankfurt Main', '50033', '8570', '364', 'A', '2', 276, 'Frankfurt'),
    ('3', 'LFPG', 'CDG', 'Paris Charles De Gaulle', '49010', '2548', '392', 'A', '3', 250, 'Paris'),
    ('4', 'EHAM', 'AMS', 'Amsterdam Schiphol', '52308', '4764', '-11', 'A', '4', 528, 'Amsterdam'),
    ('5', 'LEMD', 'MAD', 'Madrid Barajas', '40472', '-3561', '1998', 'A', '5', 724, 'Madrid'),
    ('6', 'KJFK', 'JFK', 'New York John F Kennedy', '40640', '-73779', '13', 'A', '6', 840, 'New York'),
    ('7', 'KLAX', 'LAX', 'Los Angeles Intl', '33942', '-118408', '125', 'A', '7', 840, 'Los Angeles'),
    ('8', 'YSSY', 'SYD', 'Sydney Kingsford Smith', '-33946', '151177', '21', 'A', '8', 36, 'Sydney'),
    ('9', 'SCEL', 'SCL', 'Santiago Arturo Merino Benitez', '-33393', '-70786', '1555', 'A', '9', 152, 'Santiago'),
    ('10', 'RJTT', 'HND', 'Tokyo Haneda', '35552', '139780', '35', 'A', '10', 392, 'Tokyo'),
    ('11', 'OMDB', 'DXB', 'Dubai Intl', '25253', '55364', '62', 'A', '11', 784, 'Dubai'),
    ('12', 'FAOR', 'JNB', 'Johannesburg O R Tambo', '-26139', '28246', '5558', 'A', '12', 710, 'Johannesburg'),
    ('13', 'UUEE', 'SVO', 'Moscow Sheremetyevo', '55973', '37415', '622', 'A', '13', 643, 'Moscow'),
    ('14', 'VIDP', 'DEL', 'Delhi Indira Gandhi', '28566', '77103', '777', 'A', '14', 356, 'New Delhi'),
    ('15', 'SBGR', 'GRU', 'Sao Paulo Guarulhos', '-23432', '-46470', '2459', 'A', '15', 76, 'Sao Paulo'),
    ('16', 'ENTC', 'TOS', 'Tromso Langnes', '69683', '18919', '31', 'A', '16', 578, 'Tromso');
