/*
 * Drives the Airfields screens through the base class's activity and database helpers, and checks
 * what the screens show and what ends up stored. Each test first seeds the pilot database, either
 * by copying airfields from the shipped file by code or by adding one directly, then starts the
 * activity and opens menu 3. The tests then act on the screen with clicks, typed text and dialog
 * answers, and after each step read back the list adapter, the text views or the database. The
 * small helpers hide the view lookups, so a change to a layout id only needs fixing in one place.
 */
package net.valnotec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import net.valnotec.R;
import net.valnotec.ScreenTestCase;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.models.AirfieldPilotCountryModel;
import net.valnotec.widgets.MccEditText;

/**
 * The Airfields screens on the shipped airfield file.
 */
@RunWith(RobolectricTestRunner.class)
public class AirfieldScreensTest extends ScreenTestCase {

    private ListView list() {
        // The airfield list, read again on every call because the adapter and its contents change
        // after searches, sorts and deletes.
        return (ListView) mActivity.findViewById(R.id.indexableListView);
    }

    private String nameAt(int pPosition) {
        // Reads the model behind a row rather than the row's text, so the check does not depend on
        // how the row is laid out.
        return ((AirfieldPilotCountryModel) list().getAdapter().getItem(pPosition)).getAirfieldPilot().getAFName();
    }

    private String text(int pId) {
        return ((TextView) mActivity.findViewById(pId)).getText().toString();
    }

    private void openAirfields(String... pCodes) {
        for (String code : pCodes) {
            // Copying has to happen before start(), because the list is only filled when the
            // screen opens.
            mDb.copyAirfieldToPilotDb(code);
        }
        start();
        openMenu(3);
    }

    @Test
    public void airfieldsAreListedWithCountriesSearchedAndSorted() {
        openAirfields("LHR", "SYD", "FRA");
        // The default order is by name, which puts Frankfurt at 0 and the Sydney airfield at 2,
        // with Australia as its country.
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("Frankfurt Main", nameAt(0));
        assertEquals("Australia", ((AirfieldPilotCountryModel) list().getAdapter().getItem(2)).getCountryGeo().getCountryName());

        ((EditText) mActivity.findViewById(R.id.edtSearch)).setText("LHR");
        // The search filters as the text changes, so the main looper has to run before the adapter
        // count is read.
        idle();
        assertEquals(1, list().getAdapter().getCount());
        ((EditText) mActivity.findViewById(R.id.edtSearch)).setText("");
        idle();
        assertEquals(3, list().getAdapter().getCount());

        // The sort button cycles through its orders, and each step relabels the button with the
        // order it now uses.
        click(R.id.btn_bottom3);
        assertEquals(mActivity.getString(R.string.text_icao), text(R.id.btn_bottom3));
        assertEquals("Frankfurt Main", nameAt(0));
        click(R.id.btn_bottom3);
        assertEquals(mActivity.getString(R.string.text_iata), text(R.id.btn_bottom3));
        // By IATA code the order is FRA, LHR, SYD, so London moves to position 1.
        assertEquals("London Heathrow", nameAt(1));
    }

