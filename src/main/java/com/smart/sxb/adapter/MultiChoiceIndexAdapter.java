/*
 * Shows each string of the list as the text of tv_answer in an item_multi_index row.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;

import java.util.List;

/**
 * Extends BaseQuickAdapter directly instead of the BaseAdapter the other adapters here extend.
 */
public class MultiChoiceIndexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MultiChoiceIndexAdapter(@Nullable List<String> data) {
        super(R.layout.item_multi_index,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView=helper.getView(R.id.tv_answer);
          textView.setText(item);
    }
}
