// Stand-in for JsBridge 1.0.4 (com.github.lzyzsd.jsbridge): the reply to a bridge message.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
