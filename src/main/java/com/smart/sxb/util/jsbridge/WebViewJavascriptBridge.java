/*
 * Sends string data, optionally with a callback for the string reply.
 */
package com.smart.sxb.util.jsbridge;

public interface WebViewJavascriptBridge {

    void send(String data);

    void send(String data, CallBackFunction callBackFunction);
}
