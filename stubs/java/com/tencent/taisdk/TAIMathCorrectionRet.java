// Stand-in for the Tencent TAI SDK: the sums found on a photo.
package com.tencent.taisdk;

import java.util.List;

public class TAIMathCorrectionRet {
    public List<TAIMathCorrectionItem> items;
}
