// Stand-in for the iFlytek MSC speech SDK: a recognised text fragment. The speech service is absent, so the stand-in never yields one.
package com.iflytek.cloud;

public abstract class RecognizerResult {

    public abstract String getResultString();
}
