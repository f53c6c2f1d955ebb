package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 试卷类型数据bean
 * </pre>
 */
public class PaperTypeData implements Serializable {
    /**
     * Tid : 1
     * Name : 阅读表达
     */

    public int tid;// 类型 id
    public String name;// 名字
}
