/*
 * Callback that receives one result string through onResult.
 */
package com.smart.sxb.http;

public interface ServiceListener {
    void onResult(String result);
}
