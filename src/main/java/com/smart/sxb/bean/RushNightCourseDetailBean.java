/*
 * One flat record of public fields plus two nested lists, with getters for only four of them; the
 * nested types are Serializable, so the whole record serializes.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 同步/冲刺课程详情 (Home/EntranceClassInfo)
 */
public class RushNightCourseDetailBean implements Serializable {
    public int cid;
    public String name;
    public String gradename;
    public String count;
    public String price;
    public String discountprice;
    /**
     * A long, unlike the other scalar fields, which are int or String.
     */
    public long date;
    public int isbuy;
    public int buytypes;
    public String details;
    /**
     * Both lists are null when absent, having no initializer.
     */
    public List<CurriculumlistBean> curriculumlist;
    public List<ClassteacherlistBean> classteacherlist;

    public int getCid() {
        return cid;
    }

    public String getDiscountprice() {
        return discountprice;
    }

    public long getDate() {
        return date;
    }

    public List<CurriculumlistBean> getCurriculumlist() {
        return curriculumlist;
    }

    public static class CurriculumlistBean implements Serializable {
        public String videoid;
        public String describes;
        public String classhours;
        public int isstart;
        public int ischarge;
        /**
         * isBuy here is a separate field from the outer isbuy; nothing links the two.
         */
        public int isBuy;

    }

    public static class ClassteacherlistBean implements Serializable {
        public int tid;
        public String name;
        public String image;
        public String education;
        public String elegant;
        public String videourl;
        public String videoimage;

    }
}
