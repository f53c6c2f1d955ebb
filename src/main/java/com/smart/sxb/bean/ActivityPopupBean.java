/*
 * Holds a response envelope of a state flag, a code, a message and a data string, exposed through
 * plain getters and setters with no checks or defaults.
 */
package com.smart.sxb.bean;

public class ActivityPopupBean {

    /**
     * State : true
     * Code : 200
     * Msg :
     * Data : jaf4545
     */

    private Boolean State;
    private Integer Code;
    private String Msg;
    private String Data;
    /**
     * State and Code are boxed, so they stay null until set, and unboxing getState() or getCode()
     * into a primitive then throws NullPointerException.
     */
    public Boolean getState() {
        return State;
    }
    public void setState(Boolean state) {
        State = state;
    }
    public Integer getCode() {
        return Code;
    }
    public void setCode(Integer code) {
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
