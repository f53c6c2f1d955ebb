/*
 * Public id and name fields, each with a getter and no setter.
 */
package com.smart.sxb.data;

import java.io.Serializable;

/**
 * 年级
 */
public class GradeListBean implements Serializable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
