/*
 * Shows a grid of photo items from a list of strings: each string is a local image drawn with 5dp
 * rounded corners, or the upload icon for the placeholder entry.
 */
package com.smart.sxb.module_home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.List;

public class PhotoUploadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhotoUploadAdapter(@Nullable List<String> data) {
        super(R.layout.listitem_photo_upload, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // "-1" marks the add-photo placeholder item
        if (!"-1".equals(item)) {
            ImageView mIvImage = helper.getView(R.id.iv_image);
            // dip2px converts 5dp to pixels for the corner radius, and ic_default_teacher is
            // passed to the loader with it.
            GlideUtil.loadImageAllCircleLocal(mContext, item, R.mipmap.ic_default_teacher, UIUtils.dip2px(mContext, 5), mIvImage);
        } else {
            // Setting the resource directly also replaces any photo left in a recycled holder.
            helper.setImageResource(R.id.iv_image, R.drawable.ic_upload);
        }

    }
}
