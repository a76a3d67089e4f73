/*
 * Shows one logbook flight as read-only text in a single TextView. onCreateFragment sets up the
 * back header, finds that TextView and then passes the fragment arguments to initDataLogbook.
 * initDataLogbook loads the flight by its "flight_code" and reads a time-format setting. It then
 * builds one labelled line per field, leaving out any field that is empty.
 */
package net.valnotec.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.valnotec.R;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.Flight;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.Utils;

/**
 * One flight of the logbook ("flight_code"), read only.
 */
public class LogbookFlightViewFragment extends BaseMCCFragment {

    /**
     * Null until onCreateFragment finds it, and initDataLogbook does nothing while it is null.
     */
    private TextView mTvFlightDetails;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_logbook_flight_view;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        initBackHeader(R.string.text_logbook_camelcase, !isTablet());
        mTvFlightDetails = ButterKnife.findById(mViewContainer, R.id.tvFlightDetails);
        // getArguments() may be null, and then the text is never set.
        initDataLogbook(getArguments());
    }

    /**
     * Shows the logbook flight whose "flight_code" pBundle holds.
     */
    public void initDataLogbook(Bundle pBundle) {
        // Each call replaces the whole text, but these early returns leave any earlier text
        // unchanged.
        if (pBundle == null || mTvFlightDetails == null) {
            return;
        }
        DatabaseManager databaseManager = DatabaseManager.getInstance(mActivity);
        // A bundle without "flight_code" gives getLong's default of 0, which is looked up like any
        // other code.
        Flight flight = databaseManager.getFlightByFlightCode(pBundle.getLong("flight_code"));
        if (flight == null) {
            mTvFlightDetails.setText("");
            return;
        }
        Setting setting = databaseManager.getSetting(10);
        // With no stored setting, "0" is passed to the time formatters below.
        String timeInDecimal = setting != null ? setting.getData() : "0";
        StringBuilder text = new StringBuilder();
        line(text, R.string.text_date, DateTimeUtils.formatDateToString(DateTimeUtils.getCalendar(flight.getFlightDate()).getTime()));
        line(text, R.string.text_flight_number, flight.getFlightNumber());
        line(text, R.string.text_departure, airfield(databaseManager, flight.getDepCode()));
        line(text, R.string.text_arrival, airfield(databaseManager, flight.getArrCode()));
        line(text, R.string.text_off_block, DateTimeUtils.getTimeString(String.valueOf(flight.getDepTime()), false, false, timeInDecimal));
        line(text, R.string.text_on_block, DateTimeUtils.getTimeString(String.valueOf(flight.getArrTime()), false, false, timeInDecimal));
        line(text, R.string.text_total_block, Utils.getHoursFromMinutes(timeInDecimal, flight.getMinTotal()));
        // The reference is shown alone when the model is empty; otherwise it is the reference, a
        // space and the model.
        line(text, R.string.text_aircraft, TextUtils.isEmpty(flight.getModel()) ? flight.getReference() : flight.getReference() + " " + flight.getModel());
        // Null crew entries become "", and the regex then strips trailing separators: "A", "B",
        // null, null gives "A, B, , " and then "A, B". A gap in the middle stays. Four empty
        // entries leave "", so the crew line is skipped.
        line(text, R.string.text_crew, TextUtils.join(", ", new String[]{text(flight.getP1()), text(flight.getP2()), text(flight.getP3()), text(flight.getP4())})
                .replaceAll("(, )+$", ""));
        line(text, R.string.text_remarks, flight.getRemarks());
        // trim drops the final newline that line() adds.
        mTvFlightDetails.setText(text.toString().trim());
    }

    private static String text(String pValue) {
        return pValue == null ? "" : pValue;
    }

    /**
     * Appends "label: value" and a newline, and skips null or empty values, so a missing field
     * leaves no label behind.
     */
    private void line(StringBuilder pText, int pLabel, String pValue) {
        if (!TextUtils.isEmpty(pValue)) {
            pText.append(getString(pLabel)).append(": ").append(pValue).append('\n');
        }
    }

    /**
     * A null code or an unknown airfield gives "", which line() then skips. Otherwise the ICAO
     * code and the name are joined by a space, after a lookup by the code's decimal string.
     */
    private static String airfield(DatabaseManager pDatabaseManager, Long pAfCode) {
        Airfield airfield = pAfCode == null ? null : pDatabaseManager.getAirfieldFromAFCode(String.valueOf(pAfCode));
        return airfield == null ? "" : airfield.getAFICAO() + " " + airfield.getAFName();
    }
}
