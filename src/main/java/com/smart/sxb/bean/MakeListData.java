package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 预约列表数据
 * </pre>
 */
public class MakeListData implements Serializable {

    /**
     * Aid : 29
     * CourseName : 小学小升初
     * Time : 2月13日 周四 14:50-15:50
     * StatusStr : 预约中
     * Status : 1
     * AcousticName : 教室0129
     */

    public int aid;
    public String uuid;// 教室用
    public String name;
    public String image;
    public String coursename;
    public String time;
    /**
     * Codes 1 to 6; code 6 is 去分享, which is not a time state.
     */
    public int status; // 1.预约中  2.已过期  3.已取消   4.已完成  5.已满员  6.去分享
    public String statusstr;
    public String token;// 教室用
    /**
     * Token used for the voice channel; the token field is for the classroom.
     */
    public String acoustictoken; //声网使用
    public String acousticname;//标识
}
