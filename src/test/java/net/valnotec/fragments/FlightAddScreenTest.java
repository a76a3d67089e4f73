/*
 * Covers the flight editor opened from the Flights screen in its add, edit, copy and return modes,
 * along with the flight setup screen that decides which rows the editor shows. Tests seed
 * airfields, aircraft, pilots or a stored flight, then fill items by typing or by picking from a
 * list, save with the action bar's right button, and read the flight back by its generated code.
 * Stored times are minutes after midnight, and totals are arrival minus departure. The setup test
 * changes shared preferences and a stored setting, then opens a new flight and checks which rows
 * are hidden.
 */
package net.valnotec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.valnotec.R;
import net.valnotec.ScreenTestCase;
import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.widgets.ItemFlightConfigure;
import net.valnotec.widgets.ItemFlightView;

/**
 * Adding, editing, copying and completing a flight from the Flights screen, and the flight setup.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightAddScreenTest extends ScreenTestCase {

    private ItemFlightView item(int pId) {
        return (ItemFlightView) mActivity.findViewById(pId);
    }

    /**
     * Picks a row from whichever list the picker opened: lvPick when it exists, otherwise the
     * indexable list.
     */
    private void pickFromList(int pRow) {
        ListView list = (ListView) mActivity.findViewById(R.id.lvPick);
        if (list == null) {
            list = (ListView) mActivity.findViewById(R.id.indexableListView);
        }
        list.performItemClick(row(list, pRow), pRow, pRow);
        idle();
    }

    private void pick(int pItemId) {
        // The second icon of an item opens its picker.
        find(item(pItemId), R.id.btnIcon2).performClick();
        idle();
    }

    @Test
    public void aFlightAddedWithTypedAndPickedValuesIsListed() {
        mDb.copyAirfieldToPilotDb("LHR");
        mDb.copyAirfieldToPilotDb("FRA");
        // A single aircraft, so row 0 of the aircraft picker is this one, with code "a1".
        mDb.addNewAircraft(new Aircraft("", "", "1", "a1", "1", "A320", "", "D-AIBA", "", 1, "", "", "", "DAIBA", 180));
        mDb.insertPilot(new Pilot("2", "Air", "JD", "John Doe", "", "", "", "", "PHONE", 0, "0", 2));
        start();
        click(R.id.btnAdd);

        pick(R.id.item_flight_route_aircraft);
        pickFromList(0);
        pick(R.id.item_flight_route_departure);
        pickFromList(0);
        pick(R.id.item_flight_route_arrival);
        pickFromList(1);
        pick(R.id.item_flight_crew_2nd);
        pickFromList(1);
        ((EditText) mActivity.findViewById(R.id.edtFlightNumber)).setText("LH400");
        item(R.id.item_flight_off_block).setTextValue1("0800");
        // Both "0800" and "09:35" are accepted; 08:00 is 480 and 09:35 is 575, which gives a total
        // of 95 minutes.
        item(R.id.item_flight_on_block).setTextValue1("09:35");
        item(R.id.item_flight_pic).setTextValue1("1:35");
        click(R.id.tv_action_bar_right);

        // The first flight saved gets the code f0001.
        FlightPilot saved = mDb.getFlightByFlightCode("f0001");
        assertEquals("a1", saved.getAircraftCode());
        // The airfields are listed by name: Frankfurt, then London.
        assertEquals("2", saved.getDepCode());
        assertEquals("1", saved.getArrCode());
        assertEquals("2", saved.getP2Code());
        assertEquals("480", saved.getDepTime());
        // PIC was typed as "1:35", which is 95 minutes, the same as the block total.
        assertEquals(Integer.valueOf(95), saved.getMinTotal());
        assertEquals(Integer.valueOf(95), saved.getMinPIC());
        assertTrue(mainScreen() instanceof LogbookListFragment);
        // After saving, the editor returns to the logbook list, where the route is shown as
        // departure-arrival codes.
        assertEquals("FRA-LHR", ((net.valnotec.models.SubFlightPilotModel) ((ListView) mActivity.findViewById(R.id.indexableListView))
                .getAdapter().getItem(0)).getFlightAirfield());
    }

    @Test
    public void editSavesTheStoredFlight() {
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        start();
        openFlightMenu(0);
        // Menu entry 0 edits the stored flight, so the editor is not in add mode and shows the
        // stored 480 as 08:00.
        assertFalse(screen(FlightAddFragment.class).isModeAdd());
        assertEquals("08:00", item(R.id.item_flight_off_block).getTextValue1());
        ((EditText) mActivity.findViewById(R.id.edtFlightNumber)).setText("LH402");
        item(R.id.item_flight_on_block).setTextValue1("10:05");
        click(R.id.tv_action_bar_right);
        assertEquals("LH402", mDb.getFlightByFlightCode("f0001").getFlightNumber());
        // On block 10:05 is 605 minutes, so the total becomes 605 − 480 = 125, and no second
        // flight is created.
        assertEquals(Integer.valueOf(125), mDb.getFlightByFlightCode("f0001").getMinTotal());
        assertEquals(1, mDb.getNumberOfFlights());
    }

    @Test
    public void copySavesANewFlight() {
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        start();
        // Menu entry 2 copies into add mode, so saving without changes creates f0002 with the same
        // flight number.
        openFlightMenu(2);
        assertTrue(screen(FlightAddFragment.class).isModeAdd());
        click(R.id.tv_action_bar_right);
        assertEquals(2, mDb.getNumberOfFlights());
        assertEquals("LH400", mDb.getFlightByFlightCode("f0002").getFlightNumber());
    }

    @Test
    public void aReturnFlightIsCompletedInPlace() {
        storeFlight("20260101", "1", "2", 480, 575, "LH400");
        start();
        // Menu entry 4 starts a return flight with empty block times.
        openFlightMenu(4);
        assertEquals("", item(R.id.item_flight_off_block).getTextValue1());
        item(R.id.item_flight_off_block).setTextValue1("1100");
        item(R.id.item_flight_on_block).setTextValue1("1230");
        click(R.id.tv_action_bar_right);
        FlightPilot back = mDb.getFlightByFlightCode("f0002");
        assertEquals("660", back.getDepTime());
        // 11:00 is 660 and 12:30 is 750, a total of 90 minutes, saved as a new flight, f0002.
        assertEquals(Integer.valueOf(90), back.getMinTotal());
        assertEquals(2, mDb.getNumberOfFlights());
    }

    @Test
    public void aTimeOfDayIsCheckedAndAnIncompleteFlightIsSavedRed() {
        start();
        click(R.id.btnAdd);
        item(R.id.item_flight_off_block).setTextValue1("25:99");
        click(R.id.tv_action_bar_right);
        // 25:99 is not a valid time of day, so saving stops with a dialog and nothing is stored.
        assertEquals(mActivity.getString(R.string.invalid_time_content), org.robolectric.Shadows.shadowOf(dialog()).getMessage());
        assertEquals(0, mDb.getNumberOfFlights());

        item(R.id.item_flight_off_block).setTextValue1("0800");
        click(R.id.tv_action_bar_right);
        // With only the off-block time set, the flight is still saved, with status "2" and its
        // date in red in the list.
        assertEquals("2", mDb.getFlightByFlightCode("f0001").getRecStatus());
        TextView date = (TextView) find(row((ListView) mActivity.findViewById(R.id.indexableListView), 0), R.id.tvLBFlightDate);
        assertEquals(mActivity.getResources().getColor(R.color.color_red_flight_list), date.getCurrentTextColor());
    }

    @Test
    public void cancelWithChangesAsksFirst() {
        start();
        click(R.id.btnAdd);
        // A freshly opened add screen is not changed; typing a flight number changes it.
        assertFalse(screen(FlightAddFragment.class).isChanged());
        ((EditText) mActivity.findViewById(R.id.edtFlightNumber)).setText("LH400");
        assertTrue(screen(FlightAddFragment.class).isChanged());
        click(R.id.tv_action_bar_left);
        // The negative answer keeps the editor open, and the positive answer on the next try
        // leaves without saving.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(mainScreen() instanceof FlightAddFragment);
        click(R.id.tv_action_bar_left);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(mainScreen() instanceof LogbookListFragment);
        assertEquals(0, mDb.getNumberOfFlights());
    }

    @Test
    public void flightSetupSwitchesRowsAndPairsAndTheFlightScreenFollows() {
        start();
        click(R.id.btn_configure_shortcut);
        ItemFlightConfigure takeOff = (ItemFlightConfigure) mActivity.findViewById(R.id.item_configure_take_off);
        ItemFlightConfigure landing = (ItemFlightConfigure) mActivity.findViewById(R.id.item_configure_landing);
        // Take-off and landing are paired, so turning one off turns off both and stores the
        // landing preference as false.
        tap(takeOff);
        assertFalse(takeOff.isCheck());
        assertFalse(landing.isCheck());
        assertFalse(StorageUtils.getBooleanFromSharedPref(mActivity, "LogLandingFlight", true));
        tap(mActivity.findViewById(R.id.item_configure_off_block));
        // The off-block row is kept in stored setting 7 rather than in shared preferences, and "0"
        // means off.
        assertEquals("0", mDb.getSetting(7).getData());
        ItemFlightConfigure pic = (ItemFlightConfigure) mActivity.findViewById(R.id.item_configure_pic);
        // For the PIC row the tap goes to its checkbox, not to the whole item.
        tap(find(pic, R.id.cbConfigure));
        assertFalse(StorageUtils.getBooleanFromSharedPref(mActivity, "LogPICFlight", true));

        click(R.id.ibMenu);
        click(R.id.btnAdd);
        assertEquals(View.GONE, item(R.id.item_flight_take_off).getVisibility());
        assertEquals(View.GONE, item(R.id.item_flight_landing).getVisibility());
        assertEquals(View.GONE, item(R.id.item_flight_off_block).getVisibility());
        assertEquals(View.GONE, item(R.id.item_flight_pic).getVisibility());
        // A row that was left on, such as dual, stays visible, which shows the editor only hides
        // the rows that were switched off.
        assertEquals(View.VISIBLE, item(R.id.item_flight_dual).getVisibility());
    }
}
