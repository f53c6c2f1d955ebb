/*
 * Shows a tabbed pager of subjects for one home category. laucherActivity passes hid, a type and a
 * title; initView reads them and sets up the header. getData requests the subject list once.
 * handlerRespSuccess then builds one tab title and one fragment per subject, choosing the fragment
 * class by type. type also decides the header: 3 shows the search bar, any other value shows the
 * title bar.
 */
package com.smart.sxb.activity.home.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.home.SearchActivity;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.bean.CourseSubjectData;
import com.smart.sxb.module_home.StudentTestHistoryActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeTypeActivity extends BaseActivity {

    SlidingTabLayout sl_tab;
    ViewPager viewPager;
    TextView tv_history;
    TextView toolbartitle;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private TextView mTitleTextView;
    private ImageView mBackImageView;
    private ConstraintLayout clTitle, clSearch;
    /**
     * This is the only request the screen makes, so handlerRespSuccess does not check the code.
     */
    private static final int reqcode_subject = 100;
    private int hid, type;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_course);
        initView();
        getData();
    }

    public void initView() {
        // -1 is the default when an extra is missing; a type of -1 matches no fragment branch.
        hid = getIntent().getIntExtra("hid", -1);
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        // mToolbarTitle is inherited from the base class. Here it acts as the search entry: it
        // shows a hint and its click opens SearchActivity.
        mToolbarTitle.setHint("搜索真题讲解");
        mTitleTextView = findViewById(R.id.toolbar_title);
        mBackImageView = findViewById(R.id.iv_back);
        clTitle = findViewById(R.id.cl_title);
        clSearch = findViewById(R.id.cl_search);
        sl_tab = findViewById(R.id.sl_tab);
        viewPager = findViewById(R.id.viewPager);
        tv_history = findViewById(R.id.tv_history);
        toolbartitle = findViewById(R.id.toolbartitle);
        ImmersionBar.with(this)
                .titleBar(clTitle)
                .statusBarDarkFont(true)
                .init();
        // Exactly one of the two header bars is visible: type 3 shows clSearch, while, for
        // example, type 1 shows clTitle with the name from the intent.
        clTitle.setVisibility(type != 3 ? View.VISIBLE : View.INVISIBLE);
        clSearch.setVisibility(type != 3 ? View.INVISIBLE : View.VISIBLE);
        tv_history.setOnClickListener(v -> StudentTestHistoryActivity.goStudentTestHistoryActivity(HomeTypeActivity.this));
        mToolbarTitle.setOnClickListener(v -> SearchActivity.laucherActivity(mContext));
        mBackImageView.setOnClickListener(v -> finish());
        toolbartitle.setText(name);
    }


    public void getData() {
        HashMap<String, String> mPramas = new HashMap<>();
        // Asks for id 0, page 1, with 10 entries; only the returned courselist is used, to build
        // the tabs.
        mPramas.put("id", String.valueOf(0));
        mPramas.put("page", "1");
        mPramas.put("hid", hid + "");
        mPramas.put("pageSize", "10");
        post("Home/MoreClass", mPramas, "获取科目", reqcode_subject);
    }

    @Override
    protected void handlerRespSuccess(int requestType, String data, String msg) {
        super.handlerRespSuccess(requestType, data, msg);
        CourseSubjectData resData = JSON.parseObject(data, CourseSubjectData.class);
        // Titles are collected in courselist order, so title i belongs to the fragment built from
        // entry i.
        String[] strings = new String[resData.courselist.size()];
        for (int i = 0; i < resData.courselist.size(); i++) {
            strings[i] = resData.courselist.get(i).name;
        }
        // Clears earlier pages so a repeated response does not double the fragments.
        fragments.clear();
        for (int i = 0; i < resData.courselist.size(); i++) {
            // type picks the fragment class: 1 gives TbTypeFragment, 2 RushTypeFragment, 3
            // RealTypeFragment and 4 BasicTypeFragment. Each fragment receives the subject entry
            // and hid.
            if (type == 1) {
                fragments.add(TbTypeFragment.newInstance(resData.courselist.get(i), hid));
            } else if (type == 2) {
                fragments.add(RushTypeFragment.newInstance(resData.courselist.get(i), hid));
            } else if (type == 3) {
                fragments.add(RealTypeFragment.newInstance(resData.courselist.get(i), hid));
            } else if (type == 4) {
                fragments.add(BasicTypeFragment.newInstance(resData.courselist.get(i), hid));
            }
        }
        FGPagerAdapter fgPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), fragments, strings);
        viewPager.setAdapter(fgPagerAdapter);
        // Keeps every page alive; for example, 5 subjects keep 5 pages. Swiping away from a tab
        // therefore does not destroy its fragment or the list it has loaded.
        viewPager.setOffscreenPageLimit(strings.length);
        // Must follow setAdapter, since the tab strip reads the pager's adapter and titles when it
        // is bound.
        sl_tab.setViewPager(viewPager);
    }

    public static void laucherActivity(Context mContext, int hid, int type, String name) {
        Intent intent = new Intent(mContext, HomeTypeActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        mContext.startActivity(intent);
    }
}
