/*
 * Feeds a swipeable list of flights to the screen in a mode chosen by setTypeScreen. The logbook
 * screen reads Flight rows, while the flights screen and every other screen read
 * SubFlightPilotModel rows from a second list. For each row, generateView inflates a layout, and
 * fillValues binds a fresh ViewHolder to it and writes the date, route, flight number, time,
 * aircraft and pilot. fillValues then colours the row and sets column weights for the orientation.
 * Selection lives in each item's selected flag: setSelectItem, highlightItemSelected and the clear
 * methods change it, and fillValues draws it. Swipe state is shared through mSwipeLayout, the last
 * opened row, and isEnableItemClick, which turns off briefly after each swipe release.
 */
package net.valnotec.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.valnotec.R;
import net.valnotec.activities.BaseActivity;
import net.valnotec.common.MCCPilotLogConst;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.fragments.ContainerFragment;
import net.valnotec.fragments.DutyFragment;
import net.valnotec.interfaces.ISwipeLayoutLogbookCallback;
import net.valnotec.models.SubFlightPilotModel;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.Utils;
import net.valnotec.widgets.swipelayout.SimpleSwipeListener;
import net.valnotec.widgets.swipelayout.SwipeLayout;
import net.valnotec.widgets.swipelayout.adapters.BaseSwipeAdapter;

/**
 * Both lists are held by reference. mTypeScreen decides which list counts, items, layouts and
 * click results come from, so it must be set before the list is drawn.
 */
public class LogbookAdapter extends BaseSwipeAdapter {
    /**
     * Milliseconds after a swipe release during which isEnableClick reports false.
     */
    private static final long DELAY_ENABLE_CLICK = 100;
    /**
     * Record status values, parsed from SubFlightPilotModel.getRecStatus, that pick a row's
     * colours on the flights screen. Lime is also used when the status is not a number.
     */
    private static final int FLIGHT_WHITE = 1;
    private static final int FLIGHT_RED = 2;
    private static final int FLIGHT_LIME = 3;
    /**
     * Set to false on each swipe release and back to true DELAY_ENABLE_CLICK later. Callers read
     * it through isEnableClick.
     */
    private boolean isEnableItemClick = true;
    /**
     * Position in mFlightPilotList of the item that highlightItemSelected last selected, or -1
     * when there is none.
     */
    private int mIndexHighLight = -1;
    private Context mContext;
    private List<Flight> mFlightList;
    private List<SubFlightPilotModel> mFlightPilotList;
    private ISwipeLayoutLogbookCallback mLogbookCallback;
    /**
     * Row whose swipe opened last. closeSwipe closes it and forgets it, and getSwipeLayoutShown
     * reports on it.
     */
    private SwipeLayout mSwipeLayout;
    /**
     * Compared with the ContainerFragment screen constants to choose the list, the row layout and
     * the fill branch.
     */
    private int mTypeScreen;
    /**
     * Flight codes that fillValues marks as selected in its last branch. The caller's list object
     * is kept, and keepSelection edits it in place.
     */
    private ArrayList<String> flightCodeSelected;
    /**
     * Raw setting data passed to Utils.getHoursFromMinutes to format total minutes on the logbook
     * screen.
     */
    private String mTimeInDecimal;
    /**
     * Replaced by a new DatabaseManager at each fillValues call and used there for pilot-name
     * lookups.
     */
    private DatabaseManager mDbManager;

    public LogbookAdapter(Context pContext, List<Flight> pFlightList, List<SubFlightPilotModel> pFlightPilotList) {
        this.mContext = pContext;
        this.mFlightList = pFlightList;
        this.mFlightPilotList = pFlightPilotList;

        // setting 10 holds the time display format
        Setting setting = DatabaseManager.getInstance(mContext).getSetting(10);
        // With no such setting, mTimeInDecimal stays null, and null is what getHoursFromMinutes
        // then receives.
        if (setting != null) {
            mTimeInDecimal = setting.getData();
        }

    }

    public void setTypeScreen(int pTypeScreen) {
        this.mTypeScreen = pTypeScreen;
    }

    public void setLogbookCallback(ISwipeLayoutLogbookCallback pLogbookCallback) {
        this.mLogbookCallback = pLogbookCallback;
    }

    public boolean isEnableClick() {
        return isEnableItemClick;
    }

