/*
 * Serializable pair of an int id and a String name, both public and also exposed through read-only
 * getters.
 */
package com.smart.sxb.data;

import java.io.Serializable;

/**
 * 视频科目
 */
public class VideoCourselistBean implements Serializable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
