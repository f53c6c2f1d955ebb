/*
 * A Runnable that captures five arguments and a Handler when it is built. When run, it passes the
 * five arguments to SoftAPConfig.startSoftAPConfig in the same order.
 */
package com.lorreno.opensdk.softap;

import android.os.Handler;
import android.os.Message;

import com.lorreno.common.softap.SoftAPConfig;

final class LCOpenSDK_SoftAPConfig$1 implements Runnable {
    final String a;
    final String b;
    final String c;
    final String d;
    final int e;
    final Handler handler;

    LCOpenSDK_SoftAPConfig$1(String first, String second, String third, String fourth, int number, Handler handler) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = fourth;
        this.e = number;
        this.handler = handler;
    }

    @Override
    public void run() {
        int result = SoftAPConfig.startSoftAPConfig(this.a, this.b, this.c, this.d, this.e);
        // The result is posted only while LCOpenSDK_SoftAPConfig.b is false and a Handler was
        // supplied. It travels as arg1 of a message whose what is Integer.MAX_VALUE.
        if (!LCOpenSDK_SoftAPConfig.b && this.handler != null) {
            Message message = this.handler.obtainMessage(Integer.MAX_VALUE);
            message.arg1 = result;
            message.sendToTarget();
        }
    }
}
