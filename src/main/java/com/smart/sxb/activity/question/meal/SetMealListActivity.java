/*
 * Lists the user's purchased packages in two swipeable tabs, each backed by a fragment and wired
 * to the tab strip through a page adapter. The cid extra read in initView is passed only to the
 * first tab's fragment, so initView has to run before initData.
 */
package com.smart.sxb.activity.question.meal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.MyPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetMealListActivity extends BaseActivity {
    XTabLayout xTabLayout;
    ViewPager viewPager;

    List<Fragment> fragments = new ArrayList<>();

    int cid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_meal);
        initView();
        initData();
    }

    public void initView() {
        setTitle("已购买套餐");
        // Falls back to -1 when the launcher supplied no cid.
        cid = getIntent().getIntExtra("cid", -1);
        xTabLayout = (XTabLayout) findViewById(R.id.xTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    public void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("使用中");
        titles.add("已使用");
        fragments.add(MealingFragment.newInstants(cid));
        fragments.add(new MealedFragment());
        MyPageAdapter adatper = new MyPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adatper);
        // With only two pages, a limit of 2 keeps both fragments alive the whole time.
        viewPager.setOffscreenPageLimit(2);
        xTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Starts this screen with cid as the extra that initView reads.
     */
    public static void laucherActivity(Context mContext, int cid) {
        Intent intent = new Intent(mContext, SetMealListActivity.class);
        intent.putExtra("cid", cid);
        mContext.startActivity(intent);
    }
}
