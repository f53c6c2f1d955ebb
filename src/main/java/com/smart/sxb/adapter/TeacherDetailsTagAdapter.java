/*
 * Binds each teacher tag to a row of the tag list and styles the row by its position. The first
 * six positions use three background and text color pairs in a mirrored order: 1, 2, 3, 3, 2, 1.
 * Any later position gets a plain look.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.TeacherDetailsData;

import java.util.List;

/**
 * @Description:老师详情--标签
 */

public class TeacherDetailsTagAdapter extends BaseAdapter<TeacherDetailsData.TaglistData> {
    public TeacherDetailsTagAdapter(@Nullable List<TeacherDetailsData.TaglistData> data) {
        super(R.layout.listitem_teacher_details_tag, data);
    }

    /**
     * Runs for every row the list binds. The text is set first, then the style for the row's
     * current position.
     */
    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailsData.TaglistData item) {
        TextView tvTag = helper.getView(R.id.tv_teacher_tag);
        tvTag.setText(item.tag);

        //按位置设置标签样式
        if (helper.getLayoutPosition() == 0) {
            // The style depends only on getLayoutPosition and never on the tag itself. So if a row
            // moves, it takes the style of its new place. Positions 0 and 5 share style 1.
            tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label1_bg));
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color1));
        } else if (helper.getLayoutPosition() == 1) {
            tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label2_bg));
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color2));
        } else if (helper.getLayoutPosition() == 2) {
            tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label3_bg));
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color3));
        } else if (helper.getLayoutPosition() == 3) {
            // Position 3 repeats style 3 and position 4 repeats style 2. This makes the sequence
            // fold back on itself.
            tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label3_bg));
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color3));
        } else if (helper.getLayoutPosition() == 4) {
            tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label2_bg));
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color2));
        } else if (helper.getLayoutPosition() == 5) {
            tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label1_bg));
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color1));
        } else {
            // Past position 5, the background is removed and the text color is reset. Both must be
            // set here, because a recycled view can still carry a colored style from an earlier
            // position.
            tvTag.setBackground(null);
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
        }

    }
}
