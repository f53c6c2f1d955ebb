// Stand-in for lib_screen's string helper.
package com.yanbo.lib_screen.utils;

public class VMStr {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
