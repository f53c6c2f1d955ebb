// Stand-in for the Agora RTC SDK (served full-sdk 3.4.0 has a native core): the voice service is unreachable here, so joinChannel answers ERR_FAILED (-1) and no channel event follows.
package io.agora.rtc;

import android.content.Context;

public class RtcEngine {

    private static final int ERR_FAILED = -1;

    private RtcEngine() {
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        return new RtcEngine();
    }

    public static void destroy() {
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return ERR_FAILED;
    }

    public int leaveChannel() {
        return 0;
    }
}
