// Stand-in for the iFlytek MSC speech SDK: a speech error with its error code.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    SpeechError(int errorCode) {
        super("speech error " + errorCode);
    }

    public String getPlainDescription(boolean withCode) {
        return getMessage();
    }
}
