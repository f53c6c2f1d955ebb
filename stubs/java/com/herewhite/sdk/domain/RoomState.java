// Stand-in for the Netless/Herewhite whiteboard SDK: a change of a joined room's state.
package com.herewhite.sdk.domain;

public class RoomState {
}
