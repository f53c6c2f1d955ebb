package com.smart.sxb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      @文件描述 知识点列表数据
 * </pre>
 */
public class KnowledgeData implements Serializable {
    /**
     * Item : [{"Cid":1,"Name":"集，映射，函数","Parentid":1}]
     * Cid : 1
     * Name : 期中复习
     * Parentid : 0
     */
    public List<KnowledgeListData> item;
    public String cid;
    public String name;// 名字
    /**
     * 0 marks a top-level node in the sample.
     */
    public String parentid;



}
