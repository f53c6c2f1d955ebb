/*
 * Serializable holder of only the hot and new video lists, with no course or grade data.
 */
package com.smart.sxb.data;

import java.io.Serializable;
import java.util.List;

public class VideoList implements Serializable {

    private List<Video> hotvideo;
    private List<Video> newvideo;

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
