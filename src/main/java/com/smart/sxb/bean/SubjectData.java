/*
 * Private fields behind full getters and setters, with a five-argument constructor in field order
 * and an empty one.
 */
package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * 科目
 */
public class SubjectData implements Serializable {
    /**
     * Boxed Long, so it can be null, unlike the int cid.
     */
    private Long id;
    private int cid;
    private String image;
    private String name;
    private int isshow;

    /**
     * Arguments follow field order: id, cid, image, name, isshow; swapping cid and isshow still
     * compiles, since both are ints.
     */
    public SubjectData(Long id, int cid, String image, String name, int isshow) {
        this.id = id;
        this.cid = cid;
        this.image = image;
        this.name = name;
        this.isshow = isshow;
    }

    public SubjectData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }
}
