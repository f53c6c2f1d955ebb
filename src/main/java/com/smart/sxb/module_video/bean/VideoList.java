/*
 * Serializable holder for lists of HotVideo and NewVideo entries; both stay null until set, and
 * getters hand back the stored list itself.
 */
package com.smart.sxb.module_video.bean;

import java.io.Serializable;
import java.util.List;

public class VideoList implements Serializable {


    private List<HotVideo> hotvideo;
    private List<NewVideo> newvideo;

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
