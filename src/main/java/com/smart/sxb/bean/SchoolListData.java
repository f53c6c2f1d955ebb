/*
 * Holds one name string and an integer eid, as in the sample.
 */
package com.smart.sxb.bean;

import java.io.Serializable;

public class SchoolListData implements Serializable{

    /**
     * name : string
     * eid : 0
     */

    public String name;
    public int eid;


}
