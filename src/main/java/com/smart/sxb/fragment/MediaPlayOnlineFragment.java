package com.smart.sxb.fragment;

import android.support.v4.app.Fragment;

/**
 * Live camera view; Cloud names the pan/tilt moves of the camera head.
 */
public class MediaPlayOnlineFragment extends Fragment {

    public enum Cloud {
        up, down, left, right, leftUp, leftDown, rightUp, RightDown
    }
}
