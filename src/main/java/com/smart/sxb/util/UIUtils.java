/*
 * Static helpers for views: dp to pixel conversion, screen size, hiding the keyboard, setting
 * margins, joining a list, setting a price text and a date picker that answers through
 * HttpCallback. None of them keep state between calls.
 */
package com.smart.sxb.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.smart.sxb.http.HttpCallback;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UIUtils {

    /**
     * Truncation after adding 0.5 rounds positive values to the nearest pixel, e.g. 3 dp at
     * density 1.5 is 4.5, plus 0.5 gives 5.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; then nothing is hidden.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only margin-capable layout params can take margins; a view with other params or none is
        // left as it is and not laid out again.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * The separator goes only between elements, so an empty list gives "" and a single element
     * gives just that element; StringBuilder.append turns a null element into "null".
     */
    public static String listToString(List<?> list, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * Shows the value as given: callers pass prices, coins, scores, rates and difficulty, and add any sign themselves.
     */
    public static void setTextMoney(Context context, TextView textView, String money) {
        textView.setText(money);
    }

    /**
     * A date picker starting today; the chosen day goes to onSuccess as yyyy-MM-dd.
     */
    public static void dayDialog(Context context, HttpCallback callback) {
        Calendar calendar = Calendar.getInstance();
        // DatePickerDialog months are 0-based, so month + 1 gives 1 to 12, and %02d pads: month
        // index 0 and day 5 give -01-05 after the year.
        new DatePickerDialog(context, (view, year, month, day) ->
                callback.onSuccess(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day), ""),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
