/*
 * Binds each CourseList item to one row of the listitem_collection layout. Each row shows the
 * item's image loaded as a circle through GlideUtil, and its name as the subject title.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.data.CourseList;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class CollectionListAdapter extends BaseQuickAdapter<CourseList, BaseViewHolder>{


    /**
     * Passes the row layout and the list to BaseQuickAdapter, which calls convert once for each
     * row it binds.
     */
    public CollectionListAdapter(@Nullable List<CourseList> data) {
        super(R.layout.listitem_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseList item) {
        ImageView imagView = helper.getView(R.id.iv_subject_image);
        GlideUtil.loadImageCircular(mContext,item.getImage(),0,imagView);
        helper.setText(R.id.tv_subject_title,item.getName());
    }
}
