// Stand-in for the Tencent TAI SDK: one math-correction request (account keys, session, JPEG image).
package com.tencent.taisdk;

import android.content.Context;

public class TAIMathCorrectionParam {
    public Context context;
    public String appId;
    public String hcmAppId;
    public String sessionId;
    public String secretId;
    public String secretKey;
    public byte[] imageData;
}
