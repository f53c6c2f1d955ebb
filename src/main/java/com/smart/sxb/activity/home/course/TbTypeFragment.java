/*
 * Fetches and shows a paged class list for one course entry from "Home/MoreClass" via
 * TbTypeListAdapter inside the base list fragment. The entry and hid travel as fragment arguments
 * set by newInstance and are read in initView, where refresh and load-more listeners are also
 * attached. The first fetch waits for the page to be visible, and refresh and load-more reset or
 * advance pageIndex before fetching. Selecting a row opens the nine-course details screen in the
 * mode chosen by its boolean flag.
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
import com.smart.sxb.adapter.TbTypeListAdapter;
import com.smart.sxb.bean.CourseSubjectData;

import java.util.ArrayList;
import java.util.HashMap;

public class TbTypeFragment  extends BaseListFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Its oid becomes the "id" sent to the server. It is null before initView, and getData does
     * nothing while it is null.
     */
    CourseSubjectData.CourselistData item;

    public static TbTypeFragment newInstance(CourseSubjectData.CourselistData item, int hid){
        TbTypeFragment fragment = new TbTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item",item);
        bundle.putInt("hid",hid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The visible hint and a flag for whether any list response has succeeded. Together they
     * decide whether a hint starts a fetch.
     */
    boolean isPageVisible = false;
    boolean isDataLoad = false;
    TbTypeListAdapter mAdapter;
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
        // If this runs before initView, item is still null and the request is skipped. The page is
        // then loaded from onActivityCreated instead.
        if (isPageVisible && !isDataLoad) {
            getData();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches here when the page was already marked visible by the time its activity is
        // created.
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
        mAdapter = new TbTypeListAdapter(List);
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
        // pageIndex 1 posts as reqcode_refresh and any later page as reqcode_load. For example,
        // one load-more after a refresh sends page 2 with reqcode_load.
        post("Home/MoreClass", map, "", pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String response, String message) {
        super.handlerRespSuccess(requestCode, response, message);
        if (requestCode == reqcode_refresh || requestCode == reqcode_load){
            CourseSubjectData data = JSON.parseObject(response,CourseSubjectData.class);
            // Rows are appended to the adapter. fillData gets only this page's size, which it can
            // compare against pageSize.
            mAdapter.addAll(data.openingclasslist);
            fillData(requestCode,data.openingclasslist.size());
            isDataLoad = true;
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // Passes the row's oid as text, true and an empty string to the nine-course details
        // launcher.
        NineCoursesDetailsActivity.laucherActivity(mContext,mAdapter.getData().get(position).oid+"",true,"");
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
