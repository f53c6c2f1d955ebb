/*
 * Public fields with getters; only cid and name have setters, so id and image change only through
 * the fields. It shares its simple name with com.smart.sxb.bean.CourseList, so imports must pick
 * the right package.
 */
package com.smart.sxb.data;

import java.io.Serializable;

/**
 * 科目
 */
public class CourseList implements Serializable {
    public int id;
    public int cid;
    public String name;
    public String image;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }
}
