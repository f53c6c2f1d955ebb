/*
 * Binds evaluation image entries to square, rounded-corner thumbnails in item_nice_order_image
 * rows, sized so that four fit across the screen.
 */
package com.jm.ef.store_lib.bean;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

public class NiceShowOrderImageAdapter extends BaseQuickAdapter<NiceShowOrderBean.EvaluatelistBean.EimagelistBean, BaseViewHolder> {
    public NiceShowOrderImageAdapter(@Nullable List<NiceShowOrderBean.EvaluatelistBean.EimagelistBean> list) {
        super(R.layout.item_nice_order_image, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NiceShowOrderBean.EvaluatelistBean.EimagelistBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        // 60dp is taken off the screen width before dividing by four. For example, a 1080px screen
        // at density 3 gives (1080 - 180) / 4 = 225px per side, and integer division drops any
        // remainder.
        int imageSize = (ScrUtils.getScreenWidth(mContext) - ScrUtils.Dp2Px(mContext, 60f)) / 4;
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        ivImg.setLayoutParams(layoutParams);
        // The corner radius is 5dp converted to pixels.
        GlideUtil.loadImageAllCircle(mContext, item.getImage(), R.drawable.ic_default_vip, ScrUtils.Dp2Px(mContext, 5f), ivImg);
    }
}
