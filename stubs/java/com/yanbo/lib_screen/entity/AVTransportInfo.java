// Stand-in for lib_screen (Cling DLNA cast module): a renderer's transport state, duration and position.
package com.yanbo.lib_screen.entity;

public abstract class AVTransportInfo {

    public abstract String getState();

    public abstract String getMediaDuration();

    public abstract String getTimePosition();
}