    // screen type 9 lists Flight entries, all other types list SubFlightPilotModel entries
    @Override
    public int getCount() {
        // Only the list chosen by the screen type is read here, and that list must not be null.
        return mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? mFlightList.size() : mFlightPilotList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? mFlightList.get(position)
                : mFlightPilotList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Logbook rows use the flight's code directly, or 0 when the item is null. Other rows use
        // the hash of the code string, or 0 when the code is null.
        return mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? (getItem(position) != null ? ((Flight) getItem(position)).getFlightCode() : 0) : (((SubFlightPilotModel) getItem(position)).getFlightCode() != null ? ((SubFlightPilotModel) getItem(position)).getFlightCode()
                .hashCode() : 0);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe id, and fillValues finds the SwipeLayout by it.
        return R.id.swipe;
    }

    @Override
    protected String getStringItem(int pPosition) {
        return "";
    }

    @Override
    protected int getCountList() {
        // BaseSwipeAdapter reads the count through this method, which follows the same screen-type
        // rule as getCount.
        return getCount();
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // The row is inflated without attaching it to parent, because the list adds it itself. The
        // logbook screen gets one layout and every other screen gets the other, and both must hold
        // every id the binder requires.
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? R.layout.row_item_logbook
                : R.layout.row_item_flight, parent, false);
    }

    @Override
    public void fillValues(int position, View convertView) {
        // A new manager on every row fill. It serves only the pilot lookups in the two branches
        // that use SubFlightPilotModel.
        mDbManager = new DatabaseManager(mContext);
        // There are three branches: logbook rows from Flight, flights-screen rows coloured by
        // record status, and all other screens with check-box selection.
        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
            Flight flight = (Flight) getItem(position);
            if (flight != null) {
                // A new holder is made on each call. Binding it moves the row's click listeners to
                // this holder, so clicks act on the item just drawn.
                ViewHolder viewHolder = new ViewHolder(convertView, flight, position);
                Calendar calendar = DateTimeUtils.getCalendar(flight.getFlightDate());
                viewHolder.tvLBFlightDate.setText(DateTimeUtils.formatDateToString(calendar.getTime()));

                String deviceCode = flight.getDeviceCode();
                // Device code "2", in any case, shows the simulator label in place of the flight
                // number. Any other code shows the number, and an empty code leaves the field
                // blank.
                if (!TextUtils.isEmpty(deviceCode)) {
                    viewHolder.tvLBFlightNumber.setText(deviceCode.equalsIgnoreCase("2") ? mContext.getString(R.
                                    string.text_simulator)
                            : flight.getFlightNumber());
                } else {
                    viewHolder.tvLBFlightNumber.setText("");
                }
                viewHolder.tvLBFlightDepArr.setText(flight.getDepartureArrival());
                viewHolder.tvLBFlightTotalTime.setText(Utils.getHoursFromMinutes(mTimeInDecimal, flight.getMinTotal
                        ()));
                String reference = flight.getReference();

                // The same device code adds " (sim)" to the aircraft reference, so reference ABC
                // becomes "ABC (sim)".
                if (!TextUtils.isEmpty(deviceCode) && deviceCode.equalsIgnoreCase("2")) {
                    reference = reference + " (sim)";
                }

                if (!TextUtils.isEmpty(reference))
                    viewHolder.tvLBAircraft.setText(reference);
                else {
                    viewHolder.tvLBAircraft.setText("");
                }
                String p1 = flight.getP1();
                String p2 = flight.getP2();
                String p3 = flight.getP3();
                String p4 = flight.getP4();

                // The first of P1 to P4 that is non-empty and not "self" in any case is shown. For
                // example, P1 "Self", P2 empty and P3 "X" show "X". If all four are empty or self,
                // the pilot text is empty.
                String pilot = "";
                if (!TextUtils.isEmpty(p1) && !p1.equalsIgnoreCase("self")) {
                    pilot = p1;
                } else if (!TextUtils.isEmpty(p2) && !p2.equalsIgnoreCase("self")) {
                    pilot = p2;
                } else if (!TextUtils.isEmpty(p3) && !p3.equalsIgnoreCase("self")) {
                    pilot = p3;
                } else if (!TextUtils.isEmpty(p4) && !p4.equalsIgnoreCase("self")) {
                    pilot = p4;
                }
                viewHolder.tvLBPilot.setText(pilot);
                // The background is written in both cases so that a recycled row does not keep the
                // previous item's highlight.
                if (flight.isSelected()) {
                    viewHolder.rlFront.setBackgroundColor(mContext.getResources().getColor(R.color.mcc_cyan_derived));
                } else {
                    viewHolder.rlFront.setBackgroundColor(Color.TRANSPARENT);
                }
                // A width of 0 with a weight lets the parent LinearLayout share out width by
                // weight. Landscape shows the aircraft and pilot block. Portrait makes it
                // INVISIBLE, which unlike GONE still keeps its share of the width.
                if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    viewHolder.lnFlight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.7f));
                    viewHolder.lnFlight1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.3f));
                    viewHolder.lnAircraftPilot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.3f));
                    viewHolder.lnAircraftPilot.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lnAircraftPilot.setVisibility(View.INVISIBLE);
                    viewHolder.lnFlight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 1));
                    viewHolder.lnFlight1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.4f));
                    viewHolder.lnAircraftPilot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.2f));

                }
            }
        } else if (mTypeScreen == ContainerFragment.SCREEN_FLIGHTS) {
            SubFlightPilotModel flightPilot = (SubFlightPilotModel) getItem(position);
            if (flightPilot != null) {
                ViewHolder viewHolder = new ViewHolder(convertView, flightPilot, position);

                // A null or non-numeric status makes parseInt throw NumberFormatException, so this
                // lime value stays.
                int colorFlight = FLIGHT_LIME;

                try {
                    colorFlight = Integer.parseInt(flightPilot.getRecStatus());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Status "1" gives the white styling, "2" red, and "3" or any other number, such
                // as "7", the lime styling. A selected row takes the highlight colour instead of
                // its status selector, while its text colour still follows the status.
                switch (colorFlight) {
                    case FLIGHT_WHITE:
                        if (flightPilot.isSelected()) {
                            viewHolder.rlFront.setBackgroundColor(mContext.getResources().getColor(R.color.mcc_cyan_derived));
                        } else {
                            viewHolder.rlFront.setBackgroundResource(R.drawable.list_selector);
                        }
                        viewHolder.tvLBFlightDate.setTextColor(mContext.getResources().getColor(R.color.mcc_cyan));
                        viewHolder.tvLBFlightNumber.setTextColor(mContext.getResources().getColor(R.color.mcc_cyan));
                        viewHolder.tvLBAircraft.setTextColor(mContext.getResources().getColor(R.color.mcc_cyan));

                        break;
                    case FLIGHT_RED:
                        if (flightPilot.isSelected()) {
                            viewHolder.rlFront.setBackgroundColor(mContext.getResources().getColor(R.color.mcc_cyan_derived));
                        } else {
                            viewHolder.rlFront.setBackgroundResource(R.drawable.selector_flight_red);
                        }
                        viewHolder.tvLBFlightDate.setTextColor(mContext.getResources().getColor(R.color
                                .color_red_flight_list));
                        viewHolder.tvLBFlightNumber.setTextColor(mContext.getResources().getColor(R.color
                                .color_red_flight_list));
                        viewHolder.tvLBAircraft.setTextColor(mContext.getResources().getColor(R.color
                                .color_red_flight_list));
                        break;
                    case FLIGHT_LIME:
                        if (flightPilot.isSelected()) {
                            viewHolder.rlFront.setBackgroundColor(mContext.getResources().getColor(R.color.mcc_cyan_derived));
                        } else {
                            viewHolder.rlFront.setBackgroundResource(R.drawable.selector_flight_lime);
                        }
                        viewHolder.tvLBFlightDate.setTextColor(mContext.getResources().getColor(R.color.mcc_green));
                        viewHolder.tvLBFlightNumber.setTextColor(mContext.getResources().getColor(R.color.mcc_green));
                        viewHolder.tvLBAircraft.setTextColor(mContext.getResources().getColor(R.color.mcc_green));
                        break;
                    default:
                        if (flightPilot.isSelected()) {
                            viewHolder.rlFront.setBackgroundColor(mContext.getResources().getColor(R.color.mcc_cyan_derived));
                        } else {
                            viewHolder.rlFront.setBackgroundResource(R.drawable.selector_flight_lime);
                        }
                        viewHolder.tvLBFlightDate.setTextColor(mContext.getResources().getColor(R.color.mcc_green));
                        viewHolder.tvLBFlightNumber.setTextColor(mContext.getResources().getColor(R.color.mcc_green));
                        viewHolder.tvLBAircraft.setTextColor(mContext.getResources().getColor(R.color.mcc_green));
                        break;
                }
                Calendar calendar = DateTimeUtils.getCalendar(flightPilot.getFlightDate());
                viewHolder.tvLBFlightDate.setText(DateTimeUtils.formatDateToString(calendar.getTime()));
                viewHolder.tvLBFlightNumber.setText(flightPilot.getFlightNumber());

                // getFlightAirfield must not be null here. Only one edge dash is removed, with the
                // leading dash checked first. "-ABC" and "ABC-" both become "ABC", "-ABC-" becomes
                // "ABC-", and a lone "-" or blank value becomes empty.
                String strAirfield = flightPilot.getFlightAirfield().trim();
                if (!TextUtils.isEmpty(strAirfield) && !"-".equalsIgnoreCase(strAirfield)) {
                    if (strAirfield.startsWith("-")) {
                        strAirfield = strAirfield.substring(1).trim();
                    } else if (strAirfield.endsWith("-")) {
                        strAirfield = strAirfield.substring(0, strAirfield.length() - 1).trim();
                    }
                } else {
                    strAirfield = "";
                }
                viewHolder.tvLBFlightDepArr.setText(strAirfield);
                // The flight time is shown exactly as the model gives it and is not passed through
                // getHoursFromMinutes as in the logbook branch.
                viewHolder.tvLBFlightTotalTime.setText(flightPilot.getFlightTime());
                String reference = flightPilot.getmReference();
                String flightNumber = flightPilot.getFlightNumber();

                // Here the simulator mark comes from the flight number matching the simulator
                // text, in any case, rather than from a device code.
                if (!TextUtils.isEmpty(flightPilot.getFlightNumber()) && flightNumber.equalsIgnoreCase(mContext
                        .getString(R.string.text_simulator))) {
                    reference = reference + " (sim)";
                }

                if (!TextUtils.isEmpty(reference))
                    viewHolder.tvLBAircraft.setText(reference);
                else {
                    viewHolder.tvLBAircraft.setText("");
                }

                String pilot1 = "";
                String pilot2 = "";
                String pilot3 = "";
                String pilot4 = "";

                String p1 = flightPilot.getmP1();
                String p2 = flightPilot.getmP2();
                String p3 = flightPilot.getmP3();
                String p4 = flightPilot.getmP4();

                // Each pilot code is looked up in the database for a name, and a code with no
                // match leaves that slot empty. The name, not the code, is later tested against
                // "self".
                if (!TextUtils.isEmpty(p1)) {
                    if (mDbManager.getPilotByPilotCode(p1) != null) {
                        pilot1 = mDbManager.getPilotByPilotCode(p1).getPilotName();

                    }
                }

                if (!TextUtils.isEmpty(p2)) {
                    if (mDbManager.getPilotByPilotCode(p2) != null) {
                        pilot2 = mDbManager.getPilotByPilotCode(p2).getPilotName();
                    }
                }

                if (!TextUtils.isEmpty(p3)) {
                    if (mDbManager.getPilotByPilotCode(p3) != null) {
                        pilot3 = mDbManager.getPilotByPilotCode(p3).getPilotName();
                    }
                }

                if (!TextUtils.isEmpty(p4)) {
                    if (mDbManager.getPilotByPilotCode(p4) != null) {
                        pilot4 = mDbManager.getPilotByPilotCode(p4).getPilotName();
                    }
                }

                String pilot = "";

                // This uses the same first-non-self rule as the logbook branch, applied to the
                // looked-up names.
                if (!TextUtils.isEmpty(pilot1) && !pilot1.equalsIgnoreCase("self")) {
                    pilot = pilot1;
                } else if (!TextUtils.isEmpty(pilot2) && !pilot2.equalsIgnoreCase("self")) {
                    pilot = pilot2;
                } else if (!TextUtils.isEmpty(pilot3) && !pilot3.equalsIgnoreCase("self")) {
                    pilot = pilot3;
                } else if (!TextUtils.isEmpty(pilot4) && !pilot4.equalsIgnoreCase("self")) {
                    pilot = pilot4;
                }
                viewHolder.tvLBPilot.setText(pilot);


                // This follows the logbook branch, with weights 0.7, 0.32 and 0.28 in landscape
                // and 1, 0.42 and 0.18 in portrait.
                if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    viewHolder.lnFlight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.7f));
                    viewHolder.lnFlight1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.32f));
                    viewHolder.lnAircraftPilot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.28f));
                    viewHolder.lnAircraftPilot.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lnAircraftPilot.setVisibility(View.INVISIBLE);
                    viewHolder.lnFlight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 1));
                    viewHolder.lnFlight1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.42f));
                    viewHolder.lnAircraftPilot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.18f));

                }
            }
        } else {
            SubFlightPilotModel flightPilot = (SubFlightPilotModel) getItem(position);
            if (flightPilot != null) {
                // Every screen other than logbook and flights lands here. The holder shows the
                // select button only on the duty screen.
                ViewHolder viewHolder = new ViewHolder(convertView, flightPilot, position);

                // Rows are checked against flightCodeSelected by flight code, ignoring case. The
                // first match marks the row selected and stops the loop. If nothing matches, the
                // last comparison leaves it deselected. When the list is null or empty, the item's
                // flag is left as it was and the row, maybe recycled from another item, shows it.
                viewHolder.mBtnItemSelect.setBackgroundResource(flightPilot.isSelected() ? R.drawable.ic_check
                        : R.drawable.ic_uncheck);
                viewHolder.rlFront.setBackgroundColor(mContext.getResources().getColor(flightPilot.isSelected()
                        ? R.color.mcc_cyan_derived : R.color.transparent));
                // Writing the flag into the item keeps its isSelected in line with what is drawn.
                // Every item's getFlightCode must be non-null whenever the list holds entries.
                if (flightCodeSelected != null) {
                    for (int i = 0; i < flightCodeSelected.size(); i++) {
                        if (flightPilot.getFlightCode().equalsIgnoreCase(flightCodeSelected.get(i))) {
                            flightPilot.setSelected(true);
                            viewHolder.mBtnItemSelect.setBackgroundResource(R.drawable.ic_check);
                            viewHolder.mFlightPilot.setSelected(true);
                            viewHolder.rlFront.setBackgroundColor(mContext.getResources().getColor(R.color
                                    .mcc_cyan_derived));
                            break;
                        } else {
                            flightPilot.setSelected(false);
                            viewHolder.mBtnItemSelect.setBackgroundResource(R.drawable.ic_uncheck);
                            viewHolder.mFlightPilot.setSelected(false);
                            viewHolder.rlFront.setBackgroundColor(mContext.getResources().getColor(R.color
                                    .transparent));
                        }
                    }
                }
                Calendar calendar = DateTimeUtils.getCalendar(flightPilot.getFlightDate());
                viewHolder.tvLBFlightDate.setText(DateTimeUtils.formatDateToString(calendar.getTime()));
                viewHolder.tvLBFlightNumber.setText(flightPilot.getFlightNumber());
                // This uses the same single-dash trimming as the flights branch, with the same
                // null precondition.
                String strAirfield = flightPilot.getFlightAirfield().trim();
                if (!TextUtils.isEmpty(strAirfield) && !"-".equalsIgnoreCase(strAirfield)) {
                    if (strAirfield.startsWith("-")) {
                        strAirfield = strAirfield.substring(1).trim();
                    } else if (strAirfield.endsWith("-")) {
                        strAirfield = strAirfield.substring(0, strAirfield.length() - 1).trim();
                    }
                } else {
                    strAirfield = "";
                }

                viewHolder.tvLBFlightDepArr.setText(strAirfield);
                viewHolder.tvLBFlightTotalTime.setText(flightPilot.getFlightTime());
                String reference = flightPilot.getmReference();
                String flightNumber = flightPilot.getFlightNumber();

                if (!TextUtils.isEmpty(flightPilot.getFlightNumber()) && flightNumber.equalsIgnoreCase(mContext
                        .getString(R.string.text_simulator))) {
                    reference = reference + " (sim)";
                }

                if (!TextUtils.isEmpty(reference))
                    viewHolder.tvLBAircraft.setText(reference);
                else {
                    viewHolder.tvLBAircraft.setText("");
                }

                String pilot1 = "";
                String pilot2 = "";
                String pilot3 = "";
                String pilot4 = "";

                String p1 = flightPilot.getmP1();
                String p2 = flightPilot.getmP2();
                String p3 = flightPilot.getmP3();
                String p4 = flightPilot.getmP4();

                // The pilot-name lookup and choice are the same as in the flights branch.
                if (!TextUtils.isEmpty(p1)) {
                    if (mDbManager.getPilotByPilotCode(p1) != null) {
                        pilot1 = mDbManager.getPilotByPilotCode(p1).getPilotName();

                    }
                }

                if (!TextUtils.isEmpty(p2)) {
                    if (mDbManager.getPilotByPilotCode(p2) != null) {
                        pilot2 = mDbManager.getPilotByPilotCode(p2).getPilotName();
                    }
                }

                if (!TextUtils.isEmpty(p3)) {
                    if (mDbManager.getPilotByPilotCode(p3) != null) {
                        pilot3 = mDbManager.getPilotByPilotCode(p3).getPilotName();
                    }
                }

                if (!TextUtils.isEmpty(p4)) {
                    if (mDbManager.getPilotByPilotCode(p4) != null) {
                        pilot4 = mDbManager.getPilotByPilotCode(p4).getPilotName();
                    }
                }

                String pilot = "";

                if (!TextUtils.isEmpty(pilot1) && !pilot1.equalsIgnoreCase("self")) {
                    pilot = pilot1;
                } else if (!TextUtils.isEmpty(pilot2) && !pilot2.equalsIgnoreCase("self")) {
                    pilot = pilot2;
                } else if (!TextUtils.isEmpty(pilot3) && !pilot3.equalsIgnoreCase("self")) {
                    pilot = pilot3;
                } else if (!TextUtils.isEmpty(pilot4) && !pilot4.equalsIgnoreCase("self")) {
                    pilot = pilot4;
                }
                viewHolder.tvLBPilot.setText(pilot);


                // The column weights match the flights branch for both orientations.
                if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    viewHolder.lnFlight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.7f));
                    viewHolder.lnFlight1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.32f));
                    viewHolder.lnAircraftPilot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.28f));
                    viewHolder.lnAircraftPilot.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lnAircraftPilot.setVisibility(View.INVISIBLE);
                    viewHolder.lnFlight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 1));
                    viewHolder.lnFlight1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.42f));
                    viewHolder.lnAircraftPilot.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                            .LayoutParams.WRAP_CONTENT, 0.18f));

                }
            }
        }
        // This part runs for every row on every screen after the branch above has filled it.
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
        // Swiping is turned off only on the duty screen, where row taps toggle selection instead.
        if (mTypeScreen != ContainerFragment.SCREEN_DUTY) {
            swipeLayout.setSwipeEnabled(true);
        } else {
            swipeLayout.setSwipeEnabled(false);
        }
        // Tapping an open row closes it.
        swipeLayout.setClickToClose(true);
        // fillValues runs again each time the row view is reused: the view gets its listener once.
        if (swipeLayout.getTag() != null) {
            return;
        }
        swipeLayout.setTag(Boolean.TRUE);
        // The listener uses no row-specific data, so one listener added on the first fill serves
        // every later item shown in that view.
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // Only the latest opened row is kept. Opening another row replaces it, and
                // closeSwipe then acts on the new one.
                mSwipeLayout = layout;
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                // Callers that check isEnableClick within 100 ms of a release see false. The
                // posted Runnable restores true on the view's thread.
                isEnableItemClick = false;

                layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isEnableItemClick = true;
                    }
                }, DELAY_ENABLE_CLICK);
                super.onHandRelease(layout, xvel, yvel);
            }
        });

    }

    @Override
    public void closeAllItems(boolean smooth) {

    }

    /**
     * Clears the previously highlighted item, then selects pFlightPilot found through indexOf,
     * which uses equals. The list is redrawn only if something changed. For example, with old
     * index -1 and no match, nothing is redrawn. With old index 3 and no match, item 3 is cleared,
     * the index becomes -1 and the list is redrawn. The stored index must still fit the current
     * list.
     */
    public void highlightItemSelected(SubFlightPilotModel pFlightPilot) {
        if (mIndexHighLight != -1) {
            mFlightPilotList.get(mIndexHighLight).setSelected(false);
        }
        int index = mFlightPilotList.indexOf(pFlightPilot);
        if (index != -1) {
            mFlightPilotList.get(index).setSelected(true);
        }
        if (mIndexHighLight != -1 || index != -1) {
            mIndexHighLight = index;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the flag on every SubFlightPilotModel item whatever the screen type, then redraws.
     * flightCodeSelected is left unchanged.
     */
    public void removeEditedItems() {
        int count = mFlightPilotList.size();
        for (int i = 0; i < count; i++) {
            mFlightPilotList.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }


    /**
     * Clears the flags in the list the current screen shows but does not redraw, so visible rows
     * change only after notifyDataSetChanged. mIndexHighLight is kept.
     */
    public void removeAllItemSelected() {

        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
            int count = mFlightList.size();
            for (int i = 0; i < count; i++) {
                mFlightList.get(i).setSelected(false);
            }
        } else {
            int count = mFlightPilotList.size();
            for (int i = 0; i < count; i++) {
                mFlightPilotList.get(i).setSelected(false);
            }
        }
    }

    /**
     * Adds one selection without clearing any others. position must lie within the current
     * screen's list, or the list access throws.
     */
    public void setSelectItem(int position) {
        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
            mFlightList.get(position).setSelected(true);
        } else
            mFlightPilotList.get(position).setSelected(true);

        notifyDataSetChanged();


    }

    /**
     * Both lists are held by reference, not copied. Selection flags set here change the caller's
     * objects. The stored highlight index belonged to the old list and is dropped.
     */
    public void refreshLogbookAdapter(List<Flight> pFlightList, List<SubFlightPilotModel> pFlightPilotList) {
        this.mFlightList = pFlightList;
        this.mFlightPilotList = pFlightPilotList;
        mIndexHighLight = -1;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no row is stored. After closing, the row is forgotten, so a second call
     * also does nothing.
     */
    public void closeSwipe(boolean pSmooth) {
        if (mSwipeLayout != null) {
            mSwipeLayout.close(pSmooth);
            mSwipeLayout = null;
        }
    }

    public boolean getSwipeLayoutShown() {
        // mSwipeLayout is cleared only by closeSwipe, so a row closed by hand can still report
        // true while it is visible on screen.
        return mSwipeLayout != null && mSwipeLayout.isShown();
    }

    /**
     * The list object itself is stored, so later changes by either side are seen by both. null
     * turns off the matching in fillValues and the updates in keepSelection.
     */
    public void setFlightCodeSelected(ArrayList<String> flightCodeSelected) {
        this.flightCodeSelected = flightCodeSelected;
    }

    /**
     * Keeps flightCodeSelected, which every redraw applies, in step with a row the user toggled.
     */
    private void keepSelection(SubFlightPilotModel pFlightPilot) {
        // Removing before adding keeps each code in the list at most once. For example, ["A1"]
        // becomes [] when A1 is deselected and ["A1"] again when it is reselected. remove uses
        // case-sensitive equals, while fillValues matches ignoring case.
        if (flightCodeSelected != null) {
            flightCodeSelected.remove(pFlightPilot.getFlightCode());
            if (pFlightPilot.isSelected()) {
                flightCodeSelected.add(pFlightPilot.getFlightCode());
            }
        }
    }

    /**
     * Bound views of one row plus the item drawn in it. Only the item that matches the screen type
     * is real. The constructor fills the other field with an empty new object, so neither field is
     * null.
     */
    public class ViewHolder {
        @Bind(R.id.tvLBFlightDate)
        TextView tvLBFlightDate;
        @Bind(R.id.tvLBFlightDepArr)
        TextView tvLBFlightDepArr;
        @Bind(R.id.tvLBFlightNumber)
        TextView tvLBFlightNumber;
        @Bind(R.id.tvLBFlightTotalTime)
        TextView tvLBFlightTotalTime;
        @Bind(R.id.rlFront)
        RelativeLayout rlFront;
        @Bind(R.id.lnFlight)
        LinearLayout lnFlight;
        @Bind(R.id.lnFlight1)
        LinearLayout lnFlight1;
        @Bind(R.id.lnAircraftPilot)
        LinearLayout lnAircraftPilot;
        @Bind(R.id.tvAircraft)
        TextView tvLBAircraft;
        @Bind(R.id.tvPilot)
        TextView tvLBPilot;
        @Bind(R.id.btn_item_select)
        Button mBtnItemSelect;
        private final Flight mFlight;
        private final SubFlightPilotModel mFlightPilot;
        /**
         * Row position passed to the delete callback.
         */
        private int mIndex;

        /**
         * The generated binder calls this for the delete button, the select area and the select
         * button.
         */
        @OnClick({R.id.btnDelete, R.id.ln_item_select, R.id.btn_item_select})
        public void onClick(View pView) {
            switch (pView.getId()) {
                case R.id.btnDelete:
                    // Without a callback, a delete tap does nothing. The item passed on is the one
                    // for the current screen type.
                    if (mLogbookCallback != null) {
                        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                            mLogbookCallback.onDeleteLogbook(pView, mFlight, mIndex);
                        } else {
                            mLogbookCallback.onDeleteLogbook(pView, mFlightPilot, mIndex);
                        }
                    }
                    break;

                case R.id.btn_item_select:
                case R.id.ln_item_select:
                    // Select taps change state only on the duty screen and are ignored elsewhere.
                    if (mTypeScreen == ContainerFragment.SCREEN_DUTY) {
                        try {
                            // The flag, icon and row colour change directly, without
                            // notifyDataSetChanged, and keepSelection then updates
                            // flightCodeSelected.
                            if (mFlightPilot.isSelected()) {
                                mFlightPilot.setSelected(false);
                                mBtnItemSelect.setBackgroundResource(R.drawable.ic_uncheck);
                                rlFront.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                                // On tablets, the DutyFragment found by its class-name tag reloads
                                // for this flight: false after a deselect and true after a select.
                                // The cast requires the adapter's context to be a BaseActivity.
                                if (MCCPilotLogConst.sIsTablet) {
                                    FragmentManager fm = ((BaseActivity) mContext).getSupportFragmentManager();
                                    DutyFragment fragment = (DutyFragment) fm.findFragmentByTag(DutyFragment.class
                                            .getName());
                                    if (fragment != null) {
                                        fragment.setIsFlightSelected(true);
                                        String flightCode = mFlightPilot.getFlightCode();
                                        fragment.reloadFragment(flightCode, false);
                                    }
                                }
                            } else {
                                mBtnItemSelect.setBackgroundResource(R.drawable.ic_check);
                                mFlightPilot.setSelected(true);
                                rlFront.setBackgroundColor(mContext.getResources().getColor(R.color.mcc_cyan_derived));
                                if (MCCPilotLogConst.sIsTablet) {
                                    FragmentManager fm = ((BaseActivity) mContext).getSupportFragmentManager();
                                    DutyFragment fragment = (DutyFragment) fm.findFragmentByTag(DutyFragment.class
                                            .getName());
                                    if (fragment != null) {
                                        fragment.setIsFlightSelected(true);
                                        String flightCode = mFlightPilot.getFlightCode();
                                        fragment.reloadFragment(flightCode, true);
                                    }
                                }
                            }
                            keepSelection(mFlightPilot);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        /**
         * Binding must come first because the select button is read right after it. The button is
         * made visible only on the duty screen.
         */
        public ViewHolder(View pView, Flight pFlight, int pPosition) {
            ButterKnife.bind(this, pView);
            mFlight = pFlight;
            mFlightPilot = new SubFlightPilotModel();
            mIndex = pPosition;
            if (mTypeScreen == ContainerFragment.SCREEN_DUTY) {
                mBtnItemSelect.setVisibility(View.VISIBLE);
            }
        }

        /**
         * On the duty screen, a tap on the row front runs the same toggle as the select button.
         * For a recycled view, setOnClickListener replaces the listener left by the previous
         * holder.
         */
        public ViewHolder(View pView, SubFlightPilotModel pFlightPilot, int pPosition) {
            ButterKnife.bind(this, pView);
            mFlight = new Flight();
            mFlightPilot = pFlightPilot;
            mIndex = pPosition;
            if (mTypeScreen == ContainerFragment.SCREEN_DUTY) {
                mBtnItemSelect.setVisibility(View.VISIBLE);
                rlFront.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (mFlightPilot.isSelected()) {
                                mFlightPilot.setSelected(false);
                                mBtnItemSelect.setBackgroundResource(R.drawable.ic_uncheck);
                                rlFront.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                                if (MCCPilotLogConst.sIsTablet) {
                                    FragmentManager fm = ((BaseActivity) mContext).getSupportFragmentManager();
                                    DutyFragment fragment = (DutyFragment) fm.findFragmentByTag(DutyFragment.class
                                            .getName());
                                    if (fragment != null) {
                                        fragment.setIsFlightSelected(true);
                                        String flightCode = mFlightPilot.getFlightCode();
                                        fragment.reloadFragment(flightCode, false);
                                    }
                                }
                            } else {
                                mBtnItemSelect.setBackgroundResource(R.drawable.ic_check);
                                mFlightPilot.setSelected(true);
                                rlFront.setBackgroundColor(mContext.getResources().getColor(R.color.mcc_cyan_derived));
                                if (MCCPilotLogConst.sIsTablet) {
                                    FragmentManager fm = ((BaseActivity) mContext).getSupportFragmentManager();
                                    DutyFragment fragment = (DutyFragment) fm.findFragmentByTag(DutyFragment.class
                                            .getName());
                                    if (fragment != null) {
                                        fragment.setIsFlightSelected(true);
                                        String flightCode = mFlightPilot.getFlightCode();
                                        fragment.reloadFragment(flightCode, true);
                                    }
                                }
                            }
                            keepSelection(mFlightPilot);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
