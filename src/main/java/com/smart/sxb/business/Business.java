package com.smart.sxb.business;

/**
 * The cloud-camera account the live classroom plays from: init sets the app's id, secret and
 * the open API host before the player starts.
 */
public class Business {

    private static final Business instance = new Business();
    private String appId;
    private String appSecret;
    private String host;

    public static Business getInstance() {
        return instance;
    }

    public void init(String appId, String appSecret, String host) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.host = host;
    }
}
