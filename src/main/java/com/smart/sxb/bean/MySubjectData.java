package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 我的科目数据模型
 * </pre>
 */
public class MySubjectData implements Serializable {
    /**
     * Oid : 1
     */

    public int oid;// 班级课程 id
    /**
     * Course name for this class.
     */
    public String name;// 课程名字
}
