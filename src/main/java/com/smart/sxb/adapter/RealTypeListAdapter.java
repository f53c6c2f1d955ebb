/*
 * Binds opening-class entries to home-curriculum rows. Each row shows the name, course, grade name
 * and hours number as text, a state label derived from isread, and the first class teacher's
 * picture loaded through GlideUtil.
 */
package com.smart.sxb.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CourseSubjectData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class RealTypeListAdapter extends BaseAdapter<CourseSubjectData.OpeningclasslistData> {


    public RealTypeListAdapter(@Nullable List<CourseSubjectData.OpeningclasslistData> data) {
        super(R.layout.listitem_home_curriculum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSubjectData.OpeningclasslistData item) {
        ImageView imageView = helper.getView(R.id.iv_teacher_image);
        TextView tv_subject = helper.getView(R.id.tv_subject);

        helper.setText(R.id.tv_title, item.name);
        tv_subject.setText(item.coursename);
        helper.setText(R.id.tv_openingdate, item.gradename);
        helper.setText(R.id.tv_hoursnumber, item.hoursnumber);

        // An isread of 0 gives '老师阅卷中' (teacher marking) in #FF6043, and 1 gives '查看报告' (view
        // report) in #32B2FC. Any other value sets neither the text nor the colour.
        if (item.isread == 0) {
            helper.setText(R.id.tv_state, "老师阅卷中");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#FF6043"));
        } else if (item.isread == 1) {
            helper.setText(R.id.tv_state, "查看报告");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#32B2FC"));
        }

        // Shows the first teacher's image; an empty or null teacher list leaves the image blank.
        if (item.classteacherlist != null && !item.classteacherlist.isEmpty()) {
            GlideUtil.loadImage(mContext,item.classteacherlist.get(0).image,imageView);
        } else {
            imageView.setImageDrawable(null);
        }

    }
}
