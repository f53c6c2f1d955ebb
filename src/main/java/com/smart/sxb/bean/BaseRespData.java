package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @desc 基类
 * </pre>
 */
public class BaseRespData implements Serializable {
    /**
     * State : true
     * Code : 200
     * Msg :
     * Data : jaf4545
     */
    public boolean State;
    public int Code;
    public String Msg;
    /**
     * Payload is a plain string here; typed payloads use their own classes.
     */
    public String Data;
}
