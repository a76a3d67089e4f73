package net.valnotec.fragments;

import net.valnotec.R;

/**
 * Stand-in for the map view of an airfield ("AirfieldCode"): the map renderer is not part of
 * this build, so this shows the airfield's name and coordinates.
 */
public class AirfieldGoogleEarthFragment extends AirfieldMapStandInFragment {

    @Override
    protected int getTitleResId() {
        return R.string.text_airfield_google;
    }
}
