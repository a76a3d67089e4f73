/*
 * Runs the Sync screen, menu item 6, against a local SyncServer whose files live in a temporary
 * folder. Before each test the server starts and a folder named after the sync id is made as the
 * account. The database then gets the server's outbox address and the sync id in setting 14, and
 * the server is stopped after each test. Tests write what the server should send into the account
 * folder with place(), run a sync, and check the account's inbox folder, the database and the
 * screens. One test places GetTablesID.fail to make that call fail.
 */
package net.valnotec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.valnotec.R;
import net.valnotec.ScreenTestCase;
import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.stubs.SyncServer;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.widgets.ItemFlightView;

/**
 * The Sync screen against the cloud server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncScreenTest extends ScreenTestCase {
    /**
     * Fifteen letters; it names both the account folder and setting 14.
     */
    private static final String SYNC_ID = "ABCDEFGHIJKLMNO";

    @Rule
    public TemporaryFolder mServerFolder = new TemporaryFolder();
    private SyncServer mServer;
    private File mAccount;

    @Before
    public void startServer() throws IOException {
        // The server works on mServerFolder, and getOutbox() gives the address that the screen
        // reads from SETTING_SYNC_SERVER.
        mServer = new SyncServer(mServerFolder.getRoot(), 0);
        mAccount = mServerFolder.newFolder(SYNC_ID);
        mDb.updateSetting(SyncV4Fragment.SETTING_SYNC_SERVER, mServer.getOutbox());
        mDb.updateSetting(14, SYNC_ID);
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /**
     * Files placed here are what the server sends down for this account; writing again replaces an
     * earlier file of the same name.
     */
    private void place(String pName, String pText) throws IOException {
        Files.write(new File(mAccount, pName).toPath(), pText.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Starts the app, opens the Sync screen and presses Sync.
     */
    private void sync() {
        start();
        openMenu(6);
        click(R.id.btn_sync);
    }

    private String log() {
        return ((TextView) mActivity.findViewById(R.id.tv_sync_log)).getText().toString();
    }

    private String shownMessage() {
        return Shadows.shadowOf(dialog()).getMessage().toString();
    }

    @Test
    public void aFullSyncSendsAndBringsDownTheRecords() throws IOException {
        FlightPilot flight = storeFlight(DateTimeUtils.getDateStr(1), "1", "2", 480, 600, "LH400");
        Pilot pilot = new Pilot("2", "Air", "JD", "John Doe", "", "", "", "", "PHONE", 0, "1", 2);
        mDb.insertPilot(pilot);
        // A picture file for pilot 2 in the storage root must go up to inbox/, after which that
        // pilot's syncPict reads 0.
        Files.write(new File(StorageUtils.getStorageRootFolder(org.robolectric.RuntimeEnvironment.getApplication()), "pict.2.jpg").toPath(), new byte[]{1, 2, 3});
        // The server offers two currencies, one pilot, one aircraft and picture 7 to bring down.
        place("currencies.xml", "<table name=\"currencies\"><row><id>1</id><ExpDate>20301231</ExpDate><Text>Medical</Text><WarnPeriod>30</WarnPeriod></row>"
                + "<row><id>2</id><ExpDate>20301231</ExpDate><Text>Licence</Text><WarnPeriod>30</WarnPeriod></row></table>");
        place("pilots.xml", "<table name=\"pilots\"><row><PilotCode>7</PilotCode><PilotName>Jane Roe</PilotName><PC>PC</PC></row></table>");
        place("aircraft.xml", "<table name=\"aircraft\"><row><AircraftCode>a9</AircraftCode><Reference>G-EUPT</Reference><Model>A319</Model></row></table>");
        place("pict.7.jpg", "picture");

        sync();

        assertTrue(log(), log().contains("Sync done"));
        assertTrue(new File(mAccount, "inbox/pict.2.jpg").exists());
        assertTrue(new String(Files.readAllBytes(new File(mAccount, "inbox/flight.xml").toPath()), StandardCharsets.UTF_8).contains("LH400"));
        // The PC field of the sent flight reads PC after the sync.
        assertEquals("PC", mDb.getFlightByFlightCode("f0001").getPC());
        assertEquals("0", mDb.getPilotByPilotCode("2").getSyncPict());
        assertTrue(mDb.getAllAirfieldToSync().isEmpty());
        // 120 is 600 minus 480, the two times given to storeFlight.
        assertEquals(Integer.valueOf(120), mDb.getTotals().getSumAcft());
        assertEquals("Jane Roe", mDb.getPilotByPilotCode("7").getPilotName());
        assertEquals("G-EUPT", mDb.getAircraftByAircraftCode("a9").getReference());
        assertTrue(new File(StorageUtils.getStorageRootFolder(mActivity), "pict.7.jpg").exists());

        // The sent flight now shows once in the logbook, and menu 5 counts the two currencies
        // brought down.
        openMenu(1);
        assertEquals("1", ((TextView) mActivity.findViewById(R.id.tvNumber)).getText().toString());
        android.view.View merged = row((android.widget.ListView) mActivity.findViewById(R.id.lvLogbook), 0);
        assertEquals("LH400", ((TextView) find(merged, R.id.tvLBFlightNumber)).getText().toString());
        openMenu(5);
        assertEquals("2", ((TextView) mActivity.findViewById(R.id.tvNumber)).getText().toString());
    }

    @Test
    public void incompleteFlightsGoUpOnlyWithTheSwitchOn() throws IOException {
        // With record status 2, a sync with the default settings leaves the flight's PC at PHONE.
        FlightPilot incomplete = storeFlight(DateTimeUtils.getDateStr(1), "1", "2", 480, 600, "LH400");
        incomplete.setRecStatus("2");
        mDb.updateFlight(incomplete);
        sync();
        assertEquals("PHONE", mDb.getFlightByFlightCode("f0001").getPC());

        ((Switch) mActivity.findViewById(R.id.sw_sync_incomplete_flights)).setChecked(true);
        click(R.id.btn_sync);
        assertEquals("PC", mDb.getFlightByFlightCode("f0001").getPC());
        assertTrue(StorageUtils.getBooleanFromSharedPref(mActivity, "SYNC_INCOMPLETE", false));
    }

    @Test
    public void aReturnFlightCompletedOnThePhoneIsSent() {
        // The flight is given aircraft a1. Flight menu item 4 then makes its return flight, f0002,
        // whose block times are filled in and saved; the sync must send that flight too.
        mDb.addNewAircraft(new Aircraft("", "", "1", "a1", "1", "A320", "", "D-AIBA", "", 1, "", "", "", "DAIBA", 180));
        FlightPilot out = storeFlight(DateTimeUtils.getDateStr(1), "1", "2", 480, 600, "LH400");
        out.setAircraftCode("a1");
        mDb.updateFlight(out);
        start();
        openFlightMenu(4);
        ((ItemFlightView) mActivity.findViewById(R.id.item_flight_off_block)).setTextValue1("1100");
        ((ItemFlightView) mActivity.findViewById(R.id.item_flight_on_block)).setTextValue1("1230");
        click(R.id.tv_action_bar_right);
        openMenu(6);
        click(R.id.btn_sync);
        assertEquals("PC", mDb.getFlightByFlightCode("f0002").getPC());
    }

    @Test
    public void aSyncIdOfWrongLengthIsRefused() {
        // A five-letter id is refused with the invalid-id message, and the status reads failed.
        mDb.updateSetting(14, "SHORT");
        sync();
        assertEquals(mActivity.getString(R.string.msg_sync_id_invalid), shownMessage());
        assertEquals(mActivity.getString(R.string.text_sync_failed), ((TextView) mActivity.findViewById(R.id.tv_sync_status)).getText());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        start();
        openMenu(6);
        // The network is removed after the screen is open, so the no-connection message comes on
        // the Sync press.
        Shadows.shadowOf((ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.btn_sync);
        assertEquals(mActivity.getString(R.string.no_internet_connection), shownMessage());
        assertTrue(log().contains("No network"));
    }

    @Test
    public void anUnreachableServerIsReported() {
        // An outbox address on port 1 of the loopback host, where no server of this test runs,
        // must give a message starting with Unable to connect.
        mDb.updateSetting(SyncV4Fragment.SETTING_SYNC_SERVER, "http://127.0.0.1:1/logbook/outbox/");
        sync();
        assertTrue(shownMessage().startsWith("Unable to connect"));
    }

    @Test
    public void aFailingTableIdCallIsReportedAndMailed() throws IOException {
        // An empty GetTablesID.fail makes the table-id call fail. The positive answer to the error
        // dialog starts a mail intent whose text holds the request with the sync id, and the log
        // never reports the sync done.
        place("GetTablesID.fail", "");
        sync();
        assertEquals(mActivity.getString(R.string.error_sync_in_tablet_content), shownMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent mail = Shadows.shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("GetTablesID?syncId=" + SYNC_ID));
        assertFalse(log().contains("Sync done"));
    }

    @Test
    public void theSyncIdIsEnteredAndChecked() {
        start();
        openMenu(6);
        // The id editor saves a 16-letter value to setting 14 and shows it. A three-letter value
        // is refused with the invalid-id message, and the saved id is kept.
        tap(mActivity.findViewById(R.id.item_sync_id));
        android.app.AlertDialog editor = dialog();
        ((android.widget.EditText) editor.findViewById(R.id.input)).setText("ZYXWVUTSRQPONMLK");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("ZYXWVUTSRQPONMLK", mDb.getSetting(14).getData());
        assertEquals("ZYXWVUTSRQPONMLK", ((TextView) mActivity.findViewById(R.id.tv_sync_id)).getText());

        tap(mActivity.findViewById(R.id.item_sync_id));
        ((android.widget.EditText) dialog().findViewById(R.id.input)).setText("BAD");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(mActivity.getString(R.string.msg_sync_id_invalid), shownMessage());
        assertEquals("ZYXWVUTSRQPONMLK", mDb.getSetting(14).getData());
    }
}
