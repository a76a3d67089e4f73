/*
 * Shows the flight-setup screen: a list of ItemFlightConfigure rows whose checked state says
 * whether each flight field is logged, kept in persistent storage. onCreateFragment binds the
 * views, obtains the DatabaseManager and calls initView. initView registers this fragment as each
 * row's dual-check callback and restores every row's state, from shared preferences for most rows
 * and from database setting 7 for off/on block. Changes then arrive through onClick, from the
 * binder's click listeners, or through dualCheck, from the widgets, and both write the new value
 * back under the same key. Six pairs of rows are linked, so changing one sets its partner and both
 * share one stored flag.
 */
package net.valnotec.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.valnotec.R;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.utilities.KeyboardUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.widgets.ItemFlightConfigure;

/**
 * Implementing ItemFlightConfigure.OnCheckedCB lets each row report state changes back to this
 * fragment through dualCheck once initView has registered it with setDualCheck.
 */
public class FlightConfigFragment extends BaseMCCFragment implements ItemFlightConfigure.OnCheckedCB {

    @Bind(R.id.item_configure_departure_airfield)
    ItemFlightConfigure mItemConfigureDepartureAirfield;
    @Bind(R.id.item_configure_arrival_airfield)
    ItemFlightConfigure mItemConfigureArrivalAirfield;
    @Bind(R.id.item_configure_off_block)
    ItemFlightConfigure mItemConfigureOffBlock;
    @Bind(R.id.item_configure_on_block)
    ItemFlightConfigure mItemConfigureOnBlock;
    @Bind(R.id.item_configure_fuel)
    ItemFlightConfigure mItemConfigureFuel;
    @Bind(R.id.item_configure_fuel_used)
    ItemFlightConfigure mItemConfigureFuelUsed;
    @Bind(R.id.item_configure_landing)
    ItemFlightConfigure mItemConfigureLanding;
    @Bind(R.id.item_configure_take_off)
    ItemFlightConfigure mItemConfigureTakeOff;
    @Bind(R.id.item_configure_today)
    ItemFlightConfigure mItemConfigureToday;
    @Bind(R.id.item_configure_tonight)
    ItemFlightConfigure mItemConfigureTonight;
    @Bind(R.id.item_configure_ldg_day)
    ItemFlightConfigure mItemConfigureLdgDay;
    @Bind(R.id.item_configure_ldg_night)
    ItemFlightConfigure mItemConfigureLdgNight;
    @Bind(R.id.item_configure_sign_box)
    ItemFlightConfigure mItemConfigureSignBox;
    @Bind(R.id.item_configure_sign_pen)
    ItemFlightConfigure mItemConfigureSignPen;
    @Bind(R.id.item_configure_date)
    ItemFlightConfigure mItemConfigureDate;
    @Bind(R.id.item_configure_aircraft)
    ItemFlightConfigure mItemConfigureAircraft;
    @Bind(R.id.item_configure_flight_number)
    ItemFlightConfigure mItemConfigureFlightNumber;
    @Bind(R.id.item_configure_total_time)
    ItemFlightConfigure mItemConfigureTotalTime;
    @Bind(R.id.item_configure_pic)
    ItemFlightConfigure mItemConfigurePic;
    @Bind(R.id.item_configure_picus)
    ItemFlightConfigure mItemConfigurePicus;
    @Bind(R.id.item_configure_copilot)
    ItemFlightConfigure mItemConfigureCoPilot;
    @Bind(R.id.item_configure_dual)
    ItemFlightConfigure mItemConfigureDual;
    @Bind(R.id.item_configure_instructor)
    ItemFlightConfigure mItemConfigureInstructor;
    @Bind(R.id.item_configure_examiner)
    ItemFlightConfigure mItemConfigureExaminer;
    @Bind(R.id.item_configure_relief)
    ItemFlightConfigure mItemConfigureRelief;
    @Bind(R.id.item_configure_night)
    ItemFlightConfigure mItemConfigureNight;
    @Bind(R.id.item_configure_IFR)
    ItemFlightConfigure mItemConfigureIFR;
    @Bind(R.id.item_configure_actual_instrument)
    ItemFlightConfigure mItemConfigureActualInstrument;
    @Bind(R.id.item_configure_simulated_instrument)
    ItemFlightConfigure mItemConfigureSimulatedInstrument;
    @Bind(R.id.item_configure_cross_country)
    ItemFlightConfigure mItemConfigureCrossCountry;
    @Bind(R.id.item_configure_user_1)
    ItemFlightConfigure mItemConfigureUser1;
    @Bind(R.id.item_configure_user_2)
    ItemFlightConfigure mItemConfigureUser2;
    @Bind(R.id.item_configure_user_3)
    ItemFlightConfigure mItemConfigureUser3;
    @Bind(R.id.item_configure_user_4)
    ItemFlightConfigure mItemConfigureUser4;
    @Bind(R.id.item_configure_task)
    ItemFlightConfigure mItemConfigureTask;
    @Bind(R.id.item_configure_autoland)
    ItemFlightConfigure mItemConfigureAutoLand;
    @Bind(R.id.item_configure_holding)
    ItemFlightConfigure mItemConfigureHolding;
    @Bind(R.id.item_configure_pax)
    ItemFlightConfigure mItemConfigurePax;
    @Bind(R.id.item_configure_user_numeric)
    ItemFlightConfigure mItemConfigureUserNumeric;
    @Bind(R.id.item_configure_user_text)
    ItemFlightConfigure mItemConfigureUserText;
    @Bind(R.id.item_configure_user_boolean)
    ItemFlightConfigure mItemConfigureUserBoolean;
    @Bind(R.id.item_configure_deicing)
    ItemFlightConfigure mItemConfigureDeicing;
    @Bind(R.id.item_configure_delay)
    ItemFlightConfigure mItemConfigureDelay;
    @Bind(R.id.item_configure_app_type_1)
    ItemFlightConfigure mItemConfigureAppType1;
    @Bind(R.id.item_configure_app_type_2)
    ItemFlightConfigure mItemConfigureAppType2;
    @Bind(R.id.item_configure_app_type_3)
    ItemFlightConfigure mItemConfigureAppType3;
    @Bind(R.id.item_configure_glider)
    ItemFlightConfigure mItemConfigureGlider;
    @Bind(R.id.item_configure_lift)
    ItemFlightConfigure mItemConfigureLift;
    @Bind(R.id.item_configure_remarks)
    ItemFlightConfigure mItemConfigureRemarks;
    @Bind(R.id.item_configure_instruction)
    ItemFlightConfigure mItemConfigureInstruction;
    @Bind(R.id.item_configure_report)
    ItemFlightConfigure mItemConfigureReport;
    @Bind(R.id.item_configure_picture)
    ItemFlightConfigure mItemConfigurePicture;
    @Bind(R.id.item_configure_pilot_2)
    ItemFlightConfigure mItemConfigurePilot2;
    @Bind(R.id.item_configure_pilot_3)
    ItemFlightConfigure mItemConfigurePilot3;
    @Bind(R.id.item_configure_pilot_4)
    ItemFlightConfigure mItemConfigurePilot4;
    /**
     * Header widgets. Both must be found under mViewContainer, or binding throws.
     */
    @Bind(R.id.ibMenu)
    ImageButton mIbMenu;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;

