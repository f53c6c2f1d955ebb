// Stand-in for the Tencent LiteAV player: playback options, which the stand-in does not use.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    public void setAutoAdjustCacheTime(boolean auto) {
    }

    public void enableAEC(boolean enable) {
    }

    public void setRtmpChannelType(int type) {
    }
}
