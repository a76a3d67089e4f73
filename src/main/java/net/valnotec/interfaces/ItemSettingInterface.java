package net.valnotec.interfaces;

import android.view.View;

/**
 * Only groups listener interfaces; nested interfaces are implicitly static, so no instance is
 * needed.
 */
public class ItemSettingInterface {

    public static interface OnInitDialog
    {
        public void onCreateDialog(View v);
    }

    public static interface OnCustomText {
        // return the new value in text box
        String onCustomText(String hintInput, View view);
        // checking the input
        boolean validInputText(String input, View view);
        // if input is valid: do something
        void changeSynIdSuccess();
        // if input is invalid: do something
        void doInvalid(View view);
    }

    /**
     * onItemClick receives the listener itself, so the handler can call onUpdateDescription back.
     */
    public static interface ItemSettingListenner {
        // update short description
        void onUpdateDescription(String updateResult, View view);
        // do something when click
        void onItemClick(ItemSettingListenner listenner, View view);
    }
}
