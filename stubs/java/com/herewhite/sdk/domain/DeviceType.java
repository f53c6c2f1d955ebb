// Stand-in for the Netless/Herewhite whiteboard SDK: the input device of the whiteboard.
package com.herewhite.sdk.domain;

public enum DeviceType {
    touch
}
