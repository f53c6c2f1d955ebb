// Stand-in for the Netless/Herewhite whiteboard SDK: a custom (magix) event sent to a room.
package com.herewhite.sdk.domain;

public class AkkoEvent {
    private final String eventName;
    private final Object payload;

    public AkkoEvent(String eventName, Object payload) {
        this.eventName = eventName;
        this.payload = payload;
    }
}
