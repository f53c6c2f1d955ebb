package com.smart.sxb.view.FullListView;

import java.util.List;

/**
 * Rows of one layout for NestFullListView; onBind fills a row from its item.
 */
public abstract class NestFullListViewAdapter<T> {

    private final int itemLayoutId;
    private final List<T> datas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        this.itemLayoutId = itemLayoutId;
        this.datas = datas;
    }

    public abstract void onBind(int pos, T item, NestFullViewHolder holder);

    int getItemLayoutId() {
        return itemLayoutId;
    }

    List<T> getDatas() {
        return datas;
    }
}
