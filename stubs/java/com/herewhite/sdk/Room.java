// Stand-in for the Netless/Herewhite whiteboard SDK: a joined room. The whiteboard service is absent, so the stand-in never yields one.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.AkkoEvent;
import com.herewhite.sdk.domain.EventListener;
import com.herewhite.sdk.domain.ImageInformationWithUrl;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.ViewMode;

public abstract class Room {

    public abstract void dispatchMagixEvent(AkkoEvent event);

    public abstract void addMagixEventListener(String eventName, EventListener listener);

    public abstract void removeMagixEventListener(String eventName);

    public abstract void disconnect();

    public abstract void disableOperations(boolean disable);

    public abstract void setViewMode(ViewMode viewMode);

    public abstract void setMemberState(MemberState memberState);

    public abstract void insertImage(ImageInformationWithUrl imageInfo);
}
