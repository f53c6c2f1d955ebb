// Stand-in for the Netless/Herewhite whiteboard SDK: a custom (magix) event received in a room.
package com.herewhite.sdk.domain;

public class EventEntry {
}
