// Stand-in for the Netless/Herewhite whiteboard SDK: the outcome of an asynchronous call.
package com.herewhite.sdk.domain;

public interface Promise<T> {

    void then(T t);

    void catchEx(SDKError t);
}
