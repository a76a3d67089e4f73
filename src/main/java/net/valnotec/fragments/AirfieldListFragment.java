/*
 * Shows the pilot's airfields in an indexable list with a count label, a search box, a sort
 * toggle, and add, delete and navigation actions. The fragment is passed to LoadDataTask as its
 * callback: doWork fills mModelList plus a sorted full copy in mModelListCopy, and end builds the
 * adapter over that list. Searching replaces mModelList with database query results, and clearing
 * the search rebuilds it from the copy. On tablets, taps drive a right-pane fragment, with
 * mCurrentAirfield recording the airfield shown there. In view type 2 the list works as a picker
 * that hands the tapped airfield back to the calling screen.
 */
package net.valnotec.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.valnotec.R;
import net.valnotec.adapters.AirfieldAdapter;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.entities.Weather;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.IAirfieldCallback;
import net.valnotec.interfaces.IAsyncTaskCallback;
import net.valnotec.interfaces.ISwipeLayoutCallback;
import net.valnotec.models.AirfieldPilotCountryModel;
import net.valnotec.tasks.LoadDataTask;
import net.valnotec.utilities.KeyboardUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.utilities.Utils;
import net.valnotec.widgets.IndexableListView;
import net.valnotec.widgets.MccDialog;
import net.valnotec.widgets.swipelayout.SwipeLayout;

/**
 * Airfield list fragment
 */
