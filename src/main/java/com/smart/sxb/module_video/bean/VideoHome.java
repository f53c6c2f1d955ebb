/*
 * Serializable holder grouping one ReadVideo with lists of CourseList, HotVideo and NewVideo
 * entries, each reached through a getter and setter pair. Fields stay null until set, and getters
 * return the stored list itself, so changes made through it show up here.
 */
package com.smart.sxb.module_video.bean;

import com.smart.sxb.bean.CourseList;

import java.io.Serializable;
import java.util.List;

public class VideoHome implements Serializable {

    /**
     * Java serialization of this object succeeds only if ReadVideo and every list element are
     * serializable too.
     */
    private ReadVideo readvideo;
    private List<CourseList> courselist;
    private List<HotVideo> hotvideo;
    private List<NewVideo> newvideo;

    public ReadVideo getReadvideo() {
        return readvideo;
    }

    public void setReadvideo(ReadVideo readvideo) {
        this.readvideo = readvideo;
    }

    public List<CourseList> getCourselist() {
        return courselist;
    }

    public void setCourselist(List<CourseList> courselist) {
        this.courselist = courselist;
    }

    public List<HotVideo> getHotvideo() {
        return hotvideo;
    }

    public void setHotvideo(List<HotVideo> hotvideo) {
        this.hotvideo = hotvideo;
    }

    public List<NewVideo> getNewvideo() {
        return newvideo;
    }

    public void setNewvideo(List<NewVideo> newvideo) {
        this.newvideo = newvideo;
    }
}