    private void addByCode(String pCode) {
        click(R.id.btn_bottom1);
        MccEditText code = (MccEditText) mActivity.findViewById(R.id.edt_add_airfield);
        code.setText(pCode);
        // Sends the keyboard's done action, which makes the screen look up the typed code without
        // a button press.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    @Test
    public void airfieldsAreAddedByIataAndByIcao() {
        openAirfields();
        addByCode("SCL");
        // An IATA code entered here resolves to the airfield's ICAO and IATA pair, which shows
        // that lookup by either code works.
        assertEquals("SCEL - SCL", text(R.id.tvAirfieldCode));
        assertEquals("Chile", text(R.id.tvCountryName));
        click(R.id.tv_action_bar_right);
        addByCode("RJTT");
        click(R.id.tv_action_bar_right);
        assertTrue(mainScreen() instanceof AirfieldListFragment);
        assertEquals(2, list().getAdapter().getCount());
        // Both added airfields are also queued for sync, not only shown in the list.
        assertEquals(2, mDb.getAllAirfieldToSync().size());
    }

    @Test
    public void anUnknownOrChangedCodeAddsNothing() {
        openAirfields();
        addByCode("ZZZZ");
        // An unknown code leaves the result panel hidden, and saving afterwards stores nothing.
        assertEquals(android.view.View.GONE, mActivity.findViewById(R.id.ll_airfield_result).getVisibility());
        click(R.id.tv_action_bar_right);
        assertTrue(mDb.getAllAirfieldPilot("").isEmpty());

        addByCode("SCL");
        ((EditText) mActivity.findViewById(R.id.edt_add_airfield)).setText("SC");
        click(R.id.tv_action_bar_right);
        assertTrue(mDb.getAllAirfieldPilot("").isEmpty());
    }

    @Test
    public void airfieldsWithoutAnIcaoCodeSortFirstByIcao() {
        // The ICAO field is null here and LHR and FRA are copied after it, so the ICAO sort puts
        // the airfield with no code ahead of both.
        mDb.addNewAirfield(new AirfieldPilot("", "", "", "99", "Home Strip", "826", null, "ZZZ", "0", "0", "", "", "PHONE"));
        openAirfields("LHR", "FRA");
        click(R.id.btn_bottom3);
        assertEquals("Home Strip", nameAt(0));
        assertEquals("Frankfurt Main", nameAt(1));
    }

    @Test
    public void anAirfieldMissingFromTheReferenceFileOpensNoNotes() {
        // Codes XXXX and XXX are not in the shipped file, so opening the notes from this
        // airfield's info screen must not open a notes screen.
        mDb.addNewAirfield(new AirfieldPilot("", "", "", "99", "Home Strip", "826", "XXXX", "XXX", "0", "0", "", "", "PHONE"));
        openAirfields();
        openInfo(0);
        click(R.id.btnRight);
        assertNull(screen(AirfieldNotesFragment.class));
    }

    private void swipeDelete(int pPosition) {
        // Taps the row's delete button directly, without a swipe gesture.
        tap(find(row(list(), pPosition), R.id.btnDelete));
    }

    @Test
    public void anAirfieldOfAFlightIsNotDeleted() {
        // The flight uses airfields "1" and "2", and the list then holds two airfields, London at
        // row 1 by name.
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        openAirfields();
        swipeDelete(1);
        // The refusal message names the airfield, and nothing is deleted.
        assertEquals(mActivity.getString(R.string.msg_cannot_delete_airfield, "London Heathrow"), Shadows.shadowOf(dialog()).getMessage());
        assertEquals(2, mDb.getAllAirfieldPilot("").size());
        click(R.id.btn_bottom4);
        // Delete all is refused as well while any airfield is used by a flight.
        assertEquals(mActivity.getString(R.string.msg_not_allow_delete_all_airfield), Shadows.shadowOf(dialog()).getMessage());
    }

    @Test
    public void aDeletedAirfieldStaysGoneAfterASearch() {
        openAirfields("LHR", "FRA");
        swipeDelete(0);
        // Confirms the delete of row 0, Frankfurt, leaving London as the only stored airfield.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, mDb.getAllAirfieldPilot("").size());
        ((EditText) mActivity.findViewById(R.id.edtSearch)).setText("LHR");
        idle();
        ((EditText) mActivity.findViewById(R.id.edtSearch)).setText("");
        // Clearing the search rebuilds the list, and this checks that the rebuilt list comes from
        // current data, so the deleted airfield does not come back.
        idle();
        assertEquals(1, list().getAdapter().getCount());
        assertEquals("London Heathrow", nameAt(0));
    }

    @Test
    public void deleteAllDeletesEveryAirfield() {
        openAirfields("LHR", "FRA");
        click(R.id.btn_bottom4);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list().getAdapter().getCount());
        assertTrue(mDb.getAllAirfieldPilot("").isEmpty());
    }

    private void openInfo(int pPosition) {
        // A row click opens the info screen, and idle() lets the screen change finish before its
        // views are read.
        list().performItemClick(row(list(), pPosition), pPosition, pPosition);
        idle();
    }

    @Test
    public void infoShowsTheAirfieldInItsZone() {
        openAirfields("LHR", "SCL");
        openInfo(0);
        assertEquals("London Heathrow", text(R.id.tv_af_name));
        assertEquals("United Kingdom", text(R.id.tv_af_country_name));
        assertEquals("N 51° 28.6'", text(R.id.tv_latitude));
        assertEquals("83 feet", text(R.id.tv_elevation));
        // The offset and the sunrise change with the date, so only their fixed prefix and suffix
        // are checked.
        assertTrue(text(R.id.tv_time_zone).startsWith("UTC+"));
        assertTrue(text(R.id.tv_sunrise).endsWith("UTC"));

        // Goes back to the list so that row 1 can be opened from it.
        mActivity.onBackPressed();
        idle();
        openInfo(1);
        assertEquals("Santiago Arturo Merino Benitez", text(R.id.tv_af_name));
        String zone = text(R.id.tv_time_zone);
        // Santiago's offset depends on whether DST is in force on the day the test runs, so either
        // form is accepted.
        assertTrue(zone, zone.equals("UTC -4") || zone.equals("UTC -3  DST"));
    }

