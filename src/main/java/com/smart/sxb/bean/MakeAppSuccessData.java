package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 预约成功数据
 * </pre>
 */
public class MakeAppSuccessData implements Serializable {
//            "Aid": 33,
//            "Time": "2月13日 周四 14:50-15:50",
    public int aid;// 课程活动id
    public String teaching;
    /**
     * Time of the most recent class, for display.
     */
    public String time;// 最近一次课时间
    public String image;// 图片
    public String name;// 名字

}
