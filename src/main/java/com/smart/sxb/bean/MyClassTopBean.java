/*
 * Two public lists of small records, with a getter for each list.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的课程的筛选项 (OnlineCourse/OnlineCourseTop)
 */
public class MyClassTopBean implements Serializable {
    public List<CourselistBean> courselist;
    public List<HomeconfiglistBean> homeconfiglist;

    public List<CourselistBean> getCourselist() {
        return courselist;
    }

    public List<HomeconfiglistBean> getHomeconfiglist() {
        return homeconfiglist;
    }

    /**
     * Unlike HomeViewBeanV2's CourselistBean, this one holds only cid and name.
     */
    public static class CourselistBean implements Serializable {
        /**
         * Kept because the two-argument constructor removes the implicit no-argument one.
         */
        public CourselistBean() {
        }

        public CourselistBean(int cid, String name) {
            this.cid = cid;
            this.name = name;
        }

        public int cid;
        public String name;

    }

    /**
     * Built either empty or from hid and name; the fields stay public and mutable either way.
     */
    public static class HomeconfiglistBean implements Serializable {
        public HomeconfiglistBean() {
        }

        public HomeconfiglistBean(int hid, String name) {
            this.hid = hid;
            this.name = name;
        }

        public int hid;
        public String name;

    }
}
