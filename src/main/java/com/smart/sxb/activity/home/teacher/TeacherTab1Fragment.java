/*
 * Introduction tab: shows the teacher's certificate, achievements, character text and a list of
 * work experience, all taken from the TeacherDetailsData passed in its arguments. No request is
 * sent; the page only displays data the activity already parsed.
 */
package com.smart.sxb.activity.home.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.adapter.TeacherDetailsTab1Adapter;
import com.smart.sxb.bean.TeacherDetailsData;
import com.smart.sxb.view.RecyclerViewDivider;

public class TeacherTab1Fragment extends BaseFragment {
    TextView tv_teacher_label1;
    RecyclerView recyclerview;
    TextView tv_teacher_label3;
    TextView tv_teacher_label4;
    TeacherDetailsTab1Adapter mAdapter;
    TeacherDetailsData data;

    /**
     * The position and data travel in the arguments Bundle, and initView reads them back.
     */
    public static TeacherTab1Fragment getInstance(int position, TeacherDetailsData data) {
        TeacherTab1Fragment tab1Fragment = new TeacherTab1Fragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("data", data);
        tab1Fragment.setArguments(args);
        return tab1Fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_tab1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        int position = getArguments().getInt("position");
        // Registers this page's view with the activity's pager under its tab index, which
        // onPageSelected later passes to updateHeight.
        TeacherDetailsActivity.viewPager.setViewPosition(view, position);
        data = (TeacherDetailsData) getArguments().getSerializable("data");

        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after initView has looked up the views, so the views below are already set when the
        // data is filled in.
        getData();
    }

    public void initView(View view) {
        tv_teacher_label1 = (TextView) view.findViewById(R.id.tv_teacher_label1);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        tv_teacher_label3 = (TextView) view.findViewById(R.id.tv_teacher_label3);
        tv_teacher_label4 = (TextView) view.findViewById(R.id.tv_teacher_label4);
    }

    public void getData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Adds a 10 px white divider between work experience rows.
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white)));

        // The work experience list from the parsed data is handed straight to the adapter.
        mAdapter = new TeacherDetailsTab1Adapter(data.workexperlist);
        recyclerview.setAdapter(mAdapter);

        tv_teacher_label1.setText(data.teachercertific);
        tv_teacher_label3.setText(data.achievement);
        tv_teacher_label4.setText(data.characteri);
    }

}
