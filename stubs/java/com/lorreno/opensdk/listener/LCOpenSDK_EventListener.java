// Stand-in for the LCOpenSDK cloud-camera SDK: events of a play window.
package com.lorreno.opensdk.listener;

public class LCOpenSDK_EventListener {

    public void onPlayerResult(int windowIndex, String code, int resultType) {
    }

    public void onWindowDBClick(int windowIndex, float relativePointX, float relativePointY) {
    }

    public void onPlayBegan(int windowIndex) {
    }

    public void onStreamCallback(int windowIndex, byte[] buffer, int type) {
    }
}
