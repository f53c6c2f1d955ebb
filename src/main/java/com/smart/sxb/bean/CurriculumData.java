/*
 * Models one day's timetable: a date, a weekday label and a list of course slots. The static
 * getData builds a day whose five slots carry only a course label read from string resources,
 * leaving every other slot field at its default, so ints read 0 and strings null.
 */
package com.smart.sxb.bean;

import android.content.Context;

import com.smart.sxb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      @文件描述 课程表
 * </pre>
 */
public class CurriculumData implements Serializable {
    /**
     * Date : 2019-09-10
     * Weeks : 周二
     * Courselist : [{"id":1,"ke":"语文","coursename":"语文","classhours":1,"roomname":"分类器函数","time":"10:00-11:00","color":"#ff302f"}]
     */
    public String date;
    public String weeks;
    public List<CourselistData> courselist;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public List<CourselistData> getCourselist() {
        return courselist;
    }

    public void setCourselist(List<CourselistData> courselist) {
        this.courselist = courselist;
    }

    /**
     * Needs a non-null Context, since each label is read through mContext.getResources(); a null
     * context throws NullPointerException on the first lookup.
     */
    public static CurriculumData getData(Context mContext, String week) {
        CurriculumData data = new CurriculumData();
        // The week argument goes into date, not weeks, so weeks stays null in the returned object.
        data.date = week;
        List<CourselistData> courselistData = new ArrayList<>();
        CourselistData ke1 = new CourselistData();
        ke1.ke = mContext.getResources().getString(R.string.course_1);
        CourselistData ke2 = new CourselistData();
        ke2.ke = mContext.getResources().getString(R.string.course_2);
        CourselistData ke3 = new CourselistData();
        ke3.ke = mContext.getResources().getString(R.string.course_3);
        CourselistData ke4 = new CourselistData();
        ke4.ke = mContext.getResources().getString(R.string.course_4);
        CourselistData ke5 = new CourselistData();
        ke5.ke = mContext.getResources().getString(R.string.course_5);
        // Added in fixed order course_1 through course_5, so list index 0 holds course_1's text
        // and index 4 holds course_5's.
        courselistData.add(ke1);
        courselistData.add(ke2);
        courselistData.add(ke3);
        courselistData.add(ke4);
        courselistData.add(ke5);
        data.courselist = courselistData;
        return data;
    }


    /**
     * Static nested slot type; getData sets only ke, and leavestatus uses the codes listed in the
     * block above.
     */
    public static class CourselistData implements Serializable {
        /**
         * Id : 1
         * Ke : 语文
         * Coursename : 语文
         * Classhours : 1
         * Roomname : 分类器函数
         * Time : 10:00-11:00
         * Color : #ff302f
         * isleave : 是否请假
         * leavestatus : //审批状态 1驳回 2批准 3待审
         * day : 某月某日星期几，请假用
         */
        public int id;
        public String ke;
        public String coursename;
        public String teachername;
        public int classhours;
        public String roomname;
        public String time;
        public String color;
        public int isleave;
        public int leavestatus;
        public String day;
    }
}
