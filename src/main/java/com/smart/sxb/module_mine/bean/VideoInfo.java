/*
 * Plain getter and setter holder: token and deviceid stay null, and channelid stays 0, until they
 * are set.
 */
package com.smart.sxb.module_mine.bean;

/**
 * Classroom camera stream granted by Users/VideoVerification ("videoinfo").
 */
public class VideoInfo {

    private String token;
    private String deviceid;
    /**
     * The channel is an int while the device id is a String.
     */
    private int channelid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public int getChannelid() {
        return channelid;
    }

    public void setChannelid(int channelid) {
        this.channelid = channelid;
    }
}
