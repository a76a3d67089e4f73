/*
 * Reports whether the device has an active network that is connected.
 */
package net.valnotec.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the network.
 */
public class NetworkUtils {

    public static boolean isHavingNetwork(Context pContext) {
        ConnectivityManager manager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager, or no active network, counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
