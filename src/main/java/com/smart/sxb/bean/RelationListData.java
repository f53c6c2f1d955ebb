package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * Related account entry, keyed by aid.
 */
public class RelationListData implements Serializable {

    /**
     * aid : 0
     * head : string
     * idcard : string
     * name : string
     * time : string
     */

    public int aid;
    public String head;
    public String idcard;
    public String name;
    public String time;
}
