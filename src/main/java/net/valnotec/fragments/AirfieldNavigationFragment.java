/*
 * Keeps the codes of a departure and a destination airfield, lets the user replace either through
 * the airfield list, and redraws both labels plus the distance and course whenever either changes.
 * The list screen calls back into setSelectedAirfield, and mPickingFrom, set by whichever button
 * opened the list, decides which end a pick fills. Positions come from the database as thousandths
 * of a degree and go to route, a pure static calculation.
 */
package net.valnotec.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Locale;

import net.valnotec.R;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.models.AirfieldPilotCountryModel;

/**
 * From one airfield ("AirfieldCode", or picked) to another picked through the airfield list:
 * the great-circle distance and the initial true course between them.
 */
public class AirfieldNavigationFragment extends BaseMCCFragment {
    /** The earth's radius in nautical miles. */
    private static final double EARTH_RADIUS_NM = 3440.065;

    private String mFromCode;
    private String mToCode;
    /** Which end the airfield list is picking. */
    private boolean mPickingFrom;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_airfield_navigation;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        Bundle b = getArguments();
        // Only when no departure is set yet, so returning from the list, which runs this again,
        // keeps a departure already picked.
        if (mFromCode == null && b != null) {
            mFromCode = b.getString("AirfieldCode");
        }
        initBackHeader(R.string.text_navigation, true);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // True only for the From button; the To button clears it, so the next pick goes to
                // the destination unless no departure exists yet.
                mPickingFrom = pView.getId() == R.id.btnNavigationFrom;
                Bundle args = new Bundle();
                args.putInt("screen_view_as_type", 2);
                replaceFragment(isTablet() ? R.id.leftContainerFragment : R.id.fragmentMain, AirfieldListFragment.class, args, true);
            }
        };
        ButterKnife.findById(mViewContainer, R.id.btnNavigationFrom).setOnClickListener(pick);
        ButterKnife.findById(mViewContainer, R.id.btnNavigationTo).setOnClickListener(pick);
        showRoute();
    }

    public void setSelectedAirfield(AirfieldPilotCountryModel pModel) {
        setSelectedAirfield(pModel.getAirfieldPilot().getAFCode());
    }

    /** The airfield picked for the end being picked; the first one is the departure. */
    public void setSelectedAirfield(String pAfCode) {
        // An empty departure is filled first whichever button was used: tapping To with no
        // departure makes the picked airfield the departure.
        if (mPickingFrom || TextUtils.isEmpty(mFromCode)) {
            mFromCode = pAfCode;
        } else {
            mToCode = pAfCode;
        }
        // Before the view exists the code is only stored; onCreateFragment draws it later.
        if (mViewContainer != null) {
            showRoute();
        }
    }

    private void showRoute() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(mActivity);
        // An empty code gives null, which label turns into an empty string and which leaves
        // distance and course blank.
        Airfield from = TextUtils.isEmpty(mFromCode) ? null : databaseManager.getAirfieldFromAFCode(mFromCode);
        Airfield to = TextUtils.isEmpty(mToCode) ? null : databaseManager.getAirfieldFromAFCode(mToCode);
        ((TextView) ButterKnife.findById(mViewContainer, R.id.tvNavigationFrom)).setText(label(from));
        ((TextView) ButterKnife.findById(mViewContainer, R.id.tvNavigationTo)).setText(label(to));
        String distance = "";
        String course = "";
        if (from != null && to != null) {
            double[] route = route(degrees(from.getLatitude()), degrees(from.getLongitude()),
                    degrees(to.getLatitude()), degrees(to.getLongitude()));
            distance = String.format(Locale.US, "%.0f NM", route[0]);
            // Pads to three digits, so 5.4 shows as 005°; the distance format rounds, so 60.04
            // shows as 60 NM.
            course = String.format(Locale.US, "%03.0f°", route[1]);
        }
        ((TextView) ButterKnife.findById(mViewContainer, R.id.tvNavigationDistance)).setText(distance);
        ((TextView) ButterKnife.findById(mViewContainer, R.id.tvNavigationCourse)).setText(course);
    }

    private static String label(Airfield pAirfield) {
        return pAirfield == null ? "" : pAirfield.getAFICAO() + " " + pAirfield.getAFName();
    }

    /**
     * Reads a whole number of thousandths, so "51477" becomes 51.477; text that is not an integer
     * throws NumberFormatException.
     */
    private static double degrees(String pThousandths) {
        return Integer.parseInt(pThousandths) / 1000.0;
    }

    /**
     * @return the great-circle distance (nautical miles) and the initial true course (degrees)
     * from the first position to the second
     */
    static double[] route(double pLat1, double pLon1, double pLat2, double pLon2) {
        double lat1 = Math.toRadians(pLat1);
        double lat2 = Math.toRadians(pLat2);
        double dLon = Math.toRadians(pLon2 - pLon1);
        // Haversine term: for two equator points one degree apart, a = sin²(0.5°), and the next
        // line gives 2 × 3440.065 × 0.5° in radians ≈ 60.04 NM.
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        double distance = 2 * EARTH_RADIUS_NM * Math.asin(Math.sqrt(a));
        // atan2 yields −180 to 180; for that same pair it is atan2(sin 1°, 0) = 90, due east.
        double course = Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        // Shifts into 0 to 360: −90 becomes 270, while 90 stays 90.
        return new double[]{distance, (course + 360) % 360};
    }
}
