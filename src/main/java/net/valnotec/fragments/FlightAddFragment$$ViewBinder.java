/*
 * Connects a flight-entry fragment's view fields to views in its layout, and sends clicks from
 * chosen views to the fragment's one onClick method. bind looks up each view by resource id
 * through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target. A required lookup fails with an exception that names the field when the view is absent,
 * while an optional lookup is just skipped. Every click listener is debounced and forwards the
 * clicked view, so onClick has to tell the sources apart by that argument. unbind is meant to
 * follow bind and sets every field that bind assigned back to null.
 */
package net.valnotec.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;

/**
 * T is bounded by FlightAddFragment so bind and unbind can write the fragment's view fields
 * directly, which means those fields must be visible to this package-level class rather than
 * private.
 */
public class FlightAddFragment$$ViewBinder<T extends net.valnotec.fragments.FlightAddFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, such as the fragment's root view. The method has no
   * return value: its whole effect is the field writes on target and the listeners attached to
   * views. Lookups run in a fixed order, so the first missing required view stops the method, and
   * the fields after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below acts on whichever
    // view was found last. A listener line moved away from its lookup would attach to a different
    // view.
    View view;
    // The quoted description is used only to build the error text if the id is missing or the view
    // has the wrong type. Renaming a field without changing its description would make those
    // messages misleading.
    view = finder.findRequiredView(source, R.id.top_key, "field 'mTopKey'");
    target.mTopKey = finder.castView(view, R.id.top_key, "field 'mTopKey'");
    // This view is bound as a field but gets no click listener, so taps on it never reach
    // target.onClick through this binder.
    view = finder.findRequiredView(source, R.id.ll_flight_configure, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.ll_flight_configure, "field 'mBottomBar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ibMenu, "field 'mIbMenu'");
    target.mIbMenu = finder.castView(view, R.id.ibMenu, "field 'mIbMenu'");
    // An optional lookup passes a null description because nothing is reported when the view is
    // missing. It returns null instead, and the code below must handle that null.
    view = finder.findOptionalView(source, R.id.tv_action_bar_left, null);
    // The cast runs before the null check, so when the layout has no left action-bar view,
    // mTvCancel is left null. Code in the fragment that uses it must allow for that.
    target.mTvCancel = finder.castView(view, R.id.tv_action_bar_left, "field 'mTvCancel'");
    // The listener is attached only when the view exists. Calling setOnClickListener on a null
    // view here would throw and stop the rest of the binding.
    if (view != null) {
      // DebouncingOnClickListener turns off further clicks from any of these listeners until it
      // enables them again on the main thread. A quick double tap therefore calls doClick only
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener in this method forwards to the same onClick. The p0 argument, meaning
          // the clicked view and so its id, is the only thing that tells the cases apart.
          target.onClick(p0);
        }
      });
    }
    // The right action-bar view is required, unlike the left one above, so this listener is
    // attached without a null check. findRequiredView never returns null; it throws instead.
    view = finder.findRequiredView(source, R.id.tv_action_bar_right, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_action_bar_right, "field 'mTvSave'");
    // This listener is set on the view just found for mTvSave, so taps on it reach target.onClick
    // with that view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll container has no listener. It is bound only so the fragment can work with it
    // through mSvFlightAdd.
    view = finder.findRequiredView(source, R.id.sv_flight_add, "field 'mSvFlightAdd'");
    target.mSvFlightAdd = finder.castView(view, R.id.sv_flight_add, "field 'mSvFlightAdd'");
    // The route date item is the only route item that gets a click listener here. Aircraft,
    // departure and arrival are bound as fields without one.
    view = finder.findRequiredView(source, R.id.item_flight_route_date, "field 'mItemFlightRouteDate'");
    target.mItemFlightRouteDate = finder.castView(view, R.id.item_flight_route_date, "field 'mItemFlightRouteDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Aircraft, departure and arrival are required lookups. A layout without any one of them
    // throws here before later fields are assigned.
    view = finder.findRequiredView(source, R.id.item_flight_route_aircraft, "field 'mItemFlightRouteAircraft'");
    target.mItemFlightRouteAircraft = finder.castView(view, R.id.item_flight_route_aircraft, "field 'mItemFlightRouteAircraft'");
    view = finder.findRequiredView(source, R.id.item_flight_route_departure, "field 'mItemFlightRouteDeparture'");
    target.mItemFlightRouteDeparture = finder.castView(view, R.id.item_flight_route_departure, "field 'mItemFlightRouteDeparture'");
    view = finder.findRequiredView(source, R.id.item_flight_route_arrival, "field 'mItemFlightRouteArrival'");
    target.mItemFlightRouteArrival = finder.castView(view, R.id.item_flight_route_arrival, "field 'mItemFlightRouteArrival'");
    // The flight-number item is bound as mFlightNo and, like the route date item, forwards its
    // clicks to target.onClick.
    view = finder.findRequiredView(source, R.id.item_flight_flightno, "field 'mFlightNo'");
    target.mFlightNo = finder.castView(view, R.id.item_flight_flightno, "field 'mFlightNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field for the flight number is bound without a listener. Clicks on it are not
    // routed to onClick by this binder.
    view = finder.findRequiredView(source, R.id.edtFlightNumber, "field 'mEdtFlightNumber'");
    target.mEdtFlightNumber = finder.castView(view, R.id.edtFlightNumber, "field 'mEdtFlightNumber'");
    // mTvFlightNumber is looked up right after the edit field, and the listener that follows
    // attaches to this text view, not to mEdtFlightNumber.
    view = finder.findRequiredView(source, R.id.tvFlightNumber, "field 'mTvFlightNumber'");
    target.mTvFlightNumber = finder.castView(view, R.id.tvFlightNumber, "field 'mTvFlightNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through the crew items, every lookup binds a field only, with no listener. These
    // views keep whatever click handling the fragment or their own classes give them.
    view = finder.findRequiredView(source, R.id.item_flight_off_block, "field 'mItemFlightOffBlock'");
    target.mItemFlightOffBlock = finder.castView(view, R.id.item_flight_off_block, "field 'mItemFlightOffBlock'");
    view = finder.findRequiredView(source, R.id.item_flight_on_block, "field 'mItemFlightOnBlock'");
    target.mItemFlightOnBlock = finder.castView(view, R.id.item_flight_on_block, "field 'mItemFlightOnBlock'");
    view = finder.findRequiredView(source, R.id.item_flight_total, "field 'mItemFlightTotal'");
    target.mItemFlightTotal = finder.castView(view, R.id.item_flight_total, "field 'mItemFlightTotal'");
    // Take-off and landing are bound in the same required and cast pattern. The cast type comes
    // from each field's declared type in FlightAddFragment, so changing a field's type in the
    // fragment is enough to change the cast here.
    view = finder.findRequiredView(source, R.id.item_flight_take_off, "field 'mItemFlightTakeOff'");
    target.mItemFlightTakeOff = finder.castView(view, R.id.item_flight_take_off, "field 'mItemFlightTakeOff'");
    view = finder.findRequiredView(source, R.id.item_flight_landing, "field 'mItemFlightLanding'");
    target.mItemFlightLanding = finder.castView(view, R.id.item_flight_landing, "field 'mItemFlightLanding'");
    // The pilot-role and time-category items that follow are all required, so any layout used with
    // this fragment must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.item_flight_pic, "field 'mItemFlightPic'");
    target.mItemFlightPic = finder.castView(view, R.id.item_flight_pic, "field 'mItemFlightPic'");
    view = finder.findRequiredView(source, R.id.item_flight_picus, "field 'mItemFlightPicUS'");
    target.mItemFlightPicUS = finder.castView(view, R.id.item_flight_picus, "field 'mItemFlightPicUS'");
    view = finder.findRequiredView(source, R.id.item_flight_copilot, "field 'mItemFlightCopilot'");
    target.mItemFlightCopilot = finder.castView(view, R.id.item_flight_copilot, "field 'mItemFlightCopilot'");
    view = finder.findRequiredView(source, R.id.item_flight_dual, "field 'mItemFlightDual'");
    target.mItemFlightDual = finder.castView(view, R.id.item_flight_dual, "field 'mItemFlightDual'");
    view = finder.findRequiredView(source, R.id.item_flight_instructor, "field 'mItemFlightInstructor'");
    target.mItemFlightInstructor = finder.castView(view, R.id.item_flight_instructor, "field 'mItemFlightInstructor'");
    view = finder.findRequiredView(source, R.id.item_flight_examiner, "field 'mItemFlightExaminer'");
    target.mItemFlightExaminer = finder.castView(view, R.id.item_flight_examiner, "field 'mItemFlightExaminer'");
    view = finder.findRequiredView(source, R.id.item_flight_relief, "field 'mItemFlightRelief'");
    target.mItemFlightRelief = finder.castView(view, R.id.item_flight_relief, "field 'mItemFlightRelief'");
    // Night, IFR, instrument and cross-country items follow the same required lookup with no
    // listener. A missing id throws an exception whose message includes the quoted field name.
    view = finder.findRequiredView(source, R.id.item_flight_night, "field 'mItemFlightNight'");
    target.mItemFlightNight = finder.castView(view, R.id.item_flight_night, "field 'mItemFlightNight'");
    view = finder.findRequiredView(source, R.id.item_flight_ifr, "field 'mItemFlightIFR'");
    target.mItemFlightIFR = finder.castView(view, R.id.item_flight_ifr, "field 'mItemFlightIFR'");
    view = finder.findRequiredView(source, R.id.item_flight_actual_instrument, "field 'mItemFlightActualInstrument'");
    target.mItemFlightActualInstrument = finder.castView(view, R.id.item_flight_actual_instrument, "field 'mItemFlightActualInstrument'");
    view = finder.findRequiredView(source, R.id.item_flight_simulated_instrument, "field 'mItemFlightSimulatedInstrument'");
    target.mItemFlightSimulatedInstrument = finder.castView(view, R.id.item_flight_simulated_instrument, "field 'mItemFlightSimulatedInstrument'");
    view = finder.findRequiredView(source, R.id.item_flight_xc, "field 'mItemFlightXC'");
    target.mItemFlightXC = finder.castView(view, R.id.item_flight_xc, "field 'mItemFlightXC'");
    // The four user-active items are bound in numeric order, and unbind clears them in the same
    // order.
    view = finder.findRequiredView(source, R.id.item_flight_user_active1, "field 'mItemFlightUserActive1'");
    target.mItemFlightUserActive1 = finder.castView(view, R.id.item_flight_user_active1, "field 'mItemFlightUserActive1'");
    view = finder.findRequiredView(source, R.id.item_flight_user_active2, "field 'mItemFlightUserActive2'");
    target.mItemFlightUserActive2 = finder.castView(view, R.id.item_flight_user_active2, "field 'mItemFlightUserActive2'");
    view = finder.findRequiredView(source, R.id.item_flight_user_active3, "field 'mItemFlightUserActive3'");
    target.mItemFlightUserActive3 = finder.castView(view, R.id.item_flight_user_active3, "field 'mItemFlightUserActive3'");
    view = finder.findRequiredView(source, R.id.item_flight_user_active4, "field 'mItemFlightUserActive4'");
    target.mItemFlightUserActive4 = finder.castView(view, R.id.item_flight_user_active4, "field 'mItemFlightUserActive4'");
    // The currencies block starts here. Each of its ids is required as well, so the whole group
    // must be present in the layout even if the fragment hides parts of it.
    view = finder.findRequiredView(source, R.id.item_flight_currencies_task, "field 'mItemFlightCurrenciesTask'");
    target.mItemFlightCurrenciesTask = finder.castView(view, R.id.item_flight_currencies_task, "field 'mItemFlightCurrenciesTask'");
    // The field names here, such as mItemFlightCurrenciesTOday, must match the fragment's
    // declarations letter for letter, including case, or this class fails to compile.
    view = finder.findRequiredView(source, R.id.item_flight_currencies_today, "field 'mItemFlightCurrenciesTOday'");
    target.mItemFlightCurrenciesTOday = finder.castView(view, R.id.item_flight_currencies_today, "field 'mItemFlightCurrenciesTOday'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_tonight, "field 'mItemFlightCurrenciesTOnight'");
    target.mItemFlightCurrenciesTOnight = finder.castView(view, R.id.item_flight_currencies_tonight, "field 'mItemFlightCurrenciesTOnight'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_ldgday, "field 'mItemFlightCurrenciesLDGDay'");
    target.mItemFlightCurrenciesLDGDay = finder.castView(view, R.id.item_flight_currencies_ldgday, "field 'mItemFlightCurrenciesLDGDay'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_ldgnight, "field 'mItemFlightCurrenciesLDGNight'");
    target.mItemFlightCurrenciesLDGNight = finder.castView(view, R.id.item_flight_currencies_ldgnight, "field 'mItemFlightCurrenciesLDGNight'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_autolanding, "field 'mItemFlightCurrenciesAutoland'");
    target.mItemFlightCurrenciesAutoland = finder.castView(view, R.id.item_flight_currencies_autolanding, "field 'mItemFlightCurrenciesAutoland'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_holding, "field 'mItemFlightCurrenciesHolding'");
    target.mItemFlightCurrenciesHolding = finder.castView(view, R.id.item_flight_currencies_holding, "field 'mItemFlightCurrenciesHolding'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_fuel, "field 'mItemFlightCurrenciesFuel'");
    target.mItemFlightCurrenciesFuel = finder.castView(view, R.id.item_flight_currencies_fuel, "field 'mItemFlightCurrenciesFuel'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_fuel_used, "field 'mItemFlightCurrenciesFuelUsed'");
    target.mItemFlightCurrenciesFuelUsed = finder.castView(view, R.id.item_flight_currencies_fuel_used, "field 'mItemFlightCurrenciesFuelUsed'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_pax, "field 'mItemFlightCurrenciesPax'");
    target.mItemFlightCurrenciesPax = finder.castView(view, R.id.item_flight_currencies_pax, "field 'mItemFlightCurrenciesPax'");
    // The three numbered user items use ids ending in user_n1 to user_n3, which are bound to the
    // fields ending UserN1 to UserN3.
    view = finder.findRequiredView(source, R.id.item_flight_currencies_user_n1, "field 'mItemFlightCurrenciesUserN1'");
    target.mItemFlightCurrenciesUserN1 = finder.castView(view, R.id.item_flight_currencies_user_n1, "field 'mItemFlightCurrenciesUserN1'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_user_n2, "field 'mItemFlightCurrenciesUserN2'");
    target.mItemFlightCurrenciesUserN2 = finder.castView(view, R.id.item_flight_currencies_user_n2, "field 'mItemFlightCurrenciesUserN2'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_user_n3, "field 'mItemFlightCurrenciesUserN3'");
    target.mItemFlightCurrenciesUserN3 = finder.castView(view, R.id.item_flight_currencies_user_n3, "field 'mItemFlightCurrenciesUserN3'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_lifts, "field 'mItemFlightCurrenciesLifts'");
    target.mItemFlightCurrenciesLifts = finder.castView(view, R.id.item_flight_currencies_lifts, "field 'mItemFlightCurrenciesLifts'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_deicing, "field 'mItemFlightCurrenciesDeicing'");
    target.mItemFlightCurrenciesDeicing = finder.castView(view, R.id.item_flight_currencies_deicing, "field 'mItemFlightCurrenciesDeicing'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_delay, "field 'mItemFlightCurrenciesDelay'");
    target.mItemFlightCurrenciesDelay = finder.castView(view, R.id.item_flight_currencies_delay, "field 'mItemFlightCurrenciesDelay'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_approach1, "field 'mItemFlightCurrenciesApproach1'");
    target.mItemFlightCurrenciesApproach1 = finder.castView(view, R.id.item_flight_currencies_approach1, "field 'mItemFlightCurrenciesApproach1'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_approach2, "field 'mItemFlightCurrenciesApproach2'");
    target.mItemFlightCurrenciesApproach2 = finder.castView(view, R.id.item_flight_currencies_approach2, "field 'mItemFlightCurrenciesApproach2'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_approach3, "field 'mItemFlightCurrenciesApproach3'");
    target.mItemFlightCurrenciesApproach3 = finder.castView(view, R.id.item_flight_currencies_approach3, "field 'mItemFlightCurrenciesApproach3'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_glider, "field 'mItemFlightCurrenciesGlider'");
    target.mItemFlightCurrenciesGlider = finder.castView(view, R.id.item_flight_currencies_glider, "field 'mItemFlightCurrenciesGlider'");
    // The sign box and sign pen items are plain field bindings. Any drawing or signing behaviour
    // lives outside this class.
    view = finder.findRequiredView(source, R.id.item_flight_currencies_signbox, "field 'mItemFlightCurrenciesSignBox'");
    target.mItemFlightCurrenciesSignBox = finder.castView(view, R.id.item_flight_currencies_signbox, "field 'mItemFlightCurrenciesSignBox'");
    view = finder.findRequiredView(source, R.id.item_flight_currencies_signpen, "field 'mItemFlightCurrenciesSignPen'");
    target.mItemFlightCurrenciesSignPen = finder.castView(view, R.id.item_flight_currencies_signpen, "field 'mItemFlightCurrenciesSignPen'");
    // The four crew items are bound by position: pic, 2nd, 3rd and 4th.
    view = finder.findRequiredView(source, R.id.item_flight_crew_pic, "field 'mItemFlightCrewPic'");
    target.mItemFlightCrewPic = finder.castView(view, R.id.item_flight_crew_pic, "field 'mItemFlightCrewPic'");
    view = finder.findRequiredView(source, R.id.item_flight_crew_2nd, "field 'mItemFlightCrew2nd'");
    target.mItemFlightCrew2nd = finder.castView(view, R.id.item_flight_crew_2nd, "field 'mItemFlightCrew2nd'");
    view = finder.findRequiredView(source, R.id.item_flight_crew_3rd, "field 'mItemFlightCrew3rd'");
    target.mItemFlightCrew3rd = finder.castView(view, R.id.item_flight_crew_3rd, "field 'mItemFlightCrew3rd'");
    view = finder.findRequiredView(source, R.id.item_flight_crew_4th, "field 'mItemFlightCrew4th'");
    target.mItemFlightCrew4th = finder.castView(view, R.id.item_flight_crew_4th, "field 'mItemFlightCrew4th'");
    // The remarks and instruction items use log ids. The flight-report field uses
    // item_flight_report, without the log part, while its field name is
    // mItemFlightLogFlightReport.
    view = finder.findRequiredView(source, R.id.item_flight_log_remarks, "field 'mItemFlightLogRemarks'");
    target.mItemFlightLogRemarks = finder.castView(view, R.id.item_flight_log_remarks, "field 'mItemFlightLogRemarks'");
    view = finder.findRequiredView(source, R.id.item_flight_log_instruction, "field 'mItemFlightLogInstruction'");
    target.mItemFlightLogInstruction = finder.castView(view, R.id.item_flight_log_instruction, "field 'mItemFlightLogInstruction'");
    view = finder.findRequiredView(source, R.id.item_flight_report, "field 'mItemFlightLogFlightReport'");
    target.mItemFlightLogFlightReport = finder.castView(view, R.id.item_flight_report, "field 'mItemFlightLogFlightReport'");
    // These five lookups bind the section containers for route, hours, currencies, crew and log.
    // Their ids are short generic names, so a clash with another layout's ids would bind the wrong
    // view.
    view = finder.findRequiredView(source, R.id.route, "field 'mLlRoute'");
    target.mLlRoute = finder.castView(view, R.id.route, "field 'mLlRoute'");
    view = finder.findRequiredView(source, R.id.hours, "field 'mLlHours'");
    target.mLlHours = finder.castView(view, R.id.hours, "field 'mLlHours'");
    view = finder.findRequiredView(source, R.id.currencies, "field 'mLlCurrencies'");
    target.mLlCurrencies = finder.castView(view, R.id.currencies, "field 'mLlCurrencies'");
    view = finder.findRequiredView(source, R.id.crew, "field 'mLlCrew'");
    target.mLlCrew = finder.castView(view, R.id.crew, "field 'mLlCrew'");
    view = finder.findRequiredView(source, R.id.log, "field 'mLlLogReport'");
    target.mLlLogReport = finder.castView(view, R.id.log, "field 'mLlLogReport'");
    // From here to the end, each lookup is optional and binds no field. The views only gain a
    // debounced listener when present, and nothing in unbind refers to them.
    view = finder.findOptionalView(source, R.id.tvFlightTitle, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // A cancel button, when present, sends its clicks to the same onClick as the action-bar views
    // above, so onClick must tell this view apart from them by its id.
    view = finder.findOptionalView(source, R.id.btn_cancel, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The next and done buttons follow the same optional pattern. Either may be absent from a
    // given layout without any error.
    view = finder.findOptionalView(source, R.id.btn_next, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // If btn_done is missing, view becomes null and the check skips the listener. The null then
    // stays in view, but the next lookup overwrites it.
    view = finder.findOptionalView(source, R.id.btn_done, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The centre action-bar view gets only a listener here, while the left and right action-bar
    // views also receive fields above.
    view = finder.findOptionalView(source, R.id.tv_action_bar_center, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The shortcut buttons from here to the end are looked up one by one in a fixed sequence. Each
    // that exists forwards its click with itself as the argument.
    view = finder.findOptionalView(source, R.id.btn_hour_shortcut, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The route shortcut is independent of mLlRoute. This binder never links a shortcut button to
    // its section container; any scrolling or jumping is left to onClick.
    view = finder.findOptionalView(source, R.id.btn_route_shortcut, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_currencies_shortcut, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_crew_shortcut, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_log_shortcut, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The configure shortcut is the last optional lookup. After it, bind returns with every
    // required field set, and a listener on each optional view that was found.
    view = finder.findOptionalView(source, R.id.btn_configure_shortcut, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * unbind writes null to every field that bind assigned, in the same order. It does not remove
   * the click listeners, so views that are still alive keep forwarding to target.onClick.
   */
  @Override public void unbind(T target) {
    // Clearing these fields stops the fragment from holding this binder's view references after
    // unbind. Any use of them afterwards in the fragment sees null.
    target.mTopKey = null;
    target.mBottomBar = null;
    target.mTvTitle = null;
    target.mIbMenu = null;
    // mTvCancel is cleared even though it may already be null from the optional lookup. Setting
    // null again has no effect.
    target.mTvCancel = null;
    target.mTvSave = null;
    target.mSvFlightAdd = null;
    target.mItemFlightRouteDate = null;
    target.mItemFlightRouteAircraft = null;
    target.mItemFlightRouteDeparture = null;
    target.mItemFlightRouteArrival = null;
    target.mFlightNo = null;
    target.mEdtFlightNumber = null;
    target.mTvFlightNumber = null;
    target.mItemFlightOffBlock = null;
    target.mItemFlightOnBlock = null;
    target.mItemFlightTotal = null;
    target.mItemFlightTakeOff = null;
    target.mItemFlightLanding = null;
    target.mItemFlightPic = null;
    target.mItemFlightPicUS = null;
    target.mItemFlightCopilot = null;
    target.mItemFlightDual = null;
    target.mItemFlightInstructor = null;
    target.mItemFlightExaminer = null;
    target.mItemFlightRelief = null;
    target.mItemFlightNight = null;
    target.mItemFlightIFR = null;
    target.mItemFlightActualInstrument = null;
    target.mItemFlightSimulatedInstrument = null;
    target.mItemFlightXC = null;
    target.mItemFlightUserActive1 = null;
    target.mItemFlightUserActive2 = null;
    target.mItemFlightUserActive3 = null;
    target.mItemFlightUserActive4 = null;
    target.mItemFlightCurrenciesTask = null;
    target.mItemFlightCurrenciesTOday = null;
    target.mItemFlightCurrenciesTOnight = null;
    target.mItemFlightCurrenciesLDGDay = null;
    target.mItemFlightCurrenciesLDGNight = null;
    target.mItemFlightCurrenciesAutoland = null;
    target.mItemFlightCurrenciesHolding = null;
    target.mItemFlightCurrenciesFuel = null;
    target.mItemFlightCurrenciesFuelUsed = null;
    target.mItemFlightCurrenciesPax = null;
    target.mItemFlightCurrenciesUserN1 = null;
    target.mItemFlightCurrenciesUserN2 = null;
    target.mItemFlightCurrenciesUserN3 = null;
    target.mItemFlightCurrenciesLifts = null;
    target.mItemFlightCurrenciesDeicing = null;
    target.mItemFlightCurrenciesDelay = null;
    target.mItemFlightCurrenciesApproach1 = null;
    target.mItemFlightCurrenciesApproach2 = null;
    target.mItemFlightCurrenciesApproach3 = null;
    target.mItemFlightCurrenciesGlider = null;
    target.mItemFlightCurrenciesSignBox = null;
    target.mItemFlightCurrenciesSignPen = null;
    target.mItemFlightCrewPic = null;
    target.mItemFlightCrew2nd = null;
    target.mItemFlightCrew3rd = null;
    target.mItemFlightCrew4th = null;
    target.mItemFlightLogRemarks = null;
    target.mItemFlightLogInstruction = null;
    target.mItemFlightLogFlightReport = null;
    // The five section containers are cleared last, matching their place at the end of the
    // required lookups in bind.
    target.mLlRoute = null;
    target.mLlHours = null;
    target.mLlCurrencies = null;
    target.mLlCrew = null;
    // The views that were only given listeners have no fields, so there is nothing further to
    // clear after mLlLogReport.
    target.mLlLogReport = null;
  }
}
