/*
 * Converts pixels to dp by dividing by screen density and rounding half up, e.g. 45 px at density
 * 3 gives 15.
 */
package com.smart.sxb.util;

import android.content.Context;

public class ConvertUtils {

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
