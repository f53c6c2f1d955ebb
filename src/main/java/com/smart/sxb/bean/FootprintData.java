package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 小草成长数据模型
 * </pre>
 */
public class FootprintData implements Serializable {
    /**
     * Week : 第11周
     * Time : 2019-09-20 18:32:10
     * Type : 1
     * Aid : 10001
     * Content : 小草成长数据模型高等数学一大早的米奇妙妙屋
     */

    public String week;// 周
    public String time;// 时间
    /**
     * Values 1 to 5 pick the entry kind; each one is rendered differently.
     */
    public int type;// 类型 1测验渴望练测试卷 2打卡 3课程反馈表 4已评价 5未评价
    public String content;// 参加活动
    /**
     * The test or exam id for this entry.
     */
    public int aid;// 测验或考试 id
}
