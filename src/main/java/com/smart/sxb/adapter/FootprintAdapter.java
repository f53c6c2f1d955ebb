/*
 * Binds each footprint entry to a row showing its day label and content text.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.FootprintData;

import java.util.List;

public class FootprintAdapter extends BaseAdapter<FootprintData> {
    public FootprintAdapter(@Nullable List<FootprintData> data) {
        super(R.layout.listitem_footprint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootprintData item) {
        // The day label is the week text and the time text joined by three spaces.
        helper.setText(R.id.tv_day, item.week + "   " + item.time);
        helper.setText(R.id.tv_content, item.content);
    }
}
