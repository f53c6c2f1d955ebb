/*
 * A player that can move itself out of its place in the layout into a small window at the bottom
 * right of the activity's decor view, unless its state is normal, error or completed.
 */
package com.smart.sxb.customJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

public class JzvdStdTinyWindow extends JzvdStd {

    public JzvdStdTinyWindow(Context context) {
        super(context);
    }

    public JzvdStdTinyWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
    }

    public void gotoScreenTiny() {
        Log.i(TAG, "startWindowTiny  [" + this.hashCode() + "] ");

        // these states cannot switch to the tiny window
        if (state == STATE_NORMAL ||
                state == STATE_ERROR ||
                state == STATE_AUTO_COMPLETE) return;
        // The old parent is kept: it is handed to cloneAJzvd and then added to the shared
        // CONTAINER_LIST, which records where this player came from.
        ViewGroup vg = (ViewGroup) getParent();
        vg.removeView(this);

        cloneAJzvd(vg);


        CONTAINER_LIST.add(vg);
        vg = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();

        // FrameLayout.LayoutParams takes raw pixels, so 400 by 400 looks smaller on denser
        // screens.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(400, 400);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        vg.addView(this, lp);
        // setScreenTiny runs only after the view has been attached to the decor view.
        setScreenTiny();

    }
}
