/*
 * Holds package details: id, status code and text, start and end times, grade, remaining and
 * duration as strings, plus lists of usable grades and appointments.
 */
package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 套餐详情数据
 * </pre>
 */
public class MealDetailsData implements Serializable {

    public int bid;
    public int bstatus;// 3
    public String name;
    public String bstatusstr;
    public String starttime;
    public String endtime;
    public String grade;
    public String surplus;
    public String duration;

    public List<GradelistData> gradelist;// 可用等级


    public static class GradelistData implements Serializable {
        public String name;
        public int aid;
    }

    /**
     * Wildcard element type, so items can be read only as Object and nothing but null can be
     * added.
     */
    public List<?> appointmentlist;// 预约列表
}
