/*
 * One row of a multi-type list; getItemType returns multiType, and BANNER, MENU, NEW and RECOMMEND
 * are the values declared for it.
 */
package com.jm.ef.store_lib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StoreHomeData implements MultiItemEntity {
    public static final int BANNER=1;
    public static final int MENU=2;
    public static final int NEW=3;
    public static final int RECOMMEND=4;

    public StoreHomeData(int multiType, String title, List<?> data) {
        this.multiType = multiType;
        this.title = title;
        this.data = data;
    }

    public int multiType;
    public String title;
    /**
     * A raw List, so elements come back as Object and the reader must cast them to the type the
     * row kind expects.
     */
    public List data;
    @Override
    public int getItemType() {
        return multiType;
    }
}
