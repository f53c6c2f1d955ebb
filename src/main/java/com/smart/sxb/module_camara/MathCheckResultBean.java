package com.smart.sxb.module_camara;

import android.graphics.Bitmap;

import com.tencent.taisdk.TAIMathCorrectionRet;

/**
 * One photographed page of the maths check: the picture, its rotation, the correction reply and
 * its status (0 checking, 1 items found, -1 nothing found or failed); time tells the pages apart.
 */
public class MathCheckResultBean {
    public Bitmap mBitmap;
    public int degree;
    public int status;
    public TAIMathCorrectionRet item;
    public long time = System.nanoTime();
    private boolean selected;

    public TAIMathCorrectionRet getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
