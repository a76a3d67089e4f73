/*
 * Shows the tablet-ID sync error dialog from string resources and wires its button to
 * GetTablesIdErrorCallback. The callback then reads this runnable's fields to learn which fragment
 * and URL to report.
 */
package net.valnotec.fragments;

import net.valnotec.R;
import net.valnotec.widgets.MccDialog;

class GetTablesIdErrorRunnable implements Runnable {
    /**
     * Package-visible so the callback can reach the fragment and the failing URL after the dialog
     * is dismissed.
     */
    final SyncV4Fragment.SynchronizeTask synchronizeTask;
    final String urlGetTablesID;
    GetTablesIdErrorRunnable(SyncV4Fragment.SynchronizeTask synchronizeTask, String urlGetTablesID) {
        this.synchronizeTask = synchronizeTask;
        this.urlGetTablesID = urlGetTablesID;
    }

    @Override
    public void run() {
        MccDialog.getOkAlertDialog(
                synchronizeTask.fragment.mActivity,
                R.string.error_sync_in_tablet_title,
                R.string.error_sync_in_tablet_content, new GetTablesIdErrorCallback(this)).show();
    }
}
