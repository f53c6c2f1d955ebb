package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 套餐详情列表数据
 * </pre>
 */
public class MealDetailTagData implements Serializable {


    // "Aid": 26,
    //            "Status": 1,
    //            "StatusStr": "预约中",
    //            "Time": "10月1日 周二 08:50-05:50",
    //            "IsEvalua": 1,
    //            "CourseName": "小学小升初冲刺课",
    //            "ADuration": "60分钟"

    public int aid;
    /**
     * Codes skip 3 and 4 and add 7, so they don't match MakeListData.status.
     */
    public int status; //   1.预约中  2.已过期  5.已满员  6.去分享 7. 请假
    public String statusstr;
    public String time;
    /**
     * 0 means already reviewed and 1 means not, the reverse of a usual flag.
     */
    public int isevalua;// 0 已评价 1 未评价
    public String techarname;
    public String coursename;
    public String techarimage;
    public String aduration;

}
