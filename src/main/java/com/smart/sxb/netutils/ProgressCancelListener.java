/*
 * A single callback for cancelling work when its progress indicator is cancelled; OnNetCallback
 * implements it by disposing its subscription.
 */
package com.smart.sxb.netutils;

public interface ProgressCancelListener {
    void onCancelProgress();
}
