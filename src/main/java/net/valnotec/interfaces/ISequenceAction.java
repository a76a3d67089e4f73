/*
 * Callback interface whose one method takes a text label and an integer position.
 */
package net.valnotec.interfaces;

public interface ISequenceAction {
	public void sequenceAction(String label, int position);
}
