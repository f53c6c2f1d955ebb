package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 作业列表
 * </pre>
 */
public class HomeworkData implements Serializable {
    /**
     * Date : 昨天
     * Paperlist : [{"Pgid":9999,"Name":"\u6574\u9664","Coursename":"\u9ad8\u7b49\u6570\u5b66","Color":"#6195ff"}]
     */

    public String date;
    public List<PaperlistData> paperlist;

    public static class PaperlistData implements Serializable {
        /**
         * Pgid : 9999
         * Name : 整除
         * Coursename : 高等数学
         * Color : #6195ff
         */

        public String pgid;
        public String name;
        public String coursename;
        public String color;
        /**
         * A status code stored as a string, from -3 to 3. Negative values are states before
         * marking.
         */
        public String id;// 存放批改字段  -3无改状态 -2已选 -1未提交  0 非主观题 1为批改 2批改中 3批改完
        /**
         * Two values joined by a semicolon: the question id, then the answer state.
         */
        public String chapter;// 子唯表用  题目id;答题情况
    }
}
