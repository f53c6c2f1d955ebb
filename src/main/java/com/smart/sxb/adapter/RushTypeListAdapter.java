/*
 * Binds a course row: a cover image loaded through GlideUtil with a 5dp size converted to pixels,
 * a horizontal strip of teacher images from classteacherlist, and the course name and class name.
 * Each bind builds a new LinearLayoutManager and TeacherImageAdapter for the nested RecyclerView,
 * so a recycled row always shows the current item's teachers.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CourseSubjectData;
import com.smart.sxb.module_home.adapter.TeacherImageAdapter;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.List;

public class RushTypeListAdapter extends BaseAdapter<CourseSubjectData.OpeningclasslistData> {

    public RushTypeListAdapter(@Nullable List<CourseSubjectData.OpeningclasslistData> data) {
        super(R.layout.listitem_rush_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSubjectData.OpeningclasslistData item) {
        GlideUtil.loadImageAllCircle(mContext, item.image, UIUtils.dip2px(mContext, 5), helper.getView(R.id.iv_book_face));
        RecyclerView rvTeacher = helper.getView(R.id.rv_teacher);
        // The nested list scrolls horizontally and is not reversed; its adapter is replaced on
        // every bind, so no state from the previous item carries over.
        rvTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvTeacher.setAdapter(new TeacherImageAdapter(item.classteacherlist));
        helper.setText(R.id.tv_name, item.coursename);
        helper.setText(R.id.tv_info, item.name);

    }

}
