/*
 * Binds teacher search results: an avatar loaded through GlideUtil with ic_default_teacher passed
 * alongside the URL, then the name, the education text and the characteri text.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.SearchListData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class SearchTeacherAdapter extends BaseAdapter<SearchListData.EmployeelistData> {

    
    public SearchTeacherAdapter(@Nullable List<SearchListData.EmployeelistData> data) {
        super(R.layout.listitem_teacher,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListData.EmployeelistData item) {
        ImageView ivTeacherImage = helper.getView(R.id.iv_teacher_image);
        // The default drawable goes with every load, so a row always gets an image request even
        // when the URL is empty.
        GlideUtil.loadImage(mContext, item.image, R.mipmap.ic_default_teacher,ivTeacherImage);
        helper.setText(R.id.tv_teacher_name, item.name);
        helper.setText(R.id.tv_teacher_type, item.education);
        helper.setText(R.id.tv_teacher_desc, item.characteri);
    }
}
