/*
 * Public cid and name fields with read-only getters; Serializable, so it can be put in a Bundle or
 * Intent.
 */
package com.smart.sxb.data;

import java.io.Serializable;

/**
 * 课程分类
 */
public class ClassCourselistBean implements Serializable {
    public int cid;
    public String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
