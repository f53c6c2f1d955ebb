// Stand-in for the iFlytek MSC speech SDK: the outcome (0 = success, else an error code) of creating a recognizer.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
