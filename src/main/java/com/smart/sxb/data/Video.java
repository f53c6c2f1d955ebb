/*
 * A Serializable video record: most fields have getters only, while selected and showChoose also
 * have setters and start false.
 */
package com.smart.sxb.data;

import java.io.Serializable;

/**
 * 视频
 */
public class Video implements Serializable {
    public int id;
    public String videoid;
    /**
     * playid is an int while videoid is a String; the two are separate fields.
     */
    public int playid;
    public String name;
    public String image;
    public String url;
    public String duration;
    public String count;
    public String gradename;
    public int type;
    public String typestr;
    /**
     * An int, not a boolean; nothing here limits its values.
     */
    public int isbuy;
    /**
     * selected and showChoose live on the record itself, so every view holding the same instance
     * sees a change, and both travel with it when serialized.
     */
    public boolean selected;
    public boolean showChoose;

    public int getId() {
        return id;
    }

    public String getVideoid() {
        return videoid;
    }

    public int getPlayid() {
        return playid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getDuration() {
        return duration;
    }

    public String getCount() {
        return count;
    }

    public String getGradename() {
        return gradename;
    }

    public int getType() {
        return type;
    }

    public String getTypestr() {
        return typestr;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowChoose() {
        return showChoose;
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }
}
