/*
 * Builds the app's alert dialogs through one private builder. Each public factory resolves its
 * string resources, chooses the button labels, and passes them with an optional callback to build.
 * Every button of a dialog forwards to the same callback, so the caller tells the buttons apart
 * only by the pWhich value it receives. Dialogs are created but not shown, so callers must call
 * show() themselves.
 */
package net.valnotec.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import net.valnotec.R;

/**
 * The app's dialogs. Each factory returns the dialog unshown; the callback gets the button that
 * was pressed (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
 */
public class MccDialog {

    public interface MCCDialogCallBack {
        void onClickDialog(DialogInterface pAlertDialog, int pDialogType);
    }

    /**
     * A null callback is allowed, and the button then only closes the dialog, which AlertDialog
     * does after running any button listener.
     */
    private static DialogInterface.OnClickListener listener(final MCCDialogCallBack pCallBack) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface pDialog, int pWhich) {
                if (pCallBack != null) {
                    pCallBack.onClickDialog(pDialog, pWhich);
                }
            }
        };
    }

    /**
     * A null title leaves the dialog without one. The positive button is always added, while the
     * negative is added only when pNegative is not null, so one-button dialogs pass null there.
     */
    private static AlertDialog build(Context pContext, CharSequence pTitle, CharSequence pMessage, CharSequence pPositive,
                                     CharSequence pNegative, MCCDialogCallBack pCallBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(pContext)
                .setTitle(pTitle)
                .setMessage(pMessage)
                .setPositiveButton(pPositive, listener(pCallBack));
        if (pNegative != null) {
            builder.setNegativeButton(pNegative, listener(pCallBack));
        }
        return builder.create();
    }

    public static AlertDialog getOkAlertDialog(Context pContext, String pMessage) {
        // One OK button with no callback, so pressing it only dismisses the dialog.
        return build(pContext, null, pMessage, pContext.getString(R.string.alert_ok_button), null, null);
    }

    public static AlertDialog getOkAlertDialog(Context pContext, String pTitle, String pMessage) {
        return build(pContext, pTitle, pMessage, pContext.getString(R.string.alert_ok_button), null, null);
    }

    public static AlertDialog getOkAlertDialog(Context pContext, int pTitle, String pMessage) {
        // Resolves the title resource and delegates to the String overload.
        return getOkAlertDialog(pContext, pContext.getString(pTitle), pMessage);
    }

    public static AlertDialog getOkAlertDialog(Context pContext, int pTitle, int pMessage) {
        return getOkAlertDialog(pContext, pContext.getString(pTitle), pContext.getString(pMessage));
    }

    public static AlertDialog getOkAlertDialog(Context pContext, int pTitle, int pMessage, MCCDialogCallBack pCallBack) {
        // The only OK-only factory that reports the press, and it does so with BUTTON_POSITIVE.
        return build(pContext, pContext.getString(pTitle), pContext.getString(pMessage),
                pContext.getString(R.string.alert_ok_button), null, pCallBack);
    }

    /** OK and Cancel. */
    public static AlertDialog getOkCancelAlertDialog(Context pContext, int pTitle, String pMessage, MCCDialogCallBack pCallBack) {
        // Both buttons share pCallBack, so it must check pWhich to tell OK from Cancel.
        return build(pContext, pContext.getString(pTitle), pMessage, pContext.getString(R.string.alert_ok_button),
                pContext.getString(R.string.alert_cancel_button), pCallBack);
    }

    /** Delete and Cancel, for one record. */
    public static AlertDialog getOkDeleteAlertDialog(Context pContext, int pTitle, String pMessage, MCCDialogCallBack pCallBack) {
        return build(pContext, pContext.getString(pTitle), pMessage, pContext.getString(R.string.alert_delete_button),
                pContext.getString(R.string.alert_cancel_button), pCallBack);
    }

    /** Delete all and Cancel. */
    public static AlertDialog getOkDeleteAllAlertDialog(Context pContext, int pTitle, String pMessage, MCCDialogCallBack pCallBack) {
        return build(pContext, pContext.getString(pTitle), pMessage, pContext.getString(R.string.alert_delete_all_button),
                pContext.getString(R.string.alert_cancel_button), pCallBack);
    }

    public static AlertDialog getOkDeleteAllAlertDialog(Context pContext, int pTitle, int pMessage, MCCDialogCallBack pCallBack) {
        // Resolves the message resource and delegates to the String-message overload above.
        return getOkDeleteAllAlertDialog(pContext, pTitle, pContext.getString(pMessage), pCallBack);
    }

    public static AlertDialog getYesNoAlertDialog(Context pContext, int pTitle, int pMessage, MCCDialogCallBack pCallBack) {
        // Yes is the positive button and No is the negative.
        return build(pContext, pContext.getString(pTitle), pContext.getString(pMessage),
                pContext.getString(R.string.alert_yes_button), pContext.getString(R.string.alert_no_button), pCallBack);
    }

    /**
     * pPositive confirms; the negative button keeps things as they are.
     */
    public static AlertDialog getAlertDialog(Context pContext, int pTitle, int pMessage, int pPositive, MCCDialogCallBack pCallBack) {
        // The negative label is always the keep string, whatever label pPositive gives the other
        // button.
        return build(pContext, pContext.getString(pTitle), pContext.getString(pMessage), pContext.getString(pPositive),
                pContext.getString(R.string.alert_keep_button), pCallBack);
    }

    /**
     * @param pCallFrom the caller's code for this dialog; the dialog does not use it
     */
    public static AlertDialog getAlertDialog(Context pContext, int pTitle, int pMessage, int pPositive, int pNegative,
                                             int pCallFrom, MCCDialogCallBack pCallBack) {
        // Both button labels come from the given resources.
        return build(pContext, pContext.getString(pTitle), pContext.getString(pMessage), pContext.getString(pPositive),
                pContext.getString(pNegative), pCallBack);
    }
}