    /**
     * Set in onCreateFragment before initView runs. It holds setting 7, the off/on block flag,
     * which initView reads and both onClick and dualCheck update.
     */
    private DatabaseManager mDatabaseManager;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_flight_configure;
    }

    /**
     * Returns 0 instead of a footer layout id. No Android resource has the id 0.
     */
    @Override
    protected int getFooterResId() {
        return 0;
    }

    /**
     * The order matters: the fields must be bound and mDatabaseManager set before initView, which
     * dereferences both. Swapping these steps makes initView throw a NullPointerException.
     */
    @Override
    protected void onCreateFragment(View pContentView) {
        // Binds against mViewContainer rather than pContentView, so header ids such as ibMenu and
        // tvTitle and content ids are all searched under the container. Any id missing there makes
        // the binder throw.
        ButterKnife.bind(this, mViewContainer);

        mDatabaseManager = DatabaseManager.getInstance(mActivity);

        initView();
        // Hides the soft keyboard on entry, as the ibMenu branch of onClick does on exit.
        KeyboardUtils.hideKeyboard(mActivity);
    }

    /**
     * Runs once per onCreateFragment. It registers the callbacks, then restores each row's stored
     * state, then styles the mandatory rows. Because the callbacks are registered first, a
     * setChecked below could already reach dualCheck if the widget reports programmatic changes.
     */
    private void initView() {
        mIbMenu.setImageResource(R.drawable.ic_back);
        mTvTitle.setText("Flight Setup");

        // setDualCheck registers this fragment as the OnCheckedCB that a row calls through
        // dualCheck. The two airfield rows are the only bound rows left out, and no branch in this
        // class stores anything for them.
        mItemConfigureOffBlock.setDualCheck(this);
        mItemConfigureOnBlock.setDualCheck(this);
        mItemConfigureFuel.setDualCheck(this);
        mItemConfigureFuelUsed.setDualCheck(this);
        mItemConfigureLanding.setDualCheck(this);
        mItemConfigureTakeOff.setDualCheck(this);
        mItemConfigureToday.setDualCheck(this);
        mItemConfigureTonight.setDualCheck(this);
        mItemConfigureLdgDay.setDualCheck(this);
        mItemConfigureLdgNight.setDualCheck(this);
        mItemConfigureSignBox.setDualCheck(this);
        mItemConfigureSignPen.setDualCheck(this);
        mItemConfigureDate.setDualCheck(this);
        mItemConfigureAircraft.setDualCheck(this);
        mItemConfigureFlightNumber.setDualCheck(this);
        mItemConfigureTotalTime.setDualCheck(this);
        mItemConfigurePic.setDualCheck(this);
        mItemConfigurePicus.setDualCheck(this);
        mItemConfigureCoPilot.setDualCheck(this);
        mItemConfigureDual.setDualCheck(this);
        mItemConfigureInstructor.setDualCheck(this);
        mItemConfigureExaminer.setDualCheck(this);
        mItemConfigureRelief.setDualCheck(this);
        mItemConfigureNight.setDualCheck(this);
        mItemConfigureIFR.setDualCheck(this);
        mItemConfigureActualInstrument.setDualCheck(this);
        mItemConfigureSimulatedInstrument.setDualCheck(this);
        mItemConfigureCrossCountry.setDualCheck(this);
        mItemConfigureUser1.setDualCheck(this);
        mItemConfigureUser2.setDualCheck(this);
        mItemConfigureUser3.setDualCheck(this);
        mItemConfigureUser4.setDualCheck(this);
        mItemConfigureTask.setDualCheck(this);
        mItemConfigureAutoLand.setDualCheck(this);
        mItemConfigureHolding.setDualCheck(this);
        mItemConfigurePax.setDualCheck(this);
        mItemConfigureUserNumeric.setDualCheck(this);
        mItemConfigureUserText.setDualCheck(this);
        mItemConfigureUserBoolean.setDualCheck(this);
        mItemConfigureDeicing.setDualCheck(this);
        mItemConfigureDelay.setDualCheck(this);
        mItemConfigureAppType1.setDualCheck(this);
        mItemConfigureAppType2.setDualCheck(this);
        mItemConfigureAppType3.setDualCheck(this);
        mItemConfigureGlider.setDualCheck(this);
        mItemConfigureLift.setDualCheck(this);
        mItemConfigureRemarks.setDualCheck(this);
        mItemConfigureInstruction.setDualCheck(this);
        mItemConfigureReport.setDualCheck(this);
        mItemConfigurePicture.setDualCheck(this);
        mItemConfigurePilot2.setDualCheck(this);
        mItemConfigurePilot3.setDualCheck(this);
        mItemConfigurePilot4.setDualCheck(this);

        // Setting 7 stores whether off/on block times are logged ("1" or "0")
        Setting setting = mDatabaseManager.getSetting(7);
        // Logging defaults to on when the setting row is missing or its data is empty. Otherwise
        // only "1", compared ignoring case, turns it on. Example: data "0" or "yes" gives false,
        // and a null setting gives true.
        boolean isLogOffOnBlock = true;
        if (setting != null && !TextUtils.isEmpty(setting.getData())) {
            isLogOffOnBlock = "1".equalsIgnoreCase(setting.getData());
        }
        // Only the on-block row is restored here. The off-block partner is not set from storage in
        // this method, even though onClick reads the off-block row when deciding the pair's next
        // value.
        mItemConfigureOnBlock.setChecked(isLogOffOnBlock);

        // Every preference read here defaults to true, so a key that was never written shows its
        // row checked. Take-off reads LogLandingFlight, the key the landing/take-off pair shares.
        // For each linked pair, only one row is set here: take-off, today, ldg day, fuel, sign box
        // and, above, on block.
        mItemConfigureTakeOff.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogLandingFlight", true));
        mItemConfigureToday.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogToDayFlight", true));
        mItemConfigureLdgDay.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogLdgDayFlight", true));
        mItemConfigureFuel.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogFuelFlight", true));
        mItemConfigureSignBox.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogSignFlight", true));
        // Date and aircraft restore from their keys like any other row, even though the binder
        // attaches no click listener to them.
        mItemConfigureDate.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogDateFlight", true));
        mItemConfigureAircraft.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogAirCraftFlight", true));
        mItemConfigureFlightNumber.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogNumberFlight", true));
        mItemConfigureTotalTime.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogTotalTimeFlight", true));
        mItemConfigurePic.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogPICFlight", true));
        mItemConfigurePicus.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogPicusFlight", true));
        mItemConfigureCoPilot.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogCoPilotFlight", true));
        mItemConfigureDual.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogDualFlight", true));
        mItemConfigureInstructor.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogInstructorFlight", true));
        mItemConfigureExaminer.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogExaminerFlight", true));
        mItemConfigureRelief.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogReliefFlight", true));
        mItemConfigureNight.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogNightFlight", true));
        mItemConfigureIFR.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogIFRFlight", true));
        mItemConfigureActualInstrument.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogActualFlight", true));
        mItemConfigureSimulatedInstrument.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogSimulatedFlight", true));
        mItemConfigureCrossCountry.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogCrossFlight", true));
        mItemConfigureUser1.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogUser1Flight", true));
        mItemConfigureUser2.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogUser2Flight", true));
        mItemConfigureUser3.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogUser3Flight", true));
        mItemConfigureUser4.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogUser4Flight", true));
        mItemConfigureTask.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogTaskFlight", true));
        mItemConfigureAutoLand.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogAutoLandFlight", true));
        mItemConfigureHolding.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogHoldingFlight", true));
        mItemConfigurePax.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogPaxFlight", true));
        // The user numeric, text and boolean rows read LogUNumericFlight, LogUTextFlight and
        // LogUBOOLFlight. The same strings are written in onClick and dualCheck, so renaming a key
        // means changing all three places.
        mItemConfigureUserNumeric.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogUNumericFlight", true));
        mItemConfigureUserText.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogUTextFlight", true));
        mItemConfigureUserBoolean.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogUBOOLFlight", true));
        mItemConfigureDeicing.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogDeicingFlight", true));
        mItemConfigureDelay.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogDelayFlight", true));
        mItemConfigureAppType1.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogApp1Flight", true));
        mItemConfigureAppType2.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogApp2Flight", true));
        mItemConfigureAppType3.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogApp3Flight", true));
        mItemConfigureGlider.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogGliderFlight", true));
        mItemConfigureLift.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogLiftFlight", true));
        mItemConfigureRemarks.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogRemarksFlight", true));
        mItemConfigureInstruction.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogInstructionFlight", true));
        mItemConfigureReport.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogReportFlight", true));
        mItemConfigurePicture.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogPictureFlight", true));
        // The pilot 2 to 4 rows read their own keys. Their defaults of true match those of the
        // rows above.
        mItemConfigurePilot2.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogPilot2Flight", true));
        mItemConfigurePilot3.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogPilot3Flight", true));
        mItemConfigurePilot4.setChecked(StorageUtils.getBooleanFromSharedPref(mActivity, "LogPilot4Flight", true));

        // The airfield, date and aircraft rows get the mandatory checkbox styling. The airfield
        // rows have no stored flag at all, while date and aircraft were still restored from their
        // keys above.
        mItemConfigureDepartureAirfield.setBackgroundForCheckboxMandatory();
        mItemConfigureArrivalAirfield.setBackgroundForCheckboxMandatory();
        mItemConfigureDate.setBackgroundForCheckboxMandatory();
        mItemConfigureAircraft.setBackgroundForCheckboxMandatory();
    }

    /**
     * Toggles one standalone row and persists the new value under the key log. Example: a checked
     * row is set unchecked and log is written false, so the stored flag matches the value the row
     * was just given.
     */
    private void clickConfig(ItemFlightConfigure item, String log) {
        // Reads the row's state before changing it. Both the setChecked call and the preference
        // write use its negation, so the two cannot disagree.
        boolean check = item.isCheck();
        item.setChecked(!check);
        StorageUtils.writeBooleanToSharedPref(mActivity, log, !check);
    }

    /**
     * The shared target of every click listener the binder attaches; it dispatches on
     * pView.getId(). Linked pairs share a branch: one designated row's state decides, both rows
     * are set to its opposite, and one key is written. A pair whose rows had drifted apart is
     * thereby forced back into step; for example, tonight false and today true becomes both true
     * on the next tap. The airfield rows reach this method but match no case.
     */
    @OnClick({R.id.ibMenu, R.id.item_configure_today, R.id.item_configure_tonight, R.id.item_configure_ldg_day, R.id.item_configure_ldg_night, R.id.item_configure_sign_box, R.id.item_configure_sign_pen, R.id.item_configure_off_block, R.id.item_configure_on_block, R.id.item_configure_fuel, R.id.item_configure_fuel_used, R.id.item_configure_landing, R.id.item_configure_take_off, R.id.item_configure_arrival_airfield, R.id.item_configure_departure_airfield, R.id.item_configure_flight_number, R.id.item_configure_total_time, R.id.item_configure_pic, R.id.item_configure_picus, R.id.item_configure_copilot, R.id.item_configure_dual, R.id.item_configure_instructor, R.id.item_configure_examiner, R.id.item_configure_relief, R.id.item_configure_night, R.id.item_configure_IFR, R.id.item_configure_actual_instrument, R.id.item_configure_simulated_instrument, R.id.item_configure_cross_country, R.id.item_configure_user_1, R.id.item_configure_user_2, R.id.item_configure_user_3, R.id.item_configure_user_4, R.id.item_configure_task, R.id.item_configure_autoland, R.id.item_configure_holding, R.id.item_configure_pax, R.id.item_configure_user_numeric, R.id.item_configure_user_text, R.id.item_configure_user_boolean, R.id.item_configure_deicing, R.id.item_configure_delay, R.id.item_configure_app_type_1, R.id.item_configure_app_type_2, R.id.item_configure_app_type_3, R.id.item_configure_glider, R.id.item_configure_lift, R.id.item_configure_remarks, R.id.item_configure_instruction, R.id.item_configure_report, R.id.item_configure_picture, R.id.item_configure_pilot_2, R.id.item_configure_pilot_3, R.id.item_configure_pilot_4})
    public void onClick(View pView) {
        boolean isCheck;
        switch (pView.getId()) {
            // Acts as back: hides the soft keyboard, then finishes this fragment. No state is
            // saved here, because every toggle has already been persisted when it happened.
            case R.id.ibMenu:
                KeyboardUtils.hideKeyboard(mActivity);
                finishFragment();
                break;
            // Tonight's state decides the pair. Example: tonight unchecked and today checked;
            // tapping today sets both checked and writes LogToDayFlight true.
            case R.id.item_configure_today:
            case R.id.item_configure_tonight:
                isCheck = mItemConfigureTonight.isCheck();
                mItemConfigureTonight.setChecked(!isCheck);
                mItemConfigureToday.setChecked(!isCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogToDayFlight", !isCheck);
                break;
            // The landing day/night pair follows the same pattern, decided by the night row.
            case R.id.item_configure_ldg_day:
            case R.id.item_configure_ldg_night:
                isCheck = mItemConfigureLdgNight.isCheck();
                mItemConfigureLdgNight.setChecked(!isCheck);
                mItemConfigureLdgDay.setChecked(!isCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogLdgDayFlight", !isCheck);
                break;
            // The sign pair is decided by the sign-pen row, while initView restores only the
            // sign-box row.
            case R.id.item_configure_sign_box:
            case R.id.item_configure_sign_pen:
                isCheck = mItemConfigureSignPen.isCheck();
                mItemConfigureSignPen.setChecked(!isCheck);
                mItemConfigureSignBox.setChecked(!isCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogSignFlight", !isCheck);
                break;
            // The only pair stored in the database: setting 7 gets "1" when the rows become
            // checked and "0" otherwise, which is the format initView parses.
            case R.id.item_configure_off_block:
            case R.id.item_configure_on_block:
                isCheck = mItemConfigureOffBlock.isCheck();
                mItemConfigureOffBlock.setChecked(!isCheck);
                mItemConfigureOnBlock.setChecked(!isCheck);
                mDatabaseManager.updateSetting(7, !isCheck ? "1" : "0");
                break;
            // Fuel-used decides here, so if the two fuel rows disagree, the fuel row's own state
            // is overwritten.
            case R.id.item_configure_fuel:
            case R.id.item_configure_fuel_used:
                isCheck = mItemConfigureFuelUsed.isCheck();
                mItemConfigureFuelUsed.setChecked(!isCheck);
                mItemConfigureFuel.setChecked(!isCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogFuelFlight", !isCheck);
                break;
            // The landing row decides here, while initView restored only take-off. Both rows share
            // LogLandingFlight.
            case R.id.item_configure_landing:
            case R.id.item_configure_take_off:
                isCheck = mItemConfigureLanding.isCheck();
                mItemConfigureLanding.setChecked(!isCheck);
                mItemConfigureTakeOff.setChecked(!isCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogLandingFlight", !isCheck);
                break;
            // The remaining cases are independent toggles. Each hands clickConfig its row and its
            // own preference key, and no other row changes.
            case R.id.item_configure_picture:
                clickConfig(mItemConfigurePicture, "LogPictureFlight");
                break;
            case R.id.item_configure_pilot_2:
                clickConfig(mItemConfigurePilot2, "LogPilot2Flight");
                break;
            case R.id.item_configure_pilot_3:
                clickConfig(mItemConfigurePilot3, "LogPilot3Flight");
                break;
            case R.id.item_configure_pilot_4:
                clickConfig(mItemConfigurePilot4, "LogPilot4Flight");
                break;
            case R.id.item_configure_remarks:
                clickConfig(mItemConfigureRemarks, "LogRemarksFlight");
                break;
            case R.id.item_configure_instruction:
                clickConfig(mItemConfigureInstruction, "LogInstructionFlight");
                break;
            case R.id.item_configure_report:
                clickConfig(mItemConfigureReport, "LogReportFlight");
                break;
            case R.id.item_configure_date:
                clickConfig(mItemConfigureDate, "LogDateFlight");
                break;
            case R.id.item_configure_aircraft:
                clickConfig(mItemConfigureAircraft, "LogAirCraftFlight");
                break;
            // Each key passed here must equal the one initView reads for the same row. Otherwise a
            // toggle is stored but not restored on the next visit.
            case R.id.item_configure_flight_number:
                clickConfig(mItemConfigureFlightNumber, "LogNumberFlight");
                break;
            case R.id.item_configure_total_time:
                clickConfig(mItemConfigureTotalTime, "LogTotalTimeFlight");
                break;
            case R.id.item_configure_pic:
                clickConfig(mItemConfigurePic, "LogPICFlight");
                break;
            case R.id.item_configure_picus:
                clickConfig(mItemConfigurePicus, "LogPicusFlight");
                break;
            case R.id.item_configure_copilot:
                clickConfig(mItemConfigureCoPilot, "LogCoPilotFlight");
                break;
            case R.id.item_configure_dual:
                clickConfig(mItemConfigureDual, "LogDualFlight");
                break;
            case R.id.item_configure_instructor:
                clickConfig(mItemConfigureInstructor, "LogInstructorFlight");
                break;
            case R.id.item_configure_examiner:
                clickConfig(mItemConfigureExaminer, "LogExaminerFlight");
                break;
            case R.id.item_configure_relief:
                clickConfig(mItemConfigureRelief, "LogReliefFlight");
                break;
            case R.id.item_configure_night:
                clickConfig(mItemConfigureNight, "LogNightFlight");
                break;
            case R.id.item_configure_IFR:
                clickConfig(mItemConfigureIFR, "LogIFRFlight");
                break;
            case R.id.item_configure_actual_instrument:
                clickConfig(mItemConfigureActualInstrument, "LogActualFlight");
                break;
            case R.id.item_configure_simulated_instrument:
                clickConfig(mItemConfigureSimulatedInstrument, "LogSimulatedFlight");
                break;
            case R.id.item_configure_cross_country:
                clickConfig(mItemConfigureCrossCountry, "LogCrossFlight");
                break;
            case R.id.item_configure_user_1:
                clickConfig(mItemConfigureUser1, "LogUser1Flight");
                break;
            case R.id.item_configure_user_2:
                clickConfig(mItemConfigureUser2, "LogUser2Flight");
                break;
            case R.id.item_configure_user_3:
                clickConfig(mItemConfigureUser3, "LogUser3Flight");
                break;
            case R.id.item_configure_user_4:
                clickConfig(mItemConfigureUser4, "LogUser4Flight");
                break;
            case R.id.item_configure_task:
                clickConfig(mItemConfigureTask, "LogTaskFlight");
                break;
            case R.id.item_configure_autoland:
                clickConfig(mItemConfigureAutoLand, "LogAutoLandFlight");
                break;
            case R.id.item_configure_holding:
                clickConfig(mItemConfigureHolding, "LogHoldingFlight");
                break;
            case R.id.item_configure_pax:
                clickConfig(mItemConfigurePax, "LogPaxFlight");
                break;
            case R.id.item_configure_user_numeric:
                clickConfig(mItemConfigureUserNumeric, "LogUNumericFlight");
                break;
            case R.id.item_configure_user_text:
                clickConfig(mItemConfigureUserText, "LogUTextFlight");
                break;
            case R.id.item_configure_user_boolean:
                clickConfig(mItemConfigureUserBoolean, "LogUBOOLFlight");
                break;
            case R.id.item_configure_deicing:
                clickConfig(mItemConfigureDeicing, "LogDeicingFlight");
                break;
            case R.id.item_configure_delay:
                clickConfig(mItemConfigureDelay, "LogDelayFlight");
                break;
            case R.id.item_configure_app_type_1:
                clickConfig(mItemConfigureAppType1, "LogApp1Flight");
                break;
            case R.id.item_configure_app_type_2:
                clickConfig(mItemConfigureAppType2, "LogApp2Flight");
                break;
            case R.id.item_configure_app_type_3:
                clickConfig(mItemConfigureAppType3, "LogApp3Flight");
                break;
            case R.id.item_configure_glider:
                clickConfig(mItemConfigureGlider, "LogGliderFlight");
                break;
            case R.id.item_configure_lift:
                clickConfig(mItemConfigureLift, "LogLiftFlight");
                break;
        }
    }

    /**
     * Called by a row through OnCheckedCB with its new state pIsCheck. For a linked row, it copies
     * the state onto the partner and writes the pair's shared flag. For any other registered row,
     * it only stores pIsCheck under that row's key. Unlike onClick, it uses the value it is given
     * rather than flipping a current state.
     */
    @Override
    public void dualCheck(ItemFlightConfigure pItem, boolean pIsCheck) {
        switch (pItem.getId()) {
            case R.id.item_configure_today:
                // Sets the partner without checking whether it already matches. Each pair below
                // repeats this pattern, with either row able to drive the other.
                mItemConfigureTonight.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogToDayFlight", pIsCheck);
                break;
            case R.id.item_configure_tonight:
                mItemConfigureToday.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogToDayFlight", pIsCheck);
                break;
            case R.id.item_configure_ldg_day:
                mItemConfigureLdgNight.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogLdgDayFlight", pIsCheck);
                break;
            case R.id.item_configure_ldg_night:
                mItemConfigureLdgDay.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogLdgDayFlight", pIsCheck);
                break;
            case R.id.item_configure_sign_box:
                mItemConfigureSignPen.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogSignFlight", pIsCheck);
                break;
            case R.id.item_configure_sign_pen:
                mItemConfigureSignBox.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogSignFlight", pIsCheck);
                break;
            // Off/on block again goes to database setting 7 as "1" or "0", matching initView and
            // onClick.
            case R.id.item_configure_off_block:
                mItemConfigureOnBlock.setChecked(pIsCheck);
                mDatabaseManager.updateSetting(7, pIsCheck ? "1" : "0");
                break;
            case R.id.item_configure_on_block:
                mItemConfigureOffBlock.setChecked(pIsCheck);
                mDatabaseManager.updateSetting(7, pIsCheck ? "1" : "0");
                break;
            // Fuel and fuel-used mirror each other and both write LogFuelFlight.
            case R.id.item_configure_fuel:
                mItemConfigureFuelUsed.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogFuelFlight", pIsCheck);
                break;
            case R.id.item_configure_fuel_used:
                mItemConfigureFuel.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogFuelFlight", pIsCheck);
                break;
            // Landing and take-off mirror each other and both write LogLandingFlight.
            case R.id.item_configure_landing:
                mItemConfigureTakeOff.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogLandingFlight", pIsCheck);
                break;
            case R.id.item_configure_take_off:
                mItemConfigureLanding.setChecked(pIsCheck);
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogLandingFlight", pIsCheck);
                break;
            // From here on, each case only persists the state. No setChecked call is made, because
            // these rows have no partner.
            case R.id.item_configure_picture:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogPictureFlight", pIsCheck);
                break;
            case R.id.item_configure_pilot_2:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogPilot2Flight", pIsCheck);
                break;
            case R.id.item_configure_pilot_3:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogPilot3Flight", pIsCheck);
                break;
            case R.id.item_configure_pilot_4:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogPilot4Flight", pIsCheck);
                break;
            case R.id.item_configure_remarks:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogRemarksFlight", pIsCheck);
                break;
            case R.id.item_configure_instruction:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogInstructionFlight", pIsCheck);
                break;
            case R.id.item_configure_report:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogReportFlight", pIsCheck);
                break;
            // Date and aircraft are stored from this method because they have no click listener
            // and registered through setDualCheck in initView.
            case R.id.item_configure_date:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogDateFlight", pIsCheck);
                break;
            case R.id.item_configure_aircraft:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogAirCraftFlight", pIsCheck);
                break;
            case R.id.item_configure_flight_number:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogNumberFlight", pIsCheck);
                break;
            case R.id.item_configure_total_time:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogTotalTimeFlight", pIsCheck);
                break;
            case R.id.item_configure_pic:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogPICFlight", pIsCheck);
                break;
            case R.id.item_configure_picus:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogPicusFlight", pIsCheck);
                break;
            case R.id.item_configure_copilot:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogCoPilotFlight", pIsCheck);
                break;
            case R.id.item_configure_dual:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogDualFlight", pIsCheck);
                break;
            case R.id.item_configure_instructor:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogInstructorFlight", pIsCheck);
                break;
            case R.id.item_configure_examiner:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogExaminerFlight", pIsCheck);
                break;
            case R.id.item_configure_relief:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogReliefFlight", pIsCheck);
                break;
            case R.id.item_configure_night:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogNightFlight", pIsCheck);
                break;
            case R.id.item_configure_IFR:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogIFRFlight", pIsCheck);
                break;
            case R.id.item_configure_actual_instrument:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogActualFlight", pIsCheck);
                break;
            case R.id.item_configure_simulated_instrument:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogSimulatedFlight", pIsCheck);
                break;
            case R.id.item_configure_cross_country:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogCrossFlight", pIsCheck);
                break;
            case R.id.item_configure_user_1:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogUser1Flight", pIsCheck);
                break;
            case R.id.item_configure_user_2:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogUser2Flight", pIsCheck);
                break;
            case R.id.item_configure_user_3:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogUser3Flight", pIsCheck);
                break;
            case R.id.item_configure_user_4:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogUser4Flight", pIsCheck);
                break;
            case R.id.item_configure_task:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogTaskFlight", pIsCheck);
                break;
            case R.id.item_configure_autoland:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogAutoLandFlight", pIsCheck);
                break;
            case R.id.item_configure_holding:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogHoldingFlight", pIsCheck);
                break;
            case R.id.item_configure_pax:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogPaxFlight", pIsCheck);
                break;
            // These keys must stay identical to the ones read in initView and written in onClick.
            case R.id.item_configure_user_numeric:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogUNumericFlight", pIsCheck);
                break;
            case R.id.item_configure_user_text:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogUTextFlight", pIsCheck);
                break;
            case R.id.item_configure_user_boolean:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogUBOOLFlight", pIsCheck);
                break;
            case R.id.item_configure_deicing:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogDeicingFlight", pIsCheck);
                break;
            case R.id.item_configure_delay:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogDelayFlight", pIsCheck);
                break;
            case R.id.item_configure_app_type_1:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogApp1Flight", pIsCheck);
                break;
            case R.id.item_configure_app_type_2:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogApp2Flight", pIsCheck);
                break;
            case R.id.item_configure_app_type_3:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogApp3Flight", pIsCheck);
                break;
            case R.id.item_configure_glider:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogGliderFlight", pIsCheck);
                break;
            // Ids with no case here, such as the two airfield rows, leave the switch without
            // storing anything.
            case R.id.item_configure_lift:
                StorageUtils.writeBooleanToSharedPref(mActivity, "LogLiftFlight", pIsCheck);
                break;
        }
    }
}
