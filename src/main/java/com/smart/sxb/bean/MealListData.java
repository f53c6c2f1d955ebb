package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 套餐列表数据
 * </pre>
 */
public class MealListData implements Serializable {

    /**
     * Aid : 8
     * Name : 新浪微博
     * Gradename : 六年级(小升初),小升初冲刺课程(综合
     * Endtime : 2020-06-10
     * Starttime : 2017-10-10
     */

    public int aid;
    public String name;
    public String gradename;
    public String endtime;
    /**
     * Dates as yyyy-MM-dd strings.
     */
    public String starttime;
}
