/*
 * Wraps one payload with an item type, which the quick adapter library reads through getItemType
 * to pick a layout for each row.
 */
package com.jm.ef.store_lib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyOrderData<T> implements MultiItemEntity {
    public MyOrderData(int multiType,T data){
        this.multiType=multiType;
        this.data=data;
    }

    public int multiType;
    public T data;
    @Override
    public int getItemType() {
        return multiType;
    }
}
