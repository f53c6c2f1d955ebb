// Stand-in for the Tencent TAI SDK: one checked sum on the photo, where it is and whether it is right.
package com.tencent.taisdk;

import android.graphics.Rect;

public class TAIMathCorrectionItem {
    public boolean result;
    public Rect rect;
}
