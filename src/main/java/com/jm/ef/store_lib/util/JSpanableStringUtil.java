/*
 * Wraps one text in a SpannableString and lays size and colour spans over character ranges of it.
 * Every setter adds to the same string and returns it, so repeated calls stack their styles.
 * Indices are zero-based and the end is exclusive.
 */
package com.jm.ef.store_lib.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Styles ranges [start, end) of one text.
 */
public class JSpanableStringUtil {
    private final Context mContext;
    private final SpannableString mString;

    public JSpanableStringUtil(Context context, String text) {
        mContext = context;
        mString = new SpannableString(text);
    }

    /**
     * @param size text size in dp
     */
    public SpannableString setTextSize(int start, int end, int size) {
        // The true flag reads size as dip, so the text scales with screen density.
        mString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mString;
    }

    public SpannableString setTextColor(int start, int end, int colorRes) {
        // colorRes is a colour resource id, resolved through the stored context.
        mString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mString;
    }

    public SpannableString getString() {
        return mString;
    }
}
