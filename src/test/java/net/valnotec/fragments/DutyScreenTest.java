/*
 * Checks the Duty screen, which turns the stored flights of a day into one duty and derives
 * check-in, check-out, block and duty times from them. Flights are stored with departure and
 * arrival given as minutes after midnight, and the tests then open menu 2 and read the custom item
 * views and labels. Further tests type or pick new times, choose flights in the duty list, which
 * loads in an AsyncTask, and cycle that list's sort order. Each expected time is the flight time
 * shifted by the 60-minute check-in or 30-minute check-out margin.
 */
package net.valnotec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import net.valnotec.R;
import net.valnotec.ScreenTestCase;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.models.SubFlightPilotModel;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.widgets.ItemFlightView;

/**
 * The Duty screen on stored flights: check-in 60 minutes before the first departure, check-out
 * 30 minutes after the last arrival (settings 3 and 4).
 */
@RunWith(RobolectricTestRunner.class)
public class DutyScreenTest extends ScreenTestCase {

    /**
     * Fixed when the class loads, so a test run that crosses midnight could see a date different
     * from the screen's.
     */
    private static final String TODAY = DateTimeUtils.getDateStr(0);

    private void openDuty() {
        start();
        openMenu(2);
    }

    private String text(int pId) {
        return ((TextView) mActivity.findViewById(pId)).getText().toString();
    }

    private ItemFlightView item(int pId) {
        return (ItemFlightView) mActivity.findViewById(pId);
    }

    @Test
    public void flightsChainedIntoOneDuty() {
        storeFlight(TODAY, "1", "2", 480, 540, "LH1");
        storeFlight(TODAY, "2", "1", 600, 660, "LH2");
        openDuty();
        // Check-in is the first departure minus 60: 480 − 60 = 420, shown as 07:00; check-out is
        // the last arrival plus 30: 660 + 30 = 690, shown as 11:30.
        assertEquals("07:00", item(R.id.edtSignInTime).getTextValue1());
        assertEquals("11:30", item(R.id.edtSignOutTime).getTextValue1());
        assertEquals("2:00", text(R.id.tvTotalBlock));
        // Block is 60 + 60 minutes, shown as 2:00, and duty runs from 07:00 to 11:30, which is
        // 4:30.
        assertEquals("4:30", text(R.id.tvTotalDuty));
        assertEquals("2", item(R.id.edtFlightList).getTextValue1());
        assertEquals(DateTimeUtils.getWeekDay(DateTimeUtils.getCurrentDate()), text(R.id.tvDayOfWeek));
    }

    @Test
    public void aFlightWithoutBlockTimesTakesItsSchedule() {
        mDb.copyAirfieldToPilotDb("LHR");
        mDb.copyAirfieldToPilotDb("FRA");
        FlightPilot planned = flight(TODAY, "1", "2", 480, 540, "LH1");
        // With both block times null, the check-in of 07:00 and check-out of 09:30 still come from
        // the 480 and 540 passed to flight().
        planned.setDepTime(null);
        planned.setArrTime(null);
        mDb.insertFlight(planned, true);
        openDuty();
        assertEquals("07:00", item(R.id.edtSignInTime).getTextValue1());
        assertEquals("09:30", item(R.id.edtSignOutTime).getTextValue1());
        assertEquals("1", item(R.id.edtFlightList).getTextValue1());
    }

    @Test
    public void aRestOfSixHoursEndsTheDuty() {
        storeFlight(TODAY, "1", "2", 480, 540, "LH1");
        // The gap between LH1's arrival at 540 and LH2's departure at 960 is 420 minutes, so only
        // LH1 counts and check-out is 540 + 30, shown as 09:30.
        storeFlight(TODAY, "2", "1", 960, 1020, "LH2");
        openDuty();
        assertEquals("1", item(R.id.edtFlightList).getTextValue1());
        assertEquals("09:30", item(R.id.edtSignOutTime).getTextValue1());
    }

    @Test
    public void withoutAFlightTodayTheLastDutyOfTheWeekShows() {
        String twoDaysAgo = DateTimeUtils.getDateStr(2);
        storeFlight(twoDaysAgo, "1", "2", 600, 660, "LH1");
        openDuty();
        // With no flight today, the flight from two days back is shown: 600 − 60 = 540, shown as
        // 09:00, with the duty's own date.
        assertEquals("09:00", item(R.id.edtSignInTime).getTextValue1());
        assertEquals(DateTimeUtils.formatDateToString(DateTimeUtils.getDateFromCalendar(twoDaysAgo)), text(R.id.tvDate));
    }

