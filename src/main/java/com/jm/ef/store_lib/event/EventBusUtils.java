/*
 * Wraps the default EventBus. register first checks isRegistered, since EventBus throws when one
 * subscriber registers twice; unregister and post forward unchanged.
 */
package com.jm.ef.store_lib.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
