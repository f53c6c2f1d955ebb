// Stand-in for Cling's UPnP device (reached through lib_screen's ClingDevice). No renderer is ever found here, so the stand-in makes none.
package org.fourthline.cling.model.meta;

public abstract class Device {

    public abstract DeviceDetails getDetails();
}
