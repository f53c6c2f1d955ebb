// Stand-in for the WeChat legacy SDK (libammsdk): WeChat's answer to a request; errCode 0 is success, -2 cancelled.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
