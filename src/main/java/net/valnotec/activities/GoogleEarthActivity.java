/*
 * Shows an airfield map full screen: it keeps BaseActivity's layout, menu and navigation, then
 * puts the map fragment, built with the bundle from the starting intent, into R.id.fragmentMain.
 */
package net.valnotec.activities;

import android.os.Bundle;

import net.valnotec.R;
import net.valnotec.fragments.AirfieldGoogleEarthFragment;

/**
 * Stand-in for the full-screen map of an airfield on tablets: it holds the map stand-in
 * fragment, with the arguments of the "Google Earth Bundle" extra.
 */
public class GoogleEarthActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            AirfieldGoogleEarthFragment fragment = new AirfieldGoogleEarthFragment();
            fragment.setArguments(getIntent().getBundleExtra("Google Earth Bundle"));
            // super.onCreate has already committed the first screen; this later commit replaces
            // what is in R.id.fragmentMain and adds no back-stack entry.
            replaceFragment(R.id.fragmentMain, fragment, false);
        }
    }
}
