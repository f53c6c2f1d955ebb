package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * Select option; id is a String, unlike the int ids elsewhere.
 */
public class TeacherSelectData implements Serializable {


    /**
     * id : string
     * name : string
     * type : 0
     */

    public String id;
    public String name;
    public int type;

}
