/*
 * Carries an event code and an optional payload; the one-argument constructor leaves data null.
 */
package com.jm.ef.store_lib.event;

public class EventMsg<T> {
    public int eventCode;
    public T data;

    public EventMsg(int eventCode, T obj) {
        this.data = obj;
        this.eventCode = eventCode;
    }

    public EventMsg(int eventCode) {
        this.eventCode = eventCode;
    }
}
