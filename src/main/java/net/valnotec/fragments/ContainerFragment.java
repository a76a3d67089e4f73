/*
 * Fills the left and right panes of fragment_container from the "screen_type" argument, choosing a
 * list class for the left pane and a detail or placeholder class for the right. Both are opened
 * through replaceFragment, with extra arguments where the list needs them; for currencies there is
 * no right pane and its frame is hidden.
 */
package net.valnotec.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import net.valnotec.R;

/**
 * The two panes of the tablet layout for the screen that "screen_type" names: its list on the
 * left (R.id.leftContainerFragment) and, on the right (R.id.rightContainerFragment), the chosen
 * item or a placeholder while nothing is chosen.
 */
public class ContainerFragment extends BaseMCCFragment {
    /**
     * Only these six values are handled; any other value, such as 4, falls into the default branch
     * and opens the flights panes.
     */
    public static final int SCREEN_AIRFIELDS = 1;
    public static final int SCREEN_WEATHER = 2;
    public static final int SCREEN_FLIGHTS = 3;
    public static final int SCREEN_DUTY = 7;
    public static final int SCREEN_LOGBOOK = 9;
    public static final int SCREEN_CURRENCIES = 10;

    @Override
    protected int getHeaderResId() {
        return 0;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_container;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        Bundle args = getArguments();
        // With no arguments, or no "screen_type" key, the flights panes are opened.
        int screenType = args != null ? args.getInt("screen_type", SCREEN_FLIGHTS) : SCREEN_FLIGHTS;
        Bundle listArgs = new Bundle();
        Class<? extends Fragment> left;
        Class<? extends Fragment> right;
        switch (screenType) {
            case SCREEN_AIRFIELDS:
                // The airfield list gets "screen_view_as_type" 1 instead of a screen type; the
                // weather and currencies lists get an empty bundle.
                listArgs.putInt("screen_view_as_type", 1);
                left = AirfieldListFragment.class;
                right = AirfieldEmptyFragment.class;
                break;
            case SCREEN_WEATHER:
                left = AirfieldWeatherFragment.class;
                right = AirfieldWeatherEmptyFragment.class;
                break;
            case SCREEN_DUTY:
                // Duty and logbook pass their own type on, so the shared lists know which screen
                // they serve.
                listArgs.putInt("screen_type", SCREEN_DUTY);
                left = DutyFlightListFragment.class;
                right = DutyFragment.class;
                break;
            case SCREEN_LOGBOOK:
                listArgs.putInt("screen_type", SCREEN_LOGBOOK);
                left = LogbookListFragment.class;
                right = LogbookFlightViewEmptyFragment.class;
                break;
            case SCREEN_CURRENCIES:
                left = CurrenciesFragment.class;
                right = null;
                break;
            default:
                listArgs.putInt("screen_type", SCREEN_FLIGHTS);
                left = LogbookListFragment.class;
                right = FlightAddEmptyFragment.class;
                break;
        }
        // The left list is never put on the back stack, so back does not empty the left pane.
        replaceFragment(R.id.leftContainerFragment, left, listArgs, false);
        if (right != null) {
            // The airfields' placeholder is on the back stack: the airfield list closes it before
            // it shows an airfield.
            replaceFragment(R.id.rightContainerFragment, right, screenType == SCREEN_AIRFIELDS);
        } else {
            // Only currencies reaches this branch; the right frame is hidden because no fragment
            // is put into it.
            mViewContainer.findViewById(R.id.rightContainerFragment).setVisibility(View.GONE);
        }
    }
}
