package com.smart.sxb.util.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that wait for a payment result.
 */
public class PayListenerUtils {

    private static final PayListenerUtils instance = new PayListenerUtils();
    private final List<PayResultListener> listeners = new ArrayList<>();

    public static PayListenerUtils getInstance() {
        return instance;
    }

    public static PayListenerUtils getInstance(Context context) {
        return instance;
    }

    public void addListener(PayResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }
}
