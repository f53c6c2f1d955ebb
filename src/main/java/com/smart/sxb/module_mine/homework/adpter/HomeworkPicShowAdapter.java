/*
 * Supplies one row per string using the item_homework_list_course layout; convert binds nothing,
 * so rows show the layout as inflated.
 */
package com.smart.sxb.module_mine.homework.adpter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;

import java.util.List;

public class HomeworkPicShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeworkPicShowAdapter(@Nullable List<String> data) {
        super(R.layout.item_homework_list_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
