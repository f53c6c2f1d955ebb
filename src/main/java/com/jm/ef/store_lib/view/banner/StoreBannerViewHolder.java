/*
 * Builds and fills one page of an MZ banner: createView inflates the page and keeps its image
 * view, and onBind then loads the banner image into it with 8dp rounded corners.
 */
package com.jm.ef.store_lib.view.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.StoreHomeEntity;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One page of the store home banner.
 */
public class StoreBannerViewHolder implements MZViewHolder<StoreHomeEntity.HomeviewBean.BannerlistBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_banner, null);
        mImageView = view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void onBind(Context context, int position, StoreHomeEntity.HomeviewBean.BannerlistBean bean) {
        // No placeholder is set, and onBind relies on createView having run on this holder first.
        GlideUtil.loadImageAllCircle(context, bean.getImage(), ScrUtils.Dp2Px(context, 8), mImageView);
    }
}
