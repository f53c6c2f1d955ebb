/*
 * Supplies each banner page: createView inflates one image layout and keeps its ImageView, and
 * onBind loads that banner's picture into the same view.
 */
package com.smart.sxb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.smart.sxb.R;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.util.GlideUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * Banner page holder of the home tab: one banner picture.
 */
public class BannerViewHolder implements MZViewHolder<HomeViewBeanV2.HomeviewBean.BannerlistBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // No parent is given, so the parent's layout params are not applied to the root here.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        mImageView = view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomeViewBeanV2.HomeviewBean.BannerlistBean data) {
        // Relies on createView having run for this holder first, because that is where mImageView
        // is set.
        GlideUtil.loadImage(context, data.getImage(), R.mipmap.ic_default_banner, mImageView);
    }
}
