// Stand-in for lib_screen (Cling DLNA cast module): a found renderer. No renderer is found here, so the stand-in makes none.
package com.yanbo.lib_screen.entity;

import org.fourthline.cling.model.meta.Device;

public abstract class ClingDevice {

    public abstract Device getDevice();
}
