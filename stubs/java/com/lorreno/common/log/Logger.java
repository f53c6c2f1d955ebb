// Stand-in for the LCOpenSDK cloud-camera SDK's logger: writes to the Android log.
package com.lorreno.common.log;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
