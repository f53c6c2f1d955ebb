/*
 * A player that, after the base completion handling, hides its thumbnail image so the image does
 * not cover the player once playback completes.
 */
package com.smart.sxb.customJzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class JzvdStdShowTextureViewAfterAutoComplete extends JzvdStd {

    public JzvdStdShowTextureViewAfterAutoComplete(Context context) {
        super(context);
    }

    public JzvdStdShowTextureViewAfterAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        thumbImageView.setVisibility(GONE);
    }
}
