// Stand-in for lib_screen's time helper: seconds to and from "H:MM:SS" / "MM:SS" strings (a fraction after a dot is dropped).
package com.yanbo.lib_screen.utils;

import java.util.Locale;

public class VMDate {

    public static String toTimeString(long seconds) {
        long s = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Renderer time strings, "H:MM:SS" with an optional fraction. */
    public static long fromTimeString(String time) {
        return fromTimeStringAll(time);
    }

    /** Any of "SS", "MM:SS" and "H:MM:SS" (a player's shorter form for times under an hour); 0 when it is not a time. */
    public static long fromTimeStringAll(String time) {
        if (VMStr.isEmpty(time)) {
            return 0;
        }
        int dot = time.indexOf('.');
        String[] fields = (dot >= 0 ? time.substring(0, dot) : time).trim().split(":");
        long seconds = 0;
        try {
            for (String field : fields) {
                seconds = seconds * 60 + Long.parseLong(field.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}
