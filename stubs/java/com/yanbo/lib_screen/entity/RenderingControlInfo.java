// Stand-in for lib_screen (Cling DLNA cast module): a renderer's volume.
package com.yanbo.lib_screen.entity;

public abstract class RenderingControlInfo {

    public abstract int getVolume();
}
