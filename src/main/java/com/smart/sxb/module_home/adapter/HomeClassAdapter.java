/*
 * Binds one course row per CourseSubjectData.OpeningclasslistData into listitem_home_curriculum,
 * showing the title, subject, grade, hours, a review-state label and the first teacher's image.
 */
package com.smart.sxb.module_home.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CourseSubjectData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class HomeClassAdapter extends BaseQuickAdapter<CourseSubjectData.OpeningclasslistData, BaseViewHolder> {

    public HomeClassAdapter(@Nullable List<CourseSubjectData.OpeningclasslistData> data) {
        super(R.layout.listitem_home_curriculum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSubjectData.OpeningclasslistData item) {
        TextView mTvSubject = helper.getView(R.id.tv_subject);
        ImageView mIvTeacherImage = helper.getView(R.id.iv_teacher_image);
        // The title is the plain name, without the tab padding HomeAdapter adds.
        helper.setText(R.id.tv_title, item.name);
        mTvSubject.setText(item.coursename);
        helper.setText(R.id.tv_openingdate, item.gradename);
        helper.setText(R.id.tv_hoursnumber, item.hoursnumber);

        // Only isread 0 and 1 set tv_state's text and color. For any other value the view is left
        // as it is and is never hidden here.
        if (item.isread == 0) {
            helper.setText(R.id.tv_state, "老师阅卷中");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#FF6043"));
        } else if (item.isread == 1) {
            helper.setText(R.id.tv_state, "查看报告");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#32B2FC"));
        }

        // Loads only the first teacher's image; an empty list clears the view and its pending
        // load.
        if (item.classteacherlist.size() > 0) {
            GlideUtil.loadImage(mContext, item.classteacherlist.get(0).image, mIvTeacherImage);
        } else {
            Glide.with(mContext).clear(mIvTeacherImage);
        }

    }
}
