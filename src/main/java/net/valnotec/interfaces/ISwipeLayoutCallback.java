/*
 * Delete hooks for swiped rows, overloaded for a Weather row or an AirfieldPilotCountryModel row,
 * each with its list position.
 */
package net.valnotec.interfaces;

import android.view.View;

import net.valnotec.databases.entities.Weather;
import net.valnotec.models.AirfieldPilotCountryModel;

public interface ISwipeLayoutCallback {
    public void onDelete(View view, Weather weather, int position);

    public void onDelete(View view, AirfieldPilotCountryModel item, int position);

}
