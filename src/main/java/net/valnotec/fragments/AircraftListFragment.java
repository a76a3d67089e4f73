/*
 * Lists the aircraft matching a filter text, each labelled by reference and model, and hands the
 * one picked to whichever screen asked for it.
 */
package net.valnotec.fragments;

import java.util.List;

import net.valnotec.R;
import net.valnotec.databases.entities.Aircraft;
import net.valnotec.databases.manager.DatabaseManager;

/**
 * The aircraft, to pick one for a flight or for the logbook search.
 */
public class AircraftListFragment extends PickListFragment<Aircraft> {

    @Override
    protected int getTitleResId() {
        return R.string.text_aircrafts;
    }

    @Override
    protected List<Aircraft> loadItems(String pText) {
        return DatabaseManager.getInstance(mActivity).getAllAircraft(pText);
    }

    @Override
    protected String getLabel(Aircraft pAircraft) {
        return pAircraft.getReference() + "  " + pAircraft.getModel();
    }

    /** The flight being edited takes the aircraft, else the logbook search. */
    @Override
    protected void onPick(Aircraft pAircraft) {
        // The flight form is looked up first, so when both screens exist the flight wins; when
        // neither is found the pick is dropped without any message.
        FlightAddFragment flightAdd = (FlightAddFragment) getFragment(FlightAddFragment.class);
        if (flightAdd != null) {
            flightAdd.setSelectedAircraft(pAircraft);
        } else {
            LogbookListFragment logbook = (LogbookListFragment) getFragment(LogbookListFragment.class);
            if (logbook != null) {
                logbook.setSelectedAircraft(pAircraft);
            }
        }
    }
}
