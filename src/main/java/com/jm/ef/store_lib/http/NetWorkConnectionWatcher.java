package com.jm.ef.store_lib.http;

/**
 * Network state seen by the store's requests: AbsObserver cuts a request off while it is false.
 * The host sets it from its connectivity callbacks; until then the network counts as available.
 */
public class NetWorkConnectionWatcher {
    public static volatile boolean netWorkAvailable = true;
}
