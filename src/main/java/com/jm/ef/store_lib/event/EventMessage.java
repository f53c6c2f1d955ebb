/*
 * Three constructors set the code alone, the code with data, or all three fields, and no setters
 * exist afterwards. Fields left unset read back as null data and position 0, so a receiver cannot
 * tell an omitted position from position 0.
 */
package com.jm.ef.store_lib.event;

/**
 * EventBus message: code identifies the event, data and position are optional.
 */
public class EventMessage<T> {
    private int code;
    private T data;
    private int position;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public EventMessage(int code, T data, int position) {
        this.code = code;
        this.data = data;
        this.position = position;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }
}
