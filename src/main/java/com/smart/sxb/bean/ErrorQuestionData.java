package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 知识点列表数据
 * </pre>
 */
public class ErrorQuestionData implements Serializable {
    /**
     * Cid : 1
     * Name : 集合与函数
     * Code : 数学
     * Count : 7
     */
    public String cid;
    public String name;// 名字
    public String code;
    /**
     * Number of questions; it is 0 when the key is missing.
     */
    public int count;// 题目数量
    public String image;

}
