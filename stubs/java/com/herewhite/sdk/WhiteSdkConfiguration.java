// Stand-in for the Netless/Herewhite whiteboard SDK: options of the whiteboard, which the stand-in does not use.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.DeviceType;

public class WhiteSdkConfiguration {

    public WhiteSdkConfiguration(DeviceType deviceType, double zoomMaxScale, double zoomMinScale, boolean debug) {
    }

    public void setUserCursor(boolean userCursor) {
    }
}
