/*
 * Opens the course videos of one grade as tabs, one tab per course. The launcher passes the grade
 * id and display name as extras, and onCreate reads them back and uses the name as the title.
 * getData then requests CourseVideo for that grade. On success the "videolist" object is parsed
 * into a VideoGradeBean. Its course list supplies the tab titles and one GradeVideoListFragment
 * per course, each given both the course id and the grade id.
 */
package com.smart.sxb.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.data.VideoGradeBean;
import com.smart.sxb.fragment.video.GradeVideoListFragment;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;

public class VideoGradeActivity extends BaseActivity {

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private FGPagerAdapter mFGPagerAdapter;
    private ProgressUtils mProgressUtils;
    private VideoGradeBean data;

    private String gradeId;
    private String gradename;

    /**
     * 跳转到年级课程视频
     *
     * @param context
     */
    public static void goVideoGradeActivity(Context context, String gradeId, String gradename) {
        Intent intent = new Intent(context, VideoGradeActivity.class);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("gradeName", gradename);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the purchased-courses layout, which must supply the sl_tab and vp_pager views
        // looked up below.
        setContentView(R.layout.activity_video_own);
        gradeId = getIntent().getStringExtra("gradeId");
        gradename = getIntent().getStringExtra("gradeName");
        setTitle(gradename);
        mProgressUtils = new ProgressUtils(this);
        mSlidingTabLayout = findViewById(R.id.sl_tab);
        mViewPager = findViewById(R.id.vp_pager);
        getData();
    }

    /**
     * 获取所有数据
     */
    private void getData() {
        mProgressUtils.showProgressDialog();
        // The grade id from the intent is the only caller-supplied argument; the others are fixed
        // values.
        Observable observable = HttpMethods.getInstance().getHttpApi().CourseVideo("", gradeId, 1, 1);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                data = JSON.parseObject(JSON.parseObject(base.getData()).getString("videolist"), VideoGradeBean.class);
                // Indicator Title
                String[] titles = new String[data.getCourselist().size()];
                for (int i = 0; i < data.getCourselist().size(); i++) {
                    titles[i] = "" + data.getCourselist().get(i).getName();
                    fragments.add(GradeVideoListFragment.getInstance("" + data.getCourselist().get(i).getId(), gradeId));
                }
                // Adapter
                mFGPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), fragments, titles);
                // Keeps every course tab's fragment retained, not only the neighbours of the
                // visible one.
                mViewPager.setOffscreenPageLimit(titles.length);
                mViewPager.setAdapter(mFGPagerAdapter);
                mSlidingTabLayout.setViewPager(mViewPager);
                mProgressUtils.dismissProgressDialog();
            }

            @Override
            protected void onFault(String message) {
                // On failure the server's message is shown and the pager stays without an adapter.
                ToastUtils.show(mContext, message);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }
}
