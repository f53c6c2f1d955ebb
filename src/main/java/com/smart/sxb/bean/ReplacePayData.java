package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * Pay-on-behalf order record; price is a double so decimal amounts parse.
 */
public class ReplacePayData implements Serializable{

    /**
     * aid : 0
     * accountname : string
     * types : 0
     * image : string
     * title : string
     * ordernumber : string
     * time : string
     * price : 0
     */

    public int aid;
    public String accountname;
    public int types;
    public String image;
    public String title;
    public String ordernumber;
    public String time;
    public double price;


}
