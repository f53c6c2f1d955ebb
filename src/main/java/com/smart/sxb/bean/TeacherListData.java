package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * Teacher list row; oid rather than tid is its id.
 */
public class TeacherListData implements Serializable {

    /**
     * image : string
     * name : string
     * education : string
     * characteri : string
     * oid : 0
     */

    public String image;
    public String name;
    public String education;
    public String characteri;
    public int oid;

}
