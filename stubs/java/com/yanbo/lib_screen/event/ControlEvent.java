// Stand-in for lib_screen (Cling DLNA cast module): a renderer's state change, posted on EventBus. No renderer is connected here, so none is posted.
package com.yanbo.lib_screen.event;

import com.yanbo.lib_screen.entity.AVTransportInfo;
import com.yanbo.lib_screen.entity.RenderingControlInfo;

public abstract class ControlEvent {

    public abstract AVTransportInfo getAvtInfo();

    public abstract RenderingControlInfo getRcInfo();
}
