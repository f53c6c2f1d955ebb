// Stand-in for Umeng analytics (umsdk analytics 8.0.0 + common 2.0.0, whose classes fail bytecode verification under Robolectric): page visits are accepted and reported nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
