/*
 * Supplies one item_homework_list_detail row per string in its list; convert binds no per-item
 * data, so each row shows the layout as inflated.
 */
package com.smart.sxb.module_mine.homework.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;

import java.util.List;

public class HomeworkListDetailAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeworkListDetailAdapter(@Nullable List<String> data) {
        super(R.layout.item_homework_list_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
