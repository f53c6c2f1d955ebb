/*
 * Binds one video card per Video: a cover with 6dp rounded corners, the duration, title, viewer
 * count and grade, plus two flags shown by type and purchase state.
 */
package com.smart.sxb.module_home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.data.Video;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.List;

/**
 * 首页视频
 */

public class HomeVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public HomeVideoAdapter(@Nullable List<Video> data) {
        super(R.layout.home_rv_item_video_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        ImageView iv_video_image = helper.getView(R.id.iv_video_image);
        ImageView iv_is_buy = helper.getView(R.id.iv_is_buy);
        // UIUtils.dp2px converts 6dp to pixels for the corner radius, and shape_gary_light_bg is
        // passed along to the loader.
        GlideUtil.loadImageAllCircle(mContext, item.getImage(), R.drawable.shape_gary_light_bg, UIUtils.dp2px(mContext, 6), iv_video_image);
        TextView mTvVideoTime = helper.getView(R.id.tv_video_time);
        TextView mTvGold = helper.getView(R.id.tv_gold);
        TextView mTvVideoTitle = helper.getView(R.id.tv_video_title);
        TextView mTvVideoPeople = helper.getView(R.id.tv_video_people);
        TextView mTvVideoGrad = helper.getView(R.id.tv_video_grad);

        mTvVideoTime.setText(item.getDuration());
        mTvGold.setText(item.getTypestr());
        // typestr is always set, but the label shows only when type is 1. INVISIBLE rather than
        // GONE keeps its space, so cards line up either way.
        mTvGold.setVisibility(item.getType()==1?View.VISIBLE:View.INVISIBLE);
        mTvVideoTitle.setText(item.getName());
        mTvVideoPeople.setText(item.getCount());
        mTvVideoGrad.setText(item.getGradename());
        // The bought marker follows the same rule: it is shown only when isbuy is 1, and otherwise
        // it is hidden but still takes its space.
        iv_is_buy.setVisibility(item.getIsbuy() == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
