package com.smart.sxb.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {

    public static final SimpleDateFormat DATEFORMAT_YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 当前月 (1-12)
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 1 when the first yyyy-MM-dd date is later than the second, 0 when equal, -1 when earlier or
     * unreadable.
     */
    public static int timeCompareTo(String first, String second) {
        try {
            return Integer.signum(DATEFORMAT_YMD.parse(first).compareTo(DATEFORMAT_YMD.parse(second)));
        } catch (ParseException e) {
            return -1;
        }
    }
}
