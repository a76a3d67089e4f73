/*
 * Shows flight-pilot rows as a multi-select list for a duty, lets the user cycle the sort order,
 * and hands the checked flights back to a DutyFragment on back. Startup binds the views, restores
 * the saved sort type in initView, then runs LoadDataTask with this fragment as its callback.
 * doWork reads rows for the sort type, and end builds the LogbookAdapter and marks preselected
 * flight codes. Sort changes are saved under "sort_type_duty" and re-queried directly. On tablets
 * the preselected codes come from initDataListDuty; on phones they come from the "flight_codes"
 * argument.
 */
package net.valnotec.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import net.valnotec.R;
import net.valnotec.adapters.LogbookAdapter;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.FlightPilot;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.IAsyncTaskCallback;
import net.valnotec.models.SubFlightPilotModel;
import net.valnotec.tasks.LoadDataTask;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.widgets.LoadMoreListView;

public class DutyFlightListFragment extends BaseMCCFragment implements IAsyncTaskCallback {

    private List<Flight> mFlightList = new ArrayList<>();
    private List<Flight> mFlightListCopy = new ArrayList<>();
    private List<SubFlightPilotModel> mFlightPilotList = new ArrayList<>();
    private LogbookAdapter mLogbookAdapter;
    private int mTypeScreen;
    private int mSortType;//1: sort 1>31 2: sort 31>1 3: sort 31<1
    private LoadDataTask mLoadDataTask;
    private Bundle mBundle;
    private DatabaseManager mDatabaseManager;
    /**
     * Flight codes to show as already selected; set by initDataListDuty or, on phones, read from
     * the arguments.
     */
    ArrayList<String> listFlightCode;

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.btnSort)
    Button mBtnSort;
    @Bind(R.id.llLoading)
    LinearLayout mLlLoading;
    @Bind(R.id.ibMenu)
    ImageButton mIbMenu;
    /**
     * Optional binding: when the layout has no lvLogbook this stays null.
     */
    @Nullable
    @Bind(R.id.lvLogbook)
    LoadMoreListView mLvLogBook;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        // Reads the arguments while the layout id is requested; a missing key gives SCREEN_DUTY,
        // while a null bundle leaves mTypeScreen at 0.
        mBundle = getArguments();
        if (mBundle != null) {
            mTypeScreen = mBundle.getInt("screen_type", ContainerFragment.SCREEN_DUTY);
        }
        return R.layout.fragment_duty_flight_list;
    }

    @Override
    protected int getFooterResId() {
        return R.layout.layout_bottom_bar_duty_flight;
    }

    @Override
    protected void onCreateFragment(View contentView) throws ParseException {
        // Binding must come first, because initView and the loading task both use the bound views.
        ButterKnife.bind(this, mViewContainer);
        mDatabaseManager = DatabaseManager.getInstance(mActivity);
        initView();
        mLoadDataTask = new LoadDataTask(mActivity, this, mLlLoading);
        mLoadDataTask.execute();
    }

    /**
     * Starts a new LoadDataTask with this fragment as callback, the same path startup uses.
     */
    public void refreshListFlight() {
        mLoadDataTask = new LoadDataTask(mActivity, this, mLlLoading);
        mLoadDataTask.execute();
    }

    public void initView() {
        if (!isTablet()) {
            mIbMenu.setImageResource(R.drawable.ic_back);
        }
        mTvTitle.setText(R.string.flight_duty);
        // Restores the last sort choice, defaulting to 1; a stored value outside 1 to 3 leaves the
        // button text unchanged but is still passed to the activity.
        mSortType = StorageUtils.getIntFromSharedPref(mActivity, "sort_type_duty", 1);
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
        mActivity.setFlightLogbookSortType(mSortType);
    }

    @Override
    public void start() {
    }

    @Override
    public void doWork() {
        // Replaces the list with rows for the current sort type; end reads this result.
        mFlightPilotList.clear();
        mFlightPilotList = mDatabaseManager.getAllFlightPilots(mSortType);
    }

    @Override
    public void end() {
        mFlightListCopy.addAll(mFlightList);
        // The adapter takes both lists; refreshAdapter later pushes new data through it instead of
        // building another.
        mLogbookAdapter = new LogbookAdapter(mActivity, mFlightList, mFlightPilotList);
        mLogbookAdapter.setTypeScreen(mTypeScreen);
        // Marks preselected flight codes on the new adapter before it is attached to the list.
        setFlightCodeSelected();
        mLvLogBook.setAdapter(mLogbookAdapter);
        mLvLogBook.setFastScrollEnabled(true);
        // Multiple choice lets several flights be checked for one duty.
        mLvLogBook.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    private void setFlightCodeSelected() {
        // Phones take the codes from the launch arguments each time; tablets keep what
        // initDataListDuty gave, or an empty list, so the adapter never receives null on that
        // path.
        if (!isTablet()) {
            listFlightCode = mBundle.getStringArrayList("flight_codes");
            mLogbookAdapter.setFlightCodeSelected(listFlightCode);
        } else {
            if (listFlightCode == null) {
                listFlightCode = new ArrayList<>();
            }
            mLogbookAdapter.setFlightCodeSelected(listFlightCode);
        }

    }

    @Nullable
    @OnClick({R.id.ibMenu, R.id.btnSort})
    public void onClick(View view) {
        // The menu button doubles as back on phones, matching the back icon set in initView.
        switch (view.getId()) {
            case R.id.ibMenu:
                if (isTablet()) {
                    toggleMenu();
                } else {
                    onKeyBackPress();
                }
                break;
            case R.id.btnSort:
                processSortFlight();
                break;
        }
    }

    public void processSortFlight() {
        // Cycles the sort type 1 to 2 to 3 to 1; for example a stored 3 becomes 1 and the button
        // shows the 1>31 label.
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
        // The new type is saved so initView restores it next time, then the rows are re-read here
        // directly rather than through LoadDataTask.
        StorageUtils.writeIntToSharedPref(mActivity, "sort_type_duty", mSortType);
        mFlightPilotList = mDatabaseManager.getAllFlightPilots(mSortType);
        refreshAdapter();
    }

    public void refreshAdapter() {
        // Does nothing until end has created the adapter, so sorting before loading only updates
        // the stored type.
        if (mLogbookAdapter != null && mFlightPilotList != null) {
            mLogbookAdapter.refreshLogbookAdapter(mFlightList, mFlightPilotList);
        }
    }

    @Override
    public void onKeyBackPress() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // The duty screen is found by its class-name tag; if it is absent, the selection is
        // dropped.
        DutyFragment fragment = (DutyFragment) fm.findFragmentByTag(DutyFragment.class.getName());
        // Before the list has loaded no choice was made, and the duty stays as it was.
        if (fragment != null && mLogbookAdapter != null) {
            List<FlightPilot> flightPilots = new ArrayList<>();
            if (mLogbookAdapter.getCount() > 0) {
                FlightPilot flightPilot;
                // Each checked row's flight code is resolved to a FlightPilot from the database,
                // in list order; for example rows 0 and 2 checked give two entries.
                for (int i = 0; i < mLogbookAdapter.getCount(); i++) {
                    SubFlightPilotModel row = (SubFlightPilotModel) mLogbookAdapter.getItem(i);
                    if (row.isSelected()){
                        flightPilot = mDatabaseManager.getFlightByFlightCode(row.getFlightCode());
                        flightPilots.add(flightPilot);
                    }
                }
            }
            // An empty list is passed when no row is checked.
            fragment.setSelectedFlights(flightPilots);
        }

        // Runs whether or not a result was handed over.
        finishFragment();
        super.onKeyBackPress();
    }

    /**
     * Stores the codes and reapplies the selection to the existing adapter; on phones
     * setFlightCodeSelected replaces them with the argument list.
     */
    public void initDataListDuty(ArrayList<String> listFlightCode) {
        this.listFlightCode = listFlightCode;
        setFlightCodeSelected();
        refreshAdapter();
    }
}
