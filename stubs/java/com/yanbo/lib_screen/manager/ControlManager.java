// Stand-in for lib_screen (Cling DLNA cast module): no renderer is connected here, so every cast command reports an error; the cast state the app sets is kept.
package com.yanbo.lib_screen.manager;

import android.os.Handler;
import android.os.Looper;

import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.RemoteItem;

public class ControlManager {

    public enum CastState {
        TRANSITIONING, PLAYING, PAUSED, STOPED
    }

    private static final ControlManager INSTANCE = new ControlManager();

    private CastState state = CastState.STOPED;

    public static ControlManager getInstance() {
        return INSTANCE;
    }

    public CastState getState() {
        return state;
    }

    public void setState(CastState state) {
        this.state = state;
    }

    /** Renderer events would be subscribed here; with no renderer none arrives. */
    public void initScreenCastCallback() {
    }

    public void unInitScreenCastCallback() {
    }

    public void newPlayCast(RemoteItem item, ControlCallback callback) {
        noDevice(callback);
    }

    public void playCast(ControlCallback callback) {
        noDevice(callback);
    }

    public void pauseCast(ControlCallback callback) {
        noDevice(callback);
    }

    public void stopCast(ControlCallback callback) {
        noDevice(callback);
    }

    public void seekCast(String target, ControlCallback callback) {
        noDevice(callback);
    }

    public void setVolumeCast(int volume, ControlCallback callback) {
        noDevice(callback);
    }

    private void noDevice(ControlCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(-1, "no DLNA device connected"));
    }
}
