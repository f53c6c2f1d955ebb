/*
 * Logs error messages under one fixed tag; a null message logs as "null".
 */
package com.jm.ef.store_lib.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "store_lib";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
