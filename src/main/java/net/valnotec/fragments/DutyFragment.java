/*
 * Shows one duty period: the flights that form it, their routes and block times, the check-in and
 * check-out times, and the block, air and duty totals. onCreateFragment binds the views, reads the
 * check-in and check-out offsets and starts a LoadDataTask with this fragment as callback. doWork
 * reads the time format and airfield code settings, and end runs initData and copies its results
 * into the views. initData takes its flights either from getDutyFlights or from a list handed in
 * through setSelectedFlights, then sorts them and derives every total. Later check-in or check-out
 * edits, typed or picked, go through validateTimeInput or mTimeSetListener and then
 * reCalcTotalDuty, which recomputes only the duty label.
 */
package net.valnotec.fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.valnotec.R;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.IAsyncTaskCallback;
import net.valnotec.interfaces.IItemFlight;
import net.valnotec.models.DutyModel;
import net.valnotec.tasks.LoadDataTask;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.KeyboardUtils;
import net.valnotec.widgets.ItemFlightView;
import net.valnotec.widgets.MccDialog;

/**
 * As OnHideKeyboardListener it gets onFinishInput from the three ItemFlightView fields, and as
 * IItemFlight it gets their icon clicks.
 */
public class DutyFragment extends BaseMCCFragment implements IAsyncTaskCallback,
        ItemFlightView.OnHideKeyboardListener, IItemFlight {
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.ibMenu)
    ImageButton mIbMenu;
    @Bind(R.id.llLoading)
    LinearLayout mLlLoading;
    @Bind(R.id.edtSignOutTime)
    ItemFlightView mEdtSignOutTime;
    @Bind(R.id.edtSignInTime)
    ItemFlightView mEdtSignInTime;
    @Bind(R.id.edtFlightList)
    ItemFlightView mEdtFlightList;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.tvDayOfWeek)
    TextView tvDayOfWeek;
    @Nullable
    @Bind(R.id.tvIcaoIata1)
    TextView mTvIcaoIata1;
    @Nullable
    @Bind(R.id.tvIcaoIata2)
    TextView mTvIcaoIata2;
    @Nullable
    @Bind(R.id.tvIcaoIata3)
    TextView mTvIcaoIata3;
    @Nullable
    @Bind(R.id.tvIcaoIata4)
    TextView mTvIcaoIata4;
    @Nullable
    @Bind(R.id.tvIcaoIata5)
    TextView mTvIcaoIata5;
    @Nullable
    @Bind(R.id.tvIcaoIata6)
    TextView mTvIcaoIata6;
    @Nullable
    @Bind(R.id.tvFlightTime1)
    TextView mTvFlightTime1;
    @Nullable
    @Bind(R.id.tvFlightTime2)
    TextView mTvFlightTime2;
    @Nullable
    @Bind(R.id.tvFlightTime3)
    TextView mTvFlightTime3;
    @Nullable
    @Bind(R.id.tvFlightTime4)
    TextView mTvFlightTime4;
    @Nullable
    @Bind(R.id.tvFlightTime5)
    TextView mTvFlightTime5;
    @Nullable
    @Bind(R.id.tvFlightTime6)
    TextView mTvFlightTime6;
    @Nullable
    @Bind(R.id.tvTotalFlightTime1)
    TextView mTvTotalFlightTime1;
    @Nullable
    @Bind(R.id.tvTotalFlightTime2)
    TextView mTvTotalFlightTime2;
    @Nullable
    @Bind(R.id.tvTotalFlightTime3)
    TextView mTvTotalFlightTime3;
    @Nullable
    @Bind(R.id.tvTotalFlightTime4)
    TextView mTvTotalFlightTime4;
    @Nullable
    @Bind(R.id.tvTotalFlightTime5)
    TextView mTvTotalFlightTime5;
    @Nullable
    @Bind(R.id.tvTotalFlightTime6)
    TextView mTvTotalFlightTime6;
    @Bind(R.id.tvTotalBlock)
    TextView mTvTotalBlock;
    @Bind(R.id.tvTotalDuty)
    TextView mTvTotalDuty;
    @Bind(R.id.tvTotalAir)
    TextView mTvTotalAir;
    /**
     * Format flag passed to every DateTimeUtils.getTimeString call; it is read in doWork and stays
     * null until then.
     */
    private String mTimeInDecimal;
    private Setting mSetting;
    /**
     * Check-in and check-out offsets in minutes, read from settings. They start as "0", so a
     * missing setting adds no offset, and initData also applies no offset when the stored text is
     * not a number.
     */
    private String mSignIn = "0";
    private String mSignOut = "0";
    /**
     * Check-in and check-out text as last shown or entered. validateTimeInput compares typed input
     * against it to skip unchanged values, and puts it back after rejected input.
     */
    private String mSignInTimeDuty;
    private String mSignOutTimeDuty;
    /**
     * "IATA" in any case selects IATA airfield codes; any other value selects ICAO codes.
     */
    private String mDisplayType;
    private DatabaseManager mDatabaseManager;
    private List<DutyModel> mDutyModelList = new ArrayList<>();
    /**
     * Sums in minutes over the listed flights: block time from getMinTotal and air time from
     * getAirTime.
     */
    private int mTotalBlock = 0;
    private int mTotalAirBlock = 0;
    /**
     * Minute of day of the first departure and the last arrival, from which check-in and check-out
     * are derived. initData does not reset them, so a time that fails to parse keeps the earlier
     * value.
     */
    private int mFirstDepMin = 0;
    private int mLastArrMin = 0;
    private String mTotalBlockTime;
    private String mTotalDutyTime;
    private String mDateOfFirstFlight;
    /**
     * Set by setSelectedFlights so that the next initData keeps mFlightsDutyArr instead of
     * querying; initData clears it again.
     */
    private boolean isFlightSelected = false;
    private String mTotalAirTime;
    /**
     * Limits the tablet handoff of flight codes to the left pane to the first initData.
     */
    private boolean isFirstInitData = true;
    /**
     * Five characters fit "HH:MM".
     */
    private static final int MAX_LENGTH_HOUR = 5;
    /**
     * Start values for the time picker, written by the picker, by validateTimeInput and by
     * initData.
     */
    private int mHourSignIn;
    private int mMinuteSignIn;
    private int mHourSignOut;
    /**
     * Tells the shared mTimeSetListener whether the open picker edits check-in (true) or check-out
     * (false).
     */
    private boolean mIsSignInTimePicker;
    private int mMinuteSignOut;
    /**
     * Flights of the current duty in the order initData sorts them; the first and last entries
     * drive check-in, check-out and duty.
     */
    private List<FlightPilot> mFlightsDutyArr;
    /**
     * Stores the picked time as "%02d:%02d", so 7 and 5 give "07:05", and shows it. The text must
     * be set before reCalcTotalDuty because that method reads the times back from the fields, not
     * from these ints.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
            if (mIsSignInTimePicker) {
                mHourSignIn = hourOfDay;
                mMinuteSignIn = minutes;
                String strIn = String.format("%02d", mHourSignIn) + ":" + String.format("%02d", mMinuteSignIn);
                mSignInTimeDuty = strIn;
                mEdtSignInTime.setTextValue1(strIn);
            } else {
                mHourSignOut = hourOfDay;
                mMinuteSignOut = minutes;
                String strOut = String.format("%02d", mHourSignOut) + ":" + String.format("%02d", mMinuteSignOut);
                mSignOutTimeDuty = strOut;
                mEdtSignOutTime.setTextValue1(strOut);
            }

            reCalcTotalDuty();
        }
    };

    /**
     * Only marks the list as chosen elsewhere; unlike setSelectedFlights, it neither stores
     * flights nor resets totals.
     */
    public void setIsFlightSelected(boolean pIsFlightSelected) {
        this.isFlightSelected = pIsFlightSelected;
    }

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_duty;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        // Binding and getting the database manager come first because initView uses both.
        ButterKnife.bind(this, mViewContainer);
        mDatabaseManager = DatabaseManager.getInstance(mActivity);
        initView();
        // This fragment is the task's callback; its doWork and end complete the setup started
        // here.
        LoadDataTask loadDataTask = new LoadDataTask(mActivity, this, mLlLoading);
        loadDataTask.execute();
    }

    private void initView() {
        // On a tablet the title is blank and the menu button is hidden.
        mTvTitle.setText(isTablet() ? "" : getString(R.string.flight_duty));
        mIbMenu.setVisibility(isTablet() ? View.GONE : View.VISIBLE);
        // Settings 3 and 4 give the check-in and check-out offsets that initData applies; a
        // missing setting keeps the "0" default.
        mSetting = mDatabaseManager.getSetting(3);
        if (mSetting != null) {
            mSignIn = mSetting.getData();
        }
        mSetting = mDatabaseManager.getSetting(4);
        if (mSetting != null) {
            mSignOut = mSetting.getData();
        }
        // On tablets this second icon is hidden, and initData passes the flight codes to the left
        // pane instead.
        if (isTablet()) {
            mEdtFlightList.setInvisibleIcon2();
        }
        mEdtSignInTime.setTextValue2("Check-In Time");
        mEdtSignInTime.setOnHideKeyboardListener(this);
        // Up to five characters; validateTimeInput then accepts exactly 4 without a colon or 5
        // with one.
        mEdtSignInTime.setMaxLengthForValue1(MAX_LENGTH_HOUR);
        mEdtSignInTime.setInputModeForValue1(InputType.TYPE_CLASS_NUMBER);
        mEdtSignInTime.setIItemFlight(this);
        mEdtSignInTime.setGravityValue2();
        mEdtSignOutTime.setTextValue2("Check-Out Time");
        mEdtSignOutTime.setOnHideKeyboardListener(this);
        mEdtSignOutTime.setMaxLengthForValue1(MAX_LENGTH_HOUR);
        mEdtSignOutTime.setInputModeForValue1(InputType.TYPE_CLASS_NUMBER);
        mEdtSignOutTime.setIItemFlight(this);
        mEdtSignOutTime.setGravityValue2();
    }

    @Override
    public void onFinishInput(ItemFlightView pItem, boolean isFocus) {
        // Runs only when focus leaves a field. The typed time is checked and normalised first, so
        // reCalcTotalDuty reads the corrected text, and then focus is cleared and the keyboard
        // hidden. Any other field, such as the flight list, just recalculates.
        if (!isFocus) {
            String value = pItem.getTextValue1().trim();
            switch (pItem.getId()) {
                case R.id.edtSignInTime:
                    validateTimeInput(value, true);
                    break;
                case R.id.edtSignOutTime:
                    validateTimeInput(value, false);
                    break;
            }

            reCalcTotalDuty();
            View v = mActivity.getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }
            KeyboardUtils.hideKeyboard(mActivity);
        }
    }

    @Override
    public void onClickFlightIcon2(ItemFlightView pView, boolean pCheck) {
        // The flight-list icon opens DutyFlightListFragment with the codes of the current duty
        // flights. Each time icon records which field the shared picker listener should fill, then
        // opens the picker at that field's last hour and minute.
        switch (pView.getId()) {
            case R.id.edtFlightList:
                Bundle b = new Bundle();
                b.putInt("screen_type", ContainerFragment.SCREEN_DUTY);
                ArrayList<String> flightPilotCode = new ArrayList<>();
                for (FlightPilot flightPilot : mFlightsDutyArr) {
                    flightPilotCode.add(flightPilot.getFlightCode());
                }
                b.putStringArrayList("flight_codes", flightPilotCode);
                replaceFragment(R.id.fragmentMain, DutyFlightListFragment.class, b, true);
                break;
            case R.id.edtSignInTime:
                mIsSignInTimePicker = true;
                showDialogTime(mHourSignIn, mMinuteSignIn);
                break;
            case R.id.edtSignOutTime:
                mIsSignInTimePicker = false;
                showDialogTime(mHourSignOut, mMinuteSignOut);
                break;
        }
    }

    @Override
    public void onClickFlightIcon1(View pView) {

    }

    @Override
    public void start() {

    }

    @Override
    public void doWork() {
        // Setting 10 gives the format flag for every time string and setting 5 the airfield code
        // type. initData depends on both, so end has to come after this.
        mSetting = mDatabaseManager.getSetting(10);
        if (mSetting != null) {
            mTimeInDecimal = mSetting.getData();
        }
        mSetting = mDatabaseManager.getSetting(5);
        if (mSetting != null) {
            mDisplayType = mSetting.getData();
        }
    }

    @Override
    public void end() {
        // A failure inside initData, such as a non-numeric time, is printed and skipped, and the
        // views below then show whatever values were computed before it.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEdtSignInTime.setTextValue1(mSignInTimeDuty);
        mEdtSignOutTime.setTextValue1(mSignOutTimeDuty);
        mTvTotalBlock.setText(mTotalBlockTime);
        mTvTotalDuty.setText(mTotalDutyTime);
        mTvTotalAir.setText(mTotalAirTime);
    }

    private void initData() {
        // Without a selection the duty is rebuilt from the database. With one, the handed-in list
        // is kept and the flag is cleared, so the next call queries again.
        if (!isFlightSelected) {
            mFlightsDutyArr = getDutyFlights();
            sortFlight();
        } else {
            sortFlight();
            isFlightSelected = false;
        }
        // The loop adds onto mTotalBlock and mTotalAirBlock, which start from zero for each
        // initData.
        mTotalBlock = 0;
        mTotalAirBlock = 0;
        // A fresh list, so rows from an earlier run are dropped.
        mDutyModelList = new ArrayList<>();
        int size = mFlightsDutyArr.size();
        for (int i = 0; i < size; i++) {
            String icaoIata = "";
            DutyModel item;
            FlightPilot currentFlight = mFlightsDutyArr.get(i);
            String depArrTime;
            AirfieldPilot arrAirfield = mDatabaseManager.getAirfieldPilotFromCode(currentFlight.getArrCode());
            AirfieldPilot depAirfield = mDatabaseManager.getAirfieldPilotFromCode(currentFlight.getDepCode());
            // The loop stops at the first flight with an unknown departure or arrival airfield, so
            // neither it nor any later flight gets a row or adds to the totals. Check-in and
            // check-out below still use the first and last entries of the whole list.
            if (arrAirfield == null || depAirfield == null) {
                break;
            }
            // Route label: the departure code, then "-" and the arrival code, as in "AAA-BBB". An
            // empty departure code leaves only the arrival code, and an empty arrival code only
            // the departure code.
            if (mDisplayType.toUpperCase().equals("IATA")) {
                if (!TextUtils.isEmpty(depAirfield.getAFIata())) {
                    icaoIata = depAirfield.getAFIata();
                }
            } else {
                if (!TextUtils.isEmpty(depAirfield.getAFIcao())) {
                    icaoIata = depAirfield.getAFIcao();
                }
            }
            if (mDisplayType.toUpperCase().equals("IATA")) {

                if (!TextUtils.isEmpty(arrAirfield.getAFIata()))
                    icaoIata += TextUtils.isEmpty(icaoIata) ? arrAirfield.getAFIata() : ("-" + arrAirfield.getAFIata());
            } else {
                if (!TextUtils.isEmpty(arrAirfield.getAFIcao()))
                    icaoIata += TextUtils.isEmpty(icaoIata) ? arrAirfield.getAFIcao() : ("-" + arrAirfield.getAFIcao());
            }
            String sDepTime;
            String sArrTime;
            // check situation Block On/Off is same
            if (currentFlight.getDepTime() != null && currentFlight.getArrTime() != null
                    && currentFlight.getDepTime().equals(currentFlight.getArrTime())) {
                sDepTime = currentFlight.getDepTimeSCH();
                sArrTime = currentFlight.getArrTimeSCH();
            } else {
                sDepTime = currentFlight.getDepTime();
                sArrTime = currentFlight.getArrTime();
            }
            // A side whose time string comes out empty is shown as "0", as in "0 - 10:15".
            sDepTime = DateTimeUtils.getTimeString(sDepTime, false, false, mTimeInDecimal);
            sArrTime = DateTimeUtils.getTimeString(sArrTime, false, false, mTimeInDecimal);
            if (!TextUtils.isEmpty(sDepTime) && !TextUtils.isEmpty(sArrTime)) {
                depArrTime = sDepTime + " - " + sArrTime;
            } else if (!TextUtils.isEmpty(sDepTime)) {
                depArrTime = sDepTime + " - " + "0";
            } else {
                depArrTime = "0" + " - " + sArrTime;
            }
            // A null getMinTotal is formatted from an empty string and adds 0 to mTotalBlock.
            String sMinTotal = DateTimeUtils.getTimeString(currentFlight.getMinTotal() != null ? currentFlight.getMinTotal().toString() : "", true, true, mTimeInDecimal);
            item = new DutyModel(icaoIata, depArrTime, sMinTotal, currentFlight.getFlightDate());
            mDutyModelList.add(item);
            mTotalBlock += currentFlight.getMinTotal() != null ? currentFlight.getMinTotal() : 0;
            mTotalAirBlock += getAirTime(currentFlight);
        }
        // Check-in and check-out come from the first and last flights of the sorted list; an empty
        // list leaves these values as they were.
        if (size > 0) {
            FlightPilot firstFlight = mFlightsDutyArr.get(0);
            FlightPilot lastFlight = mFlightsDutyArr.get(size - 1);
            // if block on time not equal to block off
            // case 1: Block Off = 00:00, Block ON = 12:59
            // case 2: Block Off = 09:19, Block ON = 11:25
            // = > mFirstDepMin = 559, mLastArrMin = 685
            // check situation Block On/Off is same
            if (!TextUtils.isEmpty(firstFlight.getDepTime()) && !firstFlight.getDepTime().equals(firstFlight.getArrTime())) {
                // Only this branch has no catch, so a non-numeric actual departure makes initData
                // throw. A missing one takes the scheduled departure below.
                mFirstDepMin = Integer.parseInt(firstFlight.getDepTime());
            } else {
                // A scheduled departure that fails to parse leaves mFirstDepMin unchanged.
                try {
                    mFirstDepMin = Integer.parseInt(firstFlight.getDepTimeSCH());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            String lastArr;
            // check situation Block On/Off is same
            if (TextUtils.isEmpty(lastFlight.getDepTimeSCH()) || TextUtils.isEmpty(lastFlight.getArrTimeSCH()) || lastFlight.getDepTimeSCH().equals(lastFlight.getArrTimeSCH())) {
                lastArr = lastFlight.getArrTime();
            } else {
                // if block on time not equal to block off
                // case 1: Block Off = 00:00, Block ON = 12:59
                // case 2: Block Off = 09:19, Block ON = 11:25
                int iArrTime = 0;
                int iArrTimeSCH = 0;
                // If a parse fails, any value not yet parsed stays 0, and the comparison below
                // runs with it.
                try {
                    iArrTime = Integer.parseInt(lastFlight.getArrTime());
                    iArrTimeSCH = Integer.parseInt(lastFlight.getArrTimeSCH());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Equal actual times take the scheduled arrival; TextUtils.equals also matches two
                // nulls. Otherwise the actual arrival wins when it is later, or when it is earlier
                // by more than 1200 minutes because it passed midnight: actual 10 against
                // scheduled 1430 gives 1420 > 1200, so 10 is taken. Actual 685 against scheduled
                // 700 takes 700.
                if (TextUtils.equals(lastFlight.getDepTime(), lastFlight.getArrTime())) {
                    lastArr = lastFlight.getArrTimeSCH();
                } else {
                    //case 1
                    if (iArrTime > iArrTimeSCH || (iArrTime < iArrTimeSCH && iArrTimeSCH - iArrTime > 1200)) {
                        lastArr = lastFlight.getArrTime();
                    } else {
                        //case 2
                        lastArr = lastFlight.getArrTimeSCH();
                    }
                }
            }
            try {
                // A null or non-numeric lastArr leaves mLastArrMin unchanged.
                mLastArrMin = Integer.parseInt(lastArr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            int inTime;
            try {
                // Check-in is the first departure minus the offset, wrapped into the previous day:
                // departure 30 and offset 60 give -30, which becomes 1410 (23:30).
                inTime = mFirstDepMin - Integer.parseInt(mSignIn);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                inTime = mFirstDepMin;
            }
            if (inTime < 0) {
                inTime += 1440;
            }
            mSignInTimeDuty = DateTimeUtils.getTimeString(String.valueOf(inTime), false, false, mTimeInDecimal);
            // The picker starts from the same minute value split into hour and minute.
            mHourSignIn = DateTimeUtils.getHoursFromString(String.valueOf(inTime));
            mMinuteSignIn = DateTimeUtils.getMinutesFromString(String.valueOf(inTime));

            int outTime;
            try {
                // Check-out adds the offset without wrapping: a last arrival of 1430 plus 30 gives
                // 1460.
                outTime = mLastArrMin + Integer.parseInt(mSignOut);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                outTime = mLastArrMin;
            }
            mSignOutTimeDuty = DateTimeUtils.getTimeString(String.valueOf(outTime), false, false, mTimeInDecimal);
            mHourSignOut = DateTimeUtils.getHoursFromString(String.valueOf(outTime));
            mMinuteSignOut = DateTimeUtils.getMinutesFromString(String.valueOf(outTime));
            mTotalBlockTime = DateTimeUtils.getTimeString(String.valueOf(mTotalBlock), true, true, mTimeInDecimal);
            mTotalAirTime = DateTimeUtils.getTimeString(String.valueOf(mTotalAirBlock), true, true, mTimeInDecimal);
            // An empty air total is shown as "-".
            if (TextUtils.isEmpty(mTotalAirTime)) {
                mTotalAirTime = "-";
            }
            int iTotDuty;
            // Duty is out minus in when both flights share a date and out is later, so 540 and
            // 1020 give 480. Otherwise check-out counts as falling on the next day: in 1410 and
            // out 600 give 1440 - 1410 + 600 = 630.
            if (DateTimeUtils.getDateFromCalendar(firstFlight.getFlightDate()).compareTo(
                    DateTimeUtils.getDateFromCalendar(lastFlight.getFlightDate())) == 0 && outTime > inTime) {
                iTotDuty = (outTime - inTime);
            } else {
                iTotDuty = (1440 - inTime + outTime);
            }
            String totDuty = "" + iTotDuty;
            mTotalDutyTime = DateTimeUtils.getTimeString(totDuty, true, true, mTimeInDecimal);
        }
        // The header date comes from the first row, so it stays blank when no row was built, even
        // if flights were found.
        if (mDutyModelList.size() > 0) {
            mDateOfFirstFlight = mDutyModelList.get(0).getmFlightDate();
            Date date = DateTimeUtils.getDateFromCalendar(mDateOfFirstFlight);
            tvDate.setText(DateTimeUtils.formatDateToString(date));
            tvDayOfWeek.setText(DateTimeUtils.getWeekDay(date));
        } else {
            tvDate.setText("");
            tvDayOfWeek.setText("");
        }
        mEdtFlightList.setOnHideKeyboardListener(this);
        // The count is the number of rows, which is smaller than the list when the loop above
        // stopped early.
        mEdtFlightList.setTextValue1(String.valueOf(mDutyModelList.size()));
        mEdtFlightList.setTextValue2("Number of flights inside Duty Period");
        mEdtFlightList.setGravityValue2();
        // On a phone the field's icon opens the flight list through onClickFlightIcon2. On a
        // tablet the codes are pushed once to the left fragment, if it is a
        // DutyFlightListFragment.
        if (!isTablet()) {
            mEdtFlightList.setIItemFlight(this);
        } else if (isFirstInitData) {
            isFirstInitData = false;
            Fragment fragment = getLeftFragment();
            if (fragment != null && fragment instanceof DutyFlightListFragment) {
                ArrayList<String> flightPilotCode = new ArrayList<>();
                for (FlightPilot flight : mFlightsDutyArr) {
                    flightPilotCode.add(flight.getFlightCode());
                }
                ((DutyFlightListFragment) fragment).initDataListDuty(flightPilotCode);
            }
        }
    }

    /**
     * Orders by flight date string, then by departure minute. The scheduled departure is used
     * unless a scheduled time is missing or the scheduled block is zero, in which case the actual
     * departure is used. When either time is empty, the two flights count as equal.
     */
    private void sortFlight() {
        if (mFlightsDutyArr != null) {
            Collections.sort(mFlightsDutyArr, new Comparator<FlightPilot>() {
                public int compare(FlightPilot o1, FlightPilot o2) {
                    int value1 = o1.getFlightDate().compareTo(o2.getFlightDate());
                    if (value1 == 0) {
                        String time1, time2;
                        if (!TextUtils.isEmpty(o1.getDepTimeSCH()) && !TextUtils.isEmpty(o1.getArrTimeSCH())) {
                            if (o1.getDepTimeSCH().equalsIgnoreCase(o1.getArrTimeSCH())) {
                                time1 = o1.getDepTime();
                            } else {
                                time1 = o1.getDepTimeSCH();
                            }
                        } else {
                            time1 = o1.getDepTime();
                        }
                        if (!TextUtils.isEmpty(o2.getDepTimeSCH()) && !TextUtils.isEmpty(o2.getArrTimeSCH())) {
                            if (o2.getDepTimeSCH().equalsIgnoreCase(o2.getArrTimeSCH())) {
                                time2 = o2.getDepTime();
                            } else {
                                time2 = o2.getDepTimeSCH();
                            }
                        } else {
                            time2 = o2.getDepTime();
                        }
                        if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2)) {
                            value1 = time1.compareTo(time2);
                            // The string compare only detects a difference; its sign is replaced
                            // by the numeric one, so "900" sorts before "1000" although the
                            // strings compare the other way. Strings that differ but parse equal,
                            // such as "0900" and "900", keep the string result.
                            if (value1 != 0 && Integer.parseInt(time1) > Integer.parseInt(time2)) {
                                value1 = 1;
                            } else if (value1 != 0 && Integer.parseInt(time1) < Integer.parseInt(time2)) {
                                value1 = -1;
                            }
                        }
                    }
                    return value1;
                }
            });
        }
    }

    /**
     * Air time in minutes from takeoff and landing minute strings, with empty read as 0. A landing
     * before takeoff crosses midnight: takeoff 1400 and landing 60 give 1440 - 1400 + 60 = 100.
     * Equal values give 0, and a non-numeric value throws out of initData.
     */
    private int getAirTime(FlightPilot currentFlight) {
        int minAirTotal = 0;
        int minTO = Integer.parseInt(TextUtils.isEmpty(currentFlight.getTimeTO()) ? "0" : currentFlight.getTimeTO());
        int minLand = Integer.parseInt(TextUtils.isEmpty(currentFlight.getTimeLdg()) ? "0" : currentFlight.getTimeLdg());

        if (minLand > minTO) {
            minAirTotal = minLand - minTO;
        } else if (minLand != minTO) {
            minAirTotal = 1440 - minTO + minLand;
        }
        return minAirTotal;
    }

    /**
     * Keeps the given list object itself, so reloadFragment's add and remove change the caller's
     * list; the next initData uses it instead of the database.
     */
    public void setSelectedFlights(List<FlightPilot> flights) {
        resetDuty();
        this.isFlightSelected = true;
        this.mFlightsDutyArr = flights;
    }

    /**
     * Clears derived values only; mFlightsDutyArr, mDutyModelList and isFlightSelected are left
     * alone.
     */
    private void resetDuty() {
        mDateOfFirstFlight = "";
        mTotalBlock = 0;
        mTotalAirBlock = 0;
        mFirstDepMin = 0;
        mLastArrMin = 0;
        mSignInTimeDuty = "";
        mSignOutTimeDuty = "";
        mTotalBlockTime = "";
        mTotalDutyTime = "";
        mTotalAirTime = "";
        mHourSignIn = 0;
        mMinuteSignIn = 0;
        mHourSignOut = 0;
        mMinuteSignOut = 0;
    }

    /**
     * Finds an anchor flight and grows a duty around it within the list from getFlightsForDuty.
     * Later flights join while each departs before the previous arrival plus 360 minutes, and
     * earlier ones join while their arrival plus 360 minutes is after the current first departure.
     * The result keeps list order, and it is empty if no anchor is located in the seven tries.
     */
    private List<FlightPilot> getDutyFlights() {
        Calendar firstCalDep, firstCalArr, currentCalDep, currentCalArr;
        FlightPilot firstDutyFlight = mDatabaseManager.getFirstFlightOfToday();
        List<FlightPilot> flights = mDatabaseManager.getFlightsForDuty();
        List<FlightPilot> flightsDuty = new ArrayList<>();
        int k;
        // If there's no flight for today, get last operating flight of last week(1 - 7).
        /*
            If firstDutyFlight in firstDayOfWeek - lastDayOfWeek is null => k++, finding next day
         */
        boolean bLastDutyThisWeek = false;
        for (k = 1; k < 8; k++) {
            if (firstDutyFlight == null) {
                firstDutyFlight = mDatabaseManager.getLastDutyThisWeek(k);
                if (firstDutyFlight != null) {
                    bLastDutyThisWeek = true;
                }
            }
            // No anchor for this k, so the next k is tried.
            if (firstDutyFlight == null) {
                continue;
            }
            // The anchor must be found in flights, matched by flight code ignoring case, because
            // both scans walk outward from its index.
            int idx = -1;
            int size = flights.size();
            for (int i = 0; i < size; i++) {
                FlightPilot currentFlight = flights.get(i);
                if (currentFlight.getFlightCode() != null && firstDutyFlight.getFlightCode() != null &&
                        currentFlight.getFlightCode().toUpperCase().equals(firstDutyFlight.getFlightCode().toUpperCase())) {
                    idx = i;
                    break;
                }
            }
            if (idx < 0) {
                // cannot find first duty flight on database list flights
                firstDutyFlight = null;
                continue;
            }
            flightsDuty.add(firstDutyFlight);
            firstCalArr = null;
            firstCalDep = null;

            // Window start: the scheduled departure when both scheduled times exist and differ,
            // otherwise the actual departure. It stays null when neither applies, and that stops
            // the backward scan at once.
            if (!TextUtils.isEmpty(firstDutyFlight.getDepTimeSCH()) && !TextUtils.isEmpty(firstDutyFlight.getArrTimeSCH())
                    && !firstDutyFlight.getDepTimeSCH().equals(firstDutyFlight.getArrTimeSCH())) {
                firstCalDep = DateTimeUtils.getDateFromString(firstDutyFlight.getFlightDate(), firstDutyFlight.getDepTimeSCH());
            } else if (!TextUtils.isEmpty(firstDutyFlight.getDepTime())) {
                firstCalDep = DateTimeUtils.getDateFromString(firstDutyFlight.getFlightDate(), firstDutyFlight.getDepTime());
            }
            // Window end is the arrival plus 360 minutes, set only when both actual times exist;
            // otherwise it stays null and the forward scan adds nothing. An arrival of 600 gives
            // an end of 960.
            if ((!TextUtils.isEmpty(firstDutyFlight.getDepTime())) && (!TextUtils.isEmpty(firstDutyFlight.getArrTime()))) {
                // check case same time on - off
                if (!firstDutyFlight.getDepTime().equals(firstDutyFlight.getArrTime())) {
                    firstCalArr = DateTimeUtils.getDateFromString(firstDutyFlight.getFlightDate(), firstDutyFlight.getArrTime());
                    firstCalArr.add(Calendar.MINUTE, 360);
                } else if (!TextUtils.isEmpty(firstDutyFlight.getArrTimeSCH())) {
                    firstCalArr = DateTimeUtils.getDateFromString(firstDutyFlight.getFlightDate(), firstDutyFlight.getArrTimeSCH());
                    firstCalArr.add(Calendar.MINUTE, 360);
                }
            }
            // With an end of 960 on the same date, a flight departing at 900 joins, while one
            // departing at 1000 stops the scan. Each flight that joins moves the end to its own
            // arrival plus 360.
            for (int i = idx + 1; i < size; i++) {
                FlightPilot currentFlight = flights.get(i);
                int currentArrTimeMinutes = 0;
                int currentDepTimeMinutes = 0;
                try {
                    if (currentFlight.getDepTimeSCH() != null && currentFlight.getArrTimeSCH() != null &&
                            !currentFlight.getDepTimeSCH().equals(currentFlight.getArrTimeSCH())) {
                        currentDepTimeMinutes = Integer.parseInt(currentFlight.getDepTimeSCH());
                    } else if (currentFlight.getDepTime() != null) {
                        currentDepTimeMinutes = Integer.parseInt(currentFlight.getDepTime());
                    }

                    if (currentFlight.getDepTime() != null && currentFlight.getArrTime() != null &&
                            !currentFlight.getDepTime().equals(currentFlight.getArrTime())) {
                        currentArrTimeMinutes = Integer.parseInt(currentFlight.getArrTime());
                    } else if (!TextUtils.isEmpty(currentFlight.getArrTimeSCH())) {
                        currentArrTimeMinutes = Integer.parseInt(currentFlight.getArrTimeSCH());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Flights whose times are zero or unparseable are skipped without ending the scan.
                if (currentArrTimeMinutes <= 0 && currentDepTimeMinutes <= 0) {
                    continue;
                }
                // change Dep & Arr on To DepSCH & ArrSCH
                if (currentFlight.getDepTimeSCH() != null && currentFlight.getArrTimeSCH() != null &&
                        !currentFlight.getDepTimeSCH().equals(currentFlight.getArrTimeSCH())) {
                    currentCalDep = DateTimeUtils.getDateFromString(currentFlight.getFlightDate(), currentFlight.getDepTimeSCH());
                } else {
                    currentCalDep = DateTimeUtils.getDateFromString(currentFlight.getFlightDate(), currentFlight.getDepTime());
                }

                if (currentCalDep != null && firstCalArr != null && currentCalDep.getTime().compareTo(firstCalArr.getTime()) < 0) {
                    if (bLastDutyThisWeek && flightsDuty.size() == 0) {
                        flightsDuty.add(firstDutyFlight);
                    } else {
                        flightsDuty.add(currentFlight);
                    }
                    if (currentFlight.getDepTime() != null && currentFlight.getArrTime() != null &&
                            !currentFlight.getDepTime().equals(currentFlight.getArrTime())) {
                        firstCalArr = DateTimeUtils.getDateFromString(currentFlight.getFlightDate(), currentFlight.getArrTime());
                    } else {
                        firstCalArr = DateTimeUtils.getDateFromString(currentFlight.getFlightDate(), currentFlight.getArrTimeSCH());
                    }
                    firstCalArr.add(Calendar.MINUTE, 360);
                } else {
                    break;
                }
            }

            // get flights is going to take off
            for (int i = idx - 1; i >= 0; i--) {
                // Each earlier flight that joins goes to the front of the result, and its
                // departure becomes the new window start.
                FlightPilot currentFlight = flights.get(i);
                int currentArrTimeMinutes = 0;
                int currentDepTimeMinutes = 0;
                try {
                    currentArrTimeMinutes = Integer.parseInt(currentFlight.getArrTime());
                    if (currentFlight.getDepTimeSCH() != null && currentFlight.getArrTimeSCH() != null &&
                            !currentFlight.getDepTimeSCH().equals(currentFlight.getArrTimeSCH())) {
                        currentDepTimeMinutes = Integer.parseInt(currentFlight.getDepTimeSCH());
                    } else {
                        currentDepTimeMinutes = Integer.parseInt(currentFlight.getDepTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (currentArrTimeMinutes <= 0 && currentDepTimeMinutes <= 0) {
                    continue;
                }
                if (currentFlight.getArrTime() != null && currentFlight.getDepTime() != null &&
                        currentFlight.getArrTime().equals(currentFlight.getDepTime())) {
                    currentCalArr = DateTimeUtils.getDateFromString(currentFlight.getFlightDate(), currentFlight.getArrTimeSCH());
                } else {
                    currentCalArr = DateTimeUtils.getDateFromString(currentFlight.getFlightDate(), currentFlight.getArrTime());
                }
                currentCalArr.add(Calendar.MINUTE, 360);

                if (currentCalArr != null && firstCalDep != null && currentCalArr.getTime().compareTo(firstCalDep.getTime()) > 0) {
                    if (bLastDutyThisWeek && flightsDuty.size() == 0) {
                        flightsDuty.add(firstDutyFlight);
                    } else {
                        flightsDuty.add(0, currentFlight);
                    }
                    if (currentFlight.getDepTimeSCH() != null && currentFlight.getArrTimeSCH() != null &&
                            !currentFlight.getDepTimeSCH().equals(currentFlight.getArrTimeSCH())) {
                        firstCalDep = DateTimeUtils.getDateFromString(currentFlight.getFlightDate(), currentFlight.getDepTimeSCH());
                    } else {
                        firstCalDep = DateTimeUtils.getDateFromString(currentFlight.getFlightDate(), currentFlight.getDepTime());
                    }
                } else {
                    break;
                }
            }

            // The outer loop ends once an anchor was found in flights, since the anchor alone
            // already fills flightsDuty.
            if (flightsDuty.size() >= 1) {
                break;
            } else {
                firstDutyFlight = null;
                flightsDuty.clear();
            }
        }
        return flightsDuty;
    }

    @OnClick(R.id.ibMenu)
    public void onClick() {
        toggleMenu();
    }

    /**
     * Opens a 12-hour picker at the given hour and minute; the choice arrives in mTimeSetListener,
     * which reads mIsSignInTimePicker to choose the field.
     */
    public void showDialogTime(int pHours, int pMinutes) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(mActivity, mTimeSetListener, pHours, pMinutes, false);
        timePickerDialog.show();
    }

    /**
     * Reads the times back from the displayed texts, so typed or picked values count without the
     * ints being updated; the total block is read from its label as well.
     */
    private void reCalcTotalDuty() {
        /*The total Duty time is calculated as [Last block Arr] + "sign out delay" − [First block DEP] −"sign in delay".
        */
        if (mFlightsDutyArr == null || mFlightsDutyArr.size() == 0) return;
        int sizeFlightDutyArr = mFlightsDutyArr.size();
        if (sizeFlightDutyArr > 0) {
            FlightPilot firstFlight = mFlightsDutyArr.get(0);
            FlightPilot lastFlight = mFlightsDutyArr.get(sizeFlightDutyArr - 1);
            int total = DateTimeUtils.getMinutesFromWidget(mTvTotalBlock.getText().toString());
            int start = DateTimeUtils.getMinutesFromWidget(mEdtSignInTime.getTextValue1());
            int end = DateTimeUtils.getMinutesFromWidget(mEdtSignOutTime.getTextValue1());
            int iTotDuty;

            // Same rule as initData: check-in 22:00 (1320) and check-out 02:00 (120) give 1440 -
            // 1320 + 120 = 240.
            if (firstFlight.getFlightDate() != null && lastFlight.getFlightDate() != null && DateTimeUtils.getDateFromCalendar(firstFlight.getFlightDate())
                    .compareTo(DateTimeUtils.getDateFromCalendar(lastFlight.getFlightDate())) == 0
                    && end > start) {
                iTotDuty = end - start;
            } else {
                iTotDuty = (1440 - start + end);
            }
            String totDuty = DateTimeUtils.getTimeString("" + iTotDuty, true, false, mTimeInDecimal);
            // A duty shorter than the total block is not shown, and the previous duty text stays;
            // with a block of 300, the 240 above would be dropped.
            if (iTotDuty >= total)
                mTvTotalDuty.setText(totDuty);
        }
    }

    /**
     * Accepts "HHMM" or "HH:MM", clamps the hour and minute, and stores the result as check-in or
     * check-out.
     */
    private void validateTimeInput(String pInputText, boolean pIsSignInTimePicker) {
        // Unchanged input needs no work and no dialog.
        if ((pIsSignInTimePicker) && mSignInTimeDuty != null && mSignInTimeDuty.equals(pInputText)) {
            return;
        }
        if ((!pIsSignInTimePicker) && mSignOutTimeDuty != null && mSignOutTimeDuty.equals(pInputText)) {
            return;
        }
        // A wrong length shows the invalid-time dialog and puts the last accepted value back.
        if (((!pInputText.contains(":")) && pInputText.length() != 4) ||
                ((pInputText.contains(":")) && pInputText.length() != 5)) {
            MccDialog.getOkAlertDialog(mActivity, R.string.invalid_time_title, R.string.invalid_time_content).show();
            // set input last sign in/sign out
            if (pIsSignInTimePicker) {
                if (mSignInTimeDuty != null) {
                    mEdtSignInTime.setTextValue1(mSignInTimeDuty);
                }
            } else {
                if (mSignOutTimeDuty != null) {
                    mEdtSignOutTime.setTextValue1(mSignOutTimeDuty);
                }
            }
            return;
        }
        String s = pInputText.replace(":", "");
        double time;
        try {
            // A comma is read as a decimal point; text that still fails to parse stays in the
            // field, and nothing is stored.
            time = Double.parseDouble(s.replace(",", "."));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The number is padded to four digits and split, so "0905" gives hour "09" and minute
        // "05". The two-digit parts compare correctly as strings, so "2575" becomes hour 23 and
        // minute 59, and the dialog is shown.
        DecimalFormat fourZeroFormat = new DecimalFormat("0000");
        String hour = fourZeroFormat.format(time).substring(0, 2);
        boolean isAutoCorrected = false;
        if (hour.compareTo("23") > 0) {
            hour = "23";
            isAutoCorrected = true;
        }

        String minute = fourZeroFormat.format(time).substring(2);
        if (minute.compareTo("59") > 0) {
            minute = "59";
            isAutoCorrected = true;
        }
        if (isAutoCorrected) {
            MccDialog.getOkAlertDialog(mActivity, R.string.invalid_time_title, R.string.invalid_time_content).show();
        }
        int iHour, iMinute;
        try {
            iHour = Integer.parseInt(hour);
            iMinute = Integer.parseInt(minute);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            // Parts that cannot be parsed fall back to 23:59.
            iHour = 23;
            iMinute = 59;
        }
        // Stored zero-padded as the picker stores it: "0905" is kept as "09:05".
        if (pIsSignInTimePicker) {
            mHourSignIn = iHour;
            mMinuteSignIn = iMinute;
            mSignInTimeDuty = String.format("%02d:%02d", iHour, iMinute);
            mEdtSignInTime.setTextValue1(mSignInTimeDuty);
        } else {
            mHourSignOut = iHour;
            mMinuteSignOut = iMinute;
            mSignOutTimeDuty = String.format("%02d:%02d", iHour, iMinute);
            mEdtSignOutTime.setTextValue1(mSignOutTimeDuty);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes from a kept selection each time the fragment resumes; without a selection,
        // nothing happens.
        reloadFragment("", true);
    }

    /**
     * Acts only while a selection is active. A non-empty code removes the first flight with that
     * code (ignoring case) when add is false, or appends the database flight with that code when
     * add is true; an empty code only recomputes. initData then clears the selection flag, so a
     * later call does nothing until setSelectedFlights runs again.
     */
    public void reloadFragment(String flightCode, boolean add) {
        if (isFlightSelected) {
            resetDuty();
            if (!TextUtils.isEmpty(flightCode)) {
                if (!add) {
                    // The loop breaks right after the removal, so the iteration never continues
                    // over the changed list.
                    for (FlightPilot flightPilot : mFlightsDutyArr) {
                        if (flightPilot.getFlightCode().equalsIgnoreCase(flightCode)) {
                            mFlightsDutyArr.remove(flightPilot);
                            break;
                        }
                    }
                } else {
                    FlightPilot addedFlight = mDatabaseManager.getFlightByFlightCode(flightCode);
                    if (addedFlight != null) {
                        mFlightsDutyArr.add(addedFlight);
                    }
                }
            }
            // Sorting happens inside initData, so an appended flight takes its place by date and
            // departure time.
            initData();
            mEdtSignInTime.setTextValue1(mSignInTimeDuty);
            mEdtSignOutTime.setTextValue1(mSignOutTimeDuty);
            mTvTotalBlock.setText(mTotalBlockTime);
            mTvTotalDuty.setText(mTotalDutyTime);
            mTvTotalAir.setText(mTotalAirTime);
        }
    }
}
