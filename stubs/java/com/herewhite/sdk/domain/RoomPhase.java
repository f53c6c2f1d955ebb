// Stand-in for the Netless/Herewhite whiteboard SDK: the connection phase of a room; no room is joined here, so no phase is ever reported.
package com.herewhite.sdk.domain;

public enum RoomPhase {
}
