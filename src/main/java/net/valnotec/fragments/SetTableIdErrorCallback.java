/*
 * Handles the button press on the tablet-ID error dialog by asking the fragment to mail the error
 * together with the set URL; passing false marks this as the set case.
 */
package net.valnotec.fragments;

import android.content.DialogInterface;

import net.valnotec.widgets.MccDialog;

class SetTableIdErrorCallback implements MccDialog.MCCDialogCallBack {
    private final SetTableIdErrorRunnable runnable;
    SetTableIdErrorCallback(SetTableIdErrorRunnable setTableIdErrorRunnable) {
        this.runnable = setTableIdErrorRunnable;
    }

    @Override
    public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
        runnable.synchronizeTask.fragment.mailErrorInTabletId(runnable.urlSetTableID, false);
    }
}
