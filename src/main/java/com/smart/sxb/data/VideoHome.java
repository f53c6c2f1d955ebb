/*
 * Serializable holder for the video home screen: one reading-lecture item plus lists of courses,
 * hot videos, new videos and grade categories. It pairs with `GradeGroup`, which wraps a
 * `GradeListBean` list like `gradelist`, and it repeats the hot and new lists found in
 * `VideoList`.
 */
package com.smart.sxb.data;

import java.io.Serializable;
import java.util.List;

public class VideoHome implements Serializable {
    /**
     * A single object, not a list like the other four fields.
     */
    private ReadVideo readvideo;//阅读精讲
    private List<CourseList> courselist;//年级
    private List<Video> hotvideo;//热点
    private List<Video> newvideo;//最新
    private List<GradeListBean> gradelist;// 分类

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

    public List<Video> getHotvideo() {
        return hotvideo;
    }

    public void setHotvideo(List<Video> hotvideo) {
        this.hotvideo = hotvideo;
    }

    public List<Video> getNewvideo() {
        return newvideo;
    }

    public void setNewvideo(List<Video> newvideo) {
        this.newvideo = newvideo;
    }

    public List<GradeListBean> getGradelist() {
        return gradelist;
    }

    public void setGradelist(List<GradeListBean> gradelist) {
        this.gradelist = gradelist;
    }
}
