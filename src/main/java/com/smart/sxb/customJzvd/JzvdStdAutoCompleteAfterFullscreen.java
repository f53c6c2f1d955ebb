/*
 * Customises a JzvdStd player so that starting and finishing a video in fullscreen are handled
 * here instead of by the base class: start-up attaches the texture view, takes audio focus and
 * keeps the screen on itself, and completion only moves to the completed state. In every other
 * screen mode both calls go to the base implementation.
 */
package com.smart.sxb.customJzvd;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class JzvdStdAutoCompleteAfterFullscreen extends JzvdStd {

    public JzvdStdAutoCompleteAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdAutoCompleteAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void startVideo() {
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            Log.d(TAG, "startVideo [" + this.hashCode() + "] ");
            // Each fullscreen start repeats these steps in order: clear the saved surface, add the
            // texture view, take audio focus, keep the screen on, then enter the preparing state.
            JZMediaInterface.SAVED_SURFACE = null;
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Focus is requested as transient on the music stream, with the base class's
            // onAudioFocusChangeListener receiving any change.
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }


    @Override
    public void onAutoCompletion() {
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            // In fullscreen only the state change runs, so the base class's completion steps are
            // skipped.
            onStateAutoComplete();
        } else
            super.onAutoCompletion();
    }
}
