// Stands in for the cloud-camera (LCOpenSDK "lorreno") business helper: no camera service here.
package com.smart.sxb.business;

public class Business {
    private static final Business INSTANCE = new Business();

    public static Business getInstance() {
        return INSTANCE;
    }

    public void init(String appId, String appSecret, String host) {
    }
}
