/*
 * Receives the text a filter drop-down answers; ScreenPopupUtils passes "" when nothing was
 * chosen.
 */
package com.smart.sxb.util;

public interface ScreenCallBack {
    void onScreen(String result);
}
