/*
 * Drives the Flights list and the Logbook screen through the activity, after seeding the database
 * with the storeFlight and storeLogbookFlight helpers of ScreenTestCase. Each test stores its
 * records and calls start(). It then clicks, answers dialogs or picks popup items, and checks both
 * the widgets and what mDb still holds. Many steps call idle() after a click, so that posted work
 * such as a fragment change or a dialog finishes before the next lookup. The lookups below ask the
 * activity every time, so they find the view of whichever screen is attached at that moment.
 */
package net.valnotec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import net.valnotec.R;
import net.valnotec.ScreenTestCase;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.databases.entities.Flight;
import net.valnotec.models.SubFlightPilotModel;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.StorageUtils;

/**
 * The Flights and Logbook screens, from the side menu, on stored flights.
 */
@RunWith(RobolectricTestRunner.class)
public class LogbookScreensTest extends ScreenTestCase {

    /**
     * The same id names the list of other screens too, so this means the flight list only while
     * the Flights screen is shown.
     */
    private ListView flightList() {
        return (ListView) mActivity.findViewById(R.id.indexableListView);
    }

    private ListView logbookList() {
        return (ListView) mActivity.findViewById(R.id.lvLogbook);
    }

    /**
     * Casts the adapter item, so it holds only while the Flights adapter yields
     * SubFlightPilotModel rows.
     */
    private String flightNumberAt(int pPosition) {
        return ((SubFlightPilotModel) flightList().getAdapter().getItem(pPosition)).getFlightNumber();
    }

