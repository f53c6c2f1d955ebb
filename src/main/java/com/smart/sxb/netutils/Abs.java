/*
 * Generic holder for a response envelope made of a state flag, a message, an int code and a typed
 * Data payload, each reached through a plain getter and setter.
 */
package com.smart.sxb.netutils;

/**
 * 请求包装基类
 * */
public class Abs <T>{

    private boolean State;
    private String Msg;
    private int Code;
    private T Data;

    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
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

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
