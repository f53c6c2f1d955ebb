/*
 * Generic response envelope holding a success flag, a numeric code, a message and a typed payload,
 * each exposed through a plain getter and setter pair.
 */
package com.jm.ef.store_lib.bean;

public class BaseBean<T> {
    private boolean State;
    private int Code;
    private String Msg;
    private T Data;
    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
    }
}
