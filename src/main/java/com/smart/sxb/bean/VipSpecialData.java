package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * VIP special entry keyed by cid.
 */
public class VipSpecialData implements Serializable {


    /**
     * cid : 0
     * name : string
     * image : string
     */

    public int cid;
    public String name;
    public String image;

}
