package com.smart.sxb.util;

/**
 * 状态监听
 *
 */
public interface OnViewHelperListener {
     /**
      * 加载中状态监听
      *
      */
    void onLoading();
}
