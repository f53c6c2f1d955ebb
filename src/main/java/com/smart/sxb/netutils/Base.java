package com.smart.sxb.netutils;

/**
 * A reply of the app's API once OnNetCallback has unwrapped it: Data stays raw JSON text.
 */
public class Base {

    private int Code;
    private String Msg;
    private String Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
