package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 成绩数据
 * </pre>
 */
public class GradeListData implements Serializable {
    /**
     * Name : 2019-2020学年上学期随堂测验
     * Type : 随堂测试
     * Gradelist : [{"VId":7,"Name":"第一次随堂测试","Type":1},{"VId":7,"Name":"第二次随堂测试","Type":1},{"VId":7,"Name":"第三次随堂测试","Type":1}]
     */

    public String name;
    /**
     * An int here, while the sample shows text.
     */
    public int type;
    public List<GradelistData> gradelist;


    public static class GradelistData implements Serializable {
        /**
         * VId : 7
         * Name : 第一次随堂测试
         * Type : 1
         */

        public int vid;
        public String name;
        public int type;
    }
}
