/*
 * A player that has sound only in fullscreen: volume goes to full when it is prepared in
 * fullscreen or enters fullscreen, and to mute when it is prepared elsewhere or returns to the
 * normal screen.
 */
package com.smart.sxb.customJzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class JzvdStdVolumeAfterFullscreen extends JzvdStd {
    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (screen == SCREEN_FULLSCREEN) {
            mediaInterface.setVolume(1, 1);
        } else {
            mediaInterface.setVolume(0, 0);
        }
    }

    @Override
    public void gotoScreenFullscreen() {
        super.gotoScreenFullscreen();

    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // The null check covers a screen switch before any media interface exists; the volume is
        // then set later in onPrepared.
        if (mediaInterface != null) {
            mediaInterface.setVolume(1, 1);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (mediaInterface != null) {
            mediaInterface.setVolume(0, 0);
        }
    }
}
