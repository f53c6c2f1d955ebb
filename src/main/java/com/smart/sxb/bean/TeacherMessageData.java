package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * Teacher message entry with time and content.
 */
public class TeacherMessageData implements Serializable{

    /**
     * aid : 0
     * time : string
     * content : string
     */

    public int aid;
    public String time;
    public String content;

}
