/*
 * Binds each review row with the reviewer's avatar, name, time and text, plus a horizontal strip
 * of the review's images. Tapping an image opens the full-screen picture viewer at that image,
 * with all of the review's images to page through.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.NiceShowOrderBean;
import com.jm.ef.store_lib.bean.NiceShowOrderImageAdapter;
import com.jm.ef.store_lib.ui.activity.common.pics.ShowPictureActivity;
import com.jm.ef.store_lib.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class NiceShowOrderAdapter extends BaseQuickAdapter<NiceShowOrderBean.EvaluatelistBean, BaseViewHolder> {

    public NiceShowOrderAdapter(@Nullable List<NiceShowOrderBean.EvaluatelistBean> data) {
        super(R.layout.item_nice_show_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NiceShowOrderBean.EvaluatelistBean item) {
        ImageView circle = helper.getView(R.id.iv_head_img);
        // The avatar is loaded as a circle, with a default circle drawable.
        GlideUtil.loadImageCircular(mContext, item.getImage(), R.drawable.ic_circle_default, circle);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_date, item.getTime());
        helper.setText(R.id.tv_title, item.getEvaluate());
        final RecyclerView rv_pics = helper.getView(R.id.rv_pics);
        // A new layout manager and image adapter are built on every bind, each for this review's
        // own image list.
        rv_pics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        NiceShowOrderImageAdapter picAdapter = new NiceShowOrderImageAdapter(item.getEimagelist());
        // The URL list is rebuilt from the review's images on each tap, and the tapped index is
        // passed through. Tapping the second of three images opens the viewer at position 1 with 3
        // URLs.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<String> nowData = new ArrayList<>();
            for (NiceShowOrderBean.EvaluatelistBean.EimagelistBean bean : item.getEimagelist()) {
                nowData.add(bean.getImage());
            }
            ShowPictureActivity.goShowPictureActivity(mContext, position, nowData);
        });
        rv_pics.setAdapter(picAdapter);
    }
}
