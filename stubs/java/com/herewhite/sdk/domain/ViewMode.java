// Stand-in for the Netless/Herewhite whiteboard SDK: free view or following the teacher's view.
package com.herewhite.sdk.domain;

public enum ViewMode {
    Freedom, Follower
}
