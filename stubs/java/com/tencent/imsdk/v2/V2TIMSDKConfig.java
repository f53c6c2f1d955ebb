// Stand-in for the Tencent IM SDK (V2TIM): SDK options; the stand-in keeps no log.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {

    public void setLogLevel(int logLevel) {
    }
}
