/*
 * Shows one course image per row of a package's course list. The image is loaded through GlideUtil
 * with 0 passed as the placeholder argument, and no text or clicks are bound.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.PackageData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class BuySubjectAdapter extends BaseAdapter<PackageData.CourselistData> {

    public BuySubjectAdapter(@Nullable List<PackageData.CourselistData> data) {
        super(R.layout.listitem_buy_subject, data);

    }
    @Override
    protected void convert(BaseViewHolder holder, PackageData.CourselistData item) {

        ImageView iv_buy_s_image = holder.getView(R.id.iv_buy_s_image);
        GlideUtil.loadImage(mContext, item.image, 0, iv_buy_s_image);

    }

}
