package com.smart.sxb.bean;

import java.io.Serializable;

/**
 * <pre>
 *      @文件描述 知识点列表数据
 * </pre>
 */
public class KnowledgeListData implements Serializable {



    public String cid;
    public String name;// 名字
    public String parentid;



}
