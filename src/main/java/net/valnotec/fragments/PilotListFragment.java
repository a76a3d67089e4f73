/*
 * Fills the pick list with pilots from the database, filtered by the search text, and labels each
 * one with its name. A pick goes to the IPilotCallback if one was set before the pick. Otherwise
 * it goes to the open LogbookListFragment.
 */
package net.valnotec.fragments;

import java.util.List;

import net.valnotec.R;
import net.valnotec.databases.entities.Pilot;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.IPilotCallback;

/**
 * The pilots, to pick one for a flight's crew (through its IPilotCallback) or for the logbook
 * search.
 */
public class PilotListFragment extends PickListFragment<Pilot> {

    /**
     * Null unless setPilotCallback was called; that decides where onPick sends the pilot.
     */
    private IPilotCallback mPilotCallback;

    public void setPilotCallback(IPilotCallback pPilotCallback) {
        mPilotCallback = pPilotCallback;
    }

    @Override
    protected int getTitleResId() {
        return R.string.text_pilots;
    }

    @Override
    protected List<Pilot> loadItems(String pText) {
        // Called on every search change with the trimmed search text.
        return DatabaseManager.getInstance(mActivity).getAllPilots(pText);
    }

    @Override
    protected String getLabel(Pilot pPilot) {
        return pPilot.getPilotName();
    }

    @Override
    protected void onPick(Pilot pPilot) {
        if (mPilotCallback != null) {
            mPilotCallback.selectPilot(pPilot);
        } else {
            // Without a callback the pilot goes to the logbook screen if getFragment finds one; if
            // it finds none, the pick is dropped and the list still closes.
            LogbookListFragment logbook = (LogbookListFragment) getFragment(LogbookListFragment.class);
            if (logbook != null) {
                logbook.setSelectedPilot(pPilot);
            }
        }
    }
}
