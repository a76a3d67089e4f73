/*
 * Shows either the logbook or the flights list, chosen by the screen_type argument, and handles
 * sorting, paging, searching, deleting and the tablet right pane for it. A LoadDataTask calls back
 * start, doWork and end. doWork fills mFlightList (one logbook page) or mFlightPilotList (every
 * flights row), and end builds the LogbookAdapter over those lists, wires the list view and, on
 * the flights screen, raises the backup and currency reminders. Later work refills the same lists
 * and calls refreshAdapter. Logbook pages of 20 arrive through LoadMoreLogbookTask or
 * SearchLogbookTask, and mFlightListCopy keeps the unfiltered pages for when a search is
 * cancelled. On tablets a row selection is mirrored in the right container, which shows the
 * logbook entry or a flight editor.
 */
package net.valnotec.fragments;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.valnotec.R;
import net.valnotec.adapters.LogbookAdapter;
import net.valnotec.common.Backup;
import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.IAsyncTaskCallback;
import net.valnotec.interfaces.ISwipeLayoutLogbookCallback;
import net.valnotec.models.SubFlightPilotModel;
import net.valnotec.tasks.LoadDataTask;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.KeyboardUtils;
import net.valnotec.utilities.LogUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.utilities.Utils;
import net.valnotec.utilities.ValidationUtils;
import net.valnotec.widgets.IndexableListView;
import net.valnotec.widgets.LoadMoreListView;
import net.valnotec.widgets.MccDialog;
import net.valnotec.widgets.PopupSelectionMenu;
import net.valnotec.widgets.swipelayout.SwipeLayout;

/**
 * Implements ISwipeLayoutLogbookCallback so the adapter, given this through setLogbookCallback,
 * can call the two onDeleteLogbook overloads. Implements IAsyncTaskCallback so LoadDataTask can
 * call start, doWork and end.
 */
public class LogbookListFragment extends BaseMCCFragment implements ISwipeLayoutLogbookCallback, IAsyncTaskCallback {

    /**
     * Compared case-insensitively with the data of setting 13. The backup reminder in end runs
     * only when they match.
     */
    private static final String AUTO_BACKUP_8DAY_ON = "1";
    /**
     * Passed to replaceAfterDelete by the menu deletes to mean that no swiped row is involved,
     * which selects row 0. It is also passed as an argument to some MccDialog.getAlertDialog
     * calls.
     */
    private static final int CALL_FROM_MENU_DELETE = -1;

