/*
 * Serializable holder for a response's paper group list and course list, exposed both as public
 * fields and through plain getters and setters; either list stays null until it is set.
 */
package com.smart.sxb.module_topic.bean;

import com.smart.sxb.bean.PaperGroupList;
import com.smart.sxb.data.CourseList;

import java.io.Serializable;
import java.util.List;

public class TopicData implements Serializable {
    public List<PaperGroupList> papergrouplist;
    public List<CourseList> courselist;

    public List<PaperGroupList> getPapergrouplist() {
        return papergrouplist;
    }

    public void setPapergrouplist(List<PaperGroupList> papergrouplist) {
        this.papergrouplist = papergrouplist;
    }

    public List<CourseList> getCourselist() {
        return courselist;
    }

    public void setCourselist(List<CourseList> courselist) {
        this.courselist = courselist;
    }

}
