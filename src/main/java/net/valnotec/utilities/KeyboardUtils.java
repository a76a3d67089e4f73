/*
 * Wraps InputMethodManager to hide the soft keyboard through a view's window token and to show it
 * for a single view or for the whole window.
 */
package net.valnotec.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    private static InputMethodManager getInputManager(Context pContext) {
        return (InputMethodManager) pContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(Activity pActivity) {
        View view = pActivity.getCurrentFocus();
        if (view == null) {
            // Any view attached to the window carries that window's token, so the decor view
            // stands in when nothing has focus.
            view = pActivity.getWindow().getDecorView();
        }
        hideKeyboard(pActivity, view);
    }

    public static void hideKeyboard(Activity pActivity, View pView) {
        if (pView != null) {
            getInputManager(pActivity).hideSoftInputFromWindow(pView.getWindowToken(), 0);
        }
    }

    /** The search icon was tapped: the search text is done. */
    public static void hideKeyboardWhenClickLoupe(EditText pEditText, Activity pActivity) {
        // Focus is cleared first, so the field no longer holds input once the keyboard closes.
        pEditText.clearFocus();
        hideKeyboard(pActivity, pEditText);
    }

    public static void showKeyboard(Activity pActivity) {
        // toggleSoftInput flips the keyboard, so calling this while the keyboard is shown hides
        // it.
        getInputManager(pActivity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showKeyboard(View pView) {
        // showSoftInput acts only for a focused view, hence requestFocus first. SHOW_IMPLICIT lets
        // the system decline to show the keyboard.
        pView.requestFocus();
        getInputManager(pView.getContext()).showSoftInput(pView, InputMethodManager.SHOW_IMPLICIT);
    }
}
