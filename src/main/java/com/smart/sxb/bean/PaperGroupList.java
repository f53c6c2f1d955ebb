/*
 * Public fields only; tid is a String while usecount is an int.
 */
package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * 精选试卷
 */
public class PaperGroupList implements Serializable {
    public String tid;
    public String title;
    public String coursename;
    public String forgrade;
    public int usecount;
    public String color;

}
