/*
 * Shows one paged list of classes for a course entry, fetched from "Home/MoreClass" and drawn
 * through RealTypeListAdapter inside the base list fragment. newInstance packs the entry and hid
 * into arguments, and initView reads them back and hooks refresh and load-more to this fragment. A
 * fetch starts when the pager marks the page visible, or at activity creation if it is already
 * visible. Each successful response appends its rows, and a tapped row opens the course details
 * screen.
 */
package com.smart.sxb.activity.home.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.adapter.RealTypeListAdapter;
import com.smart.sxb.bean.CourseSubjectData;

import java.util.ArrayList;
import java.util.HashMap;

public class RealTypeFragment  extends BaseListFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Course entry whose oid is sent as "id". It stays null until initView reads it from the
     * arguments.
     */
    CourseSubjectData.CourselistData item;

    public static RealTypeFragment newInstance(CourseSubjectData.CourselistData item,int hid){
        RealTypeFragment fragment = new RealTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item",item);
        bundle.putInt("hid",hid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isPageVisible mirrors the latest visible hint. isDataLoad turns true only after a list
     * response succeeds, so later visible hints no longer fetch.
     */
    boolean isPageVisible = false;
    boolean isDataLoad = false;
    RealTypeListAdapter mAdapter;
    private int hid;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        initView(view);
        initData();
    }

    /**
     * 用于viewpager 预加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isPageVisible = isVisibleToUser;
        // item is assigned only in initView, so a hint that arrives before the view exists reaches
        // getData and returns without posting.
        if (isPageVisible && !isDataLoad) {
            getData();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retries the fetch for a page that was marked visible before its arguments were read.
        if (isPageVisible) {
            getData();

        }
    }

    public void initView(View view) {
        hid = getArguments().getInt("hid");
        item = (CourseSubjectData.CourselistData) getArguments().getSerializable("item");
        dividerHeight = 1;
        dividerColor = ContextCompat.getColor(mContext, R.color.dirver);
        recyclerview = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.smartrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }

    public void initData() {
        ArrayList<CourseSubjectData.OpeningclasslistData> List = new ArrayList<>();
        mAdapter = new RealTypeListAdapter(List);
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦", "内容马上就出来了~", R.mipmap.ic_no_content);

    }

    public void getData() {
        if (item == null){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(item.oid));
        map.put("hid",String.valueOf(hid));
        map.put("page", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        // Page 1 is posted with reqcode_refresh and later pages with reqcode_load. For example,
        // after two load-mores from page 1, pageIndex is 3 and the request goes out as
        // reqcode_load.
        post("Home/MoreClass", map, "", pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String response, String message) {
        super.handlerRespSuccess(requestCode, response, message);
        if (requestCode == reqcode_refresh || requestCode == reqcode_load){
            CourseSubjectData data = JSON.parseObject(response,CourseSubjectData.class);
            // New rows are added to what the adapter already holds. fillData receives only this
            // response's row count with the same request code.
            mAdapter.addAll(data.openingclasslist);
            fillData(requestCode,data.openingclasslist.size());
            isDataLoad = true;
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The details screen gets the tapped row's oid converted to a string.
        CoursesDetailsActivity.laucherActivity(mContext,
                String.valueOf(mAdapter.getItem(position).oid));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_scourse;
    }


}
