/*
 * Wraps a nested object holding one int status; both levels are Serializable, so the whole value
 * can be put in a Bundle or Intent.
 */
package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * 幸运大转盘活动 (Activity/IsActivity)
 */
public class ActivityInfoBean implements Serializable {
    public ActivityinfoBean activityinfo;

    public ActivityinfoBean getActivityinfo() {
        return activityinfo;
    }

    public static class ActivityinfoBean implements Serializable {
        public int status;

        public int getStatus() {
            return status;
        }
    }
}
