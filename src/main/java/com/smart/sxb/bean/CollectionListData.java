package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 收藏列表数据
 * </pre>
 */
public class CollectionListData implements Serializable {


    /**
     * AId : 280003
     * Title : sadasdas
     * Forgrade : 初一
     * Typename : 阅读表达
     * Time : 2019-11-08 11:06:00
     * Count : 0
     * Color :
     */
    public String aid;
    /**
     * Numeric, while aid is text.
     */
    public int masterque;
    public String title;// 标题
    public String forgrade;// 年级
    public String typename;// 类型名称
    public String time;// 时间
    /**
     * Count is text, for example 0.
     */
    public String count;// 统计数量
    /**
     * May be empty, as the sample shows.
     */
    public String color;// 标签颜色

}
