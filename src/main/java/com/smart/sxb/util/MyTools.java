/*
 * Text helpers: the trimmed contents of a TextView, an MD5 hex digest, and numbers below 100
 * written in Chinese numerals.
 */
package com.smart.sxb.util;

import android.widget.TextView;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyTools {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * The trimmed text of an EditText (or any TextView).
     */
    public static String getEdittextStr(TextView editText) {
        return editText.getText().toString().trim();
    }

    public static String getTextViewStr(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 32 lower-case hex digits of the MD5 of the text.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes BigInteger read the digest as positive, and %032x restores leading
            // zeros the number would drop, keeping exactly 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 1 → 一, 10 → 十, 12 → 十二, 25 → 二十五 (numbers under 100).
     */
    public static String numberToChinese(String number) {
        // number must be decimal integer text; anything else throws NumberFormatException.
        int n = Integer.parseInt(number);
        if (n < 10) {
            return DIGITS[n];
        }
        // For 25, tens digit 2 gives 二十 and remainder 5 adds 五, giving 二十五. For 10 to 19 the
        // leading 一 is left out.
        String tens = n / 10 == 1 ? "十" : DIGITS[n / 10] + "十";
        return n % 10 == 0 ? tens : tens + DIGITS[n % 10];
    }
}
