/*
 * Supplies banner pages for the MZBanner widget. createView inflates the banner layout and keeps
 * both the image view and the context. onBind then loads the banner image into that stored view,
 * with 5 dp rounded corners and the default banner placeholder. onBind depends on createView
 * having already run for the same holder, because it uses the kept view and context.
 */
package com.smart.sxb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.smart.sxb.R;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BannerVideoViewHolder  implements MZViewHolder<HomeViewBeanV2.HomeviewBean.BannerlistBean> {
    private ImageView mImageView;

    private Context mContext;

    @Override
    public View createView(Context context) {
        mContext = context;
        // 返回页面布局文
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        mImageView=view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomeViewBeanV2.HomeviewBean.BannerlistBean data) {
        // 数据绑定
        GlideUtil.loadImageAllCircle(context, data.getImage(), R.mipmap.ic_default_banner, UIUtils.dip2px(mContext,5),mImageView);

    }
}
