// Stand-in for the LCOpenSDK cloud-camera play window: the camera and its cloud are unreachable here, so each live-stream request ends in the player result type 99 (failure) and audio answers -1.
package com.lorreno.opensdk.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.lorreno.opensdk.listener.LCOpenSDK_EventListener;

public class LCOpenSDK_PlayWindow {

    private static final int RESULT_FAILED = 99;

    private int windowIndex;
    private LCOpenSDK_EventListener listener;

    public void initPlayWindow(Context context, ViewGroup parent, int windowIndex) {
        this.windowIndex = windowIndex;
    }

    public void setWindowListener(LCOpenSDK_EventListener listener) {
        this.listener = listener;
    }

    public int playRtspReal(String token, String deviceId, String encryptKey, int channelId, int bateMode) {
        final LCOpenSDK_EventListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onPlayerResult(windowIndex, "-1", RESULT_FAILED));
        }
        return 0;
    }

    public int stopRtspReal() {
        return 0;
    }

    public int playAudio() {
        return -1;
    }

    public int stopAudio() {
        return -1;
    }

    public void uninitPlayWindow() {
        listener = null;
    }
}
