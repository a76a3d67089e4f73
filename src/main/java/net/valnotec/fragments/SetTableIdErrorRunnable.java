/*
 * Shows the same tablet-ID sync error dialog as the get case, but wires its button to
 * SetTableIdErrorCallback. That callback reads this runnable's fields to report the set URL.
 */
package net.valnotec.fragments;

import net.valnotec.R;
import net.valnotec.widgets.MccDialog;

class SetTableIdErrorRunnable implements Runnable {
    /**
     * Package-visible so the callback can reach the fragment and the failing set URL after the
     * dialog closes.
     */
    final SyncV4Fragment.SynchronizeTask synchronizeTask;
    final String urlSetTableID;
    SetTableIdErrorRunnable(SyncV4Fragment.SynchronizeTask synchronizeTask, String urlSetTableID) {
        this.synchronizeTask = synchronizeTask;
        this.urlSetTableID = urlSetTableID;
    }

    @Override
    public void run() {
        MccDialog.getOkAlertDialog(
                synchronizeTask.fragment.mActivity,
                R.string.error_sync_in_tablet_title,
                R.string.error_sync_in_tablet_content, new SetTableIdErrorCallback(this)).show();
    }
}
