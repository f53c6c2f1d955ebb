package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * System message; url may point to detail content.
 */
public class SystemMessageData implements Serializable {


    /**
     * aid : 0
     * name : string
     * url : string
     * time : string
     * content : string
     */

    public int aid;
    public String name;
    public String url;
    public String time;
    public String content;

}
