// Stand-in for the Tencent TAI math-correction SDK: the correction service is absent here, so every request ends in onError.
package com.tencent.taisdk;

import android.os.Handler;
import android.os.Looper;

public class TAIMathCorrection {

    public void mathCorrection(TAIMathCorrectionParam param, TAIMathCorrectionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new TAIError()));
    }
}
