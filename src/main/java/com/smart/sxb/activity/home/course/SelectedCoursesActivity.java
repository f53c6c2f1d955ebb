/*
 * Builds a tabbed course screen: on create it sends one Home/MoreClass request with id 0, and only
 * when that reply arrives does it turn each entry of courselist into a SelectedScourseFragment
 * page. The fragments and the same courselist go to MyCoursePageAdapter, and the tab layout is
 * then linked to the pager. Until the reply succeeds, the pager has no adapter and the tabs stay
 * empty.
 */
package com.smart.sxb.activity.home.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.MyCoursePageAdapter;
import com.smart.sxb.bean.CourseSubjectData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectedCoursesActivity extends BaseActivity {

    /**
     * Both views are bound in initView, but they are only wired together after the subject list
     * has loaded.
     */
    XTabLayout xTabLayout;
    ViewPager viewPager;

    /**
     * This request code routes the Home/MoreClass reply to the branch in handlerRespSuccess.
     */
    private static final int reqcode_subject = 100;
    /**
     * The fragments are added in the same order as info.courselist, which is handed to the adapter
     * alongside them.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_course);
        initView();
        getData();
    }

    public void initView() {
        setTitle("精选课程");
        xTabLayout = (XTabLayout) findViewById(R.id.xTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    public void getData() {
        HashMap<String, String> paramse = new HashMap<>();
        // The request uses id 0, page 1 and size 10, and the courselist in the reply decides how
        // many tabs appear.
        paramse.put("id", String.valueOf(0));
        paramse.put("page", "1");
        paramse.put("pageSize", "10");
        post("Home/MoreClass", paramse, "获取科目", reqcode_subject);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_subject) {
            CourseSubjectData info = JSON.parseObject(data, CourseSubjectData.class);
            for (int i = 0; i < info.courselist.size(); i++) {
                fragments.add(SelectedScourseFragment.newInstance(info.courselist.get(i)));
            }
            MyCoursePageAdapter adatper = new MyCoursePageAdapter(getSupportFragmentManager(), fragments, info.courselist);
            viewPager.setAdapter(adatper);
            // Pages within five of the current one keep their views, so moving among nearby
            // subject tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(5);
            xTabLayout.setupWithViewPager(viewPager);
        }

    }


    public static void laucherActivity(Context mContext) {
        Intent intent = new Intent(mContext, SelectedCoursesActivity.class);
        mContext.startActivity(intent);
    }
}
