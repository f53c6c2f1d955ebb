/*
 * Binds course search results: title, subject, grade name and hours count, a state label chosen
 * from isread, and the first teacher's image. An isread of 0 or 1 each sets its own label text and
 * colour. Any other value leaves tv_state as an earlier bind of the recycled row set it. The
 * nested CurriculumItemAdapter binds one circular teacher image per row, but convert here does not
 * use it.
 */
package com.smart.sxb.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.SearchListData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class SearchCourseAdapter extends BaseAdapter<SearchListData.OpeningclasslistData> {

    public SearchCourseAdapter(@Nullable List<SearchListData.OpeningclasslistData> data) {
        super(R.layout.listitem_home_curriculum_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchListData.OpeningclasslistData item) {
        TextView tvSubject = helper.getView(R.id.tv_subject);
        ImageView ivTeacherImage = helper.getView(R.id.iv_teacher_image);
        helper.setText(R.id.tv_title, item.name);
        tvSubject.setText(item.coursename);
        helper.setText(R.id.tv_openingdate, item.gradename);
        helper.setText(R.id.tv_hoursnumber, item.hoursnumber);
         // 0 and 1 pick a label and a colour. Both must be set together, because a recycled row
         // keeps the other case's colour otherwise.
         if (item.isread == 0) {
            helper.setText(R.id.tv_state, "老师阅卷中");
             helper.setTextColor(R.id.tv_state, Color.parseColor("#FF6043"));
        }else if(item.isread == 1){
             helper.setText(R.id.tv_state, "查看报告");
             helper.setTextColor(R.id.tv_state, Color.parseColor("#32B2FC"));
         }
        // Shows the first teacher's image; an empty or null teacher list leaves the image blank.
        if (item.classteacherlist != null && !item.classteacherlist.isEmpty()) {
            GlideUtil.loadImage(mContext, item.classteacherlist.get(0).image, ivTeacherImage);
        } else {
            // Clearing the drawable stops a recycled row from keeping the previous course's
            // teacher image.
            ivTeacherImage.setImageDrawable(null);
        }
    }
    /**
     * One row per teacher. The image URL is passed to GlideUtil together with ic_teacher_nv.
     */
    static class CurriculumItemAdapter extends BaseAdapter<SearchListData.OpeningclasslistData.ClassteacherlistData>{

        public CurriculumItemAdapter(@Nullable List<SearchListData.OpeningclasslistData.ClassteacherlistData> data) {
            super(R.layout.listitem_home_curriculum_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchListData.OpeningclasslistData.ClassteacherlistData item) {
            ImageView ivImage = helper.getView(R.id.iv_image);
            GlideUtil.loadImageCircular(mContext, item.image, R.mipmap.ic_teacher_nv, ivImage);
        }
    }
}
