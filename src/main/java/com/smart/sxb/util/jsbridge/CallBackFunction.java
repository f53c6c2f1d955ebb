/*
 * Single-method callback that receives one string result.
 */
package com.smart.sxb.util.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
