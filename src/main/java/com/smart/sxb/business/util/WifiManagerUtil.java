/*
 * Answers two questions: whether the Wi-Fi radio is enabled, and whether the active network is
 * Wi-Fi.
 */
package com.smart.sxb.business.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class WifiManagerUtil {

    private final WifiManager wifiManager;

    public WifiManagerUtil(Context context) {
        // Uses the application context, so the service reference is not tied to the caller's
        // activity.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiOpened() {
        // False when the service is unavailable; enabled does not mean connected.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * Whether the phone is on a Wi-Fi network now.
     */
    public boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which falls through to false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
