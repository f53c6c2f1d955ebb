/*
 * Fills each teacher row from one TeacherListData item. It shows a picture, the name, the
 * education text and the characteri text.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.TeacherListData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 * @Description:导师列表adapter
 */

public class TeacherListAdapter extends BaseAdapter<TeacherListData> {
    public TeacherListAdapter(@Nullable List<TeacherListData> data) {
        super(R.layout.listitem_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListData item) {
        ImageView ivImage = helper.getView(R.id.iv_teacher_image);

        // The default teacher mipmap is passed to GlideUtil.loadImage together with item.image.
        // How that resource is used is decided inside GlideUtil.
        GlideUtil.loadImage(mContext,item.image, R.mipmap.ic_default_teacher, ivImage);

        helper.setText(R.id.tv_teacher_name, item.name);
        helper.setText(R.id.tv_teacher_type, item.education);
        helper.setText(R.id.tv_teacher_desc, item.characteri);

    }
}
