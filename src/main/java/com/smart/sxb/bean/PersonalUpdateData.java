package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @desc 年级班级数据模型
 * </pre>
 */
public class PersonalUpdateData implements Serializable {
    public String name;// 名字
    /**
     * 1 means a level and 2 means a class; the code uses gradetype only for level rows.
     */
    public int type;// 1 级别 2 班级
    public String objects;//年级，科目
    /**
     * 1 primary, 2 junior high, 3 senior high.
     */
    public int gradetype;//1 小学 2 初中 3 高中
}