    @Test
    public void flightsListStoredFlightsAndSortCycles() {
        // The two flights are stored out of date order, later one first, so LH400 can be on top
        // only if the default order is by date.
        storeFlight("20260102", "2", "1", 600, 700, "LH401");
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        start();

        // tvNumber shows how many flights are stored.
        assertEquals("2", ((TextView) mActivity.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("LH400", flightNumberAt(0));
        // One sort click turns to the reverse order, which shows in the button label. It puts the
        // later LH401 first and saves sort type 2 in the shared preferences; 1 is only the
        // fallback the read uses when nothing was saved.
        click(R.id.btnSort);
        assertEquals(mActivity.getString(R.string.text_sort_31greatthan1), ((Button) mActivity.findViewById(R.id.btnSort)).getText());
        assertEquals("LH401", flightNumberAt(0));
        assertEquals(2, StorageUtils.getIntFromSharedPref(mActivity, "sort_type_flight", 1));
    }

    @Test
    public void addOpensTheFlightScreenUnlessTheHundredFlightsAreThere() {
        // With no flights, Add opens FlightAddFragment in add mode.
        start();
        click(R.id.btnAdd);
        FlightAddFragment add = screen(FlightAddFragment.class);
        assertTrue(add.isModeAdd());

        // Back leaves the add screen before the list is filled up to the 100-flight limit.
        mActivity.onBackPressed();
        idle();
        for (int i = 0; i < 100; i++) {
            storeFlight("20260101", "1", "2", 480, 575, "X" + i);
        }
        // With 100 flights stored, the button only shows the quantity warning, and no add screen
        // is pushed.
        click(R.id.btnAdd);
        assertEquals(mActivity.getString(R.string.flight_quantity_warning_message), shownMessage());
        assertNull(screen(FlightAddFragment.class));
    }

    /**
     * Reads the message of the dialog last shown, so a dialog must be up when it is called.
     */
    private static String shownMessage() {
        return org.robolectric.Shadows.shadowOf(dialog()).getMessage().toString();
    }

    @Test
    public void tappingAFlightOpensItForEditing() {
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        start();
        // The arguments show edit mode as 2, and the first flight stored has the code f0001.
        flightList().performItemClick(row(flightList(), 0), 0, 0);
        idle();
        FlightAddFragment edit = screen(FlightAddFragment.class);
        assertEquals(2, edit.getArguments().getInt("Flight Screen Mode"));
        assertEquals("f0001", edit.getArguments().getString("Flight code"));
    }

    @Test
    public void swipeDeleteAsksThenDeletesTheFlight() {
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        start();
        // The row's delete button asks with a message that names the flight number. Only the
        // positive answer removes the flight from both the adapter and the database.
        find(row(flightList(), 0), R.id.btnDelete).performClick();
        idle();
        assertTrue(shownMessage().contains("LH400"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, flightList().getAdapter().getCount());
        assertEquals(0, mDb.getNumberOfFlights());
    }

    @Test
    public void deleteAllMenuDeletesEveryFlight() {
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        storeFlight("20260102", "1", "2", 480, 575, "LH402");
        start();
        // Popup item 0 of the delete-all menu clears every flight, still behind a confirm dialog.
        click(R.id.btnDeleteAll);
        popupItem(0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, mDb.getNumberOfFlights());
        assertEquals(0, flightList().getAdapter().getCount());
    }

    @Test
    public void longPressMenuMakesAndOpensTheReturnFlight() {
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        start();
        // The long-press listener is called directly with row 0. Popup item 4 then builds a return
        // flight, opened in mode 3, whose stored number LH401 follows from LH400.
        flightList().performLongClick();
        flightList().getOnItemLongClickListener().onItemLongClick(flightList(), row(flightList(), 0), 0, 0);
        idle();
        popupItem(4);
        FlightAddFragment returnFlight = screen(FlightAddFragment.class);
        assertEquals(3, returnFlight.getArguments().getInt("Flight Screen Mode"));
        assertEquals("LH401", mDb.getFlightByFlightCode(returnFlight.getArguments().getString("Flight code")).getFlightNumber());
    }

    @Test
    public void configureShortcutOpensTheFlightSetup() {
        start();
        // The configure shortcut replaces the main screen with FlightConfigFragment.
        click(R.id.btn_configure_shortcut);
        assertTrue(mainScreen() instanceof FlightConfigFragment);
    }

    @Test
    public void logbookPagesTwentyAtATimeAndOpensAFlight() {
        // 25 logbook flights give one full page of 20, plus 5 more.
        for (int i = 1; i <= 25; i++) {
            storeLogbookFlight(i, String.format("202601%02d", i), "D-AIBA", "Self");
        }
        start();
        openMenu(1);
        // The adapter holds one row besides the flights, hence the minus one in every logbook
        // count.
        assertEquals(20, logbookList().getAdapter().getCount() - 1);
        row(logbookList(), 0);
        // Selecting and building row 19, the last of the first page, makes the list load the next
        // page, so after idle() all 25 are there.
        logbookList().setSelection(19);
        row(logbookList(), 19);
        idle();
        assertEquals(25, logbookList().getAdapter().getCount() - 1);

        // Tapping a logbook row opens its detail view as the main screen.
        logbookList().performItemClick(row(logbookList(), 0), 0, 0);
        idle();
        assertTrue(mainScreen() instanceof LogbookFlightViewFragment);
    }

    @Test
    public void logbookSearchFindsAPilotAndCancelRestoresTheList() {
        storeLogbookFlight(1, "20260101", "D-AIBA", "Self");
        storeLogbookFlight(2, "20260102", "G-EUPT", "Smith");
        start();
        openMenu(1);
        // A search by pilot name leaves only the second flight. Cancel brings both back, and a new
        // search starts with an empty field.
        click(R.id.btnSearch);
        ((EditText) mActivity.findViewById(R.id.edt_search_pilot)).setText("Smith");
        click(R.id.tv_search);
        assertEquals(1, logbookList().getAdapter().getCount() - 1);
        click(R.id.tv_cancel);
        assertEquals(2, logbookList().getAdapter().getCount() - 1);
        click(R.id.btnSearch);
        assertEquals("", ((EditText) mActivity.findViewById(R.id.edt_search_pilot)).getText().toString());
    }

    @Test
    public void aLogbookFlightDeletedStaysGoneAfterASearch() {
        storeLogbookFlight(1, "20260101", "D-AIBA", "Self");
        storeLogbookFlight(2, "20260102", "G-EUPT", "Smith");
        start();
        openMenu(1);
        // The first row is deleted; a later search and cancel must rebuild the list from what is
        // left, not from rows taken before the delete, so one flight remains.
        find(row(logbookList(), 0), R.id.btnDelete).performClick();
        idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        click(R.id.btnSearch);
        ((EditText) mActivity.findViewById(R.id.edt_search_pilot)).setText("Smith");
        click(R.id.tv_search);
        click(R.id.tv_cancel);
        assertEquals(1, logbookList().getAdapter().getCount() - 1);

        // The same after a delete of the whole logbook.
        click(R.id.btnDeleteAll);
        // Popup item 0 clears the whole logbook, and the same search round trip must then give an
        // empty list.
        popupItem(0);
        answer(DialogInterface.BUTTON_POSITIVE);
        click(R.id.btnSearch);
        ((EditText) mActivity.findViewById(R.id.edt_search_pilot)).setText("Smith");
        click(R.id.tv_search);
        click(R.id.tv_cancel);
        assertEquals(0, logbookList().getAdapter().getCount() - 1);
    }

    @Test
    public void aLogbookFlightWithoutNumberIsDeletedAsARecord() {
        storeLogbookFlight(1, "20260101", "D-AIBA", "Self");
        // storeLogbookFlight(1, …) stores under flight code 1. Clearing its number makes the
        // delete prompt speak of a record instead of a flight number.
        Flight flight = mDb.getFlightByFlightCode(1L);
        flight.setFlightNumber(null);
        mDb.insertOrUpdateFlight(flight);
        start();
        openMenu(1);
        find(row(logbookList(), 0), R.id.btnDelete).performClick();
        idle();
        assertTrue(shownMessage().contains("Delete Record"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, mDb.getSizeLogbook());
    }

    @Test
    public void partialLogbookDeleteReloadsTheFirstPageInOrder() {
        // 26 flights are stored: one dated getDateStr(200), plus 25 dated getDateStr(1) to
        // getDateStr(25).
        String old = DateTimeUtils.getDateStr(200);
        storeLogbookFlight(100, old, "D-AIBA", "Self");
        for (int i = 1; i <= 25; i++) {
            storeLogbookFlight(i, DateTimeUtils.getDateStr(i), "D-AIBA", "Self");
        }
        start();
        openMenu(1);
        click(R.id.btnDeleteAll);
        // Popup item 2 deletes only part of the logbook. The 25 left must again load 20 on the
        // first page and 5 on scrolling, which shows that paging restarts from the first page
        // after the delete.
        popupItem(2);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(20, logbookList().getAdapter().getCount() - 1);
        logbookList().setSelection(19);
        row(logbookList(), 19);
        idle();
        assertEquals(25, logbookList().getAdapter().getCount() - 1);
    }

    @Test
    public void searchPickerFillsThePilotField() {
        start();
        openMenu(1);
        click(R.id.btnSearch);
        // The clear icon of the pilot field opens a pick list, and its first row, Self, fills the
        // field.
        click(R.id.iv_clear_edt_pilot);
        ListView pilots = (ListView) mActivity.findViewById(R.id.lvPick);
        pilots.performItemClick(row(pilots, 0), 0, 0);
        idle();
        assertEquals("Self", ((EditText) mActivity.findViewById(R.id.edt_search_pilot)).getText().toString());
    }

    @Test
    public void withoutASyncIdSettingTheFlightsOpenWithoutAReminder() {
        // With the setting row 14 deleted, the Flights list opens straight away, with no dialog.
        mDb.executeRawQueryPilot("DELETE FROM SETTING WHERE SysCode = 14");
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        start();
        assertEquals("LH400", flightNumberAt(0));
        assertNull(dialog());
    }

    @Test
    public void backupReminderEightDaysAfterTheFirstStartBacksTheFilesUp() {
        // The first start with an id in setting 14 only saves the current time under date_backup
        // and shows no dialog.
        mDb.updateSetting(14, "ABCDEFGHIJKLMNO");
        long firstStart = System.currentTimeMillis();
        start();
        assertNull(dialog());
        long stored = StorageUtils.getLongFromSharedPref(mActivity, "date_backup", 0L);
        assertTrue(stored >= firstStart && stored <= System.currentTimeMillis());

        // Eight days on.
        StorageUtils.writeLongToSharedPref(mActivity, "date_backup", stored - 8 * 24 * 3600 * 1000L);
        start();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(mActivity.getString(R.string.toast_backup_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(StorageUtils.getStorageRootFolder(mActivity), "backup/" + "mccPilotDB.sqlite").exists());
    }

    @Test
    public void expiredCurrencyReminderOpensTheCurrencies() {
        // A currency dated getDateStr(3) with a warn period of 30 brings up the warning at start,
        // and accepting it opens CurrenciesFragment.
        mDb.insertNewCurrencies(new Currencies(1L, "0", DateTimeUtils.getDateStr(3), "Medical", "30"));
        start();
        assertEquals(mActivity.getString(R.string.currency_dialog_warning_content), shownMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(screen(CurrenciesFragment.class));
    }
}
