/*
 * Shows an OK alert dialog on the synchronize task's fragment activity saying the connection
 * failed and asking the user to check the device date. It only displays the message.
 */
package net.valnotec.fragments;

import net.valnotec.widgets.MccDialog;

class ConnectFailedRunnable implements Runnable {
    private final SyncV4Fragment.SynchronizeTask synchronizeTask;

    ConnectFailedRunnable(SyncV4Fragment.SynchronizeTask synchronizeTask) {
        this.synchronizeTask = synchronizeTask;
    }

    @Override
    public void run() {
        // The message is a fixed English string built in code rather than a string resource, so it
        // is not translated with the rest of the interface.
        MccDialog
                .getOkAlertDialog(
                        synchronizeTask.fragment.mActivity,
                        "Unable to connect to mccCLOUD."+ " " +
                                "Verify your device clock Date!" +
                        "If the problem persist, please contact HelpDesk for assistance")
                .show();
    }
}
