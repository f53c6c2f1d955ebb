/*
 * For each payment result, exactly one of these three is called.
 */
package com.jm.ef.store_lib.util.pay;

/**
 * 支付结果回调
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
