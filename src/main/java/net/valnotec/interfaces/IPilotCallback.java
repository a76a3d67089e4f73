/*
 * Callback interface with one method that receives a selected Pilot entity.
 */
package net.valnotec.interfaces;

import net.valnotec.databases.entities.Pilot;

public interface IPilotCallback {

	void selectPilot(Pilot pilot);

}
