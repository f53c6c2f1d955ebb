package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 套餐数据模型
 * </pre>
 */
public class PackageData implements Serializable {

    /**
     * Gid : 1
     * Gradename : 六年级(小升初),小升初冲刺课程(综合
     * Packagelist : [{"Name":"三维备赛班","Aid":2,"Sellingprice":"1.00元","Origprice":"99.00元","Effecday":"2020-09-09"}]
     */

    public int gid;// 购买套餐 Id
    public String gradename;// 年级名字

    /**
     * Course images only.
     */
    public List<CourselistData> courselist;
    public List<PackagelistData> packagelist;

    public static class CourselistData implements Serializable {
        public String image;
    }

    public static class PackagelistData implements Serializable {
        /**
         * Name : 三维备赛班
         * Aid : 2
         * Sellingprice : 1
         * Origprice : 99.00元
         * Effecday : 2020-09-09
         */

        public String name;// 名字
        public int aid;// 套餐 id
        /**
         * A double, but origprice is text with a currency suffix, so the two can't be compared
         * directly.
         */
        public double sellingprice;//折扣价
        public String origprice;// 原价
        /**
         * The expiry date as text.
         */
        public String effecday;// 截至日期
    }
}
