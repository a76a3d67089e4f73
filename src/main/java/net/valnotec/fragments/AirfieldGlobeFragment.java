package net.valnotec.fragments;

import net.valnotec.R;

/**
 * Stand-in for the globe view of an airfield ("AirfieldCode"): the globe renderer is not part
 * of this build, so this shows the airfield's name and coordinates.
 */
public class AirfieldGlobeFragment extends AirfieldMapStandInFragment {

    @Override
    protected int getTitleResId() {
        return R.string.text_airfield_globe;
    }
}
