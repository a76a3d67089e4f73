/*
 * Runs the Weather screen, menu item 4, and the weather button of the airfield info against a
 * local WeatherServer. The server answers from text files in a temporary folder, one file per ICAO
 * station. Each test starts with reports for EGLL and EDDF, copies the airfields it needs into the
 * pilot database, and adds reports by picking an airfield row. The checks cover the raw report,
 * the icon chosen from it, the airfield name saved in mDb, and the list order.
 */
package net.valnotec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.ListView;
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
import java.util.List;

import net.valnotec.R;
import net.valnotec.ScreenTestCase;
import net.valnotec.databases.entities.Weather;
import net.valnotec.stubs.WeatherServer;

/**
 * The Weather screen against the weather service stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest extends ScreenTestCase {

    @Rule
    public TemporaryFolder mReports = new TemporaryFolder();
    private WeatherServer mServer;

    @Before
    public void startService() throws IOException {
        mServer = new WeatherServer(mReports.getRoot(), 0);
        // The screen reads the server address from this setting.
        mDb.updateSetting(AirfieldWeatherFragment.SETTING_WEATHER_SERVICE, mServer.getAddress());
        report("EGLL", "EGLL 151150Z 24012KT 9999 -RA BKN012 09/07 Q1008");
        // Its remarks tell that no thunderstorm is seen.
        report("EDDF", "EDDF 151150Z 27005KT CAVOK 04/M01 Q1021 RMK AO2 TSNO");
    }

    @After
    public void stopService() {
        mServer.stop();
    }

    /**
     * The file name is the station code plus .txt; writing again replaces the report, which one
     * test uses to serve a newer one.
     */
    private void report(String pStation, String pMetar) throws IOException {
        Files.write(new File(mReports.getRoot(), pStation + ".txt").toPath(), pMetar.getBytes(StandardCharsets.UTF_8));
    }

    private ListView reports() {
        return (ListView) mActivity.findViewById(R.id.indexableListView);
    }

    private Weather reportAt(int pPosition) {
        return (Weather) reports().getAdapter().getItem(pPosition);
    }

    private void openWeather(String... pCodes) {
        for (String code : pCodes) {
            mDb.copyAirfieldToPilotDb(code);
        }
        start();
        openMenu(4);
    }

    /** Adds a report by picking the airfield at pRow of the airfield list. */
    private void addByPicking(int pRow) {
        // The picker reuses indexableListView, so this lookup finds the airfield list while the
        // picker is shown.
        click(R.id.btnAddWeather);
        ListView airfields = (ListView) mActivity.findViewById(R.id.indexableListView);
        airfields.performItemClick(row(airfields, pRow), pRow, pRow);
        idle();
    }

    @Test
    public void aReportPickedIsFetchedSavedAndListedNewestFirst() {
        // The picker lists FRA before LHR, so row 1 gives London (EGLL) and row 0 gives Frankfurt
        // (EDDF).
        openWeather("LHR", "FRA");
        addByPicking(1);
        assertTrue(mainScreen() instanceof AirfieldWeatherFragment);
        Weather london = mDb.getWeather("EGLL");
        assertEquals("EGLL 151150Z 24012KT 9999 -RA BKN012 09/07 Q1008", london.getReport());
        assertEquals("wx_rain", london.getIcon());
        assertEquals("London Heathrow", london.getAFName());

        // EDDF's CAVOK report, whose remarks hold TSNO, gives wx_sun. Being added last, it comes
        // first in the list.
        addByPicking(0);
        assertEquals(2, reports().getAdapter().getCount());
        assertEquals("EDDF", reportAt(0).getAFIcao());
        assertEquals("wx_sun", reportAt(0).getIcon());
        assertTrue(((TextView) mActivity.findViewById(R.id.tvWeatherReport)).getText().toString().contains("CAVOK"));
    }

    @Test
    public void theAirfieldInfoFetchesItsReportAndANewOneReplacesTheOld() throws IOException {
        mDb.copyAirfieldToPilotDb("LHR");
        start();
        openMenu(3);
        ListView airfields = (ListView) mActivity.findViewById(R.id.indexableListView);
        airfields.performItemClick(row(airfields, 0), 0, 0);
        idle();
        // From the airfield info, the weather button fetches and saves the EGLL report.
        click(R.id.btnWeather);
        assertEquals("wx_rain", mDb.getWeather("EGLL").getIcon());

        mActivity.onBackPressed();
        idle();
        // A newer report with TSRA is served, and fetching again must replace the saved one,
        // leaving a single row with wx_thunder.
        report("EGLL", "EGLL 151250Z 24015KT 9999 TSRA OVC008CB 10/08 Q1006");
        click(R.id.btnWeather);
        List<Weather> saved = mDb.getAllWeather();
        assertEquals(1, saved.size());
        assertEquals("wx_thunder", saved.get(0).getIcon());
        assertEquals(1, reports().getAdapter().getCount());
    }

    @Test
    public void reportsAreDeletedOneAndAll() {
        openWeather("LHR", "FRA");
        addByPicking(0);
        addByPicking(1);
        // The row's delete button removes one report at once with no question; delete all asks
        // first.
        tap(find(row(reports(), 0), R.id.btnDelete));
        assertEquals(1, mDb.getAllWeather().size());
        assertEquals(1, reports().getAdapter().getCount());
        click(R.id.btnDeleteAllWeather);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(mDb.getAllWeather().isEmpty());
        assertEquals(0, reports().getAdapter().getCount());
    }

    @Test
    public void aStationWithoutReportSaysSo() {
        // SYD maps to YSSY, which has no report file, so a message naming YSSY shows and nothing
        // is saved.
        openWeather("SYD");
        addByPicking(0);
        assertEquals(mActivity.getString(R.string.msg_weather_none, "YSSY"), Shadows.shadowOf(dialog()).getMessage());
        assertTrue(mDb.getAllWeather().isEmpty());
    }

    @Test
    public void withoutNetworkNothingIsFetched() {
        openWeather("LHR");
        ConnectivityManager connectivity = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the fetch stops at the no-connection message and saves nothing.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        addByPicking(0);
        assertEquals(mActivity.getString(R.string.no_internet_connection), Shadows.shadowOf(dialog()).getMessage());
        assertTrue(mDb.getAllWeather().isEmpty());
    }
}
