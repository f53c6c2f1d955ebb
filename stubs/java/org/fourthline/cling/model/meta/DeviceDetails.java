// Stand-in for Cling's UPnP device details: the renderer's name and base URL.
package org.fourthline.cling.model.meta;

import java.net.URL;

public abstract class DeviceDetails {

    public abstract String getFriendlyName();

    public abstract URL getBaseURL();
}