    @Test
    public void typedTimesAreCheckedPaddedAndRecalculateTheDuty() {
        storeFlight(TODAY, "1", "2", 480, 540, "LH1");
        openDuty();
        DutyFragment duty = screen(DutyFragment.class);
        item(R.id.edtSignInTime).setTextValue1("0605");
        // Calling onFinishInput directly stands in for the field losing focus; "0605" is padded to
        // 06:05 and duty becomes 06:05 to 09:30, which is 3:25.
        duty.onFinishInput(item(R.id.edtSignInTime), false);
        assertEquals("06:05", item(R.id.edtSignInTime).getTextValue1());
        assertEquals("3:25", text(R.id.tvTotalDuty));

        item(R.id.edtSignOutTime).setTextValue1("930");
        duty.onFinishInput(item(R.id.edtSignOutTime), false);
        // "930" is rejected with a dialog and the check-out keeps its earlier 09:30.
        assertEquals(mActivity.getString(R.string.invalid_time_content), org.robolectric.Shadows.shadowOf(dialog()).getMessage());
        assertEquals("09:30", item(R.id.edtSignOutTime).getTextValue1());
    }

    @Test
    public void aPickedTimeRecalculatesTheDuty() {
        storeFlight(TODAY, "1", "2", 480, 540, "LH1");
        openDuty();
        tap(find(item(R.id.edtSignInTime), R.id.btnIcon2));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the picker to 06:05 and confirms it, which gives the same result as typing it.
        picker.updateTime(6, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("06:05", item(R.id.edtSignInTime).getTextValue1());
        assertEquals("3:25", text(R.id.tvTotalDuty));

        item(R.id.edtSignInTime).setTextValue1("12");
        screen(DutyFragment.class).onFinishInput(item(R.id.edtSignInTime), false);
        // An incomplete value such as "12" leaves the picked 06:05 in place.
        assertEquals("06:05", item(R.id.edtSignInTime).getTextValue1());
    }

    private ListView dutyList() {
        return (ListView) mActivity.findViewById(R.id.lvLogbook);
    }

    private SubFlightPilotModel dutyRow(int pPosition) {
        return (SubFlightPilotModel) dutyList().getAdapter().getItem(pPosition);
    }

    @Test
    public void flightsChosenInTheListMakeTheDuty() {
        storeFlight(TODAY, "1", "2", 480, 540, "LH1");
        storeFlight(TODAY, "2", "1", 600, 660, "LH2");
        openDuty();
        // Opens the duty list, where every flight of the duty starts out selected.
        tap(find(item(R.id.edtFlightList), R.id.btnIcon2));
        assertTrue(dutyRow(0).isSelected() && dutyRow(1).isSelected());

        tap(find(row(dutyList(), 1), R.id.rlFront));
        // A redraw keeps the user's choice.
        ((android.widget.BaseAdapter) ((android.widget.HeaderViewListAdapter) dutyList().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        row(dutyList(), 1);
        assertFalse(dutyRow(1).isSelected());

        mActivity.onBackPressed();
        idle();
        assertEquals("1", item(R.id.edtFlightList).getTextValue1());
        // Going back applies the choice: only LH1 is left, so check-out is 540 + 30, shown as
        // 09:30.
        assertEquals("09:30", item(R.id.edtSignOutTime).getTextValue1());
    }

    @Test
    public void backBeforeTheListHasLoadedKeepsTheDuty() {
        storeFlight(TODAY, "1", "2", 480, 540, "LH1");
        openDuty();
        List<Runnable> notRun = new ArrayList<>();
        // AsyncTasks are collected but never run, so the list stays unloaded while back is
        // pressed.
        ShadowPausedAsyncTask.overrideExecutor(notRun::add);
        tap(find(item(R.id.edtFlightList), R.id.btnIcon2));
        mActivity.onBackPressed();
        idle();
        assertEquals("1", item(R.id.edtFlightList).getTextValue1());
        // The duty must keep its one flight and its 09:30 check-out, not be cleared by the
        // unloaded list.
        assertEquals("09:30", item(R.id.edtSignOutTime).getTextValue1());
    }

    @Test
    public void theDutyListSortCycles() {
        storeFlight(TODAY, "1", "2", 480, 540, "LH1");
        // LH0 is one day back, so under the default order it comes first.
        storeFlight(DateTimeUtils.getDateStr(1), "2", "1", 600, 660, "LH0");
        openDuty();
        tap(find(item(R.id.edtFlightList), R.id.btnIcon2));
        assertEquals("LH0", dutyRow(0).getFlightNumber());
        click(R.id.btnSort);
        assertEquals("LH1", dutyRow(0).getFlightNumber());
        // One press of the sort button moves LH1 to the top and stores sort type 2, where the
        // default read here is 1.
        assertEquals(2, StorageUtils.getIntFromSharedPref(mActivity, "sort_type_duty", 1));
    }
}
