package com.jm.ef.store_lib.view.fulllist;

import java.util.List;

/**
 * Rows of a NestFullListView: one item layout, bound by onBind for each element of the data.
 */
public abstract class NestFullListViewAdapter<T> {
    private final int mItemLayoutId;
    private final List<T> mDatas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        mItemLayoutId = itemLayoutId;
        mDatas = datas;
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);

    int getItemLayoutId() {
        return mItemLayoutId;
    }

    List<T> getDatas() {
        return mDatas;
    }
}
