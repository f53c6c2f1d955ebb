/*
 * Binds back-config entries, showing each entry's name in the row's first screen text view and
 * nothing else.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.BackConfigData;

import java.util.List;

public class BackConfigAdapter extends BaseAdapter<BackConfigData> {

    public BackConfigAdapter(@Nullable List<BackConfigData> data) {
        super(R.layout.listitem_backconfig, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, BackConfigData item) {

        holder.setText(R.id.tv_screen1, item.name);


    }

}
