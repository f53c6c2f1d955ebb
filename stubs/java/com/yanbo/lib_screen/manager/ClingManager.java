// Stand-in for lib_screen (Cling DLNA cast module): no DLNA renderer is on this network, so a search finds none; the item to cast is kept.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.RemoteItem;

public class ClingManager {

    private static final ClingManager INSTANCE = new ClingManager();

    private RemoteItem remoteItem;

    public static ClingManager getInstance() {
        return INSTANCE;
    }

    public void startClingService() {
    }

    public void stopClingService() {
    }

    public void searchDevices() {
    }

    public void setRemoteItem(RemoteItem remoteItem) {
        this.remoteItem = remoteItem;
    }

    public RemoteItem getRemoteItem() {
        return remoteItem;
    }

    public void destroy() {
        remoteItem = null;
    }
}
