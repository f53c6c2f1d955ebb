/*
 * Converts dp to pixels using the current display density, and reads the screen width in pixels.
 */
package com.jm.ef.store_lib.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 屏幕尺寸与单位换算
 */
public class ScrUtils {

    public static int Dp2Px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 2.75 is 13.75,
        // plus 0.5 gives 14.25, so the result is 14.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
