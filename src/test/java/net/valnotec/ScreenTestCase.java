/*
 * Base for screen tests under Robolectric. Each test gets inline AsyncTask execution and a freshly
 * obtained DatabaseManager. Helpers start the launcher activity, drive its menu, lists, dialogs
 * and popups, and store flights straight into the database. Every helper that acts on the UI ends
 * with idle(), so posted main-looper work has run before the next step or assertion.
 */
package net.valnotec;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executor;

import net.valnotec.activities.BaseActivity;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.manager.DatabaseManager;

/**
 * The app as a user drives it: the launcher activity, its menu, its dialogs and popups. Work
 * that the screens hand to AsyncTask runs at once, and what it posts runs at idle().
 */
public abstract class ScreenTestCase {

    protected BaseActivity mActivity;
    protected DatabaseManager mDb;

    @Before
    public void setUpApp() {
        // Runs each task on the calling thread, so background work has finished when execute
        // returns. tearDownApp's reset restores the default for the next test.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable pCommand) {
                pCommand.run();
            }
        });
        // A manager left by an earlier test holds that test's files: start from none.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).closeDbConnections();
        mDb = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDownApp() {
        ShadowPausedAsyncTask.reset();
    }

    /** Starts the app; it opens on Flights. */
    protected BaseActivity start() {
        // setup() takes the activity through create, start, resume and visible, and idle then runs
        // whatever those steps posted.
        mActivity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        idle();
        return mActivity;
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the entry of the side menu. */
    protected void openMenu(int pPosition) {
        ListView menu = (ListView) mActivity.findViewById(R.id.lvMenu);
        // Uses child pPosition as the row, which holds only while the menu's rows are laid out
        // from the top, so that child index equals position.
        menu.performItemClick(menu.getChildAt(pPosition), pPosition, pPosition);
        idle();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T screen(Class<T> pClass) {
        // Finds screens by a tag equal to their class name. It returns null for a screen not shown
        // or added under another tag.
        return (T) mActivity.getSupportFragmentManager().findFragmentByTag(pClass.getName());
    }

    protected Fragment mainScreen() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentMain);
    }

    protected void click(int pId) {
        tap(mActivity.findViewById(pId));
    }

    /** A tap; the idle lets the next debounced tap through. */
    protected static void tap(View pView) {
        pView.performClick();
        idle();
    }

    protected static AlertDialog dialog() {
        // Returns the latest AlertDialog built anywhere during the test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest dialog (DialogInterface.BUTTON_POSITIVE ...). */
    protected static void answer(int pButton) {
        // getButton gives null for a button the dialog lacks, such as the negative of an OK-only
        // dialog, and the click then throws.
        dialog().getButton(pButton).performClick();
        idle();
    }

    /** Taps item pIndex of the popup menu shown last. */
    protected static void popupItem(int pIndex) {
        // Casts the popup's content to LinearLayout, as PopupSelectionMenu shows it. The index
        // counts separator children too.
        LinearLayout menu = (LinearLayout) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        menu.getChildAt(pIndex).performClick();
        idle();
    }

    /** Taps item pItem of the first flight's long-press menu on the Flights screen. */
    protected void openFlightMenu(int pItem) {
        ListView list = (ListView) mActivity.findViewById(R.id.indexableListView);
        // Calls the long-press listener directly with row 0, position 0 and id 0, then taps the
        // chosen popup item.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        idle();
        popupItem(pItem);
    }

    /** Lays the list out, so that its rows exist, and gives row pPosition. */
    protected static View row(ListView pList, int pPosition) {
        // An exact size of 480 by 4000 pixels lays out as many rows as fit. getChildAt takes an
        // index relative to the first visible row, so a position outside the laid-out rows gives
        // null.
        pList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pList.layout(0, 0, 480, 4000);
        return pList.getChildAt(pPosition - pList.getFirstVisiblePosition());
    }

    /** Stores one of the phone's flights, from LHR (code 1) to FRA (code 2) or back. */
    protected FlightPilot storeFlight(String pDate, String pDep, String pArr, int pOff, int pOn, String pNumber) {
        mDb.copyAirfieldToPilotDb("LHR");
        mDb.copyAirfieldToPilotDb("FRA");
        FlightPilot flight = flight(pDate, pDep, pArr, pOff, pOn, pNumber);
        mDb.insertFlight(flight, true);
        return flight;
    }

    /** One of the phone's flights: block times in minutes, the owner as PIC. */
    public static FlightPilot flight(String pDate, String pDep, String pArr, int pOff, int pOn, String pNumber) {
        FlightPilot flight = new FlightPilot();
        flight.setFlightDate(pDate);
        flight.setDepCode(pDep);
        flight.setArrCode(pArr);
        // Times are strings of minutes after midnight, so 480 reads 08:00. The scheduled times
        // copy the actual ones.
        flight.setDepTime(String.valueOf(pOff));
        flight.setArrTime(String.valueOf(pOn));
        flight.setDepTimeSCH(String.valueOf(pOff));
        flight.setArrTimeSCH(String.valueOf(pOn));
        // Block minutes are on minus off; for example, 575 - 480 = 95.
        flight.setMinTotal(pOn - pOff);
        flight.setFlightNumber(pNumber);
        flight.setP1Code("1");
        return flight;
    }

    /** Stores a flight of the logbook. */
    protected void storeLogbookFlight(long pCode, String pDate, String pReference, String pP1) {
        Flight flight = new Flight();
        flight.setFlightCode(pCode);
        flight.setFlightDate(pDate);
        flight.setDepTime(600L);
        flight.setArrTime(700L);
        flight.setReference(pReference);
        flight.setP1(pP1);
        flight.setDepCode(1L);
        flight.setArrCode(2L);
        // The flight number follows the code, so code 7 becomes LH7.
        flight.setFlightNumber("LH" + pCode);
        mDb.insertOrUpdateFlight(flight);
    }

    protected static View find(View pRoot, int pId) {
        // pRoot must be a ViewGroup, or the cast throws.
        return ((ViewGroup) pRoot).findViewById(pId);
    }
}
