/*
 * Shows the details of one airfield, picked by a code in the fragment arguments, and opens related
 * screens from its header and bottom bar. After the views are bound, setAirfieldInfo loads the
 * airfield and its country from the database, fills the name, flag, codes and coordinates, then
 * works out local time and UTC offset either from the stored zone or from CalcTime's static
 * results, and finally sunrise and sunset, elevation and notes. CalcTime must be run first because
 * the offset text, the local time and the DST rule dialog read its static fields. onClick routes
 * each button to another fragment, an activity or the browser, choosing the right-hand container
 * on tablets and the main container otherwise. A background task can fetch a zone name over HTTP
 * and write it into the full-name view, and onDestroy cancels it.
 */
package net.valnotec.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.valnotec.R;
import net.valnotec.activities.GoogleEarthActivity;
import net.valnotec.common.CalcTime;
import net.valnotec.common.SunCalc;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.CountryGeo;
import net.valnotec.databases.entities.TimeZone;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.utilities.LocationUtils;
import net.valnotec.utilities.LogUtils;
import net.valnotec.utilities.NetworkUtils;
import net.valnotec.utilities.TimeUtils;
import net.valnotec.widgets.MccDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class AirfieldInfoFragment extends BaseMCCFragment {

    /**
     * Compared with the airfield's country value in the globe handler; airfields with this value
     * get the "not available" dialog instead of the globe.
     */
    private static final int ANTARCTICA_CODE = 8;
    /**
     * These fields are filled by the generated view binder during onCreateFragment and are null
     * before that call.
     */
    @Bind(R.id.ibLeft)
    ImageButton mIbLeft;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvNumber)
    TextView mTvNumber;
    @Bind(R.id.ibMenu)
    ImageButton mIbMenu;
    @Bind(R.id.tv_af_name)
    TextView mTvAirfieldName;
    @Bind(R.id.tv_af_country_name)
    TextView mTvCountryName;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.iv_flag)
    ImageView mIvFlag;
    @Bind(R.id.tv_af_icao)
    TextView mTvAirfieldIcao;
    @Bind(R.id.tv_af_iata)
    TextView mTvAirfieldIata;
    @Bind(R.id.tv_latitude)
    TextView mTvLatitude;
    @Bind(R.id.tv_longitude)
    TextView mTvLongitude;
    @Bind(R.id.tv_local_time)
    TextView mTvLocalTime;
    @Bind(R.id.tv_time_zone)
    TextView mTvTimeZone;
    @Bind(R.id.btn_dst_detail)
    Button mBtnDst;
    @Bind(R.id.tv_full_name_time_zone)
    TextView mTvFullNameTimeZone;
    @Bind(R.id.tv_sunrise)
    TextView mTvSunRise;
    @Bind(R.id.tv_sunset)
    TextView mTvSunSet;
    @Bind(R.id.tv_elevation)
    TextView mTvElevation;
    @Bind(R.id.tv_notes)
    TextView mTvNotes;
    @Bind(R.id.ivAirfieldWatermark)
    ImageView mIvAirfieldWatermark;
    @Bind(R.id.btnRight)
    Button mBtnEdit;
    @Bind(R.id.llBottomBarAirfieldInfor)
    LinearLayout mLnBottomBarAirfieldInfo;
    /**
     * Null until setAirfieldInfo finds a record; each click handler except back and flag checks it
     * before use.
     */
    private Airfield mAirfield;
    /**
     * Cancelled in onDestroy when set, so its result is never delivered to views of a destroyed
     * fragment.
     */
    private GetTimeZoneNameTask mTimeZoneTask;
    /**
     * Kept after loading so updateNotes can look up the pilot's notes for the same airfield.
     */
    private String mAirfieldCode;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_airfield_info;
    }

    @Override
    protected int getFooterResId() {
        return R.layout.layout_bottom_bar_airfield_info;

    }

    @Override
    protected void onCreateFragment(View pContentView) {
        // Binding has to come before initView, which dereferences the bound fields; the root
        // passed is mViewContainer, so every bound id must be reachable from it.
        ButterKnife.bind(this, mViewContainer);
        initView();
    }

    /**
     * Puts the screen in its empty state first: watermark visible, footer hidden, the left button
     * shown only on phones; then it loads the airfield named in the arguments.
     */
    public void initView() {
        mTvTitle.setText(R.string.text_airfields_Info);
        mIbMenu.setVisibility(View.GONE);
        if (!isTablet()) {
            mIbLeft.setVisibility(View.VISIBLE);
        }
        mBtnEdit.setVisibility(View.VISIBLE);
        mBtnEdit.setBackgroundResource(R.drawable.btn_edit_top);
        // Showing the watermark before loading means an unknown or empty code leaves the
        // placeholder up and the bottom bar hidden.
        showAirfieldWaterMark(true);

        Bundle b = getArguments();
        setAirfieldInfo(b);
    }

    /**
     * Everything runs in one try block, so any failure, such as a missing country row or
     * coordinates that are not integers, stops filling the remaining views and is only printed;
     * views set before the failure keep their new text.
     */
    public void setAirfieldInfo(Bundle pBundle) {
        try {
            if (pBundle != null) {
                // The empty default makes a missing key skip the database lookup instead of
                // querying with null.
                mAirfieldCode = pBundle.getString("AirfieldCode","");
                String airfieldInfoMode = pBundle.getString("Airfield_info_mode", "");
                // Any non-empty mode value switches to a read-only view: no bottom bar, no edit
                // button, and a visible back button.
                if (!TextUtils.isEmpty(airfieldInfoMode)) {
                    mLnBottomBarAirfieldInfo.setVisibility(View.GONE);
                    mBtnEdit.setVisibility(View.GONE);
                    mIbLeft.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mAirfieldCode)) {
                    mAirfield = DatabaseManager.getInstance(mActivity).getAirfieldFromAFCode(mAirfieldCode);
                }
            }

            // mAirfield is assigned only when the code is non-empty, so a later bundle without a
            // code keeps showing the airfield already loaded.
            if (mAirfield != null) {
                showAirfieldWaterMark(false);
                mTvAirfieldName.setText(mAirfield.getAFName());
                final CountryGeo country = DatabaseManager.getInstance(mActivity).
                        getCountryFromCountryCode(String.valueOf(mAirfield.getAFCountry()));

                // The flag drawable name is the country code padded to three digits, e.g. 5 gives
                // "flag_005" and 123 gives "flag_123"; getIdentifier returns 0 when no drawable
                // has that name, which leaves the flag view without a background.
                String strDrawableFlagName = String.format("flag_%03d", country.getCountryCode());
                int resId = mActivity.getResources().getIdentifier(strDrawableFlagName,"drawable",mActivity.getPackageName());
                mIvFlag.setBackgroundResource(resId);
                mTvCountryName.setText(country.getCountryName());
                mTvCity.setText(mAirfield.getCity());
                mTvAirfieldIcao.setText(mAirfield.getAFICAO());
                mTvAirfieldIata.setText(mAirfield.getAFIATA());

                mTvLatitude.setText(LocationUtils.getLatitudeString(mAirfield.getLatitude()));
                mTvLongitude.setText(LocationUtils.getLongitudeString(mAirfield.getLongitude()));

                // Must run before the code below, because the fallback branch reads CalcTime's
                // static offset, DST flag and local calendar, and the DST dialog reads its rule
                // text.
                callCalcTime(country);

                String strCountryISO = country.getISO_3166();
                // For these countries the offset is taken from CalcTime instead of the stored time zone
                if (!TextUtils.isEmpty(mAirfield.getTZCode())
                        && !"RU".equalsIgnoreCase(strCountryISO)
                        && !"CL".equalsIgnoreCase(strCountryISO)
                        && !"VE".equalsIgnoreCase(strCountryISO)
                        && !"AM".equalsIgnoreCase(strCountryISO)
                        && !"GE".equalsIgnoreCase(strCountryISO)
                        && !"BY".equalsIgnoreCase(strCountryISO)
                        && !"NF".equalsIgnoreCase(strCountryISO)
                        && !"TO".equalsIgnoreCase(strCountryISO)) {
                    // Stored-zone path: "#.##" drops trailing zeros and DecimalFormat supplies the
                    // minus sign, so 5.5 becomes "UTC+5.5", 2.0 becomes "UTC+2" and -3 becomes
                    // "UTC-3".
                    TimeZone tz = DatabaseManager.getInstance(mActivity).getTimeZone(mAirfield.getTZCode());
                    mTvLocalTime.setText(TimeUtils.calculateLocalTime(tz.getTimeZone()));
                    double offset = TimeUtils.getTimeOffset(tz.getTimeZone());
                    DecimalFormat dcf = new DecimalFormat("#.##");
                    String strOffset = dcf.format(offset);
                    String strTimeZone = "UTC" + ((offset >= 0) ? "+" + strOffset : strOffset);
                    // " DST" is added while daylight saving is in force in the zone.
                    strTimeZone += java.util.TimeZone.getTimeZone(tz.getTimeZone()).inDaylightTime(new Date()) ? " DST" : "";
                    mTvTimeZone.setText(strTimeZone);
                    // java.util.TimeZone falls back to GMT for an id it does not know, so a bad
                    // stored id shows GMT's long name rather than failing.
                    mTvFullNameTimeZone.setText(java.util.TimeZone.getTimeZone(tz.getTimeZone()).getDisplayName(Locale.US));
                }
                else
                {
                    // Fallback path for the listed countries and for airfields without a zone
                    // code: one hour is added while CalcTime reports DST, e.g. OffsetUTC 3 with
                    // DST gives "UTC+4  DST".
                    int oDst = CalcTime.bDST_Time ? 1 : 0;
                    float tz = (float)(CalcTime.OffsetUTC + oDst);

                    // Zero or positive totals get "+"; negative ones get a space, since the
                    // formatted number carries its own minus, e.g. -4 prints "UTC -4"; a total of
                    // -99 prints no number at all.
                    String strTimeZone =  "UTC"+((CalcTime.OffsetUTC + oDst >= 0) ? "+" : " ");

                    if (tz != -99)
                    {
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        strTimeZone += decimalFormat.format(tz);
                    }
                    else
                        strTimeZone += " ";
                    if (oDst != 0) strTimeZone += "  DST";
                    mTvTimeZone.setText(strTimeZone);
                    Calendar now = new GregorianCalendar();

                    SimpleDateFormat sdfD = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

                    String localTimeTxt;

                    // Only the day of month is compared: when the airfield's local day matches the
                    // device's, just HH:mm is shown, otherwise the date is prefixed, e.g.
                    // "01.03.2024 02:15" when the airfield is already a day ahead.
                    if ( now.get( Calendar.DAY_OF_MONTH ) == CalcTime.calendarCurrentLocalAFTime.get(Calendar.DAY_OF_MONTH) )
                        localTimeTxt = sdf.format( CalcTime.calendarCurrentLocalAFTime.getTime() );
                    else
                        localTimeTxt = sdfD.format( CalcTime.calendarCurrentLocalAFTime.getTime() );

                    mTvLocalTime.setText(localTimeTxt);

                    double dLat = 0, dLon = 0;
                    try {
                        dLat = Math.abs(Integer.parseInt(mAirfield.getLatitude())) / 1000.0;
                        dLon = Math.abs(Integer.parseInt(mAirfield.getLongitude()) / 1000.0);
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                }

                // Chile takes its offset from the fallback branch above, which never sets the full
                // zone name, so the name is filled here from the stored zone.
                if (!TextUtils.isEmpty(mAirfield.getTZCode()) && "CL".equalsIgnoreCase(strCountryISO)) {
                    TimeZone tz = DatabaseManager.getInstance(mActivity).getTimeZone(mAirfield.getTZCode());
                    mTvFullNameTimeZone.setText(java.util.TimeZone.getTimeZone(tz.getTimeZone()).getDisplayName(Locale.US));
                }

                displaySunriseSunset(mAirfield);

                // A null elevation is treated as "-99", which prints an empty string; any other
                // number prints with " feet", e.g. "1200" gives "1200 feet"; a non-numeric value
                // throws, and the outer catch then skips the notes and the DST button setup.
                mTvElevation.setText(Integer.parseInt(mAirfield.getElevationFT() != null ? mAirfield.getElevationFT(): "-99") != -99 ? mAirfield.getElevationFT() + " feet" : "" );

                updateNotes();

                // The dialog reads CalcTime's static rule text when the button is tapped, not when
                // this listener is set.
                mBtnDst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = String.format("DST rule for %s", country.getCountryName());
                        String str = CalcTime.RuleDST;
                        MccDialog.getOkAlertDialog(mActivity,title,str).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills CalcTime's static inputs and runs its local-time calculation; latitude and longitude
     * must be integer strings, otherwise parseInt throws before CalcTimeLocal runs and the
     * caller's catch ends the display. AirfieldName is given the country name.
     */
    private void callCalcTime(final CountryGeo country)
    {
        CalcTime calc = new CalcTime();
        CalcTime.CodeISO=country.getISO_3166();
        CalcTime.AirfieldLatitude = Integer.parseInt(mAirfield.getLatitude());



        CalcTime.AirfieldLongitude = Integer.parseInt(mAirfield.getLongitude());
        CalcTime.AirfieldName = country.getCountryName();
        // ZoneId stays null when the airfield has no zone code, leaving CalcTime without a stored
        // zone to use.
        TimeZone zone = TextUtils.isEmpty(mAirfield.getTZCode()) ? null : DatabaseManager.getInstance(mActivity).getTimeZone(mAirfield.getTZCode());
        CalcTime.ZoneId = zone == null ? null : zone.getTimeZone();

        calc.CalcTimeLocal(false);
    }

    /**
     * When no pilot record exists the notes view keeps whatever text it had; a record with empty
     * notes clears it.
     */
    public void updateNotes() {
        AirfieldPilot airfieldPilot = DatabaseManager.getInstance(mActivity).getAirfieldPilotFromCode(mAirfieldCode);
        if (airfieldPilot != null) {
            mTvNotes.setText(!TextUtils.isEmpty(airfieldPilot.getNotes())? airfieldPilot.getNotes(): "");
        }
    }

    /**
     * A fresh bundle is built per click; on tablets most targets open in the right-hand container,
     * on phones they replace the main fragment and are added to the back stack.
     */
    @OnClick({R.id.btnRight, R.id.btnMap, R.id.btnGlobal, R.id.btnNavigation, R.id.btnWeather, R.id.btnFlag, R.id.rlBackIcon})
    public void onClick(View pView) {

        int rightContainerId = R.id.rightContainerFragment;
        Bundle b = new Bundle();
        switch (pView.getId()) {
            case R.id.rlBackIcon:
                finishFragment();
                break;
            case R.id.btnRight:
                if (mAirfield != null) {
                    b.putString("AirfieldCode", mAirfield.getAFCode());
                    if (isTablet()) {
                        replaceFragment(rightContainerId, AirfieldNotesFragment.class, b, true);
                    } else {
                        replaceFragment(R.id.fragmentMain, AirfieldNotesFragment.class, b, true);
                    }
                }
                break;
            case R.id.btnMap:
                if (mAirfield != null) {
                    // Coordinates count as missing only when both are empty or both are "0"; then
                    // the network is checked, and on tablets a separate activity is started with
                    // the bundle under one extra, while phones swap in the map fragment.
                    if ((TextUtils.isEmpty(mAirfield.getLatitude()) && TextUtils.isEmpty(mAirfield.getLongitude()))|| ("0".equalsIgnoreCase(mAirfield.getLatitude()) && "0".equalsIgnoreCase(mAirfield.getLongitude()))) {
                        MccDialog.getOkAlertDialog(mActivity, getString(R.string.text_airfield_google), getString(R.string.airfield_google_coordinates_miss)).show();
                    } else if (!NetworkUtils.isHavingNetwork(mActivity)) {
                        MccDialog.getOkAlertDialog(mActivity, getString(R.string.text_airfield_google), getString(R.string.no_internet_connection)).show();
                    } else {
                        if (isTablet()) {
                            b.putInt("GooleEarthFullScreen", 0);
                            b.putString("AirfieldCode", mAirfield.getAFCode());
                            Intent intent = new Intent(mActivity, GoogleEarthActivity.class);
                            intent.putExtra("Google Earth Bundle", b);
                            startActivity(intent);
                        } else {
                            b.putString("AirfieldCode", mAirfield.getAFCode());
                            replaceFragmentTablet(R.id.fragmentMain, AirfieldGoogleEarthFragment.class, b, true);
                        }
                    }
                }
                break;
            case R.id.btnGlobal://Globe
                // Stricter than the map check: either coordinate empty, a null or Antarctic
                // country, or both coordinates "0" shows the dialog; testing mAirfield first keeps
                // the later calls from running on null.
                if ((mAirfield==null)||(mAirfield.getAFCountry()== null) || (mAirfield.getAFCountry()== ANTARCTICA_CODE) || TextUtils.isEmpty(mAirfield.getLatitude()) || TextUtils.isEmpty(mAirfield.getLongitude()) || ("0".equalsIgnoreCase(mAirfield.getLatitude()) && "0".equalsIgnoreCase(mAirfield.getLongitude()))) {
                    MccDialog.getOkAlertDialog(mActivity, getString(R.string.text_airfield_globe), getString(R.string.airfield_globe_msg_not)).show();
                }else {
                if (isTablet()) {
                        b.putString("AirfieldCode", mAirfield.getAFCode());
                        replaceFragment(rightContainerId, AirfieldGlobeFragment.class, b, true);
                    }
                    else {
                        b.putString("AirfieldCode", mAirfield.getAFCode());
                        replaceFragment(R.id.fragmentMain, AirfieldGlobeFragment.class, b, true);
                    }
                }

                break;
            case R.id.btnNavigation://Navigation
                if(mAirfield!=null) {
                    if (isTablet()) {
                        b.putString("AirfieldCode", mAirfield.getAFCode());
                        replaceFragment(rightContainerId, AirfieldNavigationFragment.class, b, true);
                    } else {
                        b.putString("AirfieldCode", mAirfield.getAFCode());
                        replaceFragment(R.id.fragmentMain, AirfieldNavigationFragment.class, b, true);
                    }
                }

                break;
            case R.id.btnWeather://Weather
                if (mAirfield != null) {
                    // Weather is keyed by the ICAO code rather than the airfield code used by the
                    // other screens.
                    b.putInt("WeatherViewType", 1);
                    b.putString("AirfieldIdentifier", mAirfield.getAFICAO());
                    b.putBoolean("IsFromAirfieldInfo", true);
                    replaceFragment(isTablet() ? rightContainerId : R.id.fragmentMain, AirfieldWeatherFragment.class, b, true);
                }
                break;
            case R.id.btnFlag:
                // Opens the external browser on a NOTAM retrieval page for this airfield's ICAO
                // code.
                String url = "https://pilotweb.nas.faa.gov/PilotWeb/notamRetrievalByICAOAction.do?method=displayByICAOs&reportType=RAW&formatType=DOMESTIC&retrieveLocId=" + mAirfield.getAFICAO() +"&actionType=notamRetrievalByICAOs";
                Intent browserNOTAMS = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserNOTAMS);
                break;
        }
    }

    /**
     * The watermark and the footer are never visible together: the watermark marks the state with
     * no airfield loaded.
     */
    public void showAirfieldWaterMark(boolean pShow) {
        if (pShow) {
            mIvAirfieldWatermark.setVisibility(View.VISIBLE);
            mFooterContainer.setVisibility(View.GONE);
        } else {
            mIvAirfieldWatermark.setVisibility(View.GONE);
            mFooterContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * SunCalc gives sunrise and sunset as UTC minutes relative to today: 0 to 1440 is today, below
     * zero is the previous day, and 1441 to 2880 is the next day. Sunrise is left empty when its
     * value falls outside these ranges.
     */
    private void displaySunriseSunset(Airfield pAirfield) {
        final SimpleDateFormat sdfD0 = new SimpleDateFormat( "dd.MM.yyyy", Locale.US );

        SunCalc sc = new SunCalc();
        sc.PosDate = Calendar.getInstance();
        sc.PosLatitude = Integer.parseInt(pAirfield.getLatitude());
        sc.PosLongitude = Integer.parseInt(pAirfield.getLongitude());
        sc.CalculateSun(mActivity);
        String sunTxt = "";
        Calendar cl = Calendar.getInstance();

        if ( sc.SR >= 0 && sc.SR <= 1440 ) {
            sunTxt = sc.ShowHHMM(sc.SR)+" UTC";
        } else if (sc.SR < 0) {
            // The day before, across a month or year end too.
            cl.add( Calendar.DAY_OF_MONTH, -1 );
            sunTxt = sdfD0.format(cl.getTime())+ " " + sc.ShowHHMM(1440 + sc.SR);
        } else if ( sc.SR > 1440 && sc.SR <= 2880 ) {
            cl.add( Calendar.DAY_OF_MONTH, 1 );
            sunTxt = sdfD0.format(cl.getTime())+ " " + sc.ShowHHMM(sc.SR - 1440);
        }
        mTvSunRise.setText( sunTxt );

        // A fresh calendar is needed, otherwise a day shift applied for sunrise would also move
        // the sunset date.
        cl = Calendar.getInstance();

        if ( sc.SS >= 0 && sc.SS <= 1440 ) {
            sunTxt = sc.ShowHHMM(sc.SS)+" UTC";
        } else if (sc.SS < 0) {
            cl.add( Calendar.DAY_OF_MONTH, -1 );
            // Sunset puts the time first and the date on a second line, unlike the date-first
            // sunrise text.
            sunTxt = sc.ShowHHMM(1440 + sc.SS) +" UTC\n" + sdfD0.format(cl.getTime());
        } else if ( sc.SS > 1440 && sc.SS <= 2880 ) {
            cl.add( Calendar.DAY_OF_MONTH, 1 );
            sunTxt = sc.ShowHHMM(sc.SS - 1440)+" UTC\n" + sdfD0.format(cl.getTime());
        }
        mTvSunSet.setText( sunTxt );

        // Checked last so the polar texts replace both times computed above.
        if ( sc.PolarDayNight == 1 ) {			// Polar Day
            mTvSunRise.setText( "Polar Day");
            mTvSunSet.setText( "Sun up all day or twilight");
        } else if ( sc.PolarDayNight == 2 ) {		// Polar Night
            mTvSunRise.setText( "Polar Night");
            mTvSunSet.setText( "Sun down all day" );
        }
    }

    /**
     * Fetches a zone name for a coordinate pair on a background thread and shows its long
     * US-English display name; an empty response, a parse error or a missing key clears the
     * full-name view. The coordinates are inserted into the query string as given.
     */
    private class GetTimeZoneNameTask extends AsyncTask<Void, Void, String> {
        private String url;

        public GetTimeZoneNameTask(String pLatitude, String pLongitude) {
            url = "http://api.timezonedb.com/?" + "lat=" + pLatitude + "&lng=" + pLongitude + "&format=json&key=" + "YOUR_TIMEZONEDB_KEY";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            String timeZoneName = "";
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject responseJson = new JSONObject(result);
                    // getString throws when the key is absent; the exception is caught, the name
                    // stays empty and the view is cleared below.
                    timeZoneName = responseJson.getString("zoneName");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(timeZoneName)) {
                mTvFullNameTimeZone.setText(java.util.TimeZone.getTimeZone(timeZoneName).getDisplayName(Locale.US));
            } else {
                mTvFullNameTimeZone.setText("");
            }
        }

        /**
         * An IOException turns into an empty result, which onPostExecute treats as "no zone name".
         */
        @Override
        protected String doInBackground(Void... voids) {
            String result = "";
            try {
                result = downloadUrl(url);
            } catch (IOException e) {
                e.printStackTrace();

            }
            return result;
        }

    }

    /**
     * Uses a 15-second connect timeout and a 10-second read timeout; the status code is only
     * logged, and for error statuses getInputStream throws an IOException that reaches the caller.
     * The finally block closes the stream even when reading fails.
     */
    private String downloadUrl(String myurl) throws IOException {
        InputStream is = null;
        try {
            URL url = new URL(myurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Starts the query
            conn.connect();
            int response = conn.getResponseCode();
            LogUtils.e("The response is: " + response);
            is = conn.getInputStream();
            // Convert the InputStream into a string
            return readIt(is);

            // Makes sure that the InputStream is closed after the app is
            // finished using it.
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * Decodes the body as ISO-8859-1 and appends "\n" after every line, including the last; any
     * failure is logged and yields "", never a partial body.
     */
    public String readIt(InputStream stream) throws IOException {
        String result = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            stream.close();
            result = sb.toString();
            return result;
        } catch (Exception e) {
            LogUtils.e("Error converting result " + e.toString());
        }
        return result;
    }

    /**
     * cancel(true) also interrupts a download in progress, and a cancelled AsyncTask never runs
     * onPostExecute, so no views are touched after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeZoneTask != null) {
            mTimeZoneTask.cancel(true);
        }
    }
}
