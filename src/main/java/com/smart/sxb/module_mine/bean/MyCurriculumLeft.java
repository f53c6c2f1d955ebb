/*
 * Serializable holder for a single string value, with a plain getter and setter and no default.
 */
package com.smart.sxb.module_mine.bean;

import java.io.Serializable;

public class MyCurriculumLeft implements Serializable {

    private String numString;

    public String getNumString() {
        return numString;
    }

    public void setNumString(String numString) {
        this.numString = numString;
    }
}
