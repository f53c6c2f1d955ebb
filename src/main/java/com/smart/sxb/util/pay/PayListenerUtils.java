/*
 * Keeps one process-wide instance that maps each app-side PayResultListener to a bridge registered
 * with the store library's PayListenerUtils, which is where payment results arrive. addListener
 * builds and registers one bridge per listener, and removeListener must get that same listener,
 * since the map is the only way to find the bridge to unregister.
 */
package com.smart.sxb.util.pay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens that wait for a payment result. PayUtils reports results to the store's
 * PayListenerUtils, so each screen listens there through a bridge.
 */
public class PayListenerUtils {

    private static final PayListenerUtils instance = new PayListenerUtils();
    private final Map<PayResultListener, com.jm.ef.store_lib.util.pay.PayResultListener> bridges = new HashMap<>();

    public static PayListenerUtils getInstance() {
        return instance;
    }

    /**
     * The context is not used; both getters return the same instance.
     */
    public static PayListenerUtils getInstance(Context context) {
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // A listener added twice keeps its single bridge, so each result reaches it once.
        if (bridges.containsKey(listener)) {
            return;
        }
        com.jm.ef.store_lib.util.pay.PayResultListener bridge = new com.jm.ef.store_lib.util.pay.PayResultListener() {
            @Override
            public void onPaySuccess() {
                listener.onPaySuccess();
            }

            @Override
            public void onPayError() {
                listener.onPayError();
            }

            @Override
            public void onPayCancel() {
                listener.onPayCancel();
            }
        };
        bridges.put(listener, bridge);
        com.jm.ef.store_lib.util.pay.PayListenerUtils.getInstance().addListener(bridge);
    }

    public void removeListener(PayResultListener listener) {
        // A listener never added, or already removed, finds no bridge and nothing is unregistered.
        com.jm.ef.store_lib.util.pay.PayResultListener bridge = bridges.remove(listener);
        if (bridge != null) {
            com.jm.ef.store_lib.util.pay.PayListenerUtils.getInstance().removeListener(bridge);
        }
    }
}
