/*
 * Shows each teaching video from a teacher's details as a row with its cover image and video name.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.TeacherDetailsData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 * @Description:教师详情--讲课视频
 */

public class TeacherTab2dapter extends BaseAdapter<TeacherDetailsData.TeachingvideolistData> {
    public TeacherTab2dapter(@Nullable List<TeacherDetailsData.TeachingvideolistData> data) {
        super(R.layout.listitem_teacher_tab2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailsData.TeachingvideolistData item) {
        ImageView ivImage = helper.getView(R.id.iv_video_image);
        // Unlike the teacher list, this call passes 0 as the resource argument instead of a
        // default image.
        GlideUtil.loadImage(mContext, item.videoimage, 0, ivImage);
        helper.setText(R.id.tv_video_title, item.videoname);
    }
}
