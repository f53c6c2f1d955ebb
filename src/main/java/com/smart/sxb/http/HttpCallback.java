/*
 * Reports a result: data and message, or code and message.
 */
package com.smart.sxb.http;

public interface HttpCallback {
    void onSuccess(String data, String message);

    void onError(int code, String message);
}
