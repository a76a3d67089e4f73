/*
 * Shows the user's flight currencies as a list. Each entry gets a status colour and an expiry
 * sentence derived from its expiry date and warning period, and the most urgent entries are sorted
 * to the top. On creation the fragment binds its views, sets the title, and starts a LoadDataTask
 * that receives this fragment as its callback. doWork reads the rows from the database and
 * annotates and sorts them in mCurrencies. end then hands that same list to the adapter.
 * Swipe-to-delete removes a row from the database first and then from the shared list, and the
 * count label is refreshed after both loading and deletion.
 */
package net.valnotec.fragments;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import net.valnotec.R;
import net.valnotec.adapters.CurrenciesAdapter;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.IAsyncTaskCallback;
import net.valnotec.interfaces.ISwipeLayoutCurrencyCallback;
import net.valnotec.tasks.LoadDataTask;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.utilities.Utils;
import net.valnotec.widgets.IndexableListView;

public class CurrenciesFragment extends BaseMCCFragment implements IAsyncTaskCallback, ISwipeLayoutCurrencyCallback {

    @Bind(R.id.indexableListView)
    IndexableListView mIndexableListView;

    @Bind(R.id.llLoading)
    LinearLayout mLlLoading;

    @Nullable
    @Bind(R.id.tv_title)
    TextView mTvSubTitle;

    @Nullable
    @Bind(R.id.tvLastUpdate)
    TextView mTvLastUpdate;

    @Bind(R.id.tvTitle)
    TextView mTvTitle;

    @Bind(R.id.tvNumber)
    TextView mTvNumber;

    private DatabaseManager mDatabaseManager;
    private CurrenciesAdapter mCurrenciesAdapter;
    private List<Currencies> mCurrencies;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        // Tablets get their own content layout. That layout is where the optional subtitle and
        // last-update views are expected to be.
        return isTablet() ? R.layout.fragment_currencies_tablet : R.layout.fragment_currencies;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        // Binds against the whole view container, not just pContentView, so lookups can reach
        // views outside the content area, such as the menu button.
        ButterKnife.bind(this, mViewContainer);

        mDatabaseManager = DatabaseManager.getInstance(mActivity);
        initView();

        Utils.saveDateFlagCurrencyToMemory(mActivity, true);

