/*
 * Binds message detail rows: the time and content of each TeacherMessageData, plus a circular head
 * image.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.TeacherMessageData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 *  消息详情适配器
 */
public class MessageDetailsAdapter extends BaseAdapter<TeacherMessageData> {
    public MessageDetailsAdapter(@Nullable List<TeacherMessageData> data) {
        super(R.layout.listitem_message_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherMessageData item) {
        ImageView iv_image_head=helper.getView(R.id.iv_head_image);
        // Both image arguments are fixed mipmap resources, so every row shows the same head image
        // whatever the item holds.
        GlideUtil.loadImageCircular(mContext,R.mipmap.default_head_image,R.mipmap.ic_teacher_nv,iv_image_head);
        helper.setText(R.id.tv_time,item.time);
        helper.setText(R.id.tv_content,item.content);

    }
}