    @Nullable
    @Bind(R.id.indexableListView)
    IndexableListView mIndexableListView;
    @Nullable
    @Bind(R.id.lvLogbook)
    LoadMoreListView mLvLogBook;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.ibMenu)
    ImageButton mIbMenu;
    @Bind(R.id.btnSort)
    Button mBtnSort;

    @Bind(R.id.tvNumber)
    TextView mTvNumber;

    @Nullable
    @Bind(R.id.llBottomBar)
    LinearLayout mLlBottomBar;
    @Bind(R.id.llLoading)
    LinearLayout mLlLoading;
    @Nullable
    @Bind(R.id.rlBottomBar)
    LinearLayout mRlBottomBar;

    //search logbook
    @Nullable
    @Bind(R.id.ll_search_logbook)
    LinearLayout mLlSearchLogbook;
    @Nullable
    @Bind(R.id.edt_search_pilot)
    EditText mEdtSearchPilot;
    @Nullable
    @Bind(R.id.edt_search_airfield)
    EditText mEdtSearchAirfield;
    @Nullable
    @Bind(R.id.edt_search_aircraft)
    EditText mEdtSearchAircraft;

    /**
     * Logbook rows the adapter shows: the pages loaded so far, or the search results while a
     * search is active. It is usually cleared and refilled in place; doWork and
     * processSortSearchLogbook assign a new list instead.
     */
    private List<Flight> mFlightList = new ArrayList<Flight>();
    /**
     * Every unfiltered logbook page loaded so far. Searching leaves it untouched, and cancelling a
     * search copies it back into mFlightList.
     */
    private List<Flight> mFlightListCopy = new ArrayList<Flight>();
    /**
     * Rows of the flights screen. getAllFlightPilots always loads them whole, never by page.
     */
    private List<SubFlightPilotModel> mFlightPilotList = new ArrayList<SubFlightPilotModel>();
    private LogbookAdapter mLogbookAdapter;
    private LinearLayout mCustomLayout;
    private LoadDataTask mLoadDataTask;
    /**
     * The flights row last long-pressed. The edit menu acts on it.
     */
    private SubFlightPilotModel mFlightPilot;
    private PopupSelectionMenu mPopupSelectionMenu;
    /**
     * Code and date of the flights row a tablet user last clicked or long-pressed. The deletes
     * compare against them to decide whether the right-pane editor must be reset.
     */
    private String mCurrentSelectFlight;
    private String mCurrentFlightDate;
    private int mTypeScreen;
    private Bundle mBundle;
    private DatabaseManager mDatabaseManager;
    /**
     * Holds 1, 2 or 3. The processSort methods cycle it from 1 to 2 to 3 and back to 1. It is
     * stored per screen in shared preferences.
     */
    private int mSortType;
    private SearchLogbookTask mSearchLogbookTask;
    /**
     * True while mFlightList holds search results. It decides which page counter and total the
     * load-more listener uses.
     */
    private boolean isSearchingLogbook = false;
    private String mAirfieldSearch;
    private String mAircraftSearch;
    private String mPilotSearch;
    /**
     * Set by processSortLogbook so the next LoadMoreLogbookTask restarts at page 1, shows the
     * loading view and reselects the first row. It is cleared when that task finishes and on every
     * load-more request.
     */
    private boolean isHasSort = false;
    /**
     * Flight code of the logbook entry shown in a tablet's right pane.
     */
    private long mCurrentSelectLogbook;
    private LoadMoreLogbookTask mLoadMoreLogbookTask;
    /**
     * Total logbook rows in the database. It is compared with page * 20 to decide whether another
     * page exists; mSizeLogbookSearch plays the same part during a search.
     */
    private long mSizeLogbook;
    /**
     * Outcome of the most recent delete started from the delete-all menu.
     */
    private boolean result = false;
    private long mSizeLogbookSearch;
    /**
     * Page numbers start at 1, for plain paging and for search paging. Each page holds 20 rows, as
     * the load-more check assumes.
     */
    private int mLogbookPage = 1;
    private int mLogbookSearchPage = 1;
    /**
     * Set when a picker screen hands back a choice. onResume copies the chosen item into its
     * search field once and then clears the flag.
     */
    private boolean isSelectedAircraft = false;
    private boolean isSelectedAirfield = false;
    private boolean isSelectedPilot = false;
    private Aircraft mAircraft;
    private Airfield mAirfield;
    private Pilot mPilot;

    /**
     * Get header view
     *
     * @return header layout resource id of fragment
     */
    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    /**
     * Reads screen_type from the arguments into mTypeScreen, which initView and the rest of the
     * class read. A missing key falls back to SCREEN_FLIGHTS; with no arguments at all,
     * mTypeScreen keeps its current value.
     */
    @Override
    protected int getContentResId() {
        mBundle = getArguments();
        if (mBundle != null) {
            mTypeScreen = mBundle.getInt("screen_type", ContainerFragment.SCREEN_FLIGHTS);
        }
        return mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? R.layout.fragment_logbook : R.layout.layout_index_listview;
    }

    /**
     * Reads screen_type again, so the footer choice comes from the arguments even if this runs
     * before getContentResId. Only the flights screen uses a different footer on phones than on
     * tablets.
     */
    @Override
    protected int getFooterResId() {
        mBundle = getArguments();
        if (mBundle != null) {
            mTypeScreen = mBundle.getInt("screen_type", ContainerFragment.SCREEN_FLIGHTS);
        }
        return mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? R.layout.layout_bottom_bar_logbook : isTablet() ? R.layout.layout_bottom_bar_flight : R.layout.layout_bottom_bar_flight_phone;
    }

    /**
     * Binds against mViewContainer so that the bound fields exist before initView reads mTvTitle
     * and mBtnSort. The first load then starts, and its callbacks build the adapter.
     */
    @Override
    protected void onCreateFragment(View pContentView) {
        ButterKnife.bind(this, mViewContainer);
        mDatabaseManager = DatabaseManager.getInstance(mActivity);
        initView();
        mLoadDataTask = new LoadDataTask(mActivity, this, mLlLoading);
        mLoadDataTask.execute();
    }

    /**
     * Runs the same load as onCreateFragment again: doWork reloads the current screen's list and
     * end builds a new adapter over it.
     */
    public void refreshListFlight() {
        mLoadDataTask = new LoadDataTask(mActivity, this, mLlLoading);
        mLoadDataTask.execute();
    }

    public void showBottomBar() {
        if (mLlBottomBar != null) {
            mLlBottomBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideBottomBar() {
        if (mLlBottomBar != null) {
            mLlBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title and the sort button label from the sort type stored for this screen, 1 when
     * none is stored. For the logbook it also fetches the total row count the paging needs. A
     * stored value outside 1 to 3 leaves the button text as inflated.
     */
    public void initView() {
        mTvTitle.setText(mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? R.string.text_logbook_camelcase : R.string.text_flights);
        if (mTypeScreen == ContainerFragment.SCREEN_FLIGHTS) {
            mSortType = StorageUtils.getIntFromSharedPref(mActivity, "sort_type_flight", 1);
            switch (mSortType) {
                case 1:
                    mBtnSort.setText(getString(R.string.text_sort_1greatthan31));
                    break;
                case 2:
                    mBtnSort.setText(getString(R.string.text_sort_31greatthan1));
                    break;
                case 3:
                    mBtnSort.setText(getString(R.string.text_sort_31lessthan1));
                    break;
            }
        } else {
            mSizeLogbook = mDatabaseManager.getSizeLogbook();
            mSortType = StorageUtils.getIntFromSharedPref(mActivity, "sort_type_logbook", 1);
            switch (mSortType) {
                case 1:
                    mBtnSort.setText(getString(R.string.text_sort_1greatthan31));
                    break;
                case 2:
                    mBtnSort.setText(getString(R.string.text_sort_31greatthan1));
                    break;
                case 3:
                    mBtnSort.setText(getString(R.string.text_sort_31lessthan1));
                    break;
            }
        }
        // The activity is told the sort type on both screens.
        mActivity.setFlightLogbookSortType(mSortType);
    }

    @Override
    public void start() {

    }

    /**
     * The logbook loads only page mLogbookPage, with airfield text filled in, while the flights
     * screen loads every row. end reads these lists, so it needs this step to have run first.
     */
    @Override
    public void doWork() {
        // load flight list
        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
            mFlightList.clear();
            mFlightList = mDatabaseManager.listAllFlight(mSortType, mLogbookPage);
            getAirfieldName(mFlightList);
        } else {
            mFlightPilotList.clear();
            mFlightPilotList = mDatabaseManager.getAllFlightPilots(mSortType);
        }
    }

    /**
     * After a partial delete: the first page again, in the list's order, with the paging and the
     * copy that a search falls back on started afresh.
     */
    private void reloadFirstLogbookPage() {
        // Clearing and refilling keeps mFlightList and mFlightListCopy as the same list objects
        // that the adapter and the tasks keep filling in place.
        mLogbookPage = 1;
        mSizeLogbook = mDatabaseManager.getSizeLogbook();
        List<Flight> flightList = getAirfieldName(mDatabaseManager.listAllFlight(mSortType, mLogbookPage));
        mFlightList.clear();
        mFlightList.addAll(flightList);
        mFlightListCopy.clear();
        mFlightListCopy.addAll(flightList);
    }

    /**
     * Fills each flight's departure-arrival text in place and returns the same list, or null for
     * null input. Each end is looked up first in the pilot airfield table. On a miss the general
     * airfield table is tried, and a found airfield is copied into the pilot table, so later
     * lookups find it there. Setting 5 chooses the code kind. The text IATA, which is also used
     * when the setting is absent, prefers the IATA code and falls back to ICAO when it is empty;
     * any other value uses ICAO.
     */
    private List<Flight> getAirfieldName(List<Flight> pList) {
        if (pList == null) {
            return null;
        }
        String displayType = "IATA";
        Setting setting = mDatabaseManager.getSetting(5);
        if (setting != null) displayType = setting.getData();
        String strDepArr = "";
        for (final Flight flight : pList) {
            String deviceCode = flight.getDeviceCode();
            // Flights with an empty device code or a device code of "2" are skipped and keep their
            // current departure-arrival value.
            if (TextUtils.isEmpty(deviceCode) || "2".equalsIgnoreCase(deviceCode))
                continue;

            String strDepCode = "";
            String strArrCode = "";
            Long arrCode = flight.getArrCode();
            Long depCode = flight.getDepCode();
            AirfieldPilot arrAirfieldPilot = null;
            AirfieldPilot depAirfieldPilot = null;
            Airfield arrAirfield = null;
            Airfield depAirfield = null;
            // Only a positive arrival code is looked up in the pilot table; the departure code
            // follows the same rule below.
            if (arrCode != null && arrCode > 0)
                arrAirfieldPilot = mDatabaseManager.getAirfieldPilotFromCode("" + arrCode);
            if (arrAirfieldPilot == null) {
                arrAirfield = mDatabaseManager.getAirfieldFromAFCode("" + arrCode);
                if (arrAirfield != null) mDatabaseManager.copyAirfieldToPilotDb(arrAirfield);
            }

            if (arrAirfieldPilot != null) {
                String strAFIATA = arrAirfieldPilot.getAFIata();
                String strAFICAO = arrAirfieldPilot.getAFIcao();
                if (displayType.equalsIgnoreCase("IATA")) {
                    if (!TextUtils.isEmpty(strAFIATA)) {
                        strArrCode = strAFIATA;
                    } else {
                        strArrCode = strAFICAO;
                    }
                } else {
                    strArrCode = strAFICAO;
                }
            } else if (arrAirfield != null) {
                String strAFIATA = arrAirfield.getAFIATA();
                String strAFICAO = arrAirfield.getAFICAO();
                if (displayType.equalsIgnoreCase("IATA")) {
                    if (!TextUtils.isEmpty(strAFIATA)) {
                        strArrCode = strAFIATA;
                    } else {
                        strArrCode = strAFICAO;
                    }
                } else {
                    strArrCode = strAFICAO;
                }
            }

            if (depCode != null && depCode > 0)
                depAirfieldPilot = mDatabaseManager.getAirfieldPilotFromCode("" + depCode);
            if (depAirfieldPilot == null) {
                depAirfield = mDatabaseManager.getAirfieldFromAFCode("" + depCode);
                if (depAirfield != null) mDatabaseManager.copyAirfieldToPilotDb(depAirfield);
            }

            if (depAirfieldPilot != null) {
                String strAFIATA = depAirfieldPilot.getAFIata();
                String strAFICAO = depAirfieldPilot.getAFIcao();
                if (displayType.equalsIgnoreCase("IATA")) {
                    if (!TextUtils.isEmpty(strAFIATA)) {
                        strDepCode = strAFIATA;
                    } else {
                        strDepCode = strAFICAO;
                    }
                } else {
                    strDepCode = strAFICAO;
                }
            } else if (depAirfield != null) {
                String strAFIATA = depAirfield.getAFIATA();
                String strAFICAO = depAirfield.getAFICAO();
                if (displayType.equalsIgnoreCase("IATA")) {
                    if (!TextUtils.isEmpty(strAFIATA)) {
                        strDepCode = strAFIATA;
                    } else {
                        strDepCode = strAFICAO;
                    }
                } else {
                    strDepCode = strAFICAO;
                }
            }
            // Reset for each flight, so one flight's text never carries over to the next. Both
            // codes must be non-empty and must not be the text "null". Example: departure IATA
            // "AAA" and an arrival with empty IATA but ICAO "BBBB", under IATA display, give
            // "AAA-BBBB"; an empty departure code gives "".
            strDepArr = "";
            if (!TextUtils.isEmpty(strDepCode) && !"null".equalsIgnoreCase(strDepCode)
                    && !TextUtils.isEmpty(strArrCode) && !"null".equalsIgnoreCase(strArrCode)) {
                strDepArr = strDepCode + "-" + strArrCode;
            }
            flight.setDepartureArrival(strDepArr);
        }
        return pList;
    }

    /**
     * Runs after doWork. It copies the loaded rows to mFlightListCopy as the search fallback, then
     * builds the adapter over mFlightList and mFlightPilotList. Because the adapter is built on
     * those list objects, later changes made in place only need refreshAdapter.
     */
    @Override
    public void end() {
        setTextSizeLogbook();
        mFlightListCopy.addAll(mFlightList);
        mLogbookAdapter = new LogbookAdapter(mActivity, mFlightList, mFlightPilotList);
        mLogbookAdapter.setTypeScreen(mTypeScreen);
        mLogbookAdapter.setLogbookCallback(this);
        // The flights screen uses the indexable list. Any change in scroll state closes an open
        // swipe row, and single choice mode keeps the tablet's selected row highlighted.
        if (mTypeScreen == ContainerFragment.SCREEN_FLIGHTS && mIndexableListView != null) {
            mIndexableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    closeSwipeView(true);
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            mIndexableListView.setAdapter(mLogbookAdapter);
            mIndexableListView.setFastScrollEnabled(true);
            mIndexableListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK && mLvLogBook != null) {
            mLvLogBook.setAdapter(mLogbookAdapter);
            // A next page is requested only while page * 20 is below the total. With 45 rows, page
            // 1 gives 20 < 45, so page 2 loads; then 40 < 45, so page 3 loads; then 60 < 45 fails,
            // and only the footer is completed.
            mLvLogBook.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // A scroll-driven load is not a sort, so LoadMoreLogbookTask must append at
                    // the current page instead of restarting.
                    isHasSort = false;
                    if (isSearchingLogbook) {
                        if (mLogbookSearchPage * 20 < mSizeLogbookSearch) {
                            mLogbookSearchPage = mLogbookSearchPage + 1;
                            mSearchLogbookTask = new SearchLogbookTask();
                            mSearchLogbookTask.execute();
                        } else {
                            mLvLogBook.onLoadMoreComplete();
                        }
                    } else {
                        if (mLogbookPage * 20 < mSizeLogbook) {
                            mLogbookPage = mLogbookPage + 1;
                            mLoadMoreLogbookTask = new LoadMoreLogbookTask();
                            mLoadMoreLogbookTask.execute();
                        } else {
                            mLvLogBook.onLoadMoreComplete();
                        }
                    }
                }
            });
        }


        // The reminders run only on the flights screen. The backup prompt needs setting 13 equal
        // to "1" and a sync id from setting 14 of exactly 15 or 16 characters.
        if (mTypeScreen == ContainerFragment.SCREEN_FLIGHTS) {
            // auto backup
            Setting syncIdSetting = mDatabaseManager.getSetting(14);
            String syncId = syncIdSetting == null ? "" : syncIdSetting.getData();
            Setting setting = mDatabaseManager.getSetting(13);
            String strAutoBackup = "";
            if (setting != null) {
                strAutoBackup = setting.getData();
            }
            if (AUTO_BACKUP_8DAY_ON.equalsIgnoreCase(strAutoBackup) && !TextUtils.isEmpty(syncId)
                    && (syncId.length() == 15 || syncId.length() == 16)) {
                // A stored date of 0, which is also the value when nothing is stored, means no
                // backup prompt is shown.
                long lDateBackup = StorageUtils.getLongFromSharedPref(mActivity, "date_backup", 0L);
                long lCurrentTime = System.currentTimeMillis();
                // The app's first start stores the date, and a successful backup from this dialog
                // writes it again. Answering No, or a failed backup, leaves it unchanged, so the
                // prompt comes back on the next load.
                if (lDateBackup > 0) {
                    // remind after 8 days
                    if (lDateBackup + 691200000L <= lCurrentTime) {
                        // 691200000 ms is 8 × 86,400,000 ms, that is eight days. For a backup date
                        // stored at time T, the dialog shows on the first load at or after T +
                        // 691200000.
                        MccDialog.getAlertDialog(mActivity, R.string.flight_dialog_backup_title, R.string.flight_dialog_backup_content,
                                R.string.alert_yes_button, R.string.alert_no_button, CALL_FROM_MENU_DELETE, new MccDialog.MCCDialogCallBack() {
                                    @Override
                                    public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                        if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                            Backup backUp = new Backup(mActivity);
                                            if (backUp.backupNow()) {
                                                Utils.showToast(mActivity, getString(R.string.toast_backup_success));
                                                StorageUtils.writeLongToSharedPref(mActivity, "date_backup", System.currentTimeMillis());
                                            } else {
                                                Utils.showToast(mActivity, getString(R.string.toast_backup_fail));
                                            }
                                        }
                                    }
                                }).show();
                    }
                }
            }
            // Scans every currency: colour code "2" sets hasExpired and "1" sets hasUpComing. The
            // expired warning wins; the notice shows only when nothing has expired, and both also
            // need getReminderCurrency to return true.
            boolean hasExpired = false;
            boolean hasUpComing = false;
            List<Currencies> currencies = Utils.getStatusCurrencies(mDatabaseManager);
            if (currencies != null) {
                String colorCode;
                for (Currencies currency : currencies) {
                    colorCode = currency.getColorCode();
                    if ("2".equalsIgnoreCase(colorCode)) {
                        hasExpired = true;
                    }
                    if ("1".equalsIgnoreCase(colorCode)) {
                        hasUpComing = true;
                    }
                }
                if (hasExpired && Utils.getReminderCurrency(mActivity)) {
                    // The dialog is posted with runOnUiThread. Any button saves the currency date
                    // flag. Every button except the negative one opens the currencies screen: on
                    // tablets as a ContainerFragment with SCREEN_CURRENCIES in the tablet root, on
                    // phones as a CurrenciesFragment in the main container.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MccDialog.getAlertDialog(mActivity, R.string.currency_dialog_warning_title, R.string.currency_dialog_warning_content,
                                    R.string.alert_view_button, R.string.alert_remindLater_button, CALL_FROM_MENU_DELETE, new MccDialog.MCCDialogCallBack() {
                                        @Override
                                        public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                            Utils.saveDateFlagCurrencyToMemory(mActivity, true);
                                            if (pDialogType != DialogInterface.BUTTON_NEGATIVE) {
                                                // open currencies screen
                                                Bundle bundle = new Bundle();
                                                if (isTablet()) {
                                                    bundle.putInt("screen_type", ContainerFragment.SCREEN_CURRENCIES);
                                                    replaceFragmentTablet(R.id.llRootMainTablet, ContainerFragment.class, bundle, false);
                                                } else {
                                                    replaceFragment(R.id.fragmentMain, CurrenciesFragment.class, bundle, false);
                                                }
                                            }
                                        }
                                    }).show();
                        }
                    });
                } else if (hasUpComing && Utils.getReminderCurrency(mActivity)) {
                    // Same flow as the expired warning above, with the notice title and text.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MccDialog.getAlertDialog(mActivity, R.string.currency_dialog_notice_title, R.string.currency_dialog_notice_content,
                                    R.string.alert_view_button, R.string.alert_remindLater_button, CALL_FROM_MENU_DELETE, new MccDialog.MCCDialogCallBack() {
                                        @Override
                                        public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                            Utils.saveDateFlagCurrencyToMemory(mActivity, true);
                                            if (pDialogType != DialogInterface.BUTTON_NEGATIVE) {
                                                // open currencies screen
                                                Bundle bundle = new Bundle();
                                                if (isTablet()) {
                                                    bundle.putInt("screen_type", ContainerFragment.SCREEN_CURRENCIES);
                                                    replaceFragmentTablet(R.id.llRootMainTablet, ContainerFragment.class, bundle, false);
                                                } else {
                                                    replaceFragment(R.id.fragmentMain, CurrenciesFragment.class, bundle, false);
                                                }
                                            }
                                        }
                                    }).show();
                        }
                    });
                }
            }
        }
    }

    /**
     * If the right pane already holds a LogbookFlightViewFragment, the bundle is handed to it and
     * the pane stays in place. Otherwise the pane is replaced with a new one that gets the bundle
     * as its arguments.
     */
    public void callLogbookFlightView(Bundle pBundle) {
        Fragment fragment = getRightFragment();
        if (fragment != null && fragment instanceof LogbookFlightViewFragment) {
            ((LogbookFlightViewFragment) fragment).initDataLogbook(pBundle);
        } else {
            replaceFragmentTablet(R.id.rightContainerFragment, LogbookFlightViewFragment.class, pBundle, false);
        }
    }

    @Nullable
    @OnClick({R.id.ibMenu, R.id.btnAdd, R.id.btnSort, R.id.btnDeleteAll, R.id.btn_configure_shortcut, R.id.iv_clear_edt_airfield,
            R.id.iv_clear_edt_aircraft, R.id.iv_clear_edt_pilot, R.id.tv_search, R.id.tv_cancel, R.id.btnSearch})
    public void onClick(View pView) {
        switch (pView.getId()) {
            case R.id.ibMenu:
                KeyboardUtils.hideKeyboard(mActivity);
                toggleMenu();
                break;
            case R.id.btnAdd:
                // Adding is refused with a warning when the stored flight count is exactly 100.
                if (DatabaseManager.getInstance(mActivity).getNumberOfFlights() == 100) {
                    MccDialog.getOkAlertDialog(mActivity, R.string.warning, R.string.flight_quantity_warning_message).show();
                    return;
                }
                Bundle b = new Bundle();
                b.putInt("Flight Screen Mode", FlightAddFragment.MODE_ADD);
                if (!isTablet()) {
                    replaceFragment(R.id.fragmentMain, FlightAddFragment.class, b, true);
                } else {
                    //show flight add screen
                    boolean isChange = false;
                    // On tablets the add editor opens in the right pane. If that pane holds a
                    // FlightAddFragment with unsaved changes, the user confirms first. Either way
                    // the list selection is cleared before the swap.
                    boolean isModeAdd = false;
                    final Fragment fragment = getRightFragment();
                    if (fragment != null && fragment instanceof FlightAddFragment) {
                        isChange = ((FlightAddFragment) fragment).isChanged();
                        isModeAdd = ((FlightAddFragment) fragment).isModeAdd();
                    }
                    if (isChange) {
                        MccDialog.getAlertDialog(mActivity, isModeAdd ? R.string.text_flight_add : R.string.text_flight_edit,
                                R.string.cancel_message_content, R.string.alert_cancel_button, new MccDialog.MCCDialogCallBack() {
                                    @Override
                                    public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                        if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                            //reload list
                                            mLogbookAdapter.removeAllItemSelected();
                                            mLogbookAdapter.notifyDataSetChanged();

                                            replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, false);
                                        }
                                    }
                                }).show();
                    } else {
                        //reload list
                        mLogbookAdapter.removeAllItemSelected();
                        mLogbookAdapter.notifyDataSetChanged();

                        replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, false);
                    }


                }
                break;
            // Logbook sorting reloads from page 1; flights sorting reloads the whole list.
            case R.id.btnSort:
                if (mTypeScreen == ContainerFragment.SCREEN_FLIGHTS) {
                    processSortFlight();
                } else {
                    processSortLogbook();
                }
                break;
            case R.id.btnDeleteAll:
                // On the logbook, an empty loaded list skips the menu. The flights screen always
                // shows it.
                if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                    if (mFlightList.isEmpty()) break;
                }
                showOptionDeleteAll();
                break;
            case R.id.btn_configure_shortcut:
                KeyboardUtils.hideKeyboard(mActivity);
                replaceFragment(R.id.fragmentMain, FlightConfigFragment.class, true);
                break;
            case R.id.btnSearch:
                // Toggles the search panel. While it is open the bottom bar is hidden and the
                // window resizes for the keyboard; on close the window goes back to pan mode.
                if (mLlSearchLogbook != null) {
                    if (mLlSearchLogbook.getVisibility() == View.GONE) {
                        mLlSearchLogbook.setVisibility(View.VISIBLE);
                        if (mLlBottomBar != null) {
                            mLlBottomBar.setVisibility(View.GONE);
                        }
                        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    } else {
                        mLlSearchLogbook.setVisibility(View.GONE);
                        if (mLlBottomBar != null) {
                            mLlBottomBar.setVisibility(View.VISIBLE);
                        }
                        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    }
                }
                break;
            // These three ids open picker screens. The choice comes back through setSelectedPilot,
            // setSelectedAirfield or setSelectedAircraft, and onResume writes it into the matching
            // field.
            case R.id.iv_clear_edt_pilot:
                selectPilot();
                break;
            case R.id.iv_clear_edt_airfield:
                selectAirfield();
                break;
            case R.id.iv_clear_edt_aircraft:
                Bundle bundleAircraft = new Bundle();
                bundleAircraft.putInt("screen_view_as_type", 2);
                selectAircraft(bundleAircraft);
                break;
            case R.id.tv_search:
                // Closes the panel and runs the search with the current field text.
                if (mLlSearchLogbook != null) {
                    mLlSearchLogbook.setVisibility(View.GONE);
                }
                if (mLlBottomBar != null) {
                    mLlBottomBar.setVisibility(View.VISIBLE);
                }
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                searchLogbook();
                break;
            case R.id.tv_cancel:
                // Leaves search mode: the flag and search page are reset, and the unfiltered pages
                // in mFlightListCopy replace the results. On tablets row 0 is selected and shown
                // in the right pane. The three fields are emptied so the next search starts blank.
                if (mLlSearchLogbook != null) {
                    mLlSearchLogbook.setVisibility(View.GONE);
                }
                if (mLlBottomBar != null) {
                    mLlBottomBar.setVisibility(View.VISIBLE);
                }
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                KeyboardUtils.hideKeyboard(mActivity);
                isSearchingLogbook = false;
                mLogbookSearchPage = 1;
                mFlightList.clear();
                mFlightList.addAll(mFlightListCopy);
                refreshAdapter();
                if (isTablet() && mFlightList != null && !mFlightList.isEmpty()) {
                    mCurrentSelectLogbook = mFlightList.get(0).getFlightCode();
                    mLogbookAdapter.removeAllItemSelected();
                    mLogbookAdapter.setSelectItem(0);
                    Bundle bundle = new Bundle();
                    bundle.putLong("flight_code", mCurrentSelectLogbook);
                    callLogbookFlightView(bundle);
                }
                if (mLlSearchLogbook != null) {
                    if (mEdtSearchAircraft != null && mEdtSearchAirfield != null && mEdtSearchPilot != null) {
                        mLlSearchLogbook.setVisibility(View.GONE);
                        mEdtSearchAircraft.getText().clear();
                        mEdtSearchAirfield.getText().clear();
                        mEdtSearchPilot.getText().clear();
                    }
                }
                break;
        }
    }

    /**
     * Terms shorter than 3 characters are dropped and their field is emptied; a numeric pilot term
     * is dropped as well. Example: pilot "Al" becomes "" while aircraft "ABCD" stays. The match
     * count is read first for the paging check, then mFlightList is emptied and page 1 is fetched
     * in the background. With all three terms empty, SearchLogbookTask ends search mode.
     */
    private void searchLogbook() {
        KeyboardUtils.hideKeyboard(mActivity);
        mLlLoading.setVisibility(View.VISIBLE);
        if (mLlSearchLogbook != null) {
            mLlSearchLogbook.setVisibility(View.GONE);
        }
        if (mEdtSearchPilot != null && mEdtSearchAircraft != null && mEdtSearchAirfield != null) {
            String pilot = mEdtSearchPilot.getText().toString().trim();
            String airfield = mEdtSearchAirfield.getText().toString().trim();
            String aircraft = mEdtSearchAircraft.getText().toString().trim();
            if (pilot.length() < 3 || ValidationUtils.isNumeric(pilot)) {
                mEdtSearchPilot.getText().clear();
                pilot = "";
            }
            if (aircraft.length() < 3) {
                mEdtSearchAircraft.getText().clear();
                aircraft = "";
            }
            if (airfield.length() < 3) {
                mEdtSearchAirfield.getText().clear();
                airfield = "";
            }
            mAirfieldSearch = airfield;
            mAircraftSearch = aircraft;
            mPilotSearch = pilot;
            mSizeLogbookSearch = mDatabaseManager.getSizeLogbookSearch(mAirfieldSearch, mAircraftSearch, mPilotSearch);
            LogUtils.e("mSizeLogbookSearch: " + mSizeLogbookSearch);
            mLogbookSearchPage = 1;
            mFlightList.clear();
            mSearchLogbookTask = new SearchLogbookTask();
            mSearchLogbookTask.execute();
        }

    }

    /**
     * Cycles the flights order, stores it under sort_type_flight and reloads every row
     * synchronously. On tablets with rows, the old selection is found again by flight code and
     * scrolled to, unless the right pane is absent or is a FlightAddEmptyFragment.
     */
    public void processSortFlight() {
        switch (mSortType) {
            case 1:
                mSortType = 2;
                mBtnSort.setText(getString(R.string.text_sort_31greatthan1));
                break;
            case 2:
                mSortType = 3;
                mBtnSort.setText(getString(R.string.text_sort_31lessthan1));
                break;
            case 3:
                mSortType = 1;
                mBtnSort.setText(getString(R.string.text_sort_1greatthan31));
                break;
        }
        mActivity.setFlightLogbookSortType(mSortType);
        StorageUtils.writeIntToSharedPref(mActivity, "sort_type_flight", mSortType);
        mFlightPilotList = mDatabaseManager.getAllFlightPilots(mSortType);
        refreshAdapter();
        final Fragment fragment = getRightFragment();
        if (isTablet() && mIndexableListView != null && mFlightPilotList != null && !mFlightPilotList.isEmpty()) {
            if (fragment == null || (fragment != null && fragment instanceof FlightAddEmptyFragment)) {
                return;
            }
            mLogbookAdapter.removeAllItemSelected();
            int newPosition = getCurrentIndexAfterSort();
            mLogbookAdapter.setSelectItem(newPosition);
            mIndexableListView.setSelection(newPosition);
        }
    }

    /**
     * Cycles the logbook order and stores it under sort_type_logbook. Both lists are then emptied
     * and any search is dropped, field text included. isHasSort makes LoadMoreLogbookTask restart
     * at page 1, so the list is rebuilt from the first page in the new order.
     */
    public void processSortLogbook() {
        switch (mSortType) {
            case 1:
                mSortType = 2;
                mBtnSort.setText(getString(R.string.text_sort_31greatthan1));
                break;
            case 2:
                mSortType = 3;
                mBtnSort.setText(getString(R.string.text_sort_31lessthan1));
                break;
            case 3:
                mSortType = 1;
                mBtnSort.setText(getString(R.string.text_sort_1greatthan31));
                break;
        }
        mActivity.setFlightLogbookSortType(mSortType);
        StorageUtils.writeIntToSharedPref(mActivity, "sort_type_logbook", mSortType);
        mFlightList.clear();
        mFlightListCopy.clear();
        refreshAdapter();
        mLlLoading.setVisibility(View.VISIBLE);
        isHasSort = true;
        isSearchingLogbook = false;
        mLogbookSearchPage = 1;
        mAircraftSearch = "";
        mAirfieldSearch = "";
        mPilotSearch = "";
        if (mEdtSearchAirfield != null && mEdtSearchAircraft != null && mEdtSearchPilot != null) {
            mEdtSearchAirfield.getText().clear();
            mEdtSearchAircraft.getText().clear();
            mEdtSearchPilot.getText().clear();
        }
        mLoadMoreLogbookTask = new LoadMoreLogbookTask();
        mLoadMoreLogbookTask.execute();
    }

    // position of the selected flight/logbook entry in the re-sorted list
    private int getCurrentIndexAfterSort() {
        // Matches by flight code: a long comparison for the logbook, string equality for flights.
        // When nothing matches, row 0 is returned; a selected code found at index 7 after the sort
        // returns 7.
        int i, size;
        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
            size = mFlightList.size();
            for (i = 0; i < size; i++) {
                if (mFlightList.get(i).getFlightCode() != null && mCurrentSelectLogbook == mFlightList.get(i).getFlightCode())
                    return i;
            }
        } else {
            size = mFlightPilotList.size();
            for (i = 0; i < size; i++) {
                if (mCurrentSelectFlight != null && mFlightPilotList.get(i) != null && mFlightPilotList.get(i).getFlightCode() != null &&
                        mCurrentSelectFlight.equals(mFlightPilotList.get(i).getFlightCode())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Re-sorts only the rows currently shown. Their flight codes go to sortLogbookList, which
     * returns the flights in the new order. mFlightList is replaced by the returned list and its
     * airfield text is filled again. Unlike the other sorts, the new order is neither stored in
     * preferences nor passed to the activity.
     */
    public void processSortSearchLogbook() {
        switch (mSortType) {
            case 1:
                mSortType = 2;
                mBtnSort.setText(getString(R.string.text_sort_31greatthan1));
                break;
            case 2:
                mSortType = 3;
                mBtnSort.setText(getString(R.string.text_sort_31lessthan1));
                break;
            case 3:
                mSortType = 1;
                mBtnSort.setText(getString(R.string.text_sort_1greatthan31));
                break;
        }
        List<Long> flightCodeList = new ArrayList<Long>();
        for (Flight f : mFlightList) {
            flightCodeList.add(f.getFlightCode());
        }
        ////// get logbook from flight code list /////////
        mFlightList = mDatabaseManager.sortLogbookList(flightCodeList, mSortType);
        getAirfieldName(mFlightList);
        refreshAdapter();
    }

    @Nullable
    @OnItemClick({R.id.indexableListView, R.id.lvLogbook})
    public void onItemClick(AdapterView<?> pAdapterView, View pView, int pPosition, long pId) {
        // Clicks are ignored while a popup menu is open, and also when the row is an open swipe
        // row or the adapter has clicks disabled.
        if (mPopupSelectionMenu != null && mPopupSelectionMenu.isShowing()) return;
        if (pView instanceof SwipeLayout) {
            SwipeLayout swipeLayout = (SwipeLayout) pView;
            if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open || !mLogbookAdapter.isEnableClick()) {
                return;
            }
        }
        // On tablets the clicked row becomes the only selected row.
        if (isTablet()) {
            mLogbookAdapter.removeAllItemSelected();
            mLogbookAdapter.setSelectItem(pPosition);
        }
        // With an empty list, mCurrentSelectLogbook keeps its previous code, and that code is
        // still opened.
        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
            Flight flight = null;
            if (mFlightList != null && mFlightList.size() > 0) {
                flight = mFlightList.get(pPosition);
            }
            if (flight != null) {
                mCurrentSelectLogbook = flight.getFlightCode();
            }
            Bundle b = new Bundle();
            b.putLong("flight_code", mCurrentSelectLogbook);
            if (isTablet()) {
                callLogbookFlightView(b);
            } else {
                replaceFragment(R.id.fragmentMain, LogbookFlightViewFragment.class, b, true);
            }
        } else {
            // Flights: phones open the editor in edit mode. Tablets also remember the code and
            // date for later delete checks, and ask before dropping unsaved changes in the
            // right-pane editor.
            Bundle b = new Bundle();
            if (!isTablet()) {
                b.putInt("Flight Screen Mode", FlightAddFragment.MODE_EDIT);
                b.putString("Flight code", mFlightPilotList.get(pPosition).getFlightCode());
                replaceFragment(R.id.fragmentMain, FlightAddFragment.class, b, true);
            } else {
                mCurrentSelectFlight = mFlightPilotList.get(pPosition).getFlightCode();
                mCurrentFlightDate = mFlightPilotList.get(pPosition).getFlightDate();
                b.putInt("Flight Screen Mode", FlightAddFragment.MODE_EDIT);
                b.putString("Flight code", mCurrentSelectFlight);
                boolean isChange = false;
                boolean isModeAdd = false;
                final Fragment fragment = getRightFragment();
                if (fragment != null && fragment instanceof FlightAddFragment) {
                    isChange = ((FlightAddFragment) fragment).isChanged();
                    isModeAdd = ((FlightAddFragment) fragment).isModeAdd();
                }
                if (isChange) {
                    MccDialog.getAlertDialog(mActivity, isModeAdd ? R.string.text_flight_add : R.string.text_flight_edit,
                            R.string.cancel_message_content, R.string.alert_cancel_button, new MccDialog.MCCDialogCallBack() {
                                @Override
                                public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                    if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                        replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, false);
                                    }
                                }
                            }).show();
                } else {
                    replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, false);
                }
            }

        }
    }

    @Nullable
    @OnItemLongClick({R.id.indexableListView})
    public boolean onItemLongClick(AdapterView<?> pAdapterView, View pView, int pPosition, long pId) {
        if (pView instanceof SwipeLayout) {
            SwipeLayout swipeLayout = (SwipeLayout) pView;
            if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open || !mLogbookAdapter.isEnableClick()) {
                return true;
            }
        }
        if (mTypeScreen == ContainerFragment.SCREEN_FLIGHTS) {
            if (isTablet()) {
                mLogbookAdapter.removeAllItemSelected();
                mLogbookAdapter.setSelectItem(pPosition);
            }
            mFlightPilot = mFlightPilotList.get(pPosition);
            mCurrentSelectFlight = mFlightPilot.getFlightCode();
            mCurrentFlightDate = mFlightPilot.getFlightDate();
            showOptionMenuEdit();
        }
        return true;
    }


    @Override
    public void onDeleteLogbook(View pView, final Flight pFlight, final int pPosition) {

        // Builds a confirmation label, then deletes on OK. Number "AB12" with departure-arrival
        // "AAA-BBB" gives "delete AB12 (AAA-BBB) on " plus the formatted date. The number
        // "simulator" gives "Delete SIM ". With no number the airfield part is dropped, and the
        // label is "Delete SIM " for a logbook flight with device code "2", otherwise "Delete
        // Record ".
        closeSwipeView(true);

        // get display flight number

        Log.d("FlightNumber2","abc");
        String flightNumber = pFlight.getFlightNumber();

        Log.d("FlightNumber", String.valueOf(flightNumber));
        String flightAirfield = pFlight.getDepartureArrival();
        String deleteRecord;
        if (!TextUtils.isEmpty(flightNumber)) {

            if (flightNumber.equalsIgnoreCase("simulator")) {
                deleteRecord = "Delete SIM ";
            } else {
                deleteRecord = "delete " + flightNumber;
            }
        } else {
            if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                if ("2".equalsIgnoreCase(pFlight.getDeviceCode())) {
                    deleteRecord = "Delete SIM ";
                } else {
                    deleteRecord = "Delete Record ";
                }
            } else {
                deleteRecord = "Delete Record ";
            }
            flightAirfield = "";
        }

        if (!TextUtils.isEmpty(flightAirfield)) {
            flightAirfield = " (" + flightAirfield + ")";
        }

        Calendar calendar = DateTimeUtils.getCalendar(pFlight.getFlightDate());
        String flightDate = DateTimeUtils.formatDateToString(calendar.getTime());
        deleteRecord += flightAirfield + " on " + flightDate;

        // and only when confirmation answer = "OK"
        MccDialog.getOkDeleteAlertDialog(mActivity, R.string.confirm_delete_flight_title,
                String.format(getString(R.string.confirm_delete_single_flight), deleteRecord),
                new MccDialog.MCCDialogCallBack() {
                    @Override
                    public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                        if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                            // Mode 1 deletes this one flight. On success it is removed from both
                            // the shown list and the copy, so cancelling a search cannot bring it
                            // back. On tablets the right pane moves only when the deleted flight
                            // was the one shown there.
                            boolean result = mDatabaseManager.deleteFlight(1, pFlight);
                            if (result) {
                                mFlightList.remove(pFlight);
                                mFlightListCopy.remove(pFlight);
                                refreshAdapter();

                                if (isTablet()) {
                                    if (mCurrentSelectLogbook == pFlight.getFlightCode()) {
                                        replaceAfterDelete(pPosition);
                                    }
                                }
                            }
                        }
                    }
                }).show();
    }

    @Override
    public void onDeleteLogbook(View pView, final SubFlightPilotModel pFlightPilot, final int pPosition) {
        // Flights version: the label comes from the number and airfield text, and the row is
        // deleted by flight code. On a tablet, deleting the flight open in the editor switches the
        // editor to add mode.
        closeSwipeView(true);
        // get display flight number
        String flightNumber = pFlightPilot.getFlightNumber();
        String flightAirfield = pFlightPilot.getFlightAirfield();
        String deleteRecord;
        if (!TextUtils.isEmpty(flightNumber)) {
            if (flightNumber.equalsIgnoreCase("simulator")) {
                deleteRecord = "Delete SIM ";
            } else {
                deleteRecord = "delete " + flightNumber;
            }

        } else {
            deleteRecord = "Delete Record ";
            flightAirfield = "";
        }
        if (!TextUtils.isEmpty(flightAirfield)) {
            flightAirfield = " (" + flightAirfield + ")";
        }

        Calendar calendar = DateTimeUtils.getCalendar(pFlightPilot.getFlightDate());
        String flightDate = DateTimeUtils.formatDateToString(calendar.getTime());
        deleteRecord += flightAirfield + " on " + flightDate;
        // and only when confirmation answer = "OK"
        MccDialog.getOkDeleteAlertDialog(mActivity, R.string.confirm_delete_flight_title,
                String.format(getString(R.string.confirm_delete_single_flight), deleteRecord),
                new MccDialog.MCCDialogCallBack() {
                    @Override
                    public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                        if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                            boolean result = mDatabaseManager.deleteFlightPilot(1, pFlightPilot.getFlightCode());
                            if (result) {
                                mFlightPilotList.remove(pFlightPilot);
                                refreshAdapter();

                                if (isTablet()) {
                                    if (mCurrentSelectFlight != null && mCurrentSelectFlight.equalsIgnoreCase(pFlightPilot.getFlightCode())) {
                                        callAddFlightForTablet();
                                    }
                                }
                            }
                        }
                    }
                }).show();
    }

    private void callAddFlightForTablet() {
        // Opens an empty add editor in the right pane.
        Bundle b = new Bundle();
        b.putInt("Flight Screen Mode", FlightAddFragment.MODE_ADD);
        replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, false);
    }

    private void replaceAfterDelete(int pPosition) {
        // Picks the row to show after a delete on a tablet. The deleted row is gone, so the same
        // index now holds the next row; past the end, or for CALL_FROM_MENU_DELETE, row 0 is used.
        // Example: of 5 rows, deleting index 2 leaves 4 rows and shows the new index 2; deleting
        // index 4 leaves 4 rows, 4 <= 3 fails, so row 0 is shown. An empty list shows the empty
        // view fragment.
        int nextPosition = 0;
        if (!mFlightList.isEmpty()) {
            if (pPosition == CALL_FROM_MENU_DELETE) {
                nextPosition = 0;
            } else {
                if (pPosition <= mFlightList.size() - 1) {
                    nextPosition = pPosition;
                } else {
                    nextPosition = 0;
                }
            }

            mCurrentSelectLogbook = mFlightList.get(nextPosition).getFlightCode();
            mLogbookAdapter.removeAllItemSelected();
            mLogbookAdapter.setSelectItem(nextPosition);
            if (mIndexableListView != null) {
                mIndexableListView.setSelection(nextPosition);
            }

            // The right pane's data is swapped only when it already shows a
            // LogbookFlightViewFragment; any other pane is left as it is.
            final Fragment fragment = getRightFragment();
            if (fragment != null && fragment instanceof LogbookFlightViewFragment) {
                Bundle bundle = new Bundle();
                bundle.putLong("flight_code", mCurrentSelectLogbook);
                ((LogbookFlightViewFragment) fragment).initDataLogbook(bundle);
            }
        } else {
            replaceFragmentTablet(R.id.rightContainerFragment, LogbookFlightViewEmptyFragment.class, false);
        }
    }

    public void showOptionDeleteAll() {
        // Menu types 0, 2 and 4 pass database delete modes 2, 3 and 4 on either screen. Each asks
        // for confirmation, then clears or reloads the lists. todayDate is fixed when the menu is
        // built, not when an item is picked.
        mCustomLayout = (LinearLayout) safeInflater(getLayoutInflater(), null, R.layout.menu_option_delete);
        TextView tvDeleteAllFlightPrior = ButterKnife.findById(mCustomLayout, R.id.tvDeleteAllFlightPrior);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        final String todayDate = simpleDateFormat.format(DateTimeUtils.getCalendar("").getTime());
        // Only the text of this menu item differs between the two screens.
        if (mTypeScreen == ContainerFragment.SCREEN_FLIGHTS) {
            tvDeleteAllFlightPrior.setText(getString(R.string.text_menu_delete_all_flight_prior));
        } else {
            tvDeleteAllFlightPrior.setText(getString(R.string.text_menu_delete_all_flight_older_than_6_months));
        }
        PopupSelectionMenu.OnClickMenuListener onClickMenuListener = new PopupSelectionMenu.OnClickMenuListener() {
            @Override
            public void onClickMenu(int type) {
                String confirm_content;
                switch (type) {
                    case 0:
                        MccDialog.getOkDeleteAllAlertDialog(mActivity, R.string.confirm_delete_all_flight_title, getString(R.string.confirm_delete_all_flight_content), new MccDialog.MCCDialogCallBack() {
                            @Override
                            public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                    // Logbook and flights use different delete methods with the
                                    // same mode number, and the outcome is stored in the result
                                    // field.
                                    result = mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? mDatabaseManager.deleteFlight(2, null) :
                                            mDatabaseManager.deleteFlightPilot(2, null);
                                    if (result) {
                                        // Everything is deleted, so the lists are emptied instead
                                        // of reloaded. On a tablet flights screen with a selected
                                        // flight, the editor switches to add mode and the
                                        // selection is cleared.
                                        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                                            mFlightList.clear();
                                            mFlightListCopy.clear();
                                        } else {
                                            mFlightPilotList.clear();

                                            if (isTablet()) {
                                                if (!TextUtils.isEmpty(mCurrentSelectFlight)) {
                                                    callAddFlightForTablet();
                                                    mCurrentSelectFlight = "";
                                                }
                                            }
                                        }
                                        refreshAdapter();
                                        // The logbook's right pane moves once the delete is done.
                                        if (isTablet() && mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                                            // With the logbook now empty, this shows the empty
                                            // view fragment.
                                            replaceAfterDelete(CALL_FROM_MENU_DELETE);
                                        }

                                    }
                                }
                            }
                        }).show();
                        break;

                    case 2:
                        // Partial delete: the logbook reloads page 1, because rows may be gone
                        // from any loaded page, and the flights screen reloads every row.
                        if (mTypeScreen == ContainerFragment.SCREEN_FLIGHTS) {
                            confirm_content = getString(R.string.confirm_delete_all_flight_prior_content);
                        } else {
                            confirm_content = getString(R.string.confirm_delete_all_flight_older_than_6months);
                        }
                        MccDialog.getOkDeleteAllAlertDialog(mActivity, R.string.confirm_delete_all_flight_title, confirm_content, new MccDialog.MCCDialogCallBack() {
                            @Override
                            public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                    result = mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? mDatabaseManager.deleteFlight(3, null) :
                                            mDatabaseManager.deleteFlightPilot(3, null);
                                    if (result) {
                                        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                                            reloadFirstLogbookPage();
                                        } else {
                                            List<SubFlightPilotModel> flightPilotList = mDatabaseManager.getAllFlightPilots(mSortType);
                                            mFlightPilotList.clear();
                                            mFlightPilotList.addAll(flightPilotList);

                                            if (isTablet()) {
                                                // todayDate is yyyyMMdd text, formatted with
                                                // Locale.US so the digits stay ASCII. It is compared
                                                // as a string with mCurrentFlightDate, so the order
                                                // is only right when that date uses the same
                                                // yyyyMMdd form. Here a result below 0 means the
                                                // edited flight's date sorts before todayDate, so
                                                // the right-pane editor is closed.
                                                if (!TextUtils.isEmpty(mCurrentSelectFlight) && mCurrentFlightDate.compareTo(todayDate) < 0) {
                                                    callAddFlightForTablet();
                                                    mCurrentSelectFlight = "";
                                                }
                                            }
                                        }
                                        refreshAdapter();
                                        // The logbook's right pane moves once the delete is done.
                                        if (isTablet() && mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                                            replaceAfterDelete(CALL_FROM_MENU_DELETE);
                                        }
                                    }
                                }
                            }
                        }).show();
                        break;

                    case 4:
                        // Same flow as type 2, with its own dialog and mode 4.
                        MccDialog.getOkCancelAlertDialog(mActivity, R.string.confirm_delete_all_flight_title, getString(R.string.confirm_delete_all_flight_in_content), new MccDialog.MCCDialogCallBack() {
                            @Override
                            public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                    result = mTypeScreen == ContainerFragment.SCREEN_LOGBOOK ? mDatabaseManager.deleteFlight(4, null) :
                                            mDatabaseManager.deleteFlightPilot(4, null);
                                    if (result) {
                                        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                                            reloadFirstLogbookPage();
                                        } else {
                                            List<SubFlightPilotModel> flightPilotList = mDatabaseManager.getAllFlightPilots(mSortType);
                                            mFlightPilotList.clear();
                                            mFlightPilotList.addAll(flightPilotList);

                                            if (isTablet()) {
                                                // Mode 4 closes the right-pane editor only when the
                                                // edited flight's date string equals todayDate.
                                                if (!TextUtils.isEmpty(mCurrentSelectFlight) && mCurrentFlightDate.compareTo(todayDate) == 0) {
                                                    callAddFlightForTablet();
                                                    mCurrentSelectFlight = "";
                                                }
                                            }
                                        }
                                        refreshAdapter();
                                        // The logbook's right pane moves once the delete is done.
                                        if (isTablet() && mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                                            replaceAfterDelete(CALL_FROM_MENU_DELETE);
                                        }
                                    }
                                }
                            }
                        }).show();
                        break;
                }

            }
        };

        mPopupSelectionMenu = new PopupSelectionMenu(mActivity);
        mPopupSelectionMenu.setOnClickMenuListenerOb(onClickMenuListener);
        // Anchor view: tablets and the phone logbook use mLlBottomBar, and the phone flights
        // screen uses mRlBottomBar.
        if (isTablet()) {
            mPopupSelectionMenu.show(mCustomLayout, mLlBottomBar);
        } else {
            if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
                mPopupSelectionMenu.show(mCustomLayout, mLlBottomBar);
            } else {
                mPopupSelectionMenu.show(mCustomLayout, mRlBottomBar);
            }
        }
    }


    private void showOptionMenuEdit() {
        // Edit menu for the long-pressed flights row; it acts only when mFlightPilot has a flight
        // code. Types 0, 2 and 4 open the editor in edit, copy or return mode, and type 6 deletes.
        // On tablets, unsaved changes in a right-pane FlightAddFragment must be confirmed first,
        // and a refusal clears the adapter's edited marks.
        mCustomLayout = (LinearLayout) safeInflater(getLayoutInflater(), null, R.layout.menu_option_edit_flight);
        PopupSelectionMenu.OnClickMenuListener onClickMenuListener = new PopupSelectionMenu.OnClickMenuListener() {
            @Override
            public void onClickMenu(int pType) {
                if (mFlightPilot != null && !TextUtils.isEmpty(mFlightPilot.getFlightCode())) {
                    final Bundle b;
                    boolean isChange = false;
                    boolean isModeAdd = false;
                    Fragment fragment = getRightFragment();
                    if (fragment != null && fragment instanceof FlightAddFragment) {
                        isChange = ((FlightAddFragment) fragment).isChanged();
                        isModeAdd = ((FlightAddFragment) fragment).isModeAdd();
                    }
                    switch (pType) {
                        case 0:
                            b = new Bundle();
                            b.putInt("Flight Screen Mode", FlightAddFragment.MODE_EDIT);
                            b.putString("Flight code", mFlightPilot.getFlightCode());
                            if (!isTablet()) {
                                //call edit flight fragment
                                mLogbookAdapter.removeEditedItems();
                                replaceFragment(R.id.fragmentMain, FlightAddFragment.class, b, true);
                            } else {
                                if (isChange) {
                                    MccDialog.getAlertDialog(mActivity, isModeAdd ? R.string.text_flight_add : R.string.text_flight_edit,
                                            R.string.cancel_message_content, R.string.alert_cancel_button, new MccDialog.MCCDialogCallBack() {
                                                @Override
                                                public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                                    if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                                        replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, true);
                                                    } else {
                                                        mLogbookAdapter.removeEditedItems();
                                                    }
                                                }
                                            }).show();
                                } else {
                                    replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, true);
                                }

                            }
                            break;
                        case 4:
                            // Return: the same count check as adding. insertReturnFlight creates
                            // the new record from the pressed flight and returns its code; a null
                            // code opens nothing.
                            if (DatabaseManager.getInstance(mActivity).getNumberOfFlights() == 100) {
                                MccDialog.getOkAlertDialog(mActivity, R.string.warning, R.string.flight_quantity_warning_message).show();
                                return;
                            }
                            b = new Bundle();
                            b.putInt("Flight Screen Mode", FlightAddFragment.MODE_RETURN);
                            String flightCode = mDatabaseManager.insertReturnFlight(mFlightPilot.getFlightCode());
                            if (flightCode != null) {
                                b.putString("Flight code", flightCode);
                                if (!isTablet()) {
                                    //call RTH fragment
                                    mLogbookAdapter.removeEditedItems();
                                    replaceFragment(R.id.fragmentMain, FlightAddFragment.class, b, true);
                                } else {
                                    if (isChange) {
                                        MccDialog.getAlertDialog(mActivity, isModeAdd ? R.string.text_flight_add : R.string.text_flight_edit, R.string.cancel_message_content, R.string.alert_cancel_button, new MccDialog.MCCDialogCallBack() {
                                            @Override
                                            public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                                if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                                    replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, true);
                                                } else {
                                                    mLogbookAdapter.removeEditedItems();
                                                }
                                            }
                                        }).show();
                                    } else {
                                        replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, true);
                                    }

                                }
                            }
                            break;
                        case 2:
                            b = new Bundle();
                            b.putInt("Flight Screen Mode", FlightAddFragment.MODE_COPY);
                            b.putString("Flight code", mFlightPilot.getFlightCode());
                            if (!isTablet()) {
                                //call copy fragment
                                mLogbookAdapter.removeEditedItems();
                                replaceFragment(R.id.fragmentMain, FlightAddFragment.class, b, true);
                            } else {
                                if (isChange) {
                                    MccDialog.getAlertDialog(mActivity, isModeAdd ? R.string.text_flight_add : R.string.text_flight_edit,
                                            R.string.cancel_message_content, R.string.alert_cancel_button, new MccDialog.MCCDialogCallBack() {
                                                @Override
                                                public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                                    if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                                        replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, true);
                                                    } else {
                                                        mLogbookAdapter.removeEditedItems();
                                                    }
                                                }
                                            }).show();
                                } else {
                                    replaceFragment(R.id.rightContainerFragment, FlightAddFragment.class, b, true);
                                }
                            }
                            break;
                        case 6:
                            // Same label rules as the flights swipe delete.
                            String flightNumber = mFlightPilot.getFlightNumber();
                            String flightAirfield = mFlightPilot.getFlightAirfield();
                            String deleteRecord;
                            if (!TextUtils.isEmpty(flightNumber)) {
                                if (flightNumber.equalsIgnoreCase("simulator")) {
                                    deleteRecord = "Delete SIM ";
                                } else {
                                    deleteRecord = "delete " + flightNumber;
                                }

                            } else {
                                deleteRecord = "Delete Record ";
                                flightAirfield = "";
                            }
                            if (!TextUtils.isEmpty(flightAirfield)) {
                                flightAirfield = " (" + flightAirfield + ")";
                            }

                            Calendar calendar = DateTimeUtils.getCalendar(mFlightPilot.getFlightDate());
                            String flightDate = DateTimeUtils.formatDateToString(calendar.getTime());
                            deleteRecord += flightAirfield + " on " + flightDate;

                            MccDialog.getOkDeleteAlertDialog(mActivity, R.string.confirm_delete_flight_title, String.format(getString(R.string.confirm_delete_single_flight), deleteRecord), new MccDialog.MCCDialogCallBack() {
                                @Override
                                public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                    if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                        // Deletes by flight code through the one-argument
                                        // overload. On tablets the selection highlight is cleared,
                                        // and if the deleted flight was the selected one the
                                        // editor switches to add mode; mCurrentSelectFlight was
                                        // set by the long press that opened this menu.
                                        boolean result = mDatabaseManager.deleteFlightPilot(mFlightPilot.getFlightCode());
                                        if (result) {
                                            mFlightPilotList.remove(mFlightPilot);
                                            refreshAdapter();

                                            if (isTablet()) {
                                                mLogbookAdapter.removeAllItemSelected();
                                                mLogbookAdapter.notifyDataSetChanged();
                                            }

                                            if (isTablet() && mCurrentSelectFlight.equalsIgnoreCase(mFlightPilot.getFlightCode())) {
                                                callAddFlightForTablet();
                                            }
                                        }
                                    }
                                }
                            }).show();
                            break;
                    }
                }
            }
        };

        mPopupSelectionMenu = new PopupSelectionMenu(mActivity);
        mPopupSelectionMenu.setOnClickMenuListenerOb(onClickMenuListener);
        if (isTablet()) {
            mPopupSelectionMenu.show(mCustomLayout, mLlBottomBar);
        } else {
            mPopupSelectionMenu.show(mCustomLayout, mRlBottomBar);
        }
    }

    public void closeSwipeView(boolean pSmooth) {
        // Closes only when the adapter reports an open swipe row. Before end has built the
        // adapter, nothing happens.
        if (mLogbookAdapter != null && mLogbookAdapter.getSwipeLayoutShown()) mLogbookAdapter.closeSwipe(pSmooth);
    }

    public void setTextSizeLogbook() {
        // The counter shows the rows held in memory for the current screen. For the logbook that
        // is the pages loaded so far, not mSizeLogbook: 45 stored rows with one page loaded show
        // 20.
        int size = 0;
        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
            if (mFlightList != null && !mFlightList.isEmpty()) size = mFlightList.size();
        } else {
            if (mFlightPilotList != null && !mFlightPilotList.isEmpty()) size = mFlightPilotList.size();
        }
        mTvNumber.setText(size + "");
    }

    public void setTextSizeLogbook(List<Flight> pFlightList) {
        // Counts the given list on the logbook screen; on the flights screen it always shows 0.
        int size = 0;
        if (mTypeScreen == ContainerFragment.SCREEN_LOGBOOK) {
            if (pFlightList != null && !pFlightList.isEmpty()) size = pFlightList.size();
        }
        mTvNumber.setText(size + "");
    }

    public void refreshAdapter() {
        // Does nothing until end has built the adapter. The adapter gets both lists and the
        // counter is updated to match.
        if (mLogbookAdapter != null) {
            mLogbookAdapter.refreshLogbookAdapter(mFlightList, mFlightPilotList);
            setTextSizeLogbook();
        }
    }

    public void refreshAdapter(List<Flight> pLogbookList) {
        if (mLogbookAdapter != null) {
            mLogbookAdapter.refreshLogbookAdapter(pLogbookList, mFlightPilotList);
            setTextSizeLogbook(pLogbookList);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPopupSelectionMenu != null) {
            mPopupSelectionMenu.dismissPopup();
        }
    }

    /**
     * Fetches one page of search results using the current terms, page and sort order, fills the
     * airfield text in the background, and appends the page to mFlightList in onPostExecute.
     */
    private class SearchLogbookTask extends AsyncTask<Void, Void, List<Flight>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the first page shows the full loading view; later pages are shown by the list's
            // load-more footer.
            if (mLogbookSearchPage == 1) {
                mLlLoading.setVisibility(View.VISIBLE);
                if (mLlSearchLogbook != null) {
                    mLlSearchLogbook.setVisibility(View.GONE);
                }
            }

        }

        @Override
        protected void onPostExecute(List<Flight> pFlightList) {
            super.onPostExecute(pFlightList);
            // The page found goes into the adapter's list here, on the UI thread.
            mFlightList.addAll(pFlightList);
            mLlLoading.setVisibility(View.GONE);
            // Pages after the first were requested by the load-more listener, so its footer is
            // completed.
            if (mLogbookSearchPage > 1 && mLvLogBook != null) {
                mLvLogBook.onLoadMoreComplete();
            }
            // All terms empty means there is no search: search mode ends and the unfiltered pages
            // from mFlightListCopy are appended to mFlightList.
            if (TextUtils.isEmpty(mAirfieldSearch) && TextUtils.isEmpty(mAircraftSearch) && TextUtils.isEmpty(mPilotSearch)) {
                isSearchingLogbook = false;
                mFlightList.addAll(mFlightListCopy);
                refreshAdapter();
            } else {
                refreshAdapter();
                isSearchingLogbook = true;
                if (isTablet()) {
                    // On tablets the first result of the first page is selected and opened in the
                    // right pane.
                    if (mLogbookSearchPage == 1 && mFlightList != null && !mFlightList.isEmpty()) {
                        mCurrentSelectLogbook = mFlightList.get(0).getFlightCode();
                        mLogbookAdapter.removeAllItemSelected();
                        mLogbookAdapter.setSelectItem(0);
                        Bundle bundle = new Bundle();
                        bundle.putLong("flight_code", mCurrentSelectLogbook);
                        callLogbookFlightView(bundle);
                    }
                }
            }
        }

        @Override
        protected List<Flight> doInBackground(Void... voids) {
            // Reads the search terms, page and sort type that the UI thread set before execute.
            List<Flight> flightList = mDatabaseManager.searchLogbook(mAirfieldSearch, mAircraftSearch, mPilotSearch, mLogbookSearchPage, mSortType);
            flightList = getAirfieldName(flightList);
            // doInBackground runs off the UI thread, so the page is handed to onPostExecute.
            return flightList;
        }
    }

    /**
     * Loads the next logbook page, or page 1 after a sort, and appends it to both mFlightList and
     * mFlightListCopy.
     */
    private class LoadMoreLogbookTask extends AsyncTask<Void, Void, List<Flight>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isHasSort) {
                mLlLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Flight> doInBackground(Void... voids) {
            // After a sort, paging starts over: the page is reset here, in the background step,
            // before the query runs.
            if (isHasSort) {
                mLogbookPage = 1;
            }
            List<Flight> logbookList = mDatabaseManager.listAllFlight(mSortType, mLogbookPage);
            logbookList = getAirfieldName(logbookList);
            return logbookList;
        }

        @Override
        protected void onPostExecute(List<Flight> pLogbookList) {
            super.onPostExecute(pLogbookList);
            // The lists the adapter reads change here, on the UI thread. Each page also goes into
            // the copy, so cancelling a search restores every page loaded so far.
            mFlightList.addAll(pLogbookList);
            mFlightListCopy.addAll(pLogbookList);
            mLlLoading.setVisibility(View.GONE);
            refreshAdapter();
            // A load after a sort did not come from the footer, so only a normal page load
            // completes the footer.
            if (!isHasSort && mLvLogBook != null) {
                mLvLogBook.onLoadMoreComplete();
            }
            final Fragment fragment = getRightFragment();
            // After a sort on a tablet, row 0 is selected and shown, but only when the right pane
            // exists and is not the empty view fragment.
            if (isHasSort && isTablet()) {
                if (mFlightList != null && !mFlightList.isEmpty()) {
                    if (fragment != null && !(fragment instanceof LogbookFlightViewEmptyFragment)) {
                        mCurrentSelectLogbook = mFlightList.get(0).getFlightCode();
                        mLogbookAdapter.setSelectItem(0);
                        Bundle bundle = new Bundle();
                        bundle.putLong("flight_code", mCurrentSelectLogbook);
                        callLogbookFlightView(bundle);
                    }
                }
            }
            // Cleared so that later pages are appended instead of restarting at page 1.
            isHasSort = false;
        }
    }

    private void selectAircraft(Bundle pBundle) {
        // The picker replaces the right pane on tablets and the main container on phones.
        if (isTablet()) {
            replaceFragment(R.id.rightContainerFragment, AircraftListFragment.class, pBundle, true);
        } else {
            replaceFragment(R.id.fragmentMain, AircraftListFragment.class, pBundle, true);
        }
    }

    public void setSelectedAircraft(Aircraft pAircraft) {
        // Called with the picked aircraft; onResume puts its reference into the search field.
        isSelectedAircraft = true;
        mAircraft = pAircraft;
    }

    private void selectAirfield() {
        // The picker opens with screen_view_as_type 2, as the aircraft and pilot pickers do.
        Bundle b = new Bundle();
        b.putInt("screen_view_as_type", 2);
        AirfieldListFragment fragment = new AirfieldListFragment();
        fragment.setArguments(b);
        if (isTablet()) {
            replaceFragment(R.id.rightContainerFragment, fragment, true);
        } else {
            replaceFragment(R.id.fragmentMain, fragment, true);
        }
    }

    public void setSelectedAirfield(String pAirfield) {
        // Looks up the airfield by its code right away; onResume shows it as ICAO, a hyphen, then
        // IATA.
        mAirfield = mDatabaseManager.getAirfieldFromAFCode(pAirfield);
        isSelectedAirfield = true;
    }

    private void selectPilot() {
        Bundle b = new Bundle();
        b.putInt("screen_view_as_type", 2);
        PilotListFragment fragment = new PilotListFragment();
        fragment.setArguments(b);
        if (isTablet()) {
            replaceFragment(R.id.rightContainerFragment, fragment, true);
        } else {
            replaceFragment(R.id.fragmentMain, fragment, true);
        }
    }

    public void setSelectedPilot(Pilot pPilot) {
        // Called with the picked pilot; onResume puts the pilot's name into the search field.
        isSelectedPilot = true;
        mPilot = pPilot;
    }

    @Override
    public void onResume() {
        // Copies each picked item into its search field once, then clears the flag so later
        // resumes keep the user's own text. Example: an airfield with ICAO "BBBB" and IATA "BBB"
        // shows "BBBB-BBB". The window then resizes for the keyboard while this screen is shown,
        // and onStop sets pan mode again.
        if (isSelectedAircraft && mAircraft != null) {
            if (mEdtSearchAircraft != null) {
                mEdtSearchAircraft.setText(mAircraft.getReference());
            }
            isSelectedAircraft = false;
        }
        if (isSelectedAirfield && mAirfield != null) {
            if (mEdtSearchAirfield != null) {
                mEdtSearchAirfield.setText(mAirfield.getAFICAO() + "-" + mAirfield.getAFIATA());
            }
            isSelectedAirfield = false;
        }
        if (isSelectedPilot && mPilot != null) {
            if (mEdtSearchPilot != null) {
                mEdtSearchPilot.setText(mPilot.getPilotName());
            }
            isSelectedPilot = false;
        }
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
