/*
 * Binds each newest-course video cell exactly as HotVideoAdapter does, sharing its layout;
 * VideoChildAdapter places it in the second nested grid.
 */
package com.smart.sxb.module_video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.data.Video;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 * Same layout and binding as HotVideoAdapter, used for the newest-courses grid; type 1 shows the
 * type label.
 */
public class NewVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public NewVideoAdapter(@Nullable List<Video> data) {
        super(R.layout.video_rv_item_hot_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        GlideUtil.loadImage(mContext, item.getImage(), R.mipmap.test, (ImageView) helper.getView(R.id.iv_video_bg));
        helper.setText(R.id.tv_video_time, item.getDuration());
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_study_num, item.getCount());
        helper.setText(R.id.tv_video_type, item.getTypestr());
        // The type label's visibility is set in both branches so a recycled cell does not carry
        // over the last item's state.
        if (item.getType() == 1) {
            helper.setGone(R.id.tv_video_type, true);
        } else {
            helper.setGone(R.id.tv_video_type, false);
        }
    }

}
