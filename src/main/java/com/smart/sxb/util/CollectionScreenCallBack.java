/*
 * Called with the question type picked in CollectionPopupUtils' drop-down.
 */
package com.smart.sxb.util;

import com.smart.sxb.bean.PaperTypeData;

public interface CollectionScreenCallBack {
    void onScreen(PaperTypeData data);
}
