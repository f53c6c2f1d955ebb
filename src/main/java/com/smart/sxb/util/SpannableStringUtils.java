/*
 * Wraps one SpannableString and adds colour, style or absolute size spans to ranges of it. Each
 * setter returns this so calls chain, and getSpannableString hands out the same object the setters
 * modify.
 */
package com.smart.sxb.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Styles parts of a text: setColor(colour resource, start, end), setStyle(Typeface style, start,
 * end), setTextSize(px, start, end).
 */
public class SpannableStringUtils {

    private final Context context;
    private final SpannableString spannableString;

    public SpannableStringUtils(Context context, String text) {
        this.context = context;
        this.spannableString = new SpannableString(text);
    }

    /**
     * colorRes is resolved through the context on each call; start is inclusive and end exclusive,
     * and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
     */
    public SpannableStringUtils setColor(int colorRes, int start, int end) {
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringUtils setStyle(int style, int start, int end) {
        spannableString.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * px is taken as pixels, not sp, since AbsoluteSizeSpan with one int argument reads it that
     * way.
     */
    public SpannableStringUtils setTextSize(int px, int start, int end) {
        spannableString.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }
}
