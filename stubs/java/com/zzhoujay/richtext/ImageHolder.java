// Stand-in for RichText 3.0 (com.zzhoujay.richtext): image size constants and scale types.
package com.zzhoujay.richtext;

public class ImageHolder {
    static final int MATCH_PARENT = Integer.MAX_VALUE;
    static final int WRAP_CONTENT = Integer.MIN_VALUE;

    public enum ScaleType {
        fit_xy
    }
}
