/*
 * Shows an OK alert on the synchronize task's fragment activity saying the sync directory could
 * not be found; it displays the message and takes no other action.
 */
package net.valnotec.fragments;

import net.valnotec.widgets.MccDialog;

class SyncDirNotFoundRunnable implements Runnable {
    private final SyncV4Fragment.SynchronizeTask synchronizeTask;
    SyncDirNotFoundRunnable(SyncV4Fragment.SynchronizeTask synchronizeTask) {
        this.synchronizeTask = synchronizeTask;
    }

    @Override
    public void run() {
        MccDialog
                .getOkAlertDialog(synchronizeTask.fragment.mActivity,
                        "Unable to find sync directory. Please contact HelpDesk for assistance")
                .show();
    }
}
