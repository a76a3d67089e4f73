/*
 * Sends error messages to the Android log under one fixed tag.
 */
package net.valnotec.utilities;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtils {
    private static final String TAG = "PilotLog";

    public static void e(String pMessage) {
        Log.e(TAG, pMessage);
    }
}
