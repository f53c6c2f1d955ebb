package com.smart.sxb.module_mine.bean;

/**
 * One day of the timetable header: its date and weekday label.
 */
public class MyCurriculumDate {

    private String date;
    private String week;

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week == null ? "" : week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
