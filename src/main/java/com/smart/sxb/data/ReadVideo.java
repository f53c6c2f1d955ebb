/*
 * A flat Serializable record of public fields, with a getter for each and no setters.
 */
package com.smart.sxb.data;

import java.io.Serializable;

/**
 * 最近学习的视频
 */
public class ReadVideo implements Serializable {
    public int id;
    public String videoid;
    public String name;
    public String image;
    public String duration;
    /**
     * duration and playduration are both strings; any progress ratio must parse them first.
     */
    public String playduration;
    /**
     * The int type sits beside the string typestr; nothing here keeps the two consistent.
     */
    public int type;
    public String typestr;

    public int getId() {
        return id;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDuration() {
        return duration;
    }

    public String getPlayduration() {
        return playduration;
    }

    public int getType() {
        return type;
    }

    public String getTypestr() {
        return typestr;
    }
}
