/*
 * Debug logs are written only when HttpUrl.TEST_FLAG is true; error logs are always written.
 */
package com.smart.sxb.util;

import android.util.Log;

import com.smart.sxb.http.HttpUrl;

public class LogUtils {

    public static void LOGD(String tag, String message) {
        if (HttpUrl.TEST_FLAG) {
            Log.d(tag, message);
        }
    }

    public static void LOGE(String tag, String message) {
        Log.e(tag, message);
    }
}
