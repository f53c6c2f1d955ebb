// Stand-in for the Tencent TAI SDK: the outcome of a math correction.
package com.tencent.taisdk;

public interface TAIMathCorrectionCallback {

    void onSuccess(TAIMathCorrectionRet result);

    void onError(TAIError error);
}
