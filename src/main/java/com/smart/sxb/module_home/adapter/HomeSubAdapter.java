/*
 * Binds the home subject grid: each CourselistBean shows its name and an icon loaded from its
 * image URL.
 */
package com.smart.sxb.module_home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 * 首页科目适配器
 */

public class HomeSubAdapter extends BaseQuickAdapter<HomeViewBeanV2.HomeviewBean.CourselistBean, BaseViewHolder> {
    public HomeSubAdapter(@Nullable List<HomeViewBeanV2.HomeviewBean.CourselistBean> data) {
        super(R.layout.home_rv_item_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeViewBeanV2.HomeviewBean.CourselistBean item) {
        ImageView mIvItem = helper.getView(R.id.iv_item);
        TextView mTvTitle = helper.getView(R.id.tv_title);

        // The item whose name is exactly "更多" gets the bundled ic_homeitem_10 icon instead of a
        // remote image. Every other name loads getImage() through the four-argument GlideUtil
        // call.
        if (item.getName().equals("更多")) {
            GlideUtil.loadImage(mContext, R.mipmap.ic_homeitem_10, mIvItem);
        } else {
            GlideUtil.loadImage(mContext, item.getImage(), 0, mIvItem);
        }

        mTvTitle.setText(item.getName());

    }
}
