/*
 * Holds one homework-upload record as four strings (course, glass, pigai, time) plus a list of
 * strings, each stored and returned unchanged.
 */
package com.jm.ef.store_lib.bean;

import java.util.List;

/**
 * 作业上传记录
 */
public class HomeWorkUploadListBean {
    private String course;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    private String glass;

    public String getGlass() {
        return glass;
    }

    public void setGlass(String glass) {
        this.glass = glass;
    }

    private String pigai;

    public String getPigai() {
        return pigai;
    }

    public void setPigai(String pigai) {
        this.pigai = pigai;
    }

    /**
     * Time stays a plain string; no parsing or format check happens here.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The getter returns this list itself, so adding to it changes the record.
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
