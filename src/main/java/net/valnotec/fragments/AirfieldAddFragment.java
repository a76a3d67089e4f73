/*
 * Lets the user type an airfield code and looks it up in the database when MccEditText reports its
 * keyboard hidden. The result panel shows the match's codes, name and country. On confirm, the
 * match goes to a callback and to whichever earlier screen asked for it. onCreateFragment binds
 * the views, then initView configures them and installs the lookup listener. mAirfield is the
 * shared state: the lookup sets it, any text edit clears it, and the confirm button reads it.
 * Arguments decide whether confirming hands the code back to FlightAddFragment,
 * AirfieldNavigationFragment or AirfieldWeatherFragment.
 */
package net.valnotec.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.valnotec.R;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.CountryGeo;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.IAirfieldCallback;
import net.valnotec.utilities.KeyboardUtils;
import net.valnotec.widgets.MccEditText;

/**
 * Class add airfield to Database
 */
public class AirfieldAddFragment extends BaseMCCFragment {
    /*View*/
    @Bind(R.id.ibMenu)
    ImageButton mIbMenu;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.edt_add_airfield)
    MccEditText mEdtAddAirfield;
    @Bind(R.id.tvAirfieldCode)
    TextView mTvAirfieldCode;
    @Bind(R.id.tvAirfieldName)
    TextView mTvAirfieldName;
    @Bind(R.id.tvCountryName)
    TextView mTvCountryName;
    @Bind(R.id.ll_airfield_result)
    LinearLayout mLlResult;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;

    /*Data*/
    private DatabaseManager mDatabaseManager;
    /**
     * Set through setAddNewAirfieldCallback. While it is null, confirmed airfields are not passed
     * on.
     */
    private IAirfieldCallback mIAirfieldCallback;
    /**
     * Read from the "FlagIsFromOtherScreen" argument. When false, confirming only closes this
     * fragment.
     */
    private boolean isFromOtherScreen;
    /**
     * Read from the "AirfieldBooleanIsDep" argument and only forwarded to
     * FlightAddFragment.setSelectedAirfield.
     */
    private boolean isDep;
    /**
     * The last successful lookup. It is null before any lookup, after a miss, and after every edit
     * of the text.
     */
    private Airfield mAirfield;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_add_edit_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_airfield_add;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        // Binding has to precede initView, which uses the bound fields straight away.
        ButterKnife.bind(this, mViewContainer);
        KeyboardUtils.hideKeyboard(mActivity, pContentView);
        initView();
    }

    /**
     * Init Views
     */
    private void initView() {
        mEdtAddAirfield.requestFocus();
        KeyboardUtils.showKeyboard(getActivity());


        // Without arguments both flags keep their default of false.
        Bundle b = getArguments();
        if (b != null) {
            isFromOtherScreen = b.getBoolean("FlagIsFromOtherScreen", false);
            isDep = b.getBoolean("AirfieldBooleanIsDep", false);
        }

        if (isTablet()) {
            mEdtAddAirfield.requestFocus();
            KeyboardUtils.showKeyboard(mEdtAddAirfield);
        }

        mTvCancel.setVisibility(View.VISIBLE);
        mIbMenu.setVisibility(View.GONE);
        mTvTitle.setText(R.string.add_airfield_title);

        mDatabaseManager = new DatabaseManager(mActivity);

        // The result panel stays hidden until a lookup finds an airfield.
        mLlResult.setVisibility(View.GONE);
        mEdtAddAirfield.setOnEditTextImeBackListener(new MccEditText.EditTextImeBackListener() {
            @Override
            public void onHideKeyboard(MccEditText pEditText) {
                String textSearch = pEditText.getText().toString();
                // Only 3- or 4-character input is looked up, for example "ABC" or "ABCD". Other
                // lengths, and codes with no match, leave the panel hidden.
                if (textSearch.length() == 3 || textSearch.length() == 4) {
                    mAirfield = mDatabaseManager.getAirfieldFromIataOrIcao(textSearch);
                    if (mAirfield != null) {
                        mLlResult.setVisibility(View.VISIBLE);
                        // Either code may be empty. ICAO "ABCD" with IATA "ABC" shows "ABCD -
                        // ABC"; if one is empty, only the other is shown.
                        if (TextUtils.isEmpty(mAirfield.getAFICAO())) {
                            mTvAirfieldCode.setText(mAirfield.getAFIATA());
                        } else if (TextUtils.isEmpty(mAirfield.getAFIATA())) {
                            mTvAirfieldCode.setText(mAirfield.getAFICAO());
                        } else {
                            mTvAirfieldCode.setText(mAirfield.getAFICAO() + " - " + mAirfield.getAFIATA());
                        }
                        mTvAirfieldName.setText(mAirfield.getAFName());

                        CountryGeo countryGeo = mDatabaseManager.getCountryFromCountryCode(mAirfield.getAFCountry().toString());
                        // An unknown country code blanks the name so no earlier airfield's country
                        // lingers.
                        if (countryGeo != null) {
                            mTvCountryName.setText(countryGeo.getCountryName());
                        } else {
                            mTvCountryName.setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * This also fires when iv_clear empties the box, so clearing drops the result too.
     */
    @OnTextChanged(R.id.edt_add_airfield)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit hides the result and drops its airfield until the next keyboard dismiss runs a
        // new lookup.
        mLlResult.setVisibility(View.GONE);
        mAirfield = null;
    }

    /**
     * Init interface callback
     *
     * @param pIAirfieldCallback: Callback
     */
    public void setAddNewAirfieldCallback(IAirfieldCallback pIAirfieldCallback) {
        // The callback is read only when the confirm button is tapped, so it can be set any time
        // before that.
        mIAirfieldCallback = pIAirfieldCallback;
    }

    /**
     * CLick view
     *
     * @param pView: Button tap
     */
    @Nullable
    @OnClick({R.id.iv_clear, R.id.tv_cancel, R.id.btnRight, R.id.tv_action_bar_right})
    public void onClick(View pView) {
        switch (pView.getId()) {
            case R.id.iv_clear:
                mEdtAddAirfield.getText().clear();
                break;
            case R.id.tv_cancel:
                KeyboardUtils.hideKeyboard(mActivity);
                finishFragment();
                break;
            case R.id.tv_action_bar_right:
                KeyboardUtils.hideKeyboard(mActivity);
                // With no looked-up airfield nothing is stored, and the branch below falls through
                // to a single finishFragment.
                if (mAirfield != null) {
                    // Airfields whose AFCode is already stored are not passed to the callback
                    // again.
                    boolean result = mDatabaseManager.isAirfieldExist(mAirfield.getAFCode());
                    if (!result && mIAirfieldCallback != null) {
                        mIAirfieldCallback.addNewAirfieldToUserDb(mAirfield);
                    }
                }

                // The number of finishFragment calls depends on the receiver. The
                // FlightAddFragment branch always makes two calls. The navigation branch makes two
                // on phones and one on tablets. The weather branch makes one only on a tablet
                // whose left fragment is an AirfieldListFragment, and two otherwise. If no
                // receiver is found, there is one call.
                if (isFromOtherScreen) {
                    FlightAddFragment fragment = (FlightAddFragment) getFragment(FlightAddFragment.class);
                    if (fragment != null && mAirfield != null) {
                        fragment.setSelectedAirfield(isDep, mAirfield.getAFCode());
                        finishFragment();
                        finishFragment();
                    } else {
                        AirfieldNavigationFragment fragmentNavigation = (AirfieldNavigationFragment) getFragment(AirfieldNavigationFragment.class);
                        if (fragmentNavigation != null && mAirfield != null) {
                            fragmentNavigation.setSelectedAirfield(mAirfield.getAFCode());
                            finishFragment();
                            // On tablets only this fragment's single finishFragment runs.
                            if (!isTablet()) {
                                finishFragment();
                            }
                        } else {
                            AirfieldWeatherFragment fragmentWeather = (AirfieldWeatherFragment) getFragment(AirfieldWeatherFragment.class);
                            if (fragmentWeather != null && mAirfield != null) {
                                fragmentWeather.setSelectedAirfield(mAirfield.getAFCode());
                                finishFragment();
                                // The second finishFragment is skipped only on a tablet whose left
                                // pane holds an AirfieldListFragment.
                                if (!isTablet() || getLeftFragment() == null || !(getLeftFragment() instanceof AirfieldListFragment)) {
                                    finishFragment();
                                }
                            } else {
                                // Reached when no receiving screen is found or nothing was looked
                                // up.
                                finishFragment();
                            }
                        }
                    }
                } else {
                    finishFragment();
                }
                break;
        }
    }

    @Override
    protected void onKeyBackPress() {
        // Back closes the fragment without saving, like cancel, but without hiding the keyboard
        // first.
        finishFragment();
    }
}
