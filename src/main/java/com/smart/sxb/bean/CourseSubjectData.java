/*
 * Two public lists of nested records with no accessors; the fields are read directly.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个首页栏目的课程 (Home/MoreClass)
 */
public class CourseSubjectData implements Serializable {
    public List<CourselistData> courselist;
    public List<OpeningclasslistData> openingclasslist;


    public static class CourselistData implements Serializable {
        public int oid;
        public String name;

    }

    public static class OpeningclasslistData implements Serializable {
        public int oid;
        public String name;
        public String coursename;
        public String gradename;
        public String describes;
        public String image;
        public String hoursnumber;
        public String openingdate;
        public String price;
        public int isread;
        /**
         * Reuses HomeViewBeanV2's nested teacher type, so changing that class changes what this
         * field holds; that type is Serializable too, which keeps this class serializable.
         */
        public List<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean.ClassteacherlistBean> classteacherlist;

    }
}
