/*
 * Reports whether the device is online by asking ConnectivityManager for the active network, and
 * counts the lack of a network as offline.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /** True when an active network is available and connected, as the screens' isNetworkAvailable. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // first.
        return netInfo != null && netInfo.isAvailable() && netInfo.isConnected();
    }
}
