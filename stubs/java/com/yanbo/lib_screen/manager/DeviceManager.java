// Stand-in for lib_screen (Cling DLNA cast module): the found renderers (none here) and the chosen one.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.ClingDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that keeps the found-device list and the chosen device; clearDevice empties both.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    private final List<ClingDevice> clingDeviceList = new ArrayList<>();
    private ClingDevice currClingDevice;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public List<ClingDevice> getClingDeviceList() {
        return clingDeviceList;
    }

    public void setCurrClingDevice(ClingDevice device) {
        currClingDevice = device;
    }

    public ClingDevice getCurrClingDevice() {
        return currClingDevice;
    }

    public void clearDevice() {
        currClingDevice = null;
        clingDeviceList.clear();
    }
}
