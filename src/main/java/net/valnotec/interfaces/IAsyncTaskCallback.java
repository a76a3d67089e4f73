/*
 * Callback interface with three no-argument hooks named start, doWork and end.
 */
package net.valnotec.interfaces;

public interface IAsyncTaskCallback {

    public void start();
    public void doWork();
    public void end();

}
