/*
 * Shows the saved weather reports newest first and adds one by downloading the text at the
 * configured service address followed by an ICAO code. A pick from the airfield list, or the
 * "WeatherViewType" argument, goes through request, which fetches at once while the screen is
 * resumed and otherwise parks the code in mPendingIcao for onResume. The download runs on an
 * AsyncTask; back on the main thread the text becomes a Weather with the airfield's names and an
 * icon from getIcon, is saved, and the list is reloaded from the database. Swipe delete and delete
 * all remove rows and clear the shown report.
 */
package net.valnotec.fragments;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.valnotec.R;
import net.valnotec.adapters.AirfieldAdapter;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.CountryGeo;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.entities.Weather;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.ISwipeLayoutCallback;
import net.valnotec.models.AirfieldPilotCountryModel;
import net.valnotec.utilities.LogUtils;
import net.valnotec.utilities.NetworkUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.widgets.IndexableListView;
import net.valnotec.widgets.MccDialog;

/**
 * The saved weather reports (METAR), the newest first, one for each airfield. A report is
 * fetched from the weather service for an airfield's ICAO code, picked from the airfield list or
 * handed on by the airfield's info screen ("WeatherViewType" 1, "AirfieldIdentifier"), and
 * saved with the icon of its weather.
 */
public class AirfieldWeatherFragment extends BaseMCCFragment implements ISwipeLayoutCallback {
    /** SysCode of the setting that holds the weather service's address; the ICAO code follows it. */
    public static final int SETTING_WEATHER_SERVICE = 20;

