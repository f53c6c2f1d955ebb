/*
 * Holds a course list plus lists of hot and new videos. Unlike `VideoHome` and `VideoList` it does
 * not implement Serializable, so it cannot go through Java serialization.
 */
package com.smart.sxb.data;

import java.util.List;

public class VideoGradeBean {
    private List<VideoCourselistBean> courselist;
    private List<Video> hotvideo;
    private List<Video> newvideo;

    public List<VideoCourselistBean> getCourselist() {
        return courselist;
    }

    public void setCourselist(List<VideoCourselistBean> courselist) {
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
}
