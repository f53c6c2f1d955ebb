/*
 * Binds one row per opened class: subject, name, grade, hours, recent learning text and a
 * horizontal strip of the class's teachers, with a learn button shown only for classes still in
 * progress.
 */
package com.smart.sxb.module_video.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.adapter.BaseAdapter;
import com.smart.sxb.bean.MyCourseDataBean;
import com.smart.sxb.module_home.adapter.TeacherImageNameAdapter;

import java.util.List;

public class MyCourseListAdapter extends BaseAdapter<MyCourseDataBean.OpeningclasslistBean> {
    public MyCourseListAdapter(@Nullable List<MyCourseDataBean.OpeningclasslistBean> data) {
        super(R.layout.cell_my_class_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseDataBean.OpeningclasslistBean item) {
        RecyclerView mTearchRecyclerView = helper.getView(R.id.rv_teacher);
        // Each bind gives the nested teacher list a new horizontal layout manager and adapter, so
        // a recycled row never keeps another class's teachers.
        mTearchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTearchRecyclerView.setAdapter(new TeacherImageNameAdapter(item.getClassteacherlist()));
        helper.setText(R.id.tv_subject, item.getCoursename());
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_openingdate, item.getGradename());
        helper.setText(R.id.tv_hoursnumber, item.getHoursnumber());
        helper.setText(R.id.tv_result, item.getRecentlearning());
        // The learn button shows only while isend is 0; setVisible hides it as INVISIBLE, so the
        // row keeps its layout for ended classes.
        helper.setVisible(R.id.tv_learn, item.getIsend()==0);
    }
}