public class AirfieldListFragment extends BaseMCCFragment
        implements ISwipeLayoutCallback, IAsyncTaskCallback {

    /**
     * Changes the mode and pushes the select-mode flag to the adapter. Before end has created the
     * adapter, only the field changes.
     */
    public void setViewType(int pViewType) {
        this.mViewType = pViewType;
        refreshAdapter();
    }

    @Bind(R.id.ibLeft)
    ImageButton mIbLeft;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.btnRight)
    Button mBtnRight;
    @Bind(R.id.ibMenu)
    ImageButton mIbMenu;
    @Bind(R.id.tvNumber)
    TextView mTvNumber;
    @Bind(R.id.edtSearch)
    EditText mEdtSearch;
    @Bind(R.id.indexableListView)
    IndexableListView mIndexableListView;

    @Nullable
    @Bind(R.id.btn_bottom2)
    Button mButtonBottom2;
    @Nullable
    @Bind(R.id.btn_bottom3)
    Button mButtonBottom3;
    @Nullable
    @Bind(R.id.btn_bottom4)
    Button mButtonBottom4;
    @Nullable
    @Bind(R.id.btn_bottom5)
    Button mButtonBottom5;
    @Bind(R.id.llLoading)
    LinearLayout mLlLoading;

    private AirfieldAdapter mAirfieldAdapter;
    private DatabaseManager mDatabaseManager;
    /**
     * When false, the next onTextChanged skips the database search and only restores the full list
     * on empty text. cancelSearch sets it so that clearing the box does not query, and
     * onTextChanged always sets it back to true.
     */
    private boolean mIsSearch = true;
    /**
     * The list currently displayed and passed to the adapter. A search replaces it with a new list
     * object, so refreshAdapter must hand the current one over.
     */
    private List<AirfieldPilotCountryModel> mModelList = new ArrayList<>();
    /**
     * Full list from the last load, used to restore mModelList after a search. Add and delete keep
     * it in step with mModelList.
     */
    private List<AirfieldPilotCountryModel> mModelListCopy = new ArrayList<>();
    private List<Weather> mWeatherList = new ArrayList<>();
    /**
     * 1 is the normal list with a menu button; 2 is the picker used by other screens, with a back
     * button, hidden bottom buttons and adapter select mode.
     */
    private int mViewType = 1;
    /**
     * Code of the airfield shown in the tablet right pane. It starts empty, so nothing matches
     * until a tap, an add or a delete sets it.
     */
    private String mCurrentAirfield = "";
    /**
     * 1 sorts by name, 2 by ICAO then IATA, 3 by IATA. initView overwrites it with the saved
     * preference.
     */
    private int mSortType = 1;
    /**
     * Sort type read from preferences in initView, then the one each load sorted the copy by.
     * processSort never changes it.
     */
    private int mSortTypeCurrent;
    /**
     * Replaced by the data of setting 5 when that setting exists, and passed on to the adapter.
     */
    private String mDisplayType = "IATA";
    private LoadDataTask mLoadDataTask;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_delay_tails;
    }

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getFooterResId() {
        // With no arguments the mode keeps its default of 1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewType = bundle.getInt("screen_view_as_type");
        }
        return R.layout.layout_bottom_bar;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        // Binds against mViewContainer rather than pContentView, so header and footer views are
        // found as well as content views.
        ButterKnife.bind(this, mViewContainer);
        // The database manager is obtained before initView, which reads setting 5 through it.
        mDatabaseManager = DatabaseManager.getInstance(mActivity);
        initView();
        // Tablets load once here; phones load in onResume instead, so the two paths never both run
        // for one device.
        if (isTablet()) {
            mLoadDataTask = new LoadDataTask(mActivity, this, mLlLoading);
            mLoadDataTask.execute();
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void doWork() {
        // Loads with an empty filter. A null or empty result leaves the copy empty and
        // mSortTypeCurrent unchanged.
        mModelList = mDatabaseManager.getAirfieldPilotToCountry("");
        mModelListCopy.clear();
        if (mModelList != null && !mModelList.isEmpty()) {
            sortAirfield(mSortType);
            // The copy holds the full sorted list that showCompleteListAgain restores after a
            // search, in the order of this sort type.
            mModelListCopy.addAll(mModelList);
            mSortTypeCurrent = mSortType;
        }
    }

    @Override
    public void end() {
        setTextSizeAirfield();
        // mWeatherList is never filled in this class, so the adapter always receives an empty
        // weather list.
        mAirfieldAdapter = new AirfieldAdapter(mActivity, mModelList, mWeatherList);

        mIndexableListView.setDrawRightBar(true);
        // Any scroll state change closes an open swipe row, so an open row never scrolls out of
        // view with its actions showing.
        mIndexableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                closeSwipeView(true);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        mAirfieldAdapter.setISwipeLayoutCallback(this);
        mAirfieldAdapter.setSortType(mSortType);
        mAirfieldAdapter.setDisplayType(mDisplayType);
        mAirfieldAdapter.setTypeAdapter(1);
        // Select mode is on only for the picker type 2.
        mAirfieldAdapter.setSelectMode(mViewType == 2);
        mIndexableListView.setAdapter(mAirfieldAdapter);
        mIndexableListView.setFastScrollEnabled(true);
    }

    public void initView() {
        mTvTitle.setText(getString(R.string.text_airfields_camelcase));
        // Type 1 shows the menu button and hides back; type 2 does the reverse.
        mIbLeft.setVisibility(mViewType == 1 ? View.GONE : View.VISIBLE);
        mIbMenu.setVisibility(mViewType == 1 ? View.VISIBLE : View.GONE);
        if (isTablet()) {
            mBtnRight.setVisibility(View.GONE);
        }
        // Both optional buttons must exist before changing them, since a layout variant may lack
        // either one.
        if (mButtonBottom2 != null && mButtonBottom5 != null) {
            mButtonBottom2.setBackgroundResource(R.drawable.ic_nav);
            mButtonBottom5.setVisibility(View.GONE);
        }
        Setting setting = mDatabaseManager.getSetting(5);
        if (setting != null) {
            mDisplayType = setting.getData();
        }
        // Both fields take the saved value, so showCompleteListAgain does not re-sort until the
        // user toggles the sort.
        mSortType = mSortTypeCurrent = StorageUtils.getIntFromSharedPref(mActivity, "sort_type", 1);
        // The sort button label names the current sort key. A stored value outside 1 to 3 leaves
        // the label unchanged.
        if (mButtonBottom3 != null) {
            switch (mSortType) {
                case 1:
                    mButtonBottom3.setText(getString(R.string.text_name));
                    break;
                case 2:
                    mButtonBottom3.setText(getString(R.string.text_icao));
                    break;
                case 3:
                    mButtonBottom3.setText(getString(R.string.text_iata));
                    break;
                default:
                    break;
            }
        }
        KeyboardUtils.hideKeyboardWhenClickLoupe(mEdtSearch, getActivity());
        KeyboardUtils.hideKeyboard(mActivity, mViewContainer);
        // The picker hides sorting, navigation and delete-all, leaving only search, add and
        // selection.
        if (mViewType == 2) { // use for flight add fragment
            mButtonBottom2.setVisibility(View.GONE);
            mButtonBottom3.setVisibility(View.GONE);
            if (mButtonBottom4 != null) {
                mButtonBottom4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Phones build a new task on each resume, so the list and adapter are rebuilt whenever the
        // fragment returns to the foreground.
        if (!isTablet()) {
            mLoadDataTask = new LoadDataTask(mActivity, this, mLlLoading);
            mLoadDataTask.execute();
        }
    }

    /**
     * Close swipe view
     */
    public void closeSwipeView(boolean pSmooth) {
        // Safe to call before the adapter exists, such as on an early scroll, because the null
        // check skips it.
        if (mAirfieldAdapter != null && mAirfieldAdapter.getSwipeLayoutShown()) {
            mAirfieldAdapter.closeSwipe(pSmooth);
        }
    }

    @Override
    public void onDelete(final View pView, final AirfieldPilotCountryModel pModel, final int pIndex) {
        // Close current swipe layout
        closeSwipeView(true);

        // Check is this airfield is used in flight table or not ?
        if (mDatabaseManager.isAirfieldUsedInFlight(pModel.getAirfieldPilot().getAFCode())) {
            // An airfield used by a flight cannot be deleted. The user only gets an explanatory
            // dialog and the lists stay untouched.
            String airfieldName = pModel.getAirfieldPilot().getAFName();
            MccDialog.getOkAlertDialog(mActivity, R.string.msg_title_delete_airfield,
                    String.format(getString(R.string.msg_cannot_delete_airfield), airfieldName)).show();
        } else {
            String airfieldName = pModel.getAirfieldPilot().getAFName();
            MccDialog.getOkDeleteAlertDialog(mActivity, R.string.msg_title_delete_airfield,
                    String.format(getString(R.string.delete_single_airfield_confirm), airfieldName),
                    new MccDialog.MCCDialogCallBack() {
                        @Override
                        public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                            if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                // delete from database
                                mDatabaseManager.deleteAirfieldPilotByObject(pModel.getAirfieldPilot());
                                // The model is removed from both lists so that a later search
                                // reset does not bring the deleted row back.
                                mModelList.remove(pModel);
                                mModelListCopy.remove(pModel);
                                refreshAdapter();

                                // If the deleted airfield is the one shown in AirfieldInfoFragment,
                                // show another airfield there, otherwise do nothing
                                if (mCurrentAirfield.equals(pModel.getAirfieldPilot().getAFCode())
                                        && getRightFragment() instanceof AirfieldInfoFragment) {
                                    // After deletion the later rows shift up by one. Example: with
                                    // 5 rows, deleting index 2 leaves 4 and shows the new index 2,
                                    // the old next row. Deleting index 4 leaves 4 rows, so 4 is
                                    // out of range and index 0 is shown.
                                    if (mModelList.size() > 0) {
                                        // Keep the same position, or the first item if it is out of range
                                        int i = (pIndex <= mModelList.size() - 1)
                                                ? pIndex
                                                : 0;
                                        if (isTablet()) {
                                            mAirfieldAdapter.removeAllItemSelected();
                                            mAirfieldAdapter.setSelectItem(i);
                                            mIndexableListView.setSelection(i);
                                        }

                                        // Set data to the right screen
                                        Bundle b = new Bundle();
                                        b.putString("AirfieldCode",
                                                mModelList.get(i).getAirfieldPilot().getAFCode());
                                        ((AirfieldInfoFragment) getRightFragment()).setAirfieldInfo(b);
                                        // Tracks the newly shown airfield so that later highlight
                                        // updates select it.
                                        mCurrentAirfield = mModelList.get(i).getAirfieldPilot().getAFCode();
                                    } else {
                                        ((AirfieldInfoFragment) getRightFragment()).showAirfieldWaterMark(true);
                                    }
                                }

                                MccDialog.getOkAlertDialog(mActivity,
                                        R.string.msg_title_delete_airfield, R.string.delete_airfield_done).show();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Weather rows are never shown by this list, so the weather delete callback has nothing to do.
     */
    @Override
    public void onDelete(final View pView, Weather pModel, int pIndex) {

    }

    /**
     * Sort airfield list
     * pType = 1: sort by AF_Name
     * pType = 2: sort by ICAO and IATA
     * pType = 3: sort by IATA
     */
    public void sortAirfield(final int pType) {
        // Sorts mModelList in place. Collections.sort is stable, so ties and any pType outside 1
        // to 3, which compares every pair as 0, keep the existing order.
        Collections.sort(mModelList, new Comparator<AirfieldPilotCountryModel>() {
            @Override
            public int compare(AirfieldPilotCountryModel lhs, AirfieldPilotCountryModel rhs) {
                int result = 0;
                AirfieldPilot leftItem = lhs.getAirfieldPilot();
                AirfieldPilot rightItem = rhs.getAirfieldPilot();
                switch (pType) {
                    case 1:
                        // A null AirfieldPilot is treated as an empty name, which sorts before
                        // every other name.
                        String strNameLeft = "";
                        String strNameRight = "";
                        if (leftItem != null) {
                            strNameLeft = leftItem.getAFName();
                        }
                        if (rightItem != null) {
                            strNameRight = rightItem.getAFName();
                        }
                        result = strNameLeft.compareToIgnoreCase(strNameRight);
                        break;
                    case 2:
                        // A missing ICAO code sorts before every code; two missing ones tie on
                        // ICAO and fall through to IATA.
                        if (leftItem.getAFIcao() != null && rightItem.getAFIcao() != null) {
                            result = leftItem.getAFIcao().compareToIgnoreCase(rightItem.getAFIcao());
                        } else {
                            // Boolean.compare puts false before true. Example: a null ICAO against
                            // "EGLL" gives compare(false, true) = -1, so the null one comes first.
                            result = Boolean.compare(leftItem.getAFIcao() != null, rightItem.getAFIcao() != null);
                        }

                        // If ICAO value is same then compare by IATA
                        if (result == 0) {
                            // An empty IATA string counts as missing here, just as null does.
                            if (!TextUtils.isEmpty(leftItem.getAFIata()) && !TextUtils.isEmpty(rightItem.getAFIata())) {
                                result = leftItem.getAFIata().compareToIgnoreCase(rightItem.getAFIata());
                            } else {
                                // A missing IATA sorts before every code, so the order stays
                                // consistent; two missing ones are equal.
                                result = Boolean.compare(!TextUtils.isEmpty(leftItem.getAFIata()), !TextUtils.isEmpty(rightItem.getAFIata()));
                            }
                        }
                        break;
                    case 3:
                        String strIataLeft = null;
                        String strIataRight = null;
                        if (leftItem != null) {
                            strIataLeft = leftItem.getAFIata();
                        }
                        if (rightItem != null) {
                            strIataRight = rightItem.getAFIata();
                        }
                        // An empty or null left IATA sorts before any non-null right one. Example:
                        // "".compareToIgnoreCase("LHR") is -3. When both are null the result stays
                        // 0.
                        if (TextUtils.isEmpty(strIataLeft) && strIataRight != null) {
                            // Left IATA is less than right
                            result = "".compareToIgnoreCase(strIataRight);
                        } else if (TextUtils.isEmpty(strIataRight) && strIataLeft != null) {
                            // Right is less than left
                            result = leftItem.getAFIata().compareToIgnoreCase("");
                        } else if (strIataLeft != null) {
                            // Reached with both codes present, or with a non-null empty left and a
                            // null right; the latter is caught by the branch above first.
                            result = strIataLeft.compareToIgnoreCase(strIataRight);
                        }
                        break;
                }
                return result;
            }
        });
    }

    /**
     * Find position of current selected airfield item
     *
     * @return normally this position is highlighted
     */
    private int getCurrentIndexAfterSort() {
        // Linear search for mCurrentAirfield by code. Example: with codes [A, B, C] and
        // mCurrentAirfield "C" it returns 2. With no match or an empty list it returns 0, so the
        // first row gets highlighted.
        if (mModelList != null) {
            int size = mModelList.size();
            for (int i = 0; i < size; i++) {
                AirfieldPilot airfieldPilot = mModelList.get(i).getAirfieldPilot();
                if (mCurrentAirfield != null && airfieldPilot != null && airfieldPilot.getAFCode() != null) {
                    if (mCurrentAirfield.equals(airfieldPilot.getAFCode())) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    @Nullable
    @OnClick({R.id.ibMenu, R.id.rlBackIcon, R.id.btn_bottom1, R.id.btn_bottom2,
            R.id.btn_bottom3, R.id.btn_bottom4, R.id.btnCancel})
    public void onClick(View pView) {
        // One handler serves every bound button, dispatching on view ID.
        switch (pView.getId()) {
            case R.id.ibMenu:
                toggleMenu();
                break;
            case R.id.rlBackIcon:
                // The back icon closes the fragment only in picker mode.
                if (mViewType == 2) {
                    finishFragment();
                }
                break;
            case R.id.btn_bottom1:
                callAddAirfield();
                break;
            case R.id.btn_bottom2:
                callNavigationFragment();
                break;
            case R.id.btn_bottom3:
                // The highlight is restored after sorting because the tracked airfield has moved
                // to a new index.
                processSort();
                updateHighLightPos();
                break;
            case R.id.btn_bottom4:
                deleteAll();
                break;
            case R.id.btnCancel:
                cancelSearch();
                break;
        }
    }

    /**
     * Handle cancel action when user click on Cancel button in search edittext
     */
    public void cancelSearch() {
        // mIsSearch is cleared before setText, so the text-change callback this triggers only
        // restores the list and does not query the database.
        mIsSearch = false;
        mEdtSearch.setText("");
        mEdtSearch.clearFocus();
        // showCompleteListAgain appends, so the list must be emptied first or rows would be
        // duplicated.
        mModelList.clear();
        showCompleteListAgain();
        refreshAdapter();
        updateHighLightPos();
    }

    /**
     * Handle "Navigation" button click
     */
    public void callNavigationFragment() {
        if (isTablet()) {
            Fragment fragment = getRightFragment();
            // Nothing is done if navigation is already in the right pane. Any other right fragment
            // except airfield info is closed before the replacement.
            if (fragment == null || !(fragment instanceof AirfieldNavigationFragment)) {
                if (isOtherThanAirfieldInfoFragment(fragment)) {
                    finishFragment();
                }
                replaceFragmentTablet(R.id.rightContainerFragment, AirfieldNavigationFragment.class, true);
            }
        } else {
            replaceFragment(R.id.fragmentMain, AirfieldNavigationFragment.class, true);
        }
    }

    /**
     * Handle "+" button click.
     * Opens AirfieldAddFragment, whose callback (addNewAirfieldToUserDb) adds the airfield
     * to the airfield pilot table and refreshes the list
     */
    public void callAddAirfield() {
        // Override callback when new airfield has been added.
        AirfieldAddFragment airfieldAddFragment = new AirfieldAddFragment();
        airfieldAddFragment.setAddNewAirfieldCallback(new IAirfieldCallback() {
            @Override
            public void addNewAirfieldToUserDb(Airfield pAirfield) {
                // A false result means the copy into the pilot table failed, which only shows a
                // toast.
                if (mDatabaseManager.copyAirfieldToPilotDb(pAirfield)) {
                    // Insert new airfield successfully to Airfield table
                    // The new airfield by its code, with its country; none when it has no country.
                    AirfieldPilotCountryModel model = mDatabaseManager.getAirfieldCountryFromCode(pAirfield.getAFCode());
                    if (model == null) {
                        // If list is hidden by filter type, don't do anything when new item have been added
                    } else {
                        // In picker mode the lists are left as they are; the new airfield is
                        // handled by the screen that opened the add form.
                        if (mViewType != 2) {
                            // Add new item to airfield list
                            mModelList.add(model);
                            mModelListCopy.add(model);

                            // Refresh airfield adapter without delay time
                            refreshAdapter();

                            // Sort list
                            sortAirfield(mSortType);
                            if (mAirfieldAdapter != null) {
                                mAirfieldAdapter.notifyDataSetChanged();
                            }

                            // Set current airfield to new airfield
                            mCurrentAirfield = pAirfield.getAFCode();

                            // Update highlight position
                            updateHighLightPos();

                            // Set data to AirfieldInfo
                            if (isTablet()) {
                                Bundle b = new Bundle();
                                b.putString("AirfieldCode", mCurrentAirfield);
                                Fragment fragmentAirfieldInfo = getRightFragment();

                                // Need to close AirfieldEmptyFragment, otherwise back button will not work as expected
                                if (isOtherThanAirfieldInfoFragment(fragmentAirfieldInfo)) {
                                    finishFragment();
                                }
                                if (fragmentAirfieldInfo != null && fragmentAirfieldInfo instanceof AirfieldInfoFragment) {
                                    ((AirfieldInfoFragment) fragmentAirfieldInfo).setAirfieldInfo(b);
                                } else {
                                    replaceFragment(R.id.rightContainerFragment, AirfieldInfoFragment.class, b, false);
                                }
                            } else {
                                // The position is computed now, after sorting, and applied 500 ms
                                // later so that the list has laid out the new row first.
                                final int newPosition = getCurrentIndexAfterSort();

                                // Post a Runnable to force selection to the list when new item has been added to list
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIndexableListView.setSelection(newPosition);
                                    }
                                }, 500);
                            }
                        }
                    }
                } else {
                    Utils.showToast(mActivity, "Failed to add new airfield");
                }
            }
        });

        // Check current screen is using for add flight screen.
        // If true, add "FlagIsFromOtherScreen" and boolean AirfieldBooleanIsDep to the bundle
        if (mViewType == 2) {
            // Picker mode tells the add form it came from another screen, and forwards whether
            // departure or arrival is being chosen. This relies on this fragment having arguments.
            Bundle b = new Bundle();
            b.putBoolean("FlagIsFromOtherScreen", true);
            b.putBoolean("AirfieldBooleanIsDep", getArguments().getBoolean("AirfieldBooleanIsDep"));
            airfieldAddFragment.setArguments(b);
        }

        // View type = 1: normal airfieldListFragment,
        // viewType = 2: new airfield will be set to departure/arrival in FlightAddFragment
        if (isTablet()) {
            Fragment fragment = getRightFragment();
            if (fragment == null || !(fragment instanceof AirfieldAddFragment)) {
                // In picker mode the current right pane is kept under the add form rather than
                // closed.
                if (mViewType != 2) { // viewType = 2: using in FlightAdd screen
                    if (isOtherThanAirfieldInfoFragment(fragment)) {
                        finishFragment();
                    }
                }
                replaceFragment(R.id.rightContainerFragment, airfieldAddFragment, true);
            }
        } else {
            replaceFragment(R.id.fragmentMain, airfieldAddFragment, true);
        }
    }

    /**
     * Check whether a right container fragment is shown that is not AirfieldInfoFragment
     *
     * @param pFragment current right container fragment
     * @return true if right container fragment exists and is not AirfieldInfoFragment
     */
    private boolean isOtherThanAirfieldInfoFragment(Fragment pFragment) {
        return pFragment != null && !(pFragment instanceof AirfieldInfoFragment);
    }

    /**
     * Handle delete all to delete all airfield item in list
     */
    public void deleteAll() {
        // An empty list returns at once without a dialog.
        if (mModelList == null || mModelList.isEmpty()) {
            return;
        }

        // Delete-all is refused while any pilot flight exists, regardless of which airfields those
        // flights use.
        if (mDatabaseManager.getSizeFlightPilot() > 0) {
            MccDialog.getOkAlertDialog(mActivity, R.string.msg_title_delete_airfield,
                    R.string.msg_not_allow_delete_all_airfield).show();
        } else {
            MccDialog.getOkDeleteAllAlertDialog(mActivity, R.string.msg_title_delete_airfield,
                    R.string.msg_allow_delete_all_airfield,
                    new MccDialog.MCCDialogCallBack() {
                        @Override
                        public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                            if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                // Delete all airfield
                                mDatabaseManager.deleteAllAirfieldPilot();
                                mModelList.clear();
                                mModelListCopy.clear();
                                refreshAdapter();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Process sort by type.
     * First: Sort by AF_Name
     * Second: Sort by ICAO and IATA
     * Third: Sort by IATA
     */
    public void processSort() {
        if (mButtonBottom3 != null) {
            // Cycles 1 to 2 to 3 and back to 1, updating the button label each time. Any other
            // value stays as it is.
            switch (mSortType) {
                case 1:
                    mSortType = 2;
                    mButtonBottom3.setText(getString(R.string.text_icao));
                    break;
                case 2:
                    mSortType = 3;
                    mButtonBottom3.setText(getString(R.string.text_iata));
                    break;
                case 3:
                    mSortType = 1;
                    mButtonBottom3.setText(getString(R.string.text_name));
                    break;
            }
            // The choice is saved for the next initView. mSortTypeCurrent is left alone, so a
            // later search reset sorts the restored copy by this new type.
            StorageUtils.writeIntToSharedPref(mActivity, "sort_type", mSortType);
            // Only the displayed list is sorted here; mModelListCopy keeps its load order.
            sortAirfield(mSortType);
            refreshAdapter();
        }
    }

    /**
     * Open the Airfield information screen
     */
    @OnItemClick(R.id.indexableListView)
    public void onItemClick(AdapterView<?> pAdapterView, View pView, int pPosition, long pId) {
        // Swipe layout is open or clicks are disabled, do nothing.
        if (pView instanceof SwipeLayout) {
            SwipeLayout swipeLayout = (SwipeLayout) pView;
            // An open swipe row, or a click disabled by the adapter, swallows the tap so that it
            // does not also open the airfield.
            if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open || !mAirfieldAdapter.isEnableClick()) {
                return;
            }
        }

        // Display AirfieldInfo
        if (mViewType == 1) {
            Bundle b = new Bundle();
            b.putString("AirfieldCode", mModelList.get(pPosition).getAirfieldPilot().getAFCode());
            if (isTablet()) {
                mAirfieldAdapter.removeAllItemSelected();
                mAirfieldAdapter.setSelectItem(pPosition);
                Fragment fragmentAirfieldInfo = getRightFragment();

                // Need to close AirfieldEmptyFragment, otherwise back button will not work as expected
                if (isOtherThanAirfieldInfoFragment(fragmentAirfieldInfo)) {
                    finishFragment();
                }
                if (fragmentAirfieldInfo != null && fragmentAirfieldInfo instanceof AirfieldInfoFragment) {
                    ((AirfieldInfoFragment) fragmentAirfieldInfo).setAirfieldInfo(b);
                } else {
                    replaceFragment(R.id.rightContainerFragment, AirfieldInfoFragment.class, b, false);
                }

                // Recorded only on tablets, where it drives the highlight in the right pane.
                mCurrentAirfield = mModelList.get(pPosition).getAirfieldPilot().getAFCode();
            } else {
                replaceFragment(R.id.fragmentMain, AirfieldInfoFragment.class, b, true);
            }
        }
        // Selection mode. Return the selected airfield to the calling screen
        else if (mViewType == 2) {
            // On tablets the picker returns to normal mode first. If the right pane is navigation
            // or weather, that fragment gets the airfield directly and the method returns.
            if (isTablet()) {
                mViewType = 1;
                refreshAdapter();
                Fragment fragmentNavigation = getRightFragment();
                if (fragmentNavigation != null && fragmentNavigation instanceof AirfieldNavigationFragment) {
                    ((AirfieldNavigationFragment) fragmentNavigation).setSelectedAirfield(mModelList.get(pPosition));
                    return;
                } else {
                    Fragment fragmentWeather = getRightFragment();
                    if (fragmentWeather != null && fragmentWeather instanceof AirfieldWeatherFragment) {
                        ((AirfieldWeatherFragment) fragmentWeather).setSelectedAirfieldFromAirfieldInfo(mModelList.get(pPosition));
                        return;
                    }
                }
            }

            mEdtSearch.clearFocus();
            // Hide soft keyboard
            InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before leaving so that it does not stay over the screen being
            // returned to.
            in.hideSoftInputFromWindow(mEdtSearch.getWindowToken(), 0);

            Bundle b = getArguments();
            if (b != null) {
                boolean isDep = b.getBoolean("AirfieldBooleanIsDep", false);
                boolean isFromWeatherList = b.getBoolean("from_weather_list", false);
                // The weather screen is updated on every phone, but on tablets only when the
                // picker was opened from the weather list.
                if ((isFromWeatherList && isTablet()) || !isTablet()) {
                    AirfieldWeatherFragment fragmentWeather = (AirfieldWeatherFragment) getFragment(AirfieldWeatherFragment.class);
                    if (fragmentWeather != null) {
                        fragmentWeather.setSelectedAirfield(mModelList.get(pPosition));
                        finishFragment();
                    }
                }

                // Set airfield to FlightAddFragment
                FlightAddFragment fragment = (FlightAddFragment) getFragment(FlightAddFragment.class);
                // Flight add takes precedence, and the logbook list is tried only when no flight
                // add fragment is found. Navigation is then checked independently of both.
                if (fragment != null) {
                    fragment.setSelectedAirfield(isDep, mModelList.get(pPosition).getAirfieldPilot().getAFCode());
                    finishFragment();
                } else {
                    // Set airfield to LogbookListFragment
                    LogbookListFragment logbookListFragment = (LogbookListFragment) getFragment(LogbookListFragment.class);
                    if (logbookListFragment != null) {
                        logbookListFragment.setSelectedAirfield(mModelList.get(pPosition).getAirfieldPilot().getAFCode());
                        finishFragment();
                    }
                }

                // Set airfield to AirfieldNavigationFragment
                AirfieldNavigationFragment fragmentNavigation = (AirfieldNavigationFragment) getFragment(AirfieldNavigationFragment.class);
                if (fragmentNavigation != null) {
                    fragmentNavigation.setSelectedAirfield(mModelList.get(pPosition));
                    finishFragment();
                }
            }
        }
    }

    /**
     * Do search when user enter text to search textbox
     */
    @OnTextChanged(R.id.edtSearch)
    public void onTextChanged(CharSequence pText) {
        if (mIsSearch) {
            // An empty box restores the full list instead of querying.
            if (pText.length() == 0) {
                // If search textbox is empty then show complete list again
                mModelList.clear();
                showCompleteListAgain();
            } else {
                // Otherwise search airfield in search list and display them in list
                String strSearch = pText.toString().trim();
                mModelList.clear();
                // Text of only spaces trims to empty and also restores the full list. Example: "
                // " gives strSearch "".
                if (strSearch.length() > 0) {
                    // The query result replaces mModelList with a new list, so the clear above
                    // applies only to the previous list object.
                    mModelList = mDatabaseManager.getAirfieldPilotToCountry(strSearch);
                    sortAirfield(mSortType);
                } else {
                    showCompleteListAgain();
                }
            }
        } else {
            // With mIsSearch false, non-empty text leaves the list as it is for this one change.
            if (pText.length() == 0) {
                mModelList.clear();
                showCompleteListAgain();
            }
        }

        refreshAdapter();
        updateHighLightPos();
        mIsSearch = true;
    }

    /**
     * Update highlight position when searching text has changed
     */
    private void updateHighLightPos() {
        Fragment fragment = getRightFragment();
        // Highlighting applies only on tablets with a loaded, non-empty list and a right pane
        // showing something other than AirfieldEmptyFragment.
        if (isTablet() && mAirfieldAdapter != null
                && mModelList != null && !mModelList.isEmpty() && fragment != null && !(fragment instanceof AirfieldEmptyFragment)) {
            mAirfieldAdapter.removeAllItemSelected();
            int newPosition = getCurrentIndexAfterSort();
            mAirfieldAdapter.setSelectItem(newPosition);
            mIndexableListView.setSelection(newPosition);
        }
    }

    /*
     * Show complete list again
     */
    public void showCompleteListAgain() {
        // Appends the copy, so every caller clears mModelList first.
        mModelList.addAll(mModelListCopy);
        // mModelListCopy keeps the order from the last load. It is sorted again only when the sort
        // type differs from the one that load used.
        if (mSortType != mSortTypeCurrent) {
            sortAirfield(mSortType);
        }
    }

    /**
     * Refresh airfield adapter when getting {@link AirfieldPilot} from local database
     */
    public void refreshAdapter() {
        // Does nothing before end has built the adapter. After that, it pushes the current sort,
        // display and mode settings together with the current list, then updates the count label.
        if (mAirfieldAdapter != null) {
            mAirfieldAdapter.setSortType(mSortType);
            mAirfieldAdapter.setDisplayType(mDisplayType);
            mAirfieldAdapter.setSelectMode(mViewType == 2);
            mAirfieldAdapter.refreshAirfieldAdapter(mModelList);
            setTextSizeAirfield();
        }
    }

    /**
     * Show the number of airfields in the list
     */
    public void setTextSizeAirfield() {
        // A null or empty list shows "0".
        int size = 0;
        if (mModelList != null && !mModelList.isEmpty()) {
            size = mModelList.size();
        }
        mTvNumber.setText(size + "");
    }
}