    /** The pNth Sunday of the month this year, as the DST rule gives it. */
    private static String sunday(int pMonth, int pNth) {
        // Calendar fills in the current year; setting DAY_OF_WEEK together with
        // DAY_OF_WEEK_IN_MONTH picks, for example, the second Sunday when pNth is 2.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MONTH, pMonth);
        day.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        day.set(Calendar.DAY_OF_WEEK_IN_MONTH, pNth);
        return new SimpleDateFormat("d MMMM", Locale.US).format(day.getTime());
    }

    @Test
    public void daylightSavingIsShownWhileInForceAndItsRuleComesFromTheZone() {
        openAirfields("JFK", "HND");
        openInfo(0);
        // The expected label is worked out from the platform's own zone data for the same day, so
        // the test holds in both summer and winter.
        boolean summer = TimeZone.getTimeZone("America/New_York").inDaylightTime(new Date());
        assertEquals(summer ? "UTC-4 DST" : "UTC-5", text(R.id.tv_time_zone));
        click(R.id.btn_dst_detail);
        // The expected rule for New York runs from the second Sunday of March to the first Sunday
        // of November of this year.
        assertEquals("UTC-4 from " + sunday(Calendar.MARCH, 2) + " to " + sunday(Calendar.NOVEMBER, 1), Shadows.shadowOf(dialog()).getMessage());

        mActivity.onBackPressed();
        idle();
        openInfo(1);
        click(R.id.btn_dst_detail);
        // A zone with no DST gives a fixed message that includes the country name.
        assertEquals("No daylight saving time in Japan", Shadows.shadowOf(dialog()).getMessage());
    }

    @Test
    public void sunriseBeforeMidnightUtcIsShownOnThePreviousDay() {
        openAirfields("SYD");
        openInfo(0);
        // getDateStr(1) is one day back, formatted as dd.MM.yyyy to match the sunrise label.
        String yesterday = new java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.US)
                .format(net.valnotec.utilities.DateTimeUtils.getDateFromCalendar(net.valnotec.utilities.DateTimeUtils.getDateStr(1)));
        String sunrise = text(R.id.tv_sunrise);
        // The dots are escaped for the regex, and the hour must fall between 10 and 23, which
        // means the Sydney sunrise is shown in UTC on the previous day.
        assertTrue(sunrise, sunrise.matches(yesterday.replace(".", "\\.") + " (1\\d|2[0-3]):[0-5]\\d"));
    }

    @Test
    public void notesAreSavedOrCancelledAndQuotesDropped() {
        openAirfields("LHR");
        openInfo(0);
        click(R.id.btnRight);
        EditText notes = (EditText) mActivity.findViewById(R.id.edtNotes);
        notes.setText("Runway 27L");
        // The apostrophe inserted after "Runway" is dropped as it is typed, so the text stays the
        // same.
        notes.getText().insert(6, "'");
        assertEquals("Runway 27L", notes.getText().toString());
        click(R.id.tv_action_bar_right);
        // The first airfield copied gets pilot code "1", which is how its saved notes are read
        // back.
        assertEquals("Runway 27L", mDb.getAirfieldPilotFromCode("1").getNotes());

        click(R.id.btnRight);
        ((EditText) mActivity.findViewById(R.id.edtNotes)).setText("Closed");
        click(R.id.tv_cancel);
        // Cancelling with unsaved changes asks first, and the negative answer throws away
        // "Closed".
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Runway 27L", mDb.getAirfieldPilotFromCode("1").getNotes());
    }

    @Test
    public void navigationGivesDistanceAndCourse() {
        openAirfields("LHR", "FRA");
        openInfo(1);
        // Row 1 is London, which becomes the navigation start point.
        click(R.id.btnNavigation);
        assertEquals("EGLL London Heathrow", text(R.id.tvNavigationFrom));
        click(R.id.btnNavigationTo);
        openInfo(0);
        assertEquals("354 NM", text(R.id.tvNavigationDistance));
        // Picking Frankfurt (row 0) as the destination gives the distance and the course, both
        // rounded as shown.
        assertEquals("101°", text(R.id.tvNavigationCourse));
    }
}
