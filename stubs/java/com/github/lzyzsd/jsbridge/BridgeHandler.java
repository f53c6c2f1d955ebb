// Stand-in for JsBridge 1.0.4 (com.github.lzyzsd.jsbridge): native handler for a message the page sends.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
