/*
 * Handles a string payload and replies through the supplied callback.
 */
package com.smart.sxb.util.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);

}
