/*
 * Exercises DatabaseManager on the files it opens, covering own flights with their codes, sorting
 * and return legs, the paged logbook and its search, settings, pilots, aircraft, airfields,
 * weather, currencies, totals, duty queries, sync selection and the delay table. setUp closes any
 * manager an earlier test left, so each test starts from a newly obtained one. Helpers build
 * flights with fixed times, so every expected value can be worked out by hand from the inputs.
 */
package net.valnotec.databases.manager;

import static net.valnotec.ScreenTestCase.flight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.databases.entities.Delay;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.databases.entities.Totals;
import net.valnotec.databases.entities.Weather;
import net.valnotec.models.AirfieldPilotCountryModel;
import net.valnotec.models.SubFlightPilotModel;
import net.valnotec.utilities.DateTimeUtils;

/**
 * DatabaseManager on the three shipped database files.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private DatabaseManager mDb;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // A manager left by an earlier test holds that test's files: start from none.
        DatabaseManager.getInstance(context).closeDbConnections();
        mDb = DatabaseManager.getInstance(context);
    }

    /**
     * Builds a logbook flight from airfield 1 to airfield 2, departing at 600 and arriving at 700.
     */
    private static Flight logbookFlight(long pCode, String pDate, String pReference, String pP1) {
        Flight flight = new Flight();
        flight.setFlightCode(pCode);
        flight.setFlightDate(pDate);
        flight.setDepTime(600L);
        flight.setArrTime(700L);
        flight.setReference(pReference);
        flight.setP1(pP1);
        flight.setDepCode(1L);
        flight.setArrCode(2L);
        return flight;
    }

    @Test
    public void ownFlightsAreInsertedUpdatedListedAndDeleted() {
        mDb.copyAirfieldToPilotDb("LHR");
        mDb.copyAirfieldToPilotDb("FRA");
        // Codes follow insert order, so the 2 January flight becomes f0001 and the 1 January
        // flight f0002.
        assertTrue(mDb.insertFlight(flight("20260102", "2", "1", 600, 700, "LH400"), true));
        assertTrue(mDb.insertFlight(flight("20260101", "1", "2", 480, 575, "LH401"), true));
        assertEquals(2, mDb.getNumberOfFlights());

        // Sort 1 puts the earlier date first, so f0002 leads, and sort 2 reverses that so f0001
        // leads. The times 480 and 575 read 08:00 and 09:35, and route codes 1 and 2 show as LHR
        // and FRA.
        List<SubFlightPilotModel> sorted = mDb.getAllFlightPilots(1);
        assertEquals("f0002", sorted.get(0).getFlightCode());
        assertEquals("LHR-FRA", sorted.get(0).getFlightAirfield());
        assertEquals("08:00 - 09:35", sorted.get(0).getFlightTime());
        assertEquals("f0001", mDb.getAllFlightPilots(2).get(0).getFlightCode());

        FlightPilot stored = mDb.getFlightByFlightCode("f0001");
        stored.setFlightNumber("LH402");
        assertTrue(mDb.updateFlight(stored));
        assertEquals("LH402", mDb.getFlightByFlightCode("f0001").getFlightNumber());

        // Deleting f0001 leaves the other flight, so the count falls from 2 to 1.
        assertTrue(mDb.deleteFlightPilot("f0001"));
        assertNull(mDb.getFlightByFlightCode("f0001"));
        assertEquals(1, mDb.getNumberOfFlights());
    }

    @Test
    public void returnFlightSwapsTheRouteAndStepsTheNumber() {
        FlightPilot outbound = flight("20260101", "1", "2", 1300, 1420, "BA199");
        outbound.setPF(-1);
        mDb.insertFlight(outbound, true);

        // The return flight gets the next code, swaps departure and arrival, and steps the
        // number's digits by one, so BA199 gives BA200. It has status 3 and no actual off time.
        String code = mDb.insertReturnFlight("f0001");

        FlightPilot back = mDb.getFlightByFlightCode(code);
        assertEquals("f0002", code);
        assertEquals("2", back.getDepCode());
        assertEquals("1", back.getArrCode());
        assertEquals("BA200", back.getFlightNumber());
        // The arrival at 23:40 moves the return leg to the next day.
        assertEquals("20260102", back.getFlightDate());
        assertEquals("3", back.getRecStatus());
        assertNull(back.getDepTime());
    }

    @Test
    public void logbookIsPagedSortedSearchedAndCounted() {
        // Stores 25 flights dated 1 to 25 January. Even codes fly D-AIBA and odd codes G-EUPT, and
        // only code 7 has Smith as P1.
        for (int i = 1; i <= 25; i++) {
            mDb.insertOrUpdateFlight(logbookFlight(i, String.format("202601%02d", i), i % 2 == 0 ? "D-AIBA" : "G-EUPT",
                    i == 7 ? "Smith" : "Self"));
        }
        assertEquals(25, mDb.getSizeLogbook());
        // Pages hold 20 rows. Page 1 is full and starts with code 25, the latest date, and page 2
        // holds the remaining 5.
        List<Flight> page1 = mDb.listAllFlight(2, 1);
        assertEquals(20, page1.size());
        assertEquals(Long.valueOf(25), page1.get(0).getFlightCode());
        assertEquals(5, mDb.listAllFlight(2, 2).size());

        // The two empty keys place no limit, so the P1 name alone narrows the search to code 7.
        assertEquals(Long.valueOf(7), mDb.searchLogbook("", "", "Smith", 1, 1).get(0).getFlightCode());
        assertEquals(1, mDb.getSizeLogbookSearch("", "", "Smith"));

        // Deleting code 7 takes the count from 25 to 24.
        assertTrue(mDb.deleteFlight(1, mDb.getFlightByFlightCode(7L)));
        assertEquals(24, mDb.getSizeLogbook());
    }

    @Test
    public void shortAircraftSearchMatchesOnlyThatRegistration() {
        mDb.insertOrUpdateFlight(logbookFlight(1, "20260101", "D-AIBA", "Self"));
        mDb.insertOrUpdateFlight(logbookFlight(2, "20260102", "G-EUPT", "Self"));

        // "EUPT" matches G-EUPT but not D-AIBA.
        List<Flight> found = mDb.searchLogbook("", "EUPT", "", 1, 1);

        assertEquals(1, found.size());
        assertEquals(Long.valueOf(2), found.get(0).getFlightCode());
        // A dash among the last three characters of the key.
        assertEquals(Long.valueOf(2), mDb.searchLogbookByAircraftKey("G-EU").get(0).getFlightCode());
    }

    @Test
    public void settingsAreReadAndUpdated() {
        // Setting 5 starts as IATA and reads back the new value after the update.
        assertEquals("IATA", mDb.getSetting(5).getData());
        assertTrue(mDb.updateSetting(5, "ICAO"));
        assertEquals("ICAO", mDb.getSetting(5).getData());
        // The setting named Sync ID is the one read back by number 14.
        assertTrue(mDb.updateSetting("Sync ID", "ABCDEFGHIJKLMNO"));
        assertEquals("ABCDEFGHIJKLMNO", mDb.getSetting(14).getData());
    }

    @Test
    public void pilotsAreAddedFoundAndUpdatedByColumns() {
        Pilot pilot = new Pilot("2", "Air", "JD", "John Doe", "", "", "", "", "PHONE", 0, "0", 2);
        mDb.insertPilot(pilot);
        assertEquals("John Doe", mDb.getAllPilots("Doe").get(0).getPilotName());

        // Column names and values are parallel arrays matched by index, and the row is chosen by
        // pilot code 2.
        mDb.updatePilot(null, new String[]{"PilotName", "Company"}, "2", new String[]{"Jane Doe", "Sky"});

        Pilot updated = mDb.getPilotByPilotCode("2");
        assertEquals("Jane Doe", updated.getPilotName());
        assertEquals("Sky", updated.getCompany());
    }

    @Test
    public void aircraftAreAddedListedAndDeleted() {
        Aircraft aircraft = new Aircraft("", "", "1", "a1", "1", "A320", "200", "D-AIBA", "", 1, "", "", "Air", "DAIBA", 180);
        // The aircraft code a1 is the key for both lookup and delete, and an empty filter lists
        // every aircraft.
        assertTrue(mDb.addNewAircraft(aircraft));
        assertEquals("A320", mDb.getAircraftByAircraftCode("a1").getModel());
        assertEquals(1, mDb.getAllAircraft("").size());
        mDb.deleteAircraft("a1");
        assertNull(mDb.getAircraftByAircraftCode("a1"));
    }

    @Test
    public void userAirfieldsComeWithTheirCountryAndGoToTheSync() {
        assertTrue(mDb.copyAirfieldToPilotDb("SYD"));
        AirfieldPilot noCountry = new AirfieldPilot("", "", "", "99", "Home Strip", "", "XXXX", "XXX", "0", "0", "", "", "PHONE");
        mDb.addNewAirfield(noCountry);

        // Only SYD has a country, so Home Strip is left out of the joined list. Both airfields are
        // still returned for sync.
        List<AirfieldPilotCountryModel> models = mDb.getAirfieldPilotToCountry("");

        assertEquals(1, models.size());
        assertEquals("Australia", models.get(0).getCountryGeo().getCountryName());
        List<AirfieldPilot> toSync = mDb.getAllAirfieldToSync();
        assertEquals(2, toSync.size());
    }

    @Test
    public void weatherIsSavedReplacedAndDeleted() {
        mDb.saveWeather(new Weather("EGLL", "LHR", "London Heathrow", "United Kingdom", "EGLL 011200Z", "sun", "1"));
        // A second report for EGLL replaces the first, leaving two stations: EGLL with the 1300Z
        // report, and EDDF.
        mDb.saveWeather(new Weather("EGLL", "LHR", "London Heathrow", "United Kingdom", "EGLL 011300Z", "rain", "2"));
        mDb.saveWeather(new Weather("EDDF", "FRA", "Frankfurt Main", "Germany", "EDDF 011300Z", "sun", "2"));
        assertEquals("EGLL 011300Z", mDb.getWeather("EGLL").getReport());
        assertEquals(2, mDb.getAllWeather().size());

        mDb.deleteWeatherByObject(mDb.getWeather("EGLL"));
        assertEquals(1, mDb.getAllWeather().size());
        mDb.deleteAllWeather();
        assertTrue(mDb.getAllWeather().isEmpty());
    }

    @Test
    public void currenciesAreStoredAndDeleted() {
        mDb.insertNewCurrencies(new Currencies(1L, "0", "20301231", "Licence", "30"));
        mDb.insertNewCurrencies(new Currencies(2L, "0", "20301231", "Medical", "30"));
        // Deleting id 1 leaves Medical as the first currency.
        assertTrue(mDb.deleteCurrency(1L));
        assertEquals("Medical", mDb.listAllCurrencies().get(0).getText());
        assertTrue(mDb.deleteAllCurrencies());
        assertTrue(mDb.listAllCurrencies().isEmpty());
    }

    @Test
    public void totalsAreSummedOverSentFlights() {
        // Only the flight with PC set counts. Its 480 to 600 block gives 120 minutes, and the
        // 60-minute flight without PC adds nothing.
        FlightPilot sent = flight("20260101", "1", "2", 480, 600, "LH1");
        sent.setPC("PC");
        sent.setMinPIC(120);
        mDb.insertFlight(sent, true);
        mDb.insertFlight(flight("20260101", "1", "2", 480, 540, "LH2"), true);

        Totals totals = mDb.getTotalsFromFlight();
        assertEquals(Integer.valueOf(120), totals.getSumAcft());
        assertEquals(Integer.valueOf(120), totals.getSumPIC());

        // Stored totals read back unchanged.
        assertTrue(mDb.updateTotals(totals));
        assertEquals(Integer.valueOf(120), mDb.getTotals().getSumAcft());
    }

    @Test
    public void totalsOfNoSyncedFlightAreZero() {
        mDb.insertFlight(flight("20260101", "1", "2", 480, 600, "LH1"), true);

        // An empty list yields zeroed totals rather than null, even though a flight is stored.
        Totals totals = mDb.getTotalsFromSyncedFlight(Collections.<FlightPilot>emptyList());

        assertNotNull(totals);
        assertEquals(Integer.valueOf(0), totals.getSumAcft());
    }

    @Test
    public void dutyFindsTodaysFirstFlightAndLastDutyOfTheWeek() {
        String today = DateTimeUtils.getDateStr(0);
        // Off times are 900 and 420, so the earlier one, 07:00, is today's first flight even
        // though it was inserted second.
        mDb.insertFlight(flight(today, "1", "2", 900, 1000, "LATE"), true);
        mDb.insertFlight(flight(today, "2", "1", 420, 500, "EARLY"), true);
        mDb.insertFlight(flight(DateTimeUtils.getDateStr(3), "1", "2", 600, 700, "OLD"), true);

        assertEquals("EARLY", mDb.getFirstFlightOfToday().getFlightNumber());
        // The flight dated getDateStr(3) is found with argument 3 but not with 8.
        assertEquals("OLD", mDb.getLastDutyThisWeek(3).getFlightNumber());
        assertNull(mDb.getLastDutyThisWeek(8));
        // All three stored flights count for duty.
        assertEquals(3, mDb.getFlightsForDuty().size());
    }

    @Test
    public void syncSelectsPhoneRecordsAndIncompleteOnRequest() {
        FlightPilot incomplete = flight("20260101", "1", "2", 480, 600, "LH1");
        incomplete.setRecStatus("2");
        mDb.insertFlight(incomplete, true);
        mDb.insertFlight(flight("20260101", "1", "2", 480, 600, "LH2"), true);
        FlightPilot sent = flight("20260101", "1", "2", 480, 600, "LH3");
        sent.setPC("PC");
        mDb.insertFlight(sent, true);

        // Status 2 marks LH1 incomplete. Without incomplete records only LH2 is selected, and with
        // them LH1 is added. LH3 has PC set and is left out both times. No pilots were stored, so
        // none are selected.
        assertEquals(1, mDb.getAllFlightToSync(false).size());
        assertEquals(2, mDb.getAllFlightToSync(true).size());
        assertEquals(0, mDb.getAllPilotToSync(false).size());
    }

    @Test
    public void logbookFileGetsTheFourDelayCodesOnFirstOpen() {
        List<String> codes = new ArrayList<>();
        for (Delay delay : mDb.listAllDelay()) {
            codes.add(delay.getNumeric());
        }
        // Checks that five numeric codes are present, that 19 carries code PW, and that searching
        // CATERING finds at least one delay.
        assertTrue(codes.containsAll(java.util.Arrays.asList("11", "19", "26", "48", "58")));
        assertEquals("PW", mDb.getDelayByDelayNumeric("19").getCode());
        assertFalse(mDb.searchDelay("CATERING").isEmpty());
    }
}
