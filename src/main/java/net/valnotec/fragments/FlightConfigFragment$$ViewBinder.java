/*
 * Connects FlightConfigFragment to its view hierarchy through Butter Knife. bind() looks up each
 * required view by id under the given source, casts it into the matching fragment field, and for
 * most rows attaches a debounced click listener that calls the fragment's single onClick(View).
 * That method switches on the clicked view's id, so every listener here hands the same target
 * method a different view. bind() must run before the fragment touches any of these fields.
 * unbind() sets them all back to null, so a field read after unbind throws a NullPointerException.
 */
package net.valnotec.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;
import net.valnotec.widgets.ItemFlightConfigure;

/**
 * The type bound T lets one binder serve FlightConfigFragment or a subclass of it. Fields are
 * assigned directly as target.mX, so the fragment's bound fields must stay non-private and visible
 * from this package.
 */
public class FlightConfigFragment$$ViewBinder<T extends FlightConfigFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind of a view hierarchy. source is the object the finder searches; the fragment
   * passes its mViewContainer. Each step pairs findRequiredView, which throws when the id is
   * absent, with castView, which throws when the view is not the field's type. The description
   * string names the field in either error. A layout change that drops or retypes a row therefore
   * fails here at bind time, not later in initView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each listener captures target rather than view and receives
    // the clicked view as pView when it fires, so reusing the local is harmless.
    View view;
    // The departure and arrival airfield rows get a listener like the others, but the fragment's
    // onClick has no case for their ids, so their clicks fall through its switch with no effect.
    // initView also leaves these two out of setDualCheck and gives them the mandatory styling
    // instead.
    view = finder.findRequiredView(source, R.id.item_configure_arrival_airfield, "field 'mItemConfigureArrivalAirfield' and method 'onClick'");
    target.mItemConfigureArrivalAirfield = finder.castView(view, R.id.item_configure_arrival_airfield, "field 'mItemConfigureArrivalAirfield'");
    // DebouncingOnClickListener calls doClick only while its enabled flag is set. Butter Knife
    // shares that flag across all its debouncing listeners and re-enables it with a post to the
    // main thread. A double tap, or taps on two rows before that post runs, therefore yields a
    // single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        // Every row routes to the same onClick, which picks its branch from pView.getId(). A row
        // added here without a matching case there has its clicks ignored.
        target.onClick(pView);
      }
    });
    // Departure airfield is handled like arrival: its field is bound, but no onClick or dualCheck
    // case stores anything for it.
    view = finder.findRequiredView(source, R.id.item_configure_departure_airfield, "field 'mItemConfigureDepartureAirfield' and method 'onClick'");
    target.mItemConfigureDepartureAirfield = finder.castView(view, R.id.item_configure_departure_airfield, "field 'mItemConfigureDepartureAirfield'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Off-block and on-block share one onClick branch. It reads the off-block row, sets both rows
    // to the opposite, and stores the result in database setting 7 as "1" or "0" rather than in
    // shared preferences.
    view = finder.findRequiredView(source, R.id.item_configure_off_block, "field 'mItemConfigureOffBlock' and method 'onClick'");
    target.mItemConfigureOffBlock = finder.castView(view, R.id.item_configure_off_block, "field 'mItemConfigureOffBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // On-block is the row initView restores from setting 7. Its click goes to the same branch as
    // off-block, so tapping either one toggles both.
    view = finder.findRequiredView(source, R.id.item_configure_on_block, "field 'mItemConfigureOnBlock' and method 'onClick'");
    target.mItemConfigureOnBlock = finder.castView(view, R.id.item_configure_on_block, "field 'mItemConfigureOnBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Fuel and fuel-used form a linked pair. onClick takes the fuel-used row's state, sets both
    // rows to its opposite, and saves that value under the single preference key LogFuelFlight.
    view = finder.findRequiredView(source, R.id.item_configure_fuel, "field 'mItemConfigureFuel' and method 'onClick'");
    target.mItemConfigureFuel = finder.castView(view, R.id.item_configure_fuel, "field 'mItemConfigureFuel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Fuel-used decides the pair's next value in onClick, while initView restores only the fuel
    // row from LogFuelFlight.
    view = finder.findRequiredView(source, R.id.item_configure_fuel_used, "field 'mItemConfigureFuelUsed' and method 'onClick'");
    target.mItemConfigureFuelUsed = finder.castView(view, R.id.item_configure_fuel_used, "field 'mItemConfigureFuelUsed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Landing and take-off are linked the same way. The landing row's state decides, and the value
    // is stored under LogLandingFlight. initView restores only the take-off row from that key.
    view = finder.findRequiredView(source, R.id.item_configure_landing, "field 'mItemConfigureLanding' and method 'onClick'");
    target.mItemConfigureLanding = finder.castView(view, R.id.item_configure_landing, "field 'mItemConfigureLanding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_take_off, "field 'mItemConfigureTakeOff' and method 'onClick'");
    target.mItemConfigureTakeOff = finder.castView(view, R.id.item_configure_take_off, "field 'mItemConfigureTakeOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Both day and night landing rows go to one onClick branch. The night row's state decides, and
    // the value is saved as LogLdgDayFlight.
    view = finder.findRequiredView(source, R.id.item_configure_ldg_day, "field 'mItemConfigureLdgDay' and method 'onClick'");
    target.mItemConfigureLdgDay = finder.castView(view, R.id.item_configure_ldg_day, "field 'mItemConfigureLdgDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_ldg_night, "field 'mItemConfigureLdgNight' and method 'onClick'");
    target.mItemConfigureLdgNight = finder.castView(view, R.id.item_configure_ldg_night, "field 'mItemConfigureLdgNight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Today and tonight share the LogToDayFlight key. A tap on either row sets both to the
    // opposite of tonight's current state. Example: tonight unchecked and today checked; tapping
    // today leaves both checked and writes true.
    view = finder.findRequiredView(source, R.id.item_configure_today, "field 'mItemConfigureToday' and method 'onClick'");
    target.mItemConfigureToday = finder.castView(view, R.id.item_configure_today, "field 'mItemConfigureToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_tonight, "field 'mItemConfigureTonight' and method 'onClick'");
    target.mItemConfigureTonight = finder.castView(view, R.id.item_configure_tonight, "field 'mItemConfigureTonight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Sign box and sign pen share LogSignFlight, and the sign-pen row's state decides the new
    // value for both.
    view = finder.findRequiredView(source, R.id.item_configure_sign_box, "field 'mItemConfigureSignBox' and method 'onClick'");
    target.mItemConfigureSignBox = finder.castView(view, R.id.item_configure_sign_box, "field 'mItemConfigureSignBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_sign_pen, "field 'mItemConfigureSignPen' and method 'onClick'");
    target.mItemConfigureSignPen = finder.castView(view, R.id.item_configure_sign_pen, "field 'mItemConfigureSignPen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Date and aircraft are bound as fields only; no click listener is attached, so taps on these
    // rows are not passed to onClick from here. The fragment's dualCheck still stores
    // LogDateFlight and LogAirCraftFlight when a row reports a change through the callback set in
    // initView.
    view = finder.findRequiredView(source, R.id.item_configure_date, "field 'mItemConfigureDate'");
    target.mItemConfigureDate = finder.castView(view, R.id.item_configure_date, "field 'mItemConfigureDate'");
    view = finder.findRequiredView(source, R.id.item_configure_aircraft, "field 'mItemConfigureAircraft'");
    target.mItemConfigureAircraft = finder.castView(view, R.id.item_configure_aircraft, "field 'mItemConfigureAircraft'");
    // From here on, most rows are standalone toggles. onClick sends each one to clickConfig with
    // its own preference key, which flips that row alone and stores the new value.
    view = finder.findRequiredView(source, R.id.item_configure_flight_number, "field 'mItemConfigureFlightNumber' and method 'onClick'");
    target.mItemConfigureFlightNumber = finder.castView(view, R.id.item_configure_flight_number, "field 'mItemConfigureFlightNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Total time, PIC and the rows after them follow the same single-toggle pattern. Each row's
    // key string must match in initView, onClick and dualCheck.
    view = finder.findRequiredView(source, R.id.item_configure_total_time, "field 'mItemConfigureTotalTime' and method 'onClick'");
    target.mItemConfigureTotalTime = finder.castView(view, R.id.item_configure_total_time, "field 'mItemConfigureTotalTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_pic, "field 'mItemConfigurePic' and method 'onClick'");
    target.mItemConfigurePic = finder.castView(view, R.id.item_configure_pic, "field 'mItemConfigurePic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_picus, "field 'mItemConfigurePicus' and method 'onClick'");
    target.mItemConfigurePicus = finder.castView(view, R.id.item_configure_picus, "field 'mItemConfigurePicus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_copilot, "field 'mItemConfigureCoPilot' and method 'onClick'");
    target.mItemConfigureCoPilot = finder.castView(view, R.id.item_configure_copilot, "field 'mItemConfigureCoPilot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_dual, "field 'mItemConfigureDual' and method 'onClick'");
    target.mItemConfigureDual = finder.castView(view, R.id.item_configure_dual, "field 'mItemConfigureDual'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_instructor, "field 'mItemConfigureInstructor' and method 'onClick'");
    target.mItemConfigureInstructor = finder.castView(view, R.id.item_configure_instructor, "field 'mItemConfigureInstructor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_examiner, "field 'mItemConfigureExaminer' and method 'onClick'");
    target.mItemConfigureExaminer = finder.castView(view, R.id.item_configure_examiner, "field 'mItemConfigureExaminer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_relief, "field 'mItemConfigureRelief' and method 'onClick'");
    target.mItemConfigureRelief = finder.castView(view, R.id.item_configure_relief, "field 'mItemConfigureRelief'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_night, "field 'mItemConfigureNight' and method 'onClick'");
    target.mItemConfigureNight = finder.castView(view, R.id.item_configure_night, "field 'mItemConfigureNight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_IFR, "field 'mItemConfigureIFR' and method 'onClick'");
    target.mItemConfigureIFR = finder.castView(view, R.id.item_configure_IFR, "field 'mItemConfigureIFR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_actual_instrument, "field 'mItemConfigureActualInstrument' and method 'onClick'");
    target.mItemConfigureActualInstrument = finder.castView(view, R.id.item_configure_actual_instrument, "field 'mItemConfigureActualInstrument'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_simulated_instrument, "field 'mItemConfigureSimulatedInstrument' and method 'onClick'");
    target.mItemConfigureSimulatedInstrument = finder.castView(view, R.id.item_configure_simulated_instrument, "field 'mItemConfigureSimulatedInstrument'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_cross_country, "field 'mItemConfigureCrossCountry' and method 'onClick'");
    target.mItemConfigureCrossCountry = finder.castView(view, R.id.item_configure_cross_country, "field 'mItemConfigureCrossCountry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // The four user rows map to LogUser1Flight through LogUser4Flight. The numeric, text and
    // boolean user rows further down use LogUNumericFlight, LogUTextFlight and LogUBOOLFlight.
    view = finder.findRequiredView(source, R.id.item_configure_user_1, "field 'mItemConfigureUser1' and method 'onClick'");
    target.mItemConfigureUser1 = finder.castView(view, R.id.item_configure_user_1, "field 'mItemConfigureUser1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_user_2, "field 'mItemConfigureUser2' and method 'onClick'");
    target.mItemConfigureUser2 = finder.castView(view, R.id.item_configure_user_2, "field 'mItemConfigureUser2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_user_3, "field 'mItemConfigureUser3' and method 'onClick'");
    target.mItemConfigureUser3 = finder.castView(view, R.id.item_configure_user_3, "field 'mItemConfigureUser3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_user_4, "field 'mItemConfigureUser4' and method 'onClick'");
    target.mItemConfigureUser4 = finder.castView(view, R.id.item_configure_user_4, "field 'mItemConfigureUser4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Task, autoland, holding and pax are plain single toggles with keys LogTaskFlight,
    // LogAutoLandFlight, LogHoldingFlight and LogPaxFlight.
    view = finder.findRequiredView(source, R.id.item_configure_task, "field 'mItemConfigureTask' and method 'onClick'");
    target.mItemConfigureTask = finder.castView(view, R.id.item_configure_task, "field 'mItemConfigureTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_autoland, "field 'mItemConfigureAutoLand' and method 'onClick'");
    target.mItemConfigureAutoLand = finder.castView(view, R.id.item_configure_autoland, "field 'mItemConfigureAutoLand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_holding, "field 'mItemConfigureHolding' and method 'onClick'");
    target.mItemConfigureHolding = finder.castView(view, R.id.item_configure_holding, "field 'mItemConfigureHolding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_pax, "field 'mItemConfigurePax' and method 'onClick'");
    target.mItemConfigurePax = finder.castView(view, R.id.item_configure_pax, "field 'mItemConfigurePax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_user_numeric, "field 'mItemConfigureUserNumeric' and method 'onClick'");
    target.mItemConfigureUserNumeric = finder.castView(view, R.id.item_configure_user_numeric, "field 'mItemConfigureUserNumeric'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_user_text, "field 'mItemConfigureUserText' and method 'onClick'");
    target.mItemConfigureUserText = finder.castView(view, R.id.item_configure_user_text, "field 'mItemConfigureUserText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_user_boolean, "field 'mItemConfigureUserBoolean' and method 'onClick'");
    target.mItemConfigureUserBoolean = finder.castView(view, R.id.item_configure_user_boolean, "field 'mItemConfigureUserBoolean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_deicing, "field 'mItemConfigureDeicing' and method 'onClick'");
    target.mItemConfigureDeicing = finder.castView(view, R.id.item_configure_deicing, "field 'mItemConfigureDeicing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_delay, "field 'mItemConfigureDelay' and method 'onClick'");
    target.mItemConfigureDelay = finder.castView(view, R.id.item_configure_delay, "field 'mItemConfigureDelay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // The three app-type rows are independent toggles keyed LogApp1Flight, LogApp2Flight and
    // LogApp3Flight.
    view = finder.findRequiredView(source, R.id.item_configure_app_type_1, "field 'mItemConfigureAppType1' and method 'onClick'");
    target.mItemConfigureAppType1 = finder.castView(view, R.id.item_configure_app_type_1, "field 'mItemConfigureAppType1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_app_type_2, "field 'mItemConfigureAppType2' and method 'onClick'");
    target.mItemConfigureAppType2 = finder.castView(view, R.id.item_configure_app_type_2, "field 'mItemConfigureAppType2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_app_type_3, "field 'mItemConfigureAppType3' and method 'onClick'");
    target.mItemConfigureAppType3 = finder.castView(view, R.id.item_configure_app_type_3, "field 'mItemConfigureAppType3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_glider, "field 'mItemConfigureGlider' and method 'onClick'");
    target.mItemConfigureGlider = finder.castView(view, R.id.item_configure_glider, "field 'mItemConfigureGlider'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_lift, "field 'mItemConfigureLift' and method 'onClick'");
    target.mItemConfigureLift = finder.castView(view, R.id.item_configure_lift, "field 'mItemConfigureLift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Remarks, instruction and report are single toggles keyed LogRemarksFlight,
    // LogInstructionFlight and LogReportFlight.
    view = finder.findRequiredView(source, R.id.item_configure_remarks, "field 'mItemConfigureRemarks' and method 'onClick'");
    target.mItemConfigureRemarks = finder.castView(view, R.id.item_configure_remarks, "field 'mItemConfigureRemarks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_instruction, "field 'mItemConfigureInstruction' and method 'onClick'");
    target.mItemConfigureInstruction = finder.castView(view, R.id.item_configure_instruction, "field 'mItemConfigureInstruction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_report, "field 'mItemConfigureReport' and method 'onClick'");
    target.mItemConfigureReport = finder.castView(view, R.id.item_configure_report, "field 'mItemConfigureReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // Picture and the pilot 2 to 4 rows are single toggles keyed LogPictureFlight and
    // LogPilot2Flight through LogPilot4Flight.
    view = finder.findRequiredView(source, R.id.item_configure_picture, "field 'mItemConfigurePicture' and method 'onClick'");
    target.mItemConfigurePicture = finder.castView(view, R.id.item_configure_picture, "field 'mItemConfigurePicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_pilot_2, "field 'mItemConfigurePilot2' and method 'onClick'");
    target.mItemConfigurePilot2 = finder.castView(view, R.id.item_configure_pilot_2, "field 'mItemConfigurePilot2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_pilot_3, "field 'mItemConfigurePilot3' and method 'onClick'");
    target.mItemConfigurePilot3 = finder.castView(view, R.id.item_configure_pilot_3, "field 'mItemConfigurePilot3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    view = finder.findRequiredView(source, R.id.item_configure_pilot_4, "field 'mItemConfigurePilot4' and method 'onClick'");
    target.mItemConfigurePilot4 = finder.castView(view, R.id.item_configure_pilot_4, "field 'mItemConfigurePilot4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // The menu button is an ImageButton, not an ItemFlightConfigure, so castView checks against
    // that type. onClick treats its tap as back: it hides the keyboard and finishes the fragment.
    // initView sets its image to the ic_back drawable.
    view = finder.findRequiredView(source, R.id.ibMenu, "field 'mIbMenu' and method 'onClick'");
    target.mIbMenu = finder.castView(view, R.id.ibMenu, "field 'mIbMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View pView) {
        target.onClick(pView);
      }
    });
    // The title gets no listener. initView sets its text to "Flight Setup".
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
  }

  /**
   * Clears every field that bind set, so the fragment stops referencing the views. The listeners
   * attached in bind are not removed here and still hold target.
   */
  @Override public void unbind(T target) {
    // Each assignment mirrors one in bind. A field added to bind needs a matching null here.
    target.mItemConfigureArrivalAirfield = null;
    target.mItemConfigureDepartureAirfield = null;
    target.mItemConfigureOffBlock = null;
    target.mItemConfigureOnBlock = null;
    target.mItemConfigureFuel = null;
    target.mItemConfigureFuelUsed = null;
    target.mItemConfigureLanding = null;
    target.mItemConfigureTakeOff = null;
    target.mItemConfigureLdgDay = null;
    target.mItemConfigureLdgNight = null;
    target.mItemConfigureToday = null;
    target.mItemConfigureTonight = null;
    target.mItemConfigureSignBox = null;
    target.mItemConfigureSignPen = null;
    target.mItemConfigureDate = null;
    target.mItemConfigureAircraft = null;
    target.mItemConfigureFlightNumber = null;
    target.mItemConfigureTotalTime = null;
    target.mItemConfigurePic = null;
    target.mItemConfigurePicus = null;
    target.mItemConfigureCoPilot = null;
    target.mItemConfigureDual = null;
    target.mItemConfigureInstructor = null;
    target.mItemConfigureExaminer = null;
    target.mItemConfigureRelief = null;
    target.mItemConfigureNight = null;
    target.mItemConfigureIFR = null;
    target.mItemConfigureActualInstrument = null;
    target.mItemConfigureSimulatedInstrument = null;
    target.mItemConfigureCrossCountry = null;
    target.mItemConfigureUser1 = null;
    target.mItemConfigureUser2 = null;
    target.mItemConfigureUser3 = null;
    target.mItemConfigureUser4 = null;
    target.mItemConfigureTask = null;
    target.mItemConfigureAutoLand = null;
    target.mItemConfigureHolding = null;
    target.mItemConfigurePax = null;
    target.mItemConfigureUserNumeric = null;
    target.mItemConfigureUserText = null;
    target.mItemConfigureUserBoolean = null;
    target.mItemConfigureDeicing = null;
    target.mItemConfigureDelay = null;
    target.mItemConfigureAppType1 = null;
    target.mItemConfigureAppType2 = null;
    target.mItemConfigureAppType3 = null;
    target.mItemConfigureGlider = null;
    target.mItemConfigureLift = null;
    target.mItemConfigureRemarks = null;
    target.mItemConfigureInstruction = null;
    target.mItemConfigureReport = null;
    target.mItemConfigurePicture = null;
    target.mItemConfigurePilot2 = null;
    target.mItemConfigurePilot3 = null;
    target.mItemConfigurePilot4 = null;
    target.mIbMenu = null;
    target.mTvTitle = null;
  }
}
