package com.jm.ef.store_lib.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

/**
 * Chained styling of ranges [start, end) of one text.
 */
public class SpannableStringUtils {
    private final SpannableString mString;

    public SpannableStringUtils(Context context, String text) {
        mString = new SpannableString(text);
    }

    /**
     * @param style a Typeface style, e.g. Typeface.NORMAL (0) or Typeface.BOLD (1)
     */
    public SpannableStringUtils setStyle(int style, int start, int end) {
        mString.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * @param size text size in px
     */
    public SpannableStringUtils setTextSize(int size, int start, int end) {
        mString.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableString getSpannableString() {
        return mString;
    }
}
