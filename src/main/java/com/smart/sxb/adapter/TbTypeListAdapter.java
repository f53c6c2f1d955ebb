/*
 * Binds a course row into listitem_tb_style_fg: a cover image loaded through GlideUtil with a 5dp
 * size converted to pixels, a horizontal strip of teacher images from classteacherlist, and the
 * item's name and describes text.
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

public class TbTypeListAdapter extends BaseAdapter<CourseSubjectData.OpeningclasslistData> {

    public TbTypeListAdapter(@Nullable List<CourseSubjectData.OpeningclasslistData> data) {
        super(R.layout.listitem_tb_style_fg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSubjectData.OpeningclasslistData item) {
        GlideUtil.loadImageAllCircle(mContext,item.image, UIUtils.dip2px(mContext,5),helper.getView(R.id.iv_book_face));
        RecyclerView rvTeacher = helper.getView(R.id.rv_teacher);
        // A new horizontal layout manager and a new TeacherImageAdapter are set on each bind, so a
        // recycled row never keeps the teacher list of the previous item.
        rvTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvTeacher.setAdapter(new TeacherImageAdapter(item.classteacherlist));
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_info,item.describes);
    }
}
