/*
 * Lists paper types as filter choices, with each row showing only the type's name.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.PaperTypeData;

import java.util.List;

/**
 * @Description:筛选
 */

public class TopicTypeAdapter extends BaseAdapter<PaperTypeData> {

    public TopicTypeAdapter(@Nullable List<PaperTypeData> data) {
        super(R.layout.listitem_topic_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperTypeData item) {
        helper.setText(R.id.tv_screen1,item.name);

    }
}
