/*
 * Callback interface with one method that receives an Airfield to add.
 */
package net.valnotec.interfaces;

import net.valnotec.databases.entities.Airfield;

public interface IAirfieldCallback {

    public void addNewAirfieldToUserDb(Airfield airfield);
}