        // The loading view is passed to the task along with this callback object.
        LoadDataTask loadDataTask = new LoadDataTask(mActivity, this, mLlLoading);
        loadDataTask.execute();
    }

    /**
     * On tablets the title is hidden and the text goes into the subtitle, if that view exists. On
     * phones the main title shows it.
     */
    private void initView() {
        if (isTablet()) {
            mTvTitle.setVisibility(View.GONE);

            if (mTvSubTitle != null) {
                mTvSubTitle.setText(R.string.text_flight_currencies);
            }
        } else {
            mTvTitle.setText(R.string.text_flight_currencies);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void doWork() {
        mCurrencies = mDatabaseManager.listAllCurrencies();

        Date currentDate = DateTimeUtils.getCurrentDate();
        if (currentDate != null && mCurrencies != null) {
            for (Currencies item : mCurrencies) {
                // Recreated for each item because the warning branch adds days to it in place.
                Calendar calendar = DateTimeUtils.getCurrentCalendar("");
                String strExpDate = item.getExpDate();
                // Entries with an empty or "0" expiry date are skipped, so their stored colour
                // code and text stay unchanged.
                if (!TextUtils.isEmpty(strExpDate) && !"0".equalsIgnoreCase(strExpDate)) {
                    try {
                        Date expDate = DateTimeUtils.getDateFromCalendar(strExpDate);

                        String strText = "";
                        // An expiry before now is shown as expired with colour code "2". The same
                        // colour is used when the dates compare exactly equal.
                        if (currentDate.compareTo(expDate) > 0) {
                            item.setColorCode("2");
                            strText = item.getText() + " " + String.format(getResources().getString(R.string.text_currency_has_expired_date), DateTimeUtils.formatDateToString(expDate));
                        } else if (currentDate.compareTo(expDate) == 0) {
                            item.setColorCode("2");
                            strText = item.getText() + " " + getResources().getString(R.string.text_currency_expires_today);
                        } else {
                            // If the warning period cannot be parsed it stays 0, so only an
                            // already-reached expiry counts as a warning.
                            int warnPeriod = 0;
                            try {
                                warnPeriod = Integer.parseInt(item.getWarnPeriod());
                            } catch (NumberFormatException nfe) {
                                nfe.printStackTrace();
                            }

                            Calendar caExp = DateTimeUtils.getCurrentCalendar(strExpDate);
                            // The calendar now holds today plus warnPeriod days. For example, with
                            // a warnPeriod of 30 and an expiry 20 days away, the expiry falls
                            // within that window and the item gets colour "1".
                            calendar.add(Calendar.DATE, warnPeriod);

                            // Expiry falls within the warning period
                            if (caExp.getTime().compareTo(calendar.getTime()) <= 0) {
                                Calendar caToDay = Calendar.getInstance(TimeZone.getDefault());
                                long toDay = caToDay.getTimeInMillis();
                                long alertFromNow = caExp.getTimeInMillis() - toDay;
                                // Integer division truncates toward zero and 1 is added. An expiry
                                // 36 hours away therefore reports 1 + 1 = 2 days, and one 10 hours
                                // away reports 1.
                                long days = alertFromNow / (1000 * 60 * 60 * 24) + 1;

                                item.setColorCode("1");
                                strText = item.getText() + " " + String.format(getResources().getString(R.string.text_currency_expires_in), days, DateTimeUtils.formatDateToString(expDate));
                            } else {
                                item.setColorCode("0");
                                strText = item.getText() + " " + String.format(getResources().getString(R.string.text_currency_valid_until), DateTimeUtils.formatDateToString(expDate));
                            }
                        }

                        if (!TextUtils.isEmpty(strText)) {
                            item.setText(strText);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        // Sort by color code, highest first
        Collections.sort(mCurrencies, new Comparator<Currencies>() {
            @Override
            public int compare(Currencies item1, Currencies item2) {
                int colorCode1, colorCode2;
                colorCode1 = colorCode2 = 0;

                try {
                    colorCode1 = Integer.parseInt(item1.getColorCode());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                try {
                    colorCode2 = Integer.parseInt(item2.getColorCode());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Sorts in descending order, so codes 2, 0, 1 become 2, 1, 0. Codes that cannot be
                // parsed count as 0. Collections.sort is stable, so equal codes keep their
                // database order.
                return colorCode1 < colorCode2 ? 1 : colorCode1 == colorCode2 ? 0 : -1;
            }
        });
    }

    @Override
    public void end() {
        // Only layouts that include the last-update view show the time of the last sync. A missing
        // stored time falls back to 0 before formatting.
        if (mTvLastUpdate != null) {
            String dateLastSync = DateTimeUtils.getDateLastSync(StorageUtils.getLongFromSharedPref(mActivity, "time_last_update", 0));
            mTvLastUpdate.setText(getResources().getString(R.string.text_currency_last_update) + "  " + dateLastSync);
        }

        setTextSizeCurrencies();

        // The adapter is built on the same list object that doWork filled, which is also the list
        // onDelete later shrinks.
        mCurrenciesAdapter = new CurrenciesAdapter(mCurrencies, mActivity);

        mIndexableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state closes a row that is swiped open.
                closeSwipeView(true);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Registers this fragment so the adapter's swipe actions reach onDelete.
        mCurrenciesAdapter.setISwipeLayoutCallback(this);

        mIndexableListView.setAdapter(mCurrenciesAdapter);
        mIndexableListView.setFastScrollEnabled(true);
    }

    @Override
    public void onDelete(View pView, Currencies pModel, int pIndex) {
        closeSwipeView(true);

        boolean result = mDatabaseManager.deleteCurrency(pModel.getId());
        if (result) {
            mCurrencies.remove(pModel);

            setTextSizeCurrencies();
            mCurrenciesAdapter.refreshCurrenciesAdapter(mCurrencies);
        }
    }

    /**
     * Safe to call before end has created the adapter; it does nothing until a swipe row is
     * actually shown.
     */
    public void closeSwipeView(boolean pSmooth) {
        if (mCurrenciesAdapter != null && mCurrenciesAdapter.getSwipeLayoutShown()) {
            mCurrenciesAdapter.closeSwipe(pSmooth);
        }
    }

    @OnClick(R.id.ibMenu)
    public void onClick(View pView) {
        toggleMenu();
    }

    /**
     * Shows 0 when the list has not been loaded yet.
     */
    public void setTextSizeCurrencies() {
        int num = 0;
        if (mCurrencies != null) {
            num = mCurrencies.size();
        }

        mTvNumber.setText("" + num);
    }
}
