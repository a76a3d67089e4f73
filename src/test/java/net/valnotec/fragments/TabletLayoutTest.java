/*
 * Runs the app on a landscape screen of at least 720dp, where the activity shows two panes. A list
 * sits in leftContainerFragment and a detail or placeholder in rightContainerFragment. Each test
 * opens a menu entry, taps rows on the left, and checks which fragment fills the right pane and
 * what the database holds after saves and deletes made in either pane. The helpers look the pane
 * fragments up afresh on each call, because each menu change replaces them.
 */
package net.valnotec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import net.valnotec.R;
import net.valnotec.ScreenTestCase;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.widgets.ItemFlightView;
import net.valnotec.widgets.MccEditText;

/**
 * The two-pane layout of a tablet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
public class TabletLayoutTest extends ScreenTestCase {

    private Fragment left() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.leftContainerFragment);
    }

    private Fragment right() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.rightContainerFragment);
    }

    /**
     * Searches only the left pane's view, so a view with the same id on the right is not found.
     */
    private ListView leftList(int pId) {
        return (ListView) left().getView().findViewById(pId);
    }

    /**
     * Passes the row index as both position and id, then lets the pane change finish.
     */
    private void tapRow(ListView pList, int pRow) {
        pList.performItemClick(row(pList, pRow), pRow, pRow);
        idle();
    }

    @Test
    public void eachScreenOpensWithItsListAndPlaceholder() {
        // At start the Flights list is on the left, with an empty add-flight placeholder on the
        // right.
        start();
        assertTrue(left() instanceof LogbookListFragment);
        assertTrue(right() instanceof FlightAddEmptyFragment);
        // Each entry holds a menu number, the expected left class and the expected right class.
        Object[][] screens = {{1, LogbookListFragment.class, LogbookFlightViewEmptyFragment.class},
                {2, DutyFlightListFragment.class, DutyFragment.class},
                {3, AirfieldListFragment.class, AirfieldEmptyFragment.class},
                {4, AirfieldWeatherFragment.class, AirfieldWeatherEmptyFragment.class}};
        for (Object[] screen : screens) {
            openMenu((Integer) screen[0]);
            assertEquals(screen[1], left().getClass());
            assertEquals(screen[2], right().getClass());
        }
        openMenu(5);
        assertTrue(left() instanceof CurrenciesFragment);
        // The Sync screen must have both its left and right content fragments set.
        openMenu(6);
        SyncV4Fragment sync = screen(SyncV4Fragment.class);
        assertTrue(sync.mLeftContentFragment != null && sync.mRightContentFragment != null);
    }

    @Test
    public void choosingAnItemFillsTheRightPane() {
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        storeLogbookFlight(1, "20260101", "D-AIBA", "Self");
        start();
        // Tapping the first flight opens it on the right with code f0001. The logbook and airfield
        // lists do the same with their own detail fragments.
        tapRow(leftList(R.id.indexableListView), 0);
        assertTrue(right() instanceof FlightAddFragment);
        assertEquals("f0001", right().getArguments().getString("Flight code"));

        openMenu(1);
        tapRow(leftList(R.id.lvLogbook), 0);
        assertTrue(right() instanceof LogbookFlightViewFragment);

        openMenu(3);
        tapRow(leftList(R.id.indexableListView), 0);
        assertTrue(right() instanceof AirfieldInfoFragment);
    }

    @Test
    public void aFlightAddedInTheRightPaneIsListedOnTheLeft() {
        start();
        // Add opens the form on the right. Saving with a number and an off-block time lists the
        // flight on the left, while the form stays in the right pane.
        click(R.id.btnAdd);
        assertTrue(right() instanceof FlightAddFragment);
        ((EditText) mActivity.findViewById(R.id.edtFlightNumber)).setText("LH400");
        ((ItemFlightView) mActivity.findViewById(R.id.item_flight_off_block)).setTextValue1("0800");
        click(R.id.tv_action_bar_right);
        assertEquals(1, leftList(R.id.indexableListView).getAdapter().getCount());
        assertTrue(right() instanceof FlightAddFragment);
        assertEquals(1, mDb.getNumberOfFlights());
    }

    @Test
    public void anAirfieldAddedIsListedAndStaysAfterASearch() {
        // One airfield is copied in, and MAD is added by typing its code, pressing Done and
        // saving, which makes two. Setting the search text and clearing it again must still list
        // both.
        mDb.copyAirfieldToPilotDb("LHR");
        start();
        openMenu(3);
        click(R.id.btn_bottom1);
        MccEditText code = (MccEditText) mActivity.findViewById(R.id.edt_add_airfield);
        code.setText("MAD");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        click(R.id.tv_action_bar_right);
        ListView airfields = leftList(R.id.indexableListView);
        assertEquals(2, airfields.getAdapter().getCount());
        EditText search = (EditText) left().getView().findViewById(R.id.edtSearch);
        search.setText("LHR");
        idle();
        search.setText("");
        idle();
        assertEquals(2, airfields.getAdapter().getCount());
    }

    @Test
    public void notesOfTheAirfieldJustDeletedSaveNothing() {
        // The only airfield is opened, then deleted from its row while its info is on the right.
        // Opening its notes and saving must not write the airfield back.
        mDb.copyAirfieldToPilotDb("LHR");
        start();
        openMenu(3);
        ListView airfields = leftList(R.id.indexableListView);
        tapRow(airfields, 0);
        tap(find(row(airfields, 0), R.id.btnDelete));
        answer(DialogInterface.BUTTON_POSITIVE);
        tap(right().getView().findViewById(R.id.btnRight));
        assertTrue(right() instanceof AirfieldNotesFragment);
        tap(right().getView().findViewById(R.id.tv_action_bar_right));
        assertTrue(mDb.getAllAirfieldPilot("").isEmpty());
    }

    @Test
    public void aBulkDeleteOfTheLogbookMovesTheRightPaneAtOnce() {
        // Flight 1, dated getDateStr(200), is row 0 and is shown on the right. Popup item 2
        // deletes it, and the right pane must switch to LH2 without another tap.
        storeLogbookFlight(1, DateTimeUtils.getDateStr(200), "D-AIBA", "Self");
        storeLogbookFlight(2, DateTimeUtils.getDateStr(2), "G-EUPT", "Self");
        start();
        openMenu(1);
        tapRow(leftList(R.id.lvLogbook), 0);
        TextView details = (TextView) right().getView().findViewById(R.id.tvFlightDetails);
        assertTrue(details.getText().toString().contains("LH1"));
        click(R.id.btnDeleteAll);
        popupItem(2);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(details.getText().toString(), details.getText().toString().contains("LH2"));
    }

    @Test
    public void theCurrencyReminderOpensTheCurrenciesInTwoPanes() {
        // With a currency that brings up the warning, accepting it puts ContainerFragment in the
        // tablet root with CurrenciesFragment on the left.
        mDb.insertNewCurrencies(new Currencies(1L, "0", DateTimeUtils.getDateStr(3), "Medical", "30"));
        start();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(mActivity.getSupportFragmentManager().findFragmentById(R.id.llRootMainTablet) instanceof ContainerFragment);
        assertTrue(left() instanceof CurrenciesFragment);
    }
}
