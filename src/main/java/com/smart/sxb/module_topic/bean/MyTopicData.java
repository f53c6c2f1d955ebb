/*
 * One row of a multi-type list. getItemType hands the adapter the row's type, and depending on the
 * constructor used the row carries nothing, a title, or a raw list. Fields a constructor does not
 * set read back as null.
 */
package com.smart.sxb.module_topic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 题库列表的一行：type 即行的类型
 */
public class MyTopicData implements MultiItemEntity {
    private int type;
    private String title;
    private List list;

    public MyTopicData(int type) {
        this.type = type;
    }

    public MyTopicData(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public MyTopicData(int type, List list) {
        this.type = type;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public List getList() {
        return list;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
