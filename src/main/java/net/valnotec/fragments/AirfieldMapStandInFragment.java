/*
 * Looks up the airfield named by the "AirfieldCode" argument and writes its name, latitude and
 * longitude on three lines of one text view, under a back header whose title each subclass
 * supplies.
 */
package net.valnotec.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.valnotec.R;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.utilities.LocationUtils;

/**
 * Stand-in for the map and globe renderers, which are not rebuilt here: the airfield
 * ("AirfieldCode") by name and coordinates.
 */
public abstract class AirfieldMapStandInFragment extends BaseMCCFragment {

    /**
     * The only thing a subclass provides; header, content layout and lookup are shared.
     */
    protected abstract int getTitleResId();

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_airfield_map;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        initBackHeader(getTitleResId(), true);
        Bundle b = getArguments();
        // With no arguments, or a code the database does not know, the text view keeps whatever
        // the layout gives it.
        Airfield airfield = b == null ? null : DatabaseManager.getInstance(mActivity).getAirfieldFromAFCode(b.getString("AirfieldCode"));
        if (airfield != null) {
            ((TextView) ButterKnife.findById(mViewContainer, R.id.tvMapAirfield)).setText(airfield.getAFName() + "\n"
                    + LocationUtils.getLatitudeString(airfield.getLatitude()) + "\n" + LocationUtils.getLongitudeString(airfield.getLongitude()));
        }
    }
}
