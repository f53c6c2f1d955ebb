/*
 * A player that shows its title text only when set up in fullscreen; in every other screen mode
 * the title is hidden.
 */
package com.smart.sxb.customJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class JzvdStdShowTitleAfterFullscreen extends JzvdStd {

    public JzvdStdShowTitleAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdShowTitleAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the title's layout space, so the other controls do
            // not shift.
            titleTextView.setVisibility(View.INVISIBLE);
        }
    }
}
