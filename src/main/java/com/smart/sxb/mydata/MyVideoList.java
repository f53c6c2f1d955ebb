package com.smart.sxb.mydata;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.smart.sxb.data.Video;

import java.util.List;

/**
 * One row of the video list: itemType 1 is a section title, 2 and 3 carry a grid of videos.
 */
public class MyVideoList implements MultiItemEntity {
    private int itemType;
    private String title;
    private List<Video> list;

    public MyVideoList(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public MyVideoList(int itemType, List<Video> list) {
        this.itemType = itemType;
        this.list = list;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public List<Video> getList() {
        return list;
    }
}
