/*
 * Holds one course name and whether it is selected in HomeworkListCourseAdapter's grid.
 */
package com.smart.sxb.module_mine.homework.adpter;

public class CourseBean {
    public CourseBean(String courseName, boolean isSelected) {
        this.courseName = courseName;
        this.isSelected = isSelected;
    }
    public String courseName;
    public boolean isSelected;
}