    private DatabaseManager mDatabaseManager;
    private AirfieldAdapter mAdapter;
    /**
     * Filled in place rather than replaced, so the list handed to the adapter at construction
     * stays this one object; item clicks index into it by position, so its order must match the
     * rows shown.
     */
    private final List<Weather> mWeatherList = new ArrayList<>();
    private TextView mTvReport;
    /**
     * Made visible when a download starts and hidden when it ends, whether or not a report came
     * back.
     */
    private LinearLayout mLlLoading;
    /** An ICAO code to fetch when this screen shows (again). */
    private String mPendingIcao;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_airfield_weather;
    }

    @Override
    protected int getFooterResId() {
        return R.layout.layout_bottom_bar_weather;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        mDatabaseManager = DatabaseManager.getInstance(mActivity);
        ((TextView) ButterKnife.findById(mViewContainer, R.id.tvTitle)).setText(R.string.text_weather);
        mTvReport = ButterKnife.findById(mViewContainer, R.id.tvWeatherReport);
        mLlLoading = ButterKnife.findById(mViewContainer, R.id.llLoading);
        ButterKnife.findById(mViewContainer, R.id.ibMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                toggleMenu();
            }
        });
        ButterKnife.findById(mViewContainer, R.id.btnAddWeather).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                Bundle b = new Bundle();
                b.putInt("screen_view_as_type", 2);
                // Flags the list screen as opened for a weather pick, so its choice comes back
                // here through setSelectedAirfield.
                b.putBoolean("from_weather_list", true);
                replaceFragment(isTablet() ? R.id.leftContainerFragment : R.id.fragmentMain, AirfieldListFragment.class, b, true);
            }
        });
        ButterKnife.findById(mViewContainer, R.id.btnDeleteAllWeather).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                deleteAll();
            }
        });
        // The adapter gets an empty airfield list and this weather list; only weather rows are
        // shown here.
        mAdapter = new AirfieldAdapter(mActivity, new ArrayList<AirfieldPilotCountryModel>(), mWeatherList);
        mAdapter.setTypeAdapter(2);
        Setting displayType = mDatabaseManager.getSetting(5);
        // Falls back to "IATA" when setting 5 is missing.
        mAdapter.setDisplayType(displayType != null ? displayType.getData() : "IATA");
        mAdapter.setISwipeLayoutCallback(this);
        IndexableListView list = ButterKnife.findById(mViewContainer, R.id.indexableListView);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
                // Clicks are ignored while the adapter reports clicking as disabled.
                if (mAdapter.isEnableClick()) {
                    showReport(mWeatherList.get(pPosition));
                }
            }
        });
        loadWeather();

        Bundle b = getArguments();
        // The code is not fetched here but parked, so onResume downloads it once the screen is
        // running.
        if (b != null && b.getInt("WeatherViewType") == 1) {
            mPendingIcao = b.getString("AirfieldIdentifier");
        }
    }

    /** Fetches the report of the airfield picked while this screen was covered. */
    @Override
    public void onResume() {
        super.onResume();
        // The code is cleared before fetching, so a later resume does not download the same
        // station again.
        if (mPendingIcao != null) {
            String icao = mPendingIcao;
            mPendingIcao = null;
            fetch(icao);
        }
    }

    /** The saved reports, newest first. */
    private void loadWeather() {
        mWeatherList.clear();
        mWeatherList.addAll(mDatabaseManager.getAllWeather());
        Collections.sort(mWeatherList, new Comparator<Weather>() {
            @Override
            public int compare(Weather pFirst, Weather pSecond) {
                // Arguments are reversed for a descending sort: a row saved at 2000 comes before
                // one saved at 1000.
                return Long.compare(savedAt(pSecond), savedAt(pFirst));
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The saved time is stored as text; a value that does not parse counts as 0 and so sorts last.
     */
    private static long savedAt(Weather pWeather) {
        try {
            return Long.parseLong(pWeather.getDateSaved());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showReport(Weather pWeather) {
        mTvReport.setText(pWeather.getAFIcao() + " " + pWeather.getAFName() + "\n" + pWeather.getReport());
    }

    /** An airfield picked in the airfield list. */
    public void setSelectedAirfield(AirfieldPilotCountryModel pModel) {
        request(pModel.getAirfieldPilot().getAFIcao());
    }

    /** An airfield by its code in the airfield file. */
    public void setSelectedAirfield(String pAfCode) {
        // A code the airfield file does not know is ignored without a message.
        Airfield airfield = DatabaseManager.getInstance(getContext()).getAirfieldFromAFCode(pAfCode);
        if (airfield != null) {
            request(airfield.getAFICAO());
        }
    }

    /** An airfield picked while this screen stays shown (the tablet's right pane). */
    public void setSelectedAirfieldFromAirfieldInfo(AirfieldPilotCountryModel pModel) {
        setSelectedAirfield(pModel);
    }

    private void request(String pIcao) {
        // While the list screen covers this one, the code waits; a second pick before resuming
        // replaces the first, so only the last is fetched.
        if (isResumed()) {
            fetch(pIcao);
        } else {
            mPendingIcao = pIcao;
        }
    }

    /** Fetches the station's report, saves it and shows it. */
    private void fetch(final String pIcao) {
        // An empty ICAO code does nothing: no dialog and no loading indicator.
        if (TextUtils.isEmpty(pIcao)) {
            return;
        }
        if (!NetworkUtils.isHavingNetwork(mActivity)) {
            MccDialog.getOkAlertDialog(mActivity, getString(R.string.text_weather), getString(R.string.no_internet_connection)).show();
            return;
        }
        Setting setting = mDatabaseManager.getSetting(SETTING_WEATHER_SERVICE);
        // With no service setting the address is just the ICAO code, which URL rejects with
        // MalformedURLException; being an IOException, it ends as the failed-download message.
        final String address = (setting != null ? setting.getData() : "") + pIcao;
        mLlLoading.setVisibility(View.VISIBLE);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... pVoids) {
                try {
                    // Download errors return null while a blank response trims to "", so the two
                    // cases below can show different messages.
                    return download(address).trim();
                } catch (IOException e) {
                    LogUtils.e("Weather of " + pIcao + ": " + e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String pReport) {
                mLlLoading.setVisibility(View.GONE);
                if (TextUtils.isEmpty(pReport)) {
                    MccDialog.getOkAlertDialog(mActivity, getString(R.string.text_weather),
                            String.format(getString(pReport == null ? R.string.msg_weather_failed : R.string.msg_weather_none), pIcao)).show();
                    return;
                }
                Weather weather = newWeather(pIcao, pReport);
                // Saving first and then reloading makes the new row appear in sorted place before
                // its text is shown.
                mDatabaseManager.saveWeather(weather);
                loadWeather();
                showReport(weather);
            }
        }.execute();
    }

    private static String download(String pAddress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(pAddress).openConnection();
        // Connect and read each wait up to 15 seconds before throwing.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // The stream is closed by try-with-resources and the connection released in finally, even
        // when reading throws.
        try (InputStream in = connection.getInputStream()) {
            return new String(StorageUtils.readFully(in), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private Weather newWeather(String pIcao, String pReport) {
        Airfield airfield = mDatabaseManager.getAirfieldFromICAO(pIcao);
        String iata = "";
        String name = "";
        String country = "";
        // An ICAO code missing from the airfield file still gives a Weather, with blank IATA code,
        // name and country.
        if (airfield != null) {
            iata = airfield.getAFIATA();
            name = airfield.getAFName();
            CountryGeo countryGeo = mDatabaseManager.getCountryFromCountryCode(String.valueOf(airfield.getAFCountry()));
            country = countryGeo != null ? countryGeo.getCountryName() : "";
        }
        // The saved time is epoch milliseconds as text, the form savedAt parses for sorting.
        return new Weather(pIcao, iata, name, country, pReport, getIcon(pReport), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * The drawable of the report's weather: thunderstorm, snow, rain, fog, cloud or sun, the
     * first that the report holds before its remarks (" RMK").
     */
    static String getIcon(String pReport) {
        // Upper-cased, cut at the first " RMK" and padded with a space at each end, so tokens at
        // either end still meet the whitespace the patterns need.
        String report = " " + pReport.toUpperCase().split(" RMK")[0] + " ";
        // Checks run in order and the first match wins: "-TSRA" gives wx_thunder even though it
        // also holds RA.
        if (report.matches(".*\\s[-+]?(VC)?\\w*TS\\w*\\s.*")) {
            return "wx_thunder";
        }
        // Precipitation tokens may carry an intensity sign and other letters before them, but must
        // end the token.
        if (report.matches(".*\\s[-+]?\\w*(SN|SG|PL|GS)\\s.*")) {
            return "wx_snow";
        }
        if (report.matches(".*\\s[-+]?\\w*(RA|DZ)\\s.*")) {
            return "wx_rain";
        }
        // BR and HZ count only as whole tokens with no prefix, while FG may follow other letters,
        // as in "BCFG".
        if (report.matches(".*\\s(\\w*FG|BR|HZ)\\s.*")) {
            return "wx_fog";
        }
        // Only broken or overcast layers with a three-digit height count, so "BKN012" gives
        // wx_cloud while FEW or SCT layers fall through to wx_sun. Example: "EGLL 121250Z 24010KT
        // 9999 -RA BKN012" has no TS or snow token, so " -RA " picks wx_rain before the cloud
        // check.
        if (report.matches(".*\\s(BKN|OVC)\\d{3}.*")) {
            return "wx_cloud";
        }
        return "wx_sun";
    }

    @Override
    public void onDelete(View pView, Weather pWeather, int pPosition) {
        // The swipe is closed before the row is deleted and the list reloaded; the shown report is
        // cleared even when it belonged to another row.
        mAdapter.closeSwipe(false);
        mDatabaseManager.deleteWeatherByObject(pWeather);
        loadWeather();
        mTvReport.setText("");
    }

    /**
     * The airfield-row variant of the callback does nothing here, since this adapter is given no
     * airfield rows.
     */
    @Override
    public void onDelete(View pView, AirfieldPilotCountryModel pItem, int pPosition) {
    }

    private void deleteAll() {
        // With nothing saved no dialog is shown.
        if (mWeatherList.isEmpty()) {
            return;
        }
        MccDialog.getOkDeleteAllAlertDialog(mActivity, R.string.text_weather, R.string.msg_delete_all_weather, new MccDialog.MCCDialogCallBack() {
            @Override
            public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                // Only the positive button deletes; any other choice leaves the reports as they
                // are.
                if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                    mDatabaseManager.deleteAllWeather();
                    loadWeather();
                    mTvReport.setText("");
                }
            }
        }).show();
    }
}
