package com.smart.sxb.util.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
