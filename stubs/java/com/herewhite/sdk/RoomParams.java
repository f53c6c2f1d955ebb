// Stand-in for the Netless/Herewhite whiteboard SDK: which room to join (uuid) and its token.
package com.herewhite.sdk;

public class RoomParams {
    final String uuid;
    final String roomToken;

    public RoomParams(String uuid, String roomToken) {
        this.uuid = uuid;
        this.roomToken = roomToken;
    }
}
