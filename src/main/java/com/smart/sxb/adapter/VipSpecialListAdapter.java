/*
 * Shows each VIP-only activity as an image row. It loads item.image and passes the default VIP
 * mipmap to GlideUtil.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.VipSpecialData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 * @Description:vip专享活动列表
 */

public class VipSpecialListAdapter extends BaseAdapter<VipSpecialData> {
    public VipSpecialListAdapter(@Nullable List<VipSpecialData> data) {
        super(R.layout.listitem_vip_special, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VipSpecialData item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // No text or click handling is bound here. The row shows only the image.
        GlideUtil.loadImage(mContext,item.image,R.mipmap.ic_default_vip,ivImage);

    }
}
