/*
 * Edits a single FlightPilot: loadFlight picks or creates it from the arguments, showFlight writes
 * its values into the ItemFlightView rows, and readRows records the shown text so isChanged can
 * compare against it later. Picker rows (date, aircraft, airfields, task, delay, crew) change
 * mFlight and their row together, while typed rows reach mFlight only through readFlight during
 * save. save checks the four clock-time rows, copies the rows back, marks the flight complete or
 * not, then inserts or updates it and refreshes the logbook list. showLoggedRows runs on every
 * resume, and the visibility it sets also decides which rows count toward completeness.
 */
package net.valnotec.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.valnotec.R;
import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.Delay;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.IDelayCallback;
import net.valnotec.interfaces.IItemFlight;
import net.valnotec.interfaces.IPilotCallback;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.KeyboardUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.widgets.ItemFlightView;
import net.valnotec.widgets.MccDialog;

/**
 * Adding and editing one of the phone's flights ("Flight Screen Mode": 1 add, 2 edit, 3 return
 * flight, 4 copy of "Flight code"). Each row shows one value of the flight; the rows that the
 * flight setup switched off are hidden. A picked value goes into mFlight at once, a typed one
 * when the flight is saved with insertFlight (add, copy) or updateFlight (edit, return flight).
 */
public class FlightAddFragment extends BaseMCCFragment implements IItemFlight, IPilotCallback, IDelayCallback {
    /** The form of FlightPilot.FlightDate. */
    public static final SimpleDateFormat DB_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);

    /**
     * Add and copy insert a new flight, edit and return update the stored one; MODE_RETURN is
     * handled exactly like MODE_EDIT everywhere in this class.
     */
    public static final int MODE_ADD = 1;
    public static final int MODE_EDIT = 2;
    public static final int MODE_RETURN = 3;
    public static final int MODE_COPY = 4;

    @Bind(R.id.top_key)
    View mTopKey;
    @Bind(R.id.ll_flight_configure)
    LinearLayout mBottomBar;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ibMenu)
    ImageButton mIbMenu;
    @Nullable
    @Bind(R.id.tv_action_bar_left)
    TextView mTvCancel;
    @Bind(R.id.tv_action_bar_right)
    TextView mTvSave;
    @Bind(R.id.sv_flight_add)
    ScrollView mSvFlightAdd;
    @Bind(R.id.item_flight_route_date)
    ItemFlightView mItemFlightRouteDate;
    @Bind(R.id.item_flight_route_aircraft)
    ItemFlightView mItemFlightRouteAircraft;
    @Bind(R.id.item_flight_route_departure)
    ItemFlightView mItemFlightRouteDeparture;
    @Bind(R.id.item_flight_route_arrival)
    ItemFlightView mItemFlightRouteArrival;
    /**
     * The flight-number row is not an ItemFlightView; its value lives in mEdtFlightNumber, which
     * readRows and readFlight read on their own.
     */
    @Bind(R.id.item_flight_flightno)
    View mFlightNo;
    @Bind(R.id.edtFlightNumber)
    EditText mEdtFlightNumber;
    @Bind(R.id.tvFlightNumber)
    TextView mTvFlightNumber;
    @Bind(R.id.item_flight_off_block)
    ItemFlightView mItemFlightOffBlock;
    @Bind(R.id.item_flight_on_block)
    ItemFlightView mItemFlightOnBlock;
    @Bind(R.id.item_flight_total)
    ItemFlightView mItemFlightTotal;
    @Bind(R.id.item_flight_take_off)
    ItemFlightView mItemFlightTakeOff;
    @Bind(R.id.item_flight_landing)
    ItemFlightView mItemFlightLanding;
    @Bind(R.id.item_flight_pic)
    ItemFlightView mItemFlightPic;
    @Bind(R.id.item_flight_picus)
    ItemFlightView mItemFlightPicUS;
    @Bind(R.id.item_flight_copilot)
    ItemFlightView mItemFlightCopilot;
    @Bind(R.id.item_flight_dual)
    ItemFlightView mItemFlightDual;
    @Bind(R.id.item_flight_instructor)
    ItemFlightView mItemFlightInstructor;
    @Bind(R.id.item_flight_examiner)
    ItemFlightView mItemFlightExaminer;
    @Bind(R.id.item_flight_relief)
    ItemFlightView mItemFlightRelief;
    @Bind(R.id.item_flight_night)
    ItemFlightView mItemFlightNight;
    @Bind(R.id.item_flight_ifr)
    ItemFlightView mItemFlightIFR;
    @Bind(R.id.item_flight_actual_instrument)
    ItemFlightView mItemFlightActualInstrument;
    @Bind(R.id.item_flight_simulated_instrument)
    ItemFlightView mItemFlightSimulatedInstrument;
    @Bind(R.id.item_flight_xc)
    ItemFlightView mItemFlightXC;
    @Bind(R.id.item_flight_user_active1)
    ItemFlightView mItemFlightUserActive1;
    @Bind(R.id.item_flight_user_active2)
    ItemFlightView mItemFlightUserActive2;
    @Bind(R.id.item_flight_user_active3)
    ItemFlightView mItemFlightUserActive3;
    @Bind(R.id.item_flight_user_active4)
    ItemFlightView mItemFlightUserActive4;
    @Bind(R.id.item_flight_currencies_task)
    ItemFlightView mItemFlightCurrenciesTask;
    @Bind(R.id.item_flight_currencies_today)
    ItemFlightView mItemFlightCurrenciesTOday;
    @Bind(R.id.item_flight_currencies_tonight)
    ItemFlightView mItemFlightCurrenciesTOnight;
    @Bind(R.id.item_flight_currencies_ldgday)
    ItemFlightView mItemFlightCurrenciesLDGDay;
    @Bind(R.id.item_flight_currencies_ldgnight)
    ItemFlightView mItemFlightCurrenciesLDGNight;
    @Bind(R.id.item_flight_currencies_autolanding)
    ItemFlightView mItemFlightCurrenciesAutoland;
    @Bind(R.id.item_flight_currencies_holding)
    ItemFlightView mItemFlightCurrenciesHolding;
    @Bind(R.id.item_flight_currencies_fuel)
    ItemFlightView mItemFlightCurrenciesFuel;
    @Bind(R.id.item_flight_currencies_fuel_used)
    ItemFlightView mItemFlightCurrenciesFuelUsed;
    @Bind(R.id.item_flight_currencies_pax)
    ItemFlightView mItemFlightCurrenciesPax;
    @Bind(R.id.item_flight_currencies_user_n1)
    ItemFlightView mItemFlightCurrenciesUserN1;
    @Bind(R.id.item_flight_currencies_user_n2)
    ItemFlightView mItemFlightCurrenciesUserN2;
    @Bind(R.id.item_flight_currencies_user_n3)
    ItemFlightView mItemFlightCurrenciesUserN3;
    @Bind(R.id.item_flight_currencies_lifts)
    ItemFlightView mItemFlightCurrenciesLifts;
    @Bind(R.id.item_flight_currencies_deicing)
    ItemFlightView mItemFlightCurrenciesDeicing;
    @Bind(R.id.item_flight_currencies_delay)
    ItemFlightView mItemFlightCurrenciesDelay;
    @Bind(R.id.item_flight_currencies_approach1)
    ItemFlightView mItemFlightCurrenciesApproach1;
    @Bind(R.id.item_flight_currencies_approach2)
    ItemFlightView mItemFlightCurrenciesApproach2;
    @Bind(R.id.item_flight_currencies_approach3)
    ItemFlightView mItemFlightCurrenciesApproach3;
    @Bind(R.id.item_flight_currencies_glider)
    ItemFlightView mItemFlightCurrenciesGlider;
    @Bind(R.id.item_flight_currencies_signbox)
    ItemFlightView mItemFlightCurrenciesSignBox;
    @Bind(R.id.item_flight_currencies_signpen)
    ItemFlightView mItemFlightCurrenciesSignPen;
    @Bind(R.id.item_flight_crew_pic)
    ItemFlightView mItemFlightCrewPic;
    @Bind(R.id.item_flight_crew_2nd)
    ItemFlightView mItemFlightCrew2nd;
    @Bind(R.id.item_flight_crew_3rd)
    ItemFlightView mItemFlightCrew3rd;
    @Bind(R.id.item_flight_crew_4th)
    ItemFlightView mItemFlightCrew4th;
    @Bind(R.id.item_flight_log_remarks)
    ItemFlightView mItemFlightLogRemarks;
    @Bind(R.id.item_flight_log_instruction)
    ItemFlightView mItemFlightLogInstruction;
    @Bind(R.id.item_flight_report)
    ItemFlightView mItemFlightLogFlightReport;
    /**
     * These five sections are what getRows walks for its rows and what the shortcut buttons scroll
     * to.
     */
    @Bind(R.id.route)
    LinearLayout mLlRoute;
    @Bind(R.id.hours)
    LinearLayout mLlHours;
    @Bind(R.id.currencies)
    LinearLayout mLlCurrencies;
    @Bind(R.id.crew)
    LinearLayout mLlCrew;
    @Bind(R.id.log)
    LinearLayout mLlLogReport;

    /**
     * Obtained in onCreateFragment; every lookup and the save go through it.
     */
    private DatabaseManager mDatabaseManager;
    /**
     * Can change after loading: a copy whose flight is not found becomes an add, and a tablet save
     * switches to edit.
     */
    private int mMode = MODE_ADD;
    /** The flight as this screen holds it; the rows are written back to it. */
    private FlightPilot mFlight;
    /** The values as loaded, to tell whether the user changed them. */
    private String mLoadedValues;
    /** Setting 10, the form of durations. */
    private String mTimeInDecimal;
    /** The crew row that the pilot list fills. */
    private int mPilotSlot;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_flight_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_flight_add;
    }

    @Override
    protected int getFooterResId() {
        return R.layout.layout_bottom_bar_flight_add;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        // Binding against mViewContainer rather than pContentView lets the header title and the
        // footer buttons, which sit outside the content layout, be bound too.
        ButterKnife.bind(this, mViewContainer);
        mDatabaseManager = DatabaseManager.getInstance(mActivity);
        Setting setting = mDatabaseManager.getSetting(10);
        // Without setting 10 the duration form falls back to "0"; time and duration pass it on to
        // DateTimeUtils.
        mTimeInDecimal = setting != null ? setting.getData() : "0";
        // Runs before the title is set, because loadFlight decides mMode and isModeAdd reads it.
        loadFlight();
        mTvTitle.setText(isModeAdd() ? R.string.text_flight_add : R.string.text_flight_edit);
        List<ItemFlightView> pickerRows = getPickerRows();
        for (ItemFlightView item : getRows()) {
            item.setIItemFlight(this);
            if (!pickerRows.contains(item)) {
                // Rows without a picker hide their second icon and are edited by typing only.
                item.setInvisibleIcon2();
            } else if (item != mItemFlightCurrenciesTask && item != mItemFlightCurrenciesDelay) {
                // Its value comes from its picker alone.
                item.findViewById(R.id.edtValue1).setFocusable(false);
            }
        }
        // The rows are filled first and only then recorded as the baseline, so isChanged starts
        // out false.
        showFlight();
        mLoadedValues = readRows();
    }

    /** The flight setup may have changed while another screen was shown. */
    @Override
    public void onResume() {
        super.onResume();
        // Also runs when returning from FlightConfigFragment, so switch changes made there take
        // effect here.
        showLoggedRows();
    }

    /**
     * The flight of the mode: a new one for add, a copy of "Flight code" for copy, the stored one
     * for edit and return flight.
     */
    private void loadFlight() {
        Bundle b = getArguments();
        String flightCode = null;
        if (b != null) {
            mMode = b.getInt("Flight Screen Mode", MODE_ADD);
            flightCode = b.getString("Flight code");
        }
        // Add never looks up a flight, nor does any mode without "Flight code"; a code that is not
        // found gives null as well.
        FlightPilot stored = mMode == MODE_ADD || flightCode == null ? null : mDatabaseManager.getFlightByFlightCode(flightCode);
        if (stored == null) {
            // A copy with nothing to copy becomes a plain add; edit and return keep their mode
            // with a fresh flight.
            mMode = mMode == MODE_COPY ? MODE_ADD : mMode;
            mFlight = new FlightPilot();
            // A new flight starts on today's date as eight digits, year then month then day.
            mFlight.setFlightDate(DB_DATE_FORMAT.format(Calendar.getInstance().getTime()));
        } else if (mMode == MODE_COPY) {
            // The copy is a new object built from the stored flight with PC set to "PHONE", and
            // save inserts it because copy counts as add.
            mFlight = new FlightPilot(stored);
            mFlight.setPC("PHONE");
        } else {
            // Edit and return change the stored object itself, and save passes it to updateFlight.
            mFlight = stored;
        }
    }

    /**
     * These ten rows get a picker through their second icon; onCreateFragment uses the list to
     * decide which rows hide the icon and which stop taking typed input.
     */
    private List<ItemFlightView> getPickerRows() {
        List<ItemFlightView> rows = new ArrayList<>();
        rows.add(mItemFlightRouteDate);
        rows.add(mItemFlightRouteAircraft);
        rows.add(mItemFlightRouteDeparture);
        rows.add(mItemFlightRouteArrival);
        rows.add(mItemFlightCurrenciesTask);
        rows.add(mItemFlightCurrenciesDelay);
        rows.add(mItemFlightCrewPic);
        rows.add(mItemFlightCrew2nd);
        rows.add(mItemFlightCrew3rd);
        rows.add(mItemFlightCrew4th);
        return rows;
    }

    private String time(String pMinutes) {
        // Clock times are kept as strings; the second argument false, against true in duration,
        // selects the other form of DateTimeUtils.getTimeString.
        return DateTimeUtils.getTimeString(pMinutes, false, false, mTimeInDecimal);
    }

    private String duration(Integer pMinutes) {
        // A null duration shows as an empty row instead of being formatted.
        return pMinutes == null ? "" : DateTimeUtils.getTimeString(pMinutes.toString(), true, false, mTimeInDecimal);
    }

    private static String text(Object pValue) {
        return pValue == null ? "" : pValue.toString();
    }

    /** Shows the values of mFlight in the rows. */
    private void showFlight() {
        FlightPilot f = mFlight;
        // The stored eight-digit date is parsed and shown in the display form of DateTimeUtils; an
        // empty date leaves the row empty.
        mItemFlightRouteDate.setTextValue1(TextUtils.isEmpty(f.getFlightDate()) ? ""
                : DateTimeUtils.formatDateToString(DateTimeUtils.getCalendar(f.getFlightDate()).getTime()));
        // The row shows the aircraft's reference, while mFlight keeps its code; an unknown code
        // shows nothing.
        Aircraft aircraft = TextUtils.isEmpty(f.getAircraftCode()) ? null : mDatabaseManager.getAircraftByAircraftCode(f.getAircraftCode());
        mItemFlightRouteAircraft.setTextValue1(aircraft != null ? aircraft.getReference() : "");
        mItemFlightRouteDeparture.setTextValue1(airfieldLabel(f.getDepCode()));
        mItemFlightRouteArrival.setTextValue1(airfieldLabel(f.getArrCode()));
        mEdtFlightNumber.setText(text(f.getFlightNumber()));
        mItemFlightOffBlock.setTextValue1(time(f.getDepTime()));
        mItemFlightOnBlock.setTextValue1(time(f.getArrTime()));
        mItemFlightTotal.setTextValue1(duration(f.getMinTotal()));
        mItemFlightTakeOff.setTextValue1(time(f.getTimeTO()));
        mItemFlightLanding.setTextValue1(time(f.getTimeLdg()));
        // The role-time rows share one path: minutes from the map, formatted by duration.
        for (Map.Entry<ItemFlightView, Integer> entry : getDurationRows().entrySet()) {
            entry.getKey().setTextValue1(duration(entry.getValue()));
        }
        // Relief and actual instrument are stored as text, so they go through toInteger; text that
        // is not a number shows as an empty row.
        mItemFlightRelief.setTextValue1(duration(toInteger(f.getMinREL())));
        mItemFlightActualInstrument.setTextValue1(duration(toInteger(f.getMinIMT())));
        // PF is null for unset, -1 for "PF", and any other number shows "PM".
        mItemFlightCurrenciesTask.setTextValue1(f.getPF() == null ? "" : f.getPF() == -1 ? "PF" : "PM");
        mItemFlightCurrenciesTOday.setTextValue1(text(f.getTODay()));
        mItemFlightCurrenciesTOnight.setTextValue1(text(f.getTONight()));
        mItemFlightCurrenciesLDGDay.setTextValue1(text(f.getLdgDay()));
        mItemFlightCurrenciesLDGNight.setTextValue1(text(f.getLdgNight()));
        mItemFlightCurrenciesAutoland.setTextValue1(text(f.getAutoland()));
        mItemFlightCurrenciesHolding.setTextValue1(text(f.getHolding()));
        mItemFlightCurrenciesFuel.setTextValue1(text(f.getFuel()));
        mItemFlightCurrenciesFuelUsed.setTextValue1(text(f.getFuelUsed()));
        mItemFlightCurrenciesPax.setTextValue1(text(f.getPax()));
        mItemFlightCurrenciesUserN1.setTextValue1(text(f.getUserN1()));
        mItemFlightCurrenciesUserN2.setTextValue1(text(f.getUserN2()));
        mItemFlightCurrenciesUserN3.setTextValue1(text(f.getUserN3()));
        mItemFlightCurrenciesLifts.setTextValue1(text(f.getLiftSW()));
        mItemFlightCurrenciesDeicing.setTextValue1(text(f.getDeice()));
        mItemFlightCurrenciesDelay.setTextValue1(text(f.getDelay()));
        mItemFlightCurrenciesApproach1.setTextValue1(text(f.getTypeOfApp1()));
        mItemFlightCurrenciesApproach2.setTextValue1(text(f.getTypeOfApp2()));
        mItemFlightCurrenciesApproach3.setTextValue1(text(f.getTypeOfApp3()));
        mItemFlightCurrenciesGlider.setTextValue1(text(f.getTypeOfLaunch()));
        mItemFlightCurrenciesSignBox.setTextValue1(text(f.getSignBox()));
        // Each crew row shows the pilot's name looked up from the stored code; an unknown or empty
        // code shows nothing.
        mItemFlightCrewPic.setTextValue1(pilotName(f.getP1Code()));
        mItemFlightCrew2nd.setTextValue1(pilotName(f.getP2Code()));
        mItemFlightCrew3rd.setTextValue1(pilotName(f.getP3Code()));
        mItemFlightCrew4th.setTextValue1(pilotName(f.getP4Code()));
        mItemFlightLogRemarks.setTextValue1(text(f.getRemarks()));
        mItemFlightLogInstruction.setTextValue1(text(f.getTypeOfInstr()));
        mItemFlightLogFlightReport.setTextValue1(text(f.getFlightReport()));
    }

    /** The rows of role times, in minutes of mFlight. */
    private Map<ItemFlightView, Integer> getDurationRows() {
        // LinkedHashMap keeps the rows in insertion order, and the values are read from mFlight on
        // each call, so the map is always current.
        Map<ItemFlightView, Integer> rows = new LinkedHashMap<>();
        rows.put(mItemFlightPic, mFlight.getMinPIC());
        rows.put(mItemFlightPicUS, mFlight.getMinPICus());
        rows.put(mItemFlightCopilot, mFlight.getMinCoP());
        rows.put(mItemFlightDual, mFlight.getMinDual());
        rows.put(mItemFlightInstructor, mFlight.getMinInstr());
        rows.put(mItemFlightExaminer, mFlight.getMinExam());
        rows.put(mItemFlightNight, mFlight.getMinNight());
        rows.put(mItemFlightIFR, mFlight.getMinIFR());
        rows.put(mItemFlightSimulatedInstrument, mFlight.getMinSFR());
        rows.put(mItemFlightXC, mFlight.getMinXC());
        rows.put(mItemFlightUserActive1, mFlight.getMinU1());
        rows.put(mItemFlightUserActive2, mFlight.getMinU2());
        rows.put(mItemFlightUserActive3, mFlight.getMinU3());
        rows.put(mItemFlightUserActive4, mFlight.getMinU4());
        return rows;
    }

    /** The airfield's code as setting 5 asks, IATA or ICAO, the other one when it has none. */
    private String airfieldLabel(String pAfCode) {
        AirfieldPilot airfield = TextUtils.isEmpty(pAfCode) ? null : mDatabaseManager.getAirfieldPilotFromCode(pAfCode);
        if (airfield == null) {
            return "";
        }
        Setting setting = mDatabaseManager.getSetting(5);
        // Only "ICAO", in any case, picks ICAO first; a missing setting or any other value picks
        // IATA first.
        boolean icao = setting != null && "ICAO".equalsIgnoreCase(setting.getData());
        String first = icao ? airfield.getAFIcao() : airfield.getAFIata();
        // An airfield with an empty IATA code falls back to ICAO, and the reverse; if both are
        // missing the result is "".
        return TextUtils.isEmpty(first) ? text(icao ? airfield.getAFIata() : airfield.getAFIcao()) : first;
    }

    private String pilotName(String pPilotCode) {
        Pilot pilot = TextUtils.isEmpty(pPilotCode) ? null : mDatabaseManager.getPilotByPilotCode(pPilotCode);
        return pilot != null ? text(pilot.getPilotName()) : "";
    }

    private static Integer toInteger(String pText) {
        try {
            // Null for empty text or text that is not an integer, for example "12a".
            return TextUtils.isEmpty(pText) ? null : Integer.valueOf(pText.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String emptyToNull(String pText) {
        // Whitespace alone counts as empty; other text is returned trimmed. pText must not be
        // null.
        return TextUtils.isEmpty(pText.trim()) ? null : pText.trim();
    }

    /** A typed time, "hh:mm" or "hhmm" (checked by save), as minutes after midnight, or null for none. */
    private static String typedTime(String pText) {
        String text = pText.trim();
        // Four digits without a colon get one inserted: "0830" becomes "08:30", while "08:30"
        // passes unchanged.
        if (text.length() == 4 && text.indexOf(':') < 0) {
            text = text.substring(0, 2) + ":" + text.substring(2);
        }
        // The minutes are returned as a string because the flight keeps its clock times as
        // strings.
        return text.isEmpty() ? null : String.valueOf(DateTimeUtils.getMinutesFromWidget(text));
    }

    private static Integer typedDuration(String pText) {
        // Only blank text gives null; other text goes to DateTimeUtils untrimmed and unchecked,
        // since save validates only the clock-time rows.
        return TextUtils.isEmpty(pText.trim()) ? null : DateTimeUtils.getMinutesFromWidget(pText);
    }

    /** Writes the typed rows back into mFlight; the picked values are there already. */
    private void readFlight() {
        FlightPilot f = mFlight;
        // A blank flight number is stored as null rather than as an empty string.
        f.setFlightNumber(emptyToNull(mEdtFlightNumber.getText().toString()));
        f.setDepTime(typedTime(mItemFlightOffBlock.getTextValue1()));
        f.setArrTime(typedTime(mItemFlightOnBlock.getTextValue1()));
        // No schedule is entered here: the scheduled times follow the block times.
        f.setDepTimeSCH(f.getDepTime());
        f.setArrTimeSCH(f.getArrTime());
        // The block times give the total; a typed total counts without them.
        Integer total = typedDuration(mItemFlightTotal.getTextValue1());
        if (f.getDepTime() != null && f.getArrTime() != null) {
            // The modulo handles flights past midnight: off block 22:30 (1350) and on block 01:15
            // (75) give (75 - 1350 + 1440) % 1440 = 165 minutes. Equal times give 0, and a typed
            // total is then ignored.
            total = (Integer.parseInt(f.getArrTime()) - Integer.parseInt(f.getDepTime()) + 1440) % 1440;
        }
        f.setMinTotal(total);
        f.setTimeTO(typedTime(mItemFlightTakeOff.getTextValue1()));
        f.setTimeLdg(typedTime(mItemFlightLanding.getTextValue1()));
        f.setMinPIC(typedDuration(mItemFlightPic.getTextValue1()));
        f.setMinPICus(typedDuration(mItemFlightPicUS.getTextValue1()));
        f.setMinCoP(typedDuration(mItemFlightCopilot.getTextValue1()));
        f.setMinDual(typedDuration(mItemFlightDual.getTextValue1()));
        f.setMinInstr(typedDuration(mItemFlightInstructor.getTextValue1()));
        f.setMinExam(typedDuration(mItemFlightExaminer.getTextValue1()));
        f.setMinNight(typedDuration(mItemFlightNight.getTextValue1()));
        f.setMinIFR(typedDuration(mItemFlightIFR.getTextValue1()));
        f.setMinSFR(typedDuration(mItemFlightSimulatedInstrument.getTextValue1()));
        f.setMinXC(typedDuration(mItemFlightXC.getTextValue1()));
        f.setMinU1(typedDuration(mItemFlightUserActive1.getTextValue1()));
        f.setMinU2(typedDuration(mItemFlightUserActive2.getTextValue1()));
        f.setMinU3(typedDuration(mItemFlightUserActive3.getTextValue1()));
        f.setMinU4(typedDuration(mItemFlightUserActive4.getTextValue1()));
        Integer relief = typedDuration(mItemFlightRelief.getTextValue1());
        // Relief and actual instrument are stored as text, so the parsed minutes are turned back
        // into a string.
        f.setMinREL(relief == null ? null : relief.toString());
        Integer actual = typedDuration(mItemFlightActualInstrument.getTextValue1());
        f.setMinIMT(actual == null ? null : actual.toString());
        String task = mItemFlightCurrenciesTask.getTextValue1().trim();
        // "pm" gives 0 and "Pf" gives -1; any other text, even empty, keeps the PF the flight
        // already had.
        f.setPF("PF".equalsIgnoreCase(task) ? -1 : "PM".equalsIgnoreCase(task) ? 0 : f.getPF());
        f.setTODay(emptyToNull(mItemFlightCurrenciesTOday.getTextValue1()));
        f.setTONight(emptyToNull(mItemFlightCurrenciesTOnight.getTextValue1()));
        f.setLdgDay(emptyToNull(mItemFlightCurrenciesLDGDay.getTextValue1()));
        f.setLdgNight(emptyToNull(mItemFlightCurrenciesLDGNight.getTextValue1()));
        f.setAutoland(emptyToNull(mItemFlightCurrenciesAutoland.getTextValue1()));
        f.setHolding(emptyToNull(mItemFlightCurrenciesHolding.getTextValue1()));
        f.setFuel(emptyToNull(mItemFlightCurrenciesFuel.getTextValue1()));
        f.setFuelUsed(emptyToNull(mItemFlightCurrenciesFuelUsed.getTextValue1()));
        f.setPax(emptyToNull(mItemFlightCurrenciesPax.getTextValue1()));
        f.setUserN1(emptyToNull(mItemFlightCurrenciesUserN1.getTextValue1()));
        f.setUserN2(emptyToNull(mItemFlightCurrenciesUserN2.getTextValue1()));
        f.setUserN3(emptyToNull(mItemFlightCurrenciesUserN3.getTextValue1()));
        f.setLiftSW(emptyToNull(mItemFlightCurrenciesLifts.getTextValue1()));
        // Deicing is stored as an integer, so text that is not a number is stored as null.
        f.setDeice(toInteger(mItemFlightCurrenciesDeicing.getTextValue1()));
        f.setDelay(emptyToNull(mItemFlightCurrenciesDelay.getTextValue1()));
        f.setTypeOfApp1(emptyToNull(mItemFlightCurrenciesApproach1.getTextValue1()));
        f.setTypeOfApp2(emptyToNull(mItemFlightCurrenciesApproach2.getTextValue1()));
        f.setTypeOfApp3(emptyToNull(mItemFlightCurrenciesApproach3.getTextValue1()));
        f.setTypeOfLaunch(emptyToNull(mItemFlightCurrenciesGlider.getTextValue1()));
        // Sign box, remarks and report are stored trimmed even when empty, as "", unlike the
        // fields that go through emptyToNull.
        f.setSignBox(mItemFlightCurrenciesSignBox.getTextValue1().trim());
        f.setRemarks(mItemFlightLogRemarks.getTextValue1().trim());
        f.setTypeOfInstr(emptyToNull(mItemFlightLogInstruction.getTextValue1()));
        f.setFlightReport(mItemFlightLogFlightReport.getTextValue1().trim());
    }

    /** The rows of every section. */
    private List<ItemFlightView> getRows() {
        List<ItemFlightView> rows = new ArrayList<>();
        LinearLayout[] sections = {mLlRoute, mLlHours, mLlCurrencies, mLlCrew, mLlLogReport};
        for (LinearLayout section : sections) {
            // Only direct children that are ItemFlightView count; the order is fixed by the
            // layout, which keeps readRows strings comparable between calls.
            for (int i = 0; i < section.getChildCount(); i++) {
                if (section.getChildAt(i) instanceof ItemFlightView) {
                    rows.add((ItemFlightView) section.getChildAt(i));
                }
            }
        }
        return rows;
    }

    /** Every row's text, to compare with what was loaded. */
    private String readRows() {
        // The result is the flight number followed by each row's text, each preceded by '|', for
        // example "AB12|…|…"; only equality with mLoadedValues matters.
        StringBuilder values = new StringBuilder(mEdtFlightNumber.getText().toString());
        for (ItemFlightView row : getRows()) {
            values.append('|').append(row.getTextValue1());
        }
        return values.toString();
    }

    /** Hides the rows that the flight setup switched off. */
    private void showLoggedRows() {
        Setting blockTimes = mDatabaseManager.getSetting(7);
        // Block times are shown when setting 7 is missing, empty or "1"; any other value hides
        // both block rows.
        boolean logBlock = blockTimes == null || TextUtils.isEmpty(blockTimes.getData()) || "1".equals(blockTimes.getData());
        mItemFlightOffBlock.setVisibility(logBlock ? View.VISIBLE : View.GONE);
        mItemFlightOnBlock.setVisibility(logBlock ? View.VISIBLE : View.GONE);
        // The switch keys come from shared preferences, and a missing key counts as switched on.
        mFlightNo.setVisibility(logged("LogNumberFlight") ? View.VISIBLE : View.GONE);
        // Each pair is a switch key and the row it controls; one key can govern two rows, as
        // LogLandingFlight does for take-off and landing. Route rows and the PIC crew row are not
        // listed, so they stay visible.
        Object[][] rows = {
                {"LogTotalTimeFlight", mItemFlightTotal}, {"LogLandingFlight", mItemFlightTakeOff}, {"LogLandingFlight", mItemFlightLanding},
                {"LogPICFlight", mItemFlightPic}, {"LogPicusFlight", mItemFlightPicUS}, {"LogCoPilotFlight", mItemFlightCopilot},
                {"LogDualFlight", mItemFlightDual}, {"LogInstructorFlight", mItemFlightInstructor}, {"LogExaminerFlight", mItemFlightExaminer},
                {"LogReliefFlight", mItemFlightRelief}, {"LogNightFlight", mItemFlightNight}, {"LogIFRFlight", mItemFlightIFR},
                {"LogActualFlight", mItemFlightActualInstrument}, {"LogSimulatedFlight", mItemFlightSimulatedInstrument},
                {"LogCrossFlight", mItemFlightXC}, {"LogUser1Flight", mItemFlightUserActive1}, {"LogUser2Flight", mItemFlightUserActive2},
                {"LogUser3Flight", mItemFlightUserActive3}, {"LogUser4Flight", mItemFlightUserActive4}, {"LogTaskFlight", mItemFlightCurrenciesTask},
                {"LogToDayFlight", mItemFlightCurrenciesTOday}, {"LogToDayFlight", mItemFlightCurrenciesTOnight},
                {"LogLdgDayFlight", mItemFlightCurrenciesLDGDay}, {"LogLdgDayFlight", mItemFlightCurrenciesLDGNight},
                {"LogAutoLandFlight", mItemFlightCurrenciesAutoland}, {"LogHoldingFlight", mItemFlightCurrenciesHolding},
                {"LogFuelFlight", mItemFlightCurrenciesFuel}, {"LogFuelFlight", mItemFlightCurrenciesFuelUsed}, {"LogPaxFlight", mItemFlightCurrenciesPax},
                {"LogUNumericFlight", mItemFlightCurrenciesUserN1}, {"LogUTextFlight", mItemFlightCurrenciesUserN2},
                {"LogUBOOLFlight", mItemFlightCurrenciesUserN3}, {"LogLiftFlight", mItemFlightCurrenciesLifts},
                {"LogDeicingFlight", mItemFlightCurrenciesDeicing}, {"LogDelayFlight", mItemFlightCurrenciesDelay},
                {"LogApp1Flight", mItemFlightCurrenciesApproach1}, {"LogApp2Flight", mItemFlightCurrenciesApproach2},
                {"LogApp3Flight", mItemFlightCurrenciesApproach3}, {"LogGliderFlight", mItemFlightCurrenciesGlider},
                {"LogSignFlight", mItemFlightCurrenciesSignBox}, {"LogSignFlight", mItemFlightCurrenciesSignPen},
                {"LogPilot2Flight", mItemFlightCrew2nd}, {"LogPilot3Flight", mItemFlightCrew3rd}, {"LogPilot4Flight", mItemFlightCrew4th},
                {"LogRemarksFlight", mItemFlightLogRemarks}, {"LogInstructionFlight", mItemFlightLogInstruction},
                {"LogReportFlight", mItemFlightLogFlightReport}};
        // Setting GONE also removes a row from the completeness check in save, which skips rows
        // that are not visible.
        for (Object[] row : rows) {
            ((View) row[1]).setVisibility(logged((String) row[0]) ? View.VISIBLE : View.GONE);
        }
    }

    private boolean logged(String pKey) {
        // true is the default, so a switch never stored shows its row.
        return StorageUtils.getBooleanFromSharedPref(mActivity, pKey, true);
    }

    /**
     * @return whether the rows differ from the flight as it was opened
     */
    public boolean isChanged() {
        // Before binding or loading has finished nothing counts as changed; afterwards any row
        // text that differs from the baseline, including a change made through a picker, does.
        return mLoadedValues != null && mTvTitle != null && !mLoadedValues.equals(readRows());
    }

    /**
     * @return whether saving adds a new flight (add and copy)
     */
    public boolean isModeAdd() {
        // Copy counts as add because it saves a new record through insertFlight.
        return mMode == MODE_ADD || mMode == MODE_COPY;
    }

    public void setSelectedAirfield(boolean pIsDep, String pAfCode) {
        if (pIsDep) {
            // The flight keeps the airfield code while the row shows the label chosen by
            // airfieldLabel.
            mFlight.setDepCode(pAfCode);
        } else {
            mFlight.setArrCode(pAfCode);
        }
        (pIsDep ? mItemFlightRouteDeparture : mItemFlightRouteArrival).setTextValue1(airfieldLabel(pAfCode));
    }

    public void setSelectedAircraft(Aircraft pAircraft) {
        // The code goes into mFlight and the reference into the row, matching what showFlight
        // would show.
        mFlight.setAircraftCode(pAircraft.getAircraftCode());
        mItemFlightRouteAircraft.setTextValue1(pAircraft.getReference());
    }

    @Override
    public void selectPilot(Pilot pPilot) {
        String code = pPilot.getPilotCode();
        ItemFlightView row;
        // mPilotSlot comes from the most recent crew picker opened; any value other than 1 to 3,
        // including 0 before a picker was ever opened, fills the 4th crew row.
        switch (mPilotSlot) {
            case 1:
                mFlight.setP1Code(code);
                row = mItemFlightCrewPic;
                break;
            case 2:
                mFlight.setP2Code(code);
                row = mItemFlightCrew2nd;
                break;
            case 3:
                mFlight.setP3Code(code);
                row = mItemFlightCrew3rd;
                break;
            default:
                mFlight.setP4Code(code);
                row = mItemFlightCrew4th;
                break;
        }
        row.setTextValue1(pPilot.getPilotName());
    }

    @Override
    public void selectDelay(Delay pDelay) {
        // The delay's numeric value is both stored and shown; its code and name appear only in the
        // picker list.
        mFlight.setDelay(pDelay.getNumeric());
        mItemFlightCurrenciesDelay.setTextValue1(pDelay.getNumeric());
    }

    @Override
    public void onClickFlightIcon1(View pView) {
    }

    /** The picker of a row. */
    @Override
    public void onClickFlightIcon2(ItemFlightView pFlightView, boolean pIsSynsORunSyns) {
        Bundle b = new Bundle();
        // Every list opened from here gets "screen_view_as_type" 2, while the container screen
        // opens the airfield list with 1.
        b.putInt("screen_view_as_type", 2);
        // On a tablet the picker replaces the right pane; on a phone it replaces the main
        // container. It goes on the back stack, so back returns to this form.
        int container = isTablet() ? R.id.rightContainerFragment : R.id.fragmentMain;
        switch (pFlightView.getId()) {
            case R.id.item_flight_route_date:
                showDatePicker();
                break;
            case R.id.item_flight_route_aircraft:
                replaceFragment(container, AircraftListFragment.class, b, true);
                break;
            case R.id.item_flight_route_departure:
            case R.id.item_flight_route_arrival:
                // The list is told which end of the route it is choosing for.
                b.putBoolean("AirfieldBooleanIsDep", pFlightView.getId() == R.id.item_flight_route_departure);
                replaceFragment(container, AirfieldListFragment.class, b, true);
                break;
            case R.id.item_flight_currencies_task:
                String task = pFlightView.getTextValue1();
                // The task row toggles: "PF" in any case becomes "PM", and anything else, empty
                // included, becomes "PF". mFlight gets the value only when saved.
                pFlightView.setTextValue1("PF".equalsIgnoreCase(task) ? "PM" : "PF");
                break;
            case R.id.item_flight_currencies_delay:
                showDelayPicker();
                break;
            default:
                // The crew row is remembered before the list opens, so selectPilot later knows
                // which code to set.
                mPilotSlot = pFlightView.getId() == R.id.item_flight_crew_pic ? 1 : pFlightView.getId() == R.id.item_flight_crew_2nd ? 2
                        : pFlightView.getId() == R.id.item_flight_crew_3rd ? 3 : 4;
                PilotListFragment pilots = new PilotListFragment();
                pilots.setArguments(b);
                // The list reports its choice back to this fragment through selectPilot.
                pilots.setPilotCallback(this);
                replaceFragment(container, pilots, true);
                break;
        }
    }

    private void showDatePicker() {
        // The flight date must be parseable, which holds for new flights because loadFlight always
        // sets one.
        Calendar date = DateTimeUtils.getCalendar(mFlight.getFlightDate());
        new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker pView, int pYear, int pMonth, int pDay) {
                Calendar picked = Calendar.getInstance();
                // DatePicker months and Calendar months both start at 0, so the picked month is
                // passed through as it is. Only the date part is formatted, so the time of day
                // that Calendar.getInstance carries does not matter.
                picked.set(pYear, pMonth, pDay);
                mFlight.setFlightDate(DB_DATE_FORMAT.format(picked.getTime()));
                mItemFlightRouteDate.setTextValue1(DateTimeUtils.formatDateToString(picked.getTime()));
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showDelayPicker() {
        final List<Delay> delays = mDatabaseManager.listAllDelay();
        String[] names = new String[delays.size()];
        for (int i = 0; i < names.length; i++) {
            // Each entry reads numeric, code and name separated by spaces; an empty delay table
            // gives an empty list.
            names[i] = delays.get(i).getNumeric() + " " + delays.get(i).getCode() + " " + delays.get(i).getName();
        }
        new AlertDialog.Builder(mActivity).setTitle(R.string.text_delay).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface pDialog, int pWhich) {
                // pWhich indexes the same list the labels were built from, so it selects the
                // matching Delay.
                selectDelay(delays.get(pWhich));
            }
        }).show();
    }

    @Nullable
    @OnClick({R.id.tv_action_bar_left, R.id.tv_action_bar_right, R.id.item_flight_route_date, R.id.item_flight_flightno,
            R.id.tvFlightNumber, R.id.tvFlightTitle, R.id.btn_cancel, R.id.btn_next, R.id.btn_done, R.id.tv_action_bar_center,
            R.id.btn_hour_shortcut, R.id.btn_route_shortcut, R.id.btn_currencies_shortcut, R.id.btn_crew_shortcut,
            R.id.btn_log_shortcut, R.id.btn_configure_shortcut})
    public void onClick(View pView) {
        switch (pView.getId()) {
            case R.id.tv_action_bar_right:
                save();
                break;
            case R.id.tv_action_bar_left:
                onKeyBackPress();
                break;
            case R.id.item_flight_route_date:
                showDatePicker();
                break;
            case R.id.item_flight_flightno:
            case R.id.tvFlightNumber:
                // Tapping anywhere on the flight-number row focuses its field and opens the
                // keyboard.
                mEdtFlightNumber.requestFocus();
                KeyboardUtils.showKeyboard(mEdtFlightNumber);
                break;
            case R.id.btn_route_shortcut:
                // Each shortcut scrolls so the top of its section lines up with the top of the
                // scroll view.
                mSvFlightAdd.smoothScrollTo(0, mLlRoute.getTop());
                break;
            case R.id.btn_hour_shortcut:
                mSvFlightAdd.smoothScrollTo(0, mLlHours.getTop());
                break;
            case R.id.btn_currencies_shortcut:
                mSvFlightAdd.smoothScrollTo(0, mLlCurrencies.getTop());
                break;
            case R.id.btn_crew_shortcut:
                mSvFlightAdd.smoothScrollTo(0, mLlCrew.getTop());
                break;
            case R.id.btn_log_shortcut:
                mSvFlightAdd.smoothScrollTo(0, mLlLogReport.getTop());
                break;
            case R.id.btn_configure_shortcut:
                KeyboardUtils.hideKeyboard(mActivity);
                // The setup screen opens in the main container on phone and tablet alike; onResume
                // re-applies its switches on return.
                replaceFragment(R.id.fragmentMain, FlightConfigFragment.class, true);
                break;
        }
    }

    /**
     * Saves the flight: a new one for add and copy, the stored one for edit and return flight;
     * then the flight list shows it.
     */
    private void save() {
        KeyboardUtils.hideKeyboard(mActivity);
        // Only the four clock-time rows are checked; the first invalid one shows a dialog and
        // nothing is saved.
        ItemFlightView[] times = {mItemFlightOffBlock, mItemFlightOnBlock, mItemFlightTakeOff, mItemFlightLanding};
        for (ItemFlightView time : times) {
            // Accepted: empty, "0830", "08:30" or "2359". Rejected: "24:00", "830" or "8:30",
            // because the hour needs two digits from 00 to 23.
            if (!time.getTextValue1().trim().matches("(([01]\\d|2[0-3]):?[0-5]\\d)?")) {
                MccDialog.getOkAlertDialog(mActivity, R.string.invalid_time_title, R.string.invalid_time_content).show();
                return;
            }
        }
        // Runs only after validation, so typedTime never sees text the pattern rejected.
        readFlight();
        // Complete ("1") when each of these rows that the flight setup shows is given, else "2".
        boolean complete = true;
        ItemFlightView[] required = {mItemFlightRouteDate, mItemFlightRouteAircraft, mItemFlightRouteDeparture,
                mItemFlightRouteArrival, mItemFlightOffBlock, mItemFlightOnBlock};
        for (ItemFlightView row : required) {
            // A hidden row never blocks completeness: with setting 7 hiding the block rows, a
            // flight with date, aircraft and both airfields is stored as "1".
            complete &= row.getVisibility() != View.VISIBLE || !row.getTextValue1().trim().isEmpty();
        }
        mFlight.setRecStatus(complete ? "1" : "2");
        // Add and copy insert, and the second argument true is passed on to insertFlight; edit and
        // return update. A false result leaves the form open with its values.
        boolean saved = isModeAdd() ? mDatabaseManager.insertFlight(mFlight, true) : mDatabaseManager.updateFlight(mFlight);
        if (!saved) {
            MccDialog.getOkAlertDialog(mActivity, R.string.warning, R.string.msg_flight_not_saved).show();
            return;
        }
        // The baseline is reset after a save, so leaving right away does not ask about unsaved
        // changes.
        mLoadedValues = readRows();
        // Found by its class-name tag; when no logbook list is in the manager nothing is
        // refreshed.
        LogbookListFragment list = (LogbookListFragment) getFragment(LogbookListFragment.class);
        if (list != null) {
            list.refreshListFlight();
        }
        if (isTablet()) {
            // On a tablet the form stays open and becomes an edit, so the next save updates.
            mMode = MODE_EDIT;
            mTvTitle.setText(R.string.text_flight_edit);
        } else {
            // On a phone the form closes after saving.
            finishFragment();
        }
    }

    /** Back and cancel: unsaved changes are asked about first. */
    @Override
    protected void onKeyBackPress() {
        KeyboardUtils.hideKeyboard(mActivity);
        // With no changes the form closes at once; otherwise only the dialog's positive button
        // closes it, and any other answer keeps the form open.
        if (isChanged()) {
            MccDialog.getAlertDialog(mActivity, isModeAdd() ? R.string.text_flight_add : R.string.text_flight_edit,
                    R.string.cancel_message_content, R.string.alert_cancel_button, new MccDialog.MCCDialogCallBack() {
                        @Override
                        public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                            if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                finishFragment();
                            }
                        }
                    }).show();
        } else {
            finishFragment();
        }
    }
}
