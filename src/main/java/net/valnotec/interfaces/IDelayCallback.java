/*
 * Callback interface with one method that receives a selected Delay entity.
 */
package net.valnotec.interfaces;

import net.valnotec.databases.entities.Delay;

public interface IDelayCallback {

	void selectDelay(Delay delay);
}
