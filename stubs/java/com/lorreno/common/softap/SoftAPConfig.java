// Stand-in for the LCOpenSDK cloud-camera SDK's SoftAP (camera hotspot) Wi-Fi setup: no camera is in reach, so it answers failure (-1).
package com.lorreno.common.softap;

public class SoftAPConfig {

    public static int startSoftAPConfig(String wifiName, String wifiPassword, String deviceId, String devicePassword, int encryption) {
        return -1;
    }
}
