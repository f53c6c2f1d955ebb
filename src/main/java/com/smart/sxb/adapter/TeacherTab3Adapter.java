/*
 * Binds each planned class from a teacher's details to a row. The row shows a circular teacher
 * picture, the course and class names, the opening date, the hours, the price and the teacher
 * name.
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
 * @Description:老师详情--开课计划
 */

public class TeacherTab3Adapter extends BaseAdapter<TeacherDetailsData.OpeningclasslistData> {
    public TeacherTab3Adapter(@Nullable List<TeacherDetailsData.OpeningclasslistData> data) {
        super(R.layout.listitem_teacher_details_tab3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailsData.OpeningclasslistData item) {
        ImageView ivImage = helper.getView(R.id.iv_teacher_image);
        // loadImageCircle receives 0 and 1 after the image address. What those two values do is
        // set inside GlideUtil.
        GlideUtil.loadImageCircle(mContext, item.teacherimage, 0, 1, ivImage);
        helper.setText(R.id.tv_subject, item.coursename);
        helper.setText(R.id.tv_title, item.classname);
        helper.setText(R.id.tv_openingdate, item.openingdate);
        helper.setText(R.id.tv_hoursnumber, item.hoursnumber);
        // classprice goes through String.valueOf, so setText is always given text, whatever field
        // type the price has.
        helper.setText(R.id.tv_price, String.valueOf(item.classprice));
        helper.setText(R.id.tv_teacher_name, item.teachername);
    }
}
