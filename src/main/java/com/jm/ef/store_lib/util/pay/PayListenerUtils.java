/*
 * Keeps a process-wide list of payment listeners and calls the matching method on each when
 * PayUtils reports success, failure or cancellation. A listener stays in the list until
 * removeListener is called.
 */
package com.jm.ef.store_lib.util.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a payment result to every screen that is waiting for one.
 */
public class PayListenerUtils {
    private static final PayListenerUtils INSTANCE = new PayListenerUtils();
    private final List<PayResultListener> mListeners = new ArrayList<>();

    public static PayListenerUtils getInstance() {
        return INSTANCE;
    }

    public void addListener(PayResultListener listener) {
        // Adding the same listener twice keeps one entry, so it is called once per result.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mListeners.remove(listener);
    }

    public void addSuccess() {
        // Iterates over a copy, so a listener may remove itself inside its callback without a
        // ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPaySuccess();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayCancel();
        }
    }
}
