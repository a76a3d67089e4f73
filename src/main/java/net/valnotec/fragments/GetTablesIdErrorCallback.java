/*
 * Handles the button press on the tablet-ID error dialog by asking the owning fragment to mail the
 * error together with the get URL; passing true marks this as the get case.
 */
package net.valnotec.fragments;

import android.content.DialogInterface;

import net.valnotec.widgets.MccDialog;

class GetTablesIdErrorCallback implements MccDialog.MCCDialogCallBack {
    private final GetTablesIdErrorRunnable runnable;

    GetTablesIdErrorCallback(GetTablesIdErrorRunnable getTablesIdErrorRunnable) {
        this.runnable = getTablesIdErrorRunnable;
    }

    @Override
    public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
        this.runnable.synchronizeTask.fragment.mailErrorInTabletId(runnable.urlGetTablesID, true);
    }
}
