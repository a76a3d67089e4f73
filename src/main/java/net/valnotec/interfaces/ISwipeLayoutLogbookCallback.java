/*
 * Logbook delete hooks, overloaded for a Flight row or a SubFlightPilotModel row. Java chooses the
 * overload from the argument's compile-time type.
 */
package net.valnotec.interfaces;

import android.view.View;

import net.valnotec.databases.entities.Flight;
import net.valnotec.models.SubFlightPilotModel;

public interface ISwipeLayoutLogbookCallback {
    public void onDeleteLogbook(View view, Flight flight, int position);

    public void onDeleteLogbook(View view, SubFlightPilotModel flight, int position);

}
