/*
 * Three callbacks, one for each payment outcome: success, error or cancel.
 */
package com.smart.sxb.util.pay;

public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
