// Stand-in for the Netless/Herewhite whiteboard SDK: receives a room's custom (magix) events.
package com.herewhite.sdk.domain;

public interface EventListener {

    void onEvent(EventEntry eventEntry);
}
