/*
 * BaseQuickAdapter for the Mine tab's study grid. Each MineRecyclerBean fills item_mine_study with
 * its icon and title; unlike MenuAdapter, it ignores tips.
 */
package com.smart.sxb.module_mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_mine.bean.MineRecyclerBean;

import java.util.List;

/**
 * 我的学习: the Mine tab's grid of study entries, an icon above its title.
 */
public class MyStudyAdapter extends BaseQuickAdapter<MineRecyclerBean, BaseViewHolder> {

    public MyStudyAdapter(@Nullable List<MineRecyclerBean> data) {
        super(R.layout.item_mine_study, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineRecyclerBean item) {
        // getPic holds a resource id, so it is applied with setImageResource rather than loaded
        // from a URL.
        helper.setImageResource(R.id.iv_pic, item.getPic());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
