/*
 * Converts dp to pixels with the display density and reads the screen size in pixels.
 */
package com.smart.sxb.util;

import android.content.Context;

public class ScrUtils {

    /**
     * Truncation after adding 0.5 rounds positive values to the nearest pixel: 3 dp at density
     * 2.75 is 8.25, plus 0.5 gives 8.
     */
    public static int Dp2Px(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
