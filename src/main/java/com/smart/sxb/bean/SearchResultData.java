package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * Search record; count and type are ints, and the other values stay as strings.
 */
public class SearchResultData implements Serializable{


    /**
     * sid : 0
     * searchs : string
     * count : 0
     * courses : string
     * image : string
     * updatetime : string
     * type : 0
     */

    public int sid;
    public String searchs;
    public int count;
    public String courses;
    public String image;
    public String updatetime;
    public int type;

}
