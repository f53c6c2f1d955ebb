package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 购买时长数据
 * </pre>
 */
public class QuestionBuyTimeData implements Serializable {
    /**
     * Time : 一个月
     * day : 30
     * Price : ¥79
     * oldPrice : ¥99
     */

    public String time;
    /**
     * Day count as text, for example 30.
     */
    public String day;// 天数
    /**
     * Price text with the currency sign, for example ¥79.
     */
    public String price;// 现价
    public String oldPrice;// 原价
}
