/*
 * Shows every curriculum entry of one course as a vertical list and opens the video page for a
 * tapped entry. A caller passes the course bean as a serializable extra through
 * goAllCourseInfoActivity. initData reads that bean and builds the list and adapter. initListener
 * then wires the back button and item taps; it uses mAdapter, so initData must already have run.
 */
package com.smart.sxb.activity.home.course;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.adapter.CourseListAdapter;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.CourseDtailsData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityAllCourseInfoBinding;
import com.smart.sxb.view.RecyclerViewDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AllCourseInfoActivity extends XYDBaseActivity<ActivityAllCourseInfoBinding> {

    private RecyclerView mRecyclerView;
    private CourseListAdapter mAdapter;
    private CourseDtailsData mCourseDtailsData;
    /**
     * Holds the curriculum entries shown in the list; item clicks look up the tapped entry here by
     * position.
     */
    private List<CourseDtailsData.CurriculumlistData> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_course_info;
    }

    public static void goAllCourseInfoActivity(Context context, CourseDtailsData courseDtailsData) {
        Intent intent = new Intent(context, AllCourseInfoActivity.class);
        intent.putExtra("data",courseDtailsData);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }


    @Override
    protected void initData() {
        mRecyclerView = findViewById(R.id.recyclerview);
        // The key "data" must match the one written in goAllCourseInfoActivity, or the cast gets
        // nothing to read.
        mCourseDtailsData = (CourseDtailsData) getIntent().getSerializableExtra("data");
                ImmersionBar.with(this)
                .titleBar(bindingView.layoutToolbar.toolbar)
                .statusBarDarkFont(true)
                .init();
        bindingView.layoutToolbar.toolbarTitle.setText("全部讲解");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.dirver))); // 线条 颜色根据项目UI设定
        list = new ArrayList<>();
        // Copies the entry references into a new list, so later changes to this list do not alter
        // the bean's own curriculumlist.
        list.addAll(mCourseDtailsData.curriculumlist);
        mAdapter = new CourseListAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // throttleFirst lets only the first back tap in each 1.5 s window through, so a quick
        // double tap cannot call finish twice.
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS) //重复点击拦截
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));
        // Position i indexes list, the same list handed to the adapter, so it names the tapped row
        // as long as the two keep the same order; the empty third argument is passed as is.
        mAdapter.setOnItemClickListener((adapter, view, i) -> VideoClassDetailActivity.goVideoClassDetailActivity(getBaseContext(), list.get(i).videoid, ""));
    }
}
