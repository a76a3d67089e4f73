/*
 * Placeholder screen for the flight view: it supplies only the empty content layout, returns 0,
 * which is not a resource id, for both header and footer, and binds no views or data.
 */
package net.valnotec.fragments;

import android.view.View;

import net.valnotec.R;

/**
 * Display default fragment
 */
public class LogbookFlightViewEmptyFragment extends BaseMCCFragment {
    @Override
    protected int getHeaderResId() {
        return 0;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_logbook_flight_view_empty;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    /**
     * Placeholder layout only. No views are bound and no data is loaded.
     */
    @Override
    protected void onCreateFragment(View pContentView) {
    }
}
