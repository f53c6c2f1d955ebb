/*
 * Shows each subject as an icon with its name. One entry named 更多 uses a bundled icon instead of a
 * loaded image.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.SubjectData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 * @Description: 专题item
 */

public class TopicItemAdapter extends BaseQuickAdapter<SubjectData, BaseViewHolder> {
    public TopicItemAdapter(@Nullable List<SubjectData> data) {
        super(R.layout.home_rv_item_subject, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SubjectData item) {
        ImageView icon = helper.getView(R.id.iv_item);
        TextView title = helper.getView(R.id.tv_title);
        // getName is called on directly, so a subject with a null name throws here. The match
        // against 更多 must be exact.
        if (item.getName().equals("更多")) {
            GlideUtil.loadImage(mContext, R.mipmap.ic_homeitem_10, icon);

        } else {
            // Every other subject loads its own image address, with 0 passed as the resource
            // argument.
            GlideUtil.loadImage(mContext, item.getImage(), 0, icon);
        }

        title.setText(item.getName());
    }
}
