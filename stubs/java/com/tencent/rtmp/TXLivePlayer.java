// Stand-in for the Tencent LiteAV player (TXLivePlayer): the stream server is unreachable here, so each startPlay ends in the player's disconnect event (PLAY_ERR_NET_DISCONNECT, -2301).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private static final int PLAY_ERR_NET_DISCONNECT = -2301;

    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }

    public void setAudioRoute(int route) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * The URL and play type are ignored and nothing plays, unlike the SDK. The disconnect event is
     * posted only after this returns 0.
     */
    public int startPlay(String playUrl, int playType) {
        final ITXLivePlayListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onPlayEvent(PLAY_ERR_NET_DISCONNECT, new Bundle()));
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }
}
