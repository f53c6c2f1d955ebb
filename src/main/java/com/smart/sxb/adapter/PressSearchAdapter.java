/*
 * Binds publisher search results to rows that each show only the publisher's name.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.PressListData;

import java.util.List;

/**
 * 出版社adapter
 */
public class PressSearchAdapter extends BaseAdapter<PressListData> {

    public PressSearchAdapter(@Nullable List<PressListData> data) {
        super(R.layout.listitem_press, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PressListData item) {
        helper.setText(R.id.tv_press_title,item.name);
    }
}
