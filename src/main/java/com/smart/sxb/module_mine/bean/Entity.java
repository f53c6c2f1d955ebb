/*
 * Holds a title paired with a list of course entries. Both getters return an empty value in place
 * of null, so callers need no null checks.
 */
package com.smart.sxb.module_mine.bean;

import com.smart.sxb.bean.CurriculumData;

import java.util.ArrayList;
import java.util.List;

public class Entity {

    private String leftTitle;
    private List<CurriculumData.CourselistData> rightDataList;

    public String getLeftTitle() {
        return leftTitle == null ? "" : leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setRightDatas(List<CurriculumData.CourselistData> rightDataList) {
        this.rightDataList = rightDataList;
    }

    public List<CurriculumData.CourselistData> getRightDatas() {
        // The fresh empty list is not stored, so items added to it are lost.
        return rightDataList == null ? new ArrayList() : rightDataList;
    }
}
