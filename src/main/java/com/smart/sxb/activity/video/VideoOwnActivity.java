/*
 * Lists purchased courses as tabs, one VideoListFragment per course. onCreate finds the tab strip
 * and pager and calls getData. getData shows a progress dialog and requests the same VodeoCourse
 * endpoint used by the recent-study screen. On success it builds titles and fragments in matching
 * order, then wires the adapter, pager and tab strip together. The dialog is dismissed on both
 * success and failure.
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
import com.smart.sxb.data.VideoCourselistBean;
import com.smart.sxb.fragment.video.VideoListFragment;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VideoOwnActivity extends BaseActivity {

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewPager;
    private FGPagerAdapter mFGPagerAdapter;
    private ProgressUtils mProgressUtils;
    /**
     * Courses from the last successful response, parsed from the "courselist" array; null before
     * the first load.
     */
    private List<VideoCourselistBean> data;

    /**
     * 跳转到已经购买课程
     *
     * @param context
     */
    public static void goVideoOwnActivity(Context context) {
        context.startActivity(new Intent(context, VideoOwnActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_own);
        setTitle("已购买");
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

        Observable observable = HttpMethods.getInstance().getHttpApi().VodeoCourse();
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                ArrayList<Fragment> fragments = new ArrayList<>();
                // Titles and fragments are filled by the same index, so tab i always shows course
                // i. The "" + concatenation turns a null name into "null".
                data = JSON.parseArray(JSON.parseObject(base.getData()).getString("courselist"), VideoCourselistBean.class);
                // Indicator Title
                String[] titles = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    titles[i] = "" + data.get(i).getName();
                    fragments.add(VideoListFragment.getInstance("" + data.get(i).getId()));
                }
                // Adapter
                mFGPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), fragments, titles);
                // Retains all course pages at once, rather than only the neighbours of the visible
                // one.
                mViewPager.setOffscreenPageLimit(titles.length);
                mViewPager.setAdapter(mFGPagerAdapter);
                // setViewPager must follow setAdapter, because the tab strip reads its titles from
                // the pager's adapter.
                mSlidingTabLayout.setViewPager(mViewPager);
                mProgressUtils.dismissProgressDialog();
            }

            @Override
            protected void onFault(String message) {
                // A failed request shows the server's message and leaves the pager without an
                // adapter.
                ToastUtils.show(mContext, message);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }
}
