package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * Vip权益列表实体类
 */
public class VipData implements Serializable{


    /**
     * vid : 0
     * name : string
     * price : 0
     * activityprice : 0
     * givenumber : 0
     * isgive : 0
     * isactivity : 0
     * applepayid : {}
     */

    public int vid;
    public String name;
    public double price;
    public double activityprice;
    public int givenumber;
    public int isgive;
    public int isactivity;
    /**
     * Typed Object because the sample value is an empty JSON object; cast only after checking its
     * runtime type.
     */
    public Object applepayid;


}
