/*
 * Lists the classes under one course entry, page by page, from "Home/MoreClass" using
 * RushTypeListAdapter on top of the base list fragment. Arguments built by newInstance carry the
 * entry and hid, and initView unpacks them and registers refresh and load-more callbacks. Loading
 * begins on the first visible hint or at activity creation when already visible. pageIndex drives
 * both the request and its request code, and a tapped row opens the nine-course details screen.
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
import com.smart.sxb.adapter.RushTypeListAdapter;
import com.smart.sxb.bean.CourseSubjectData;

import java.util.ArrayList;
import java.util.HashMap;

public class RushTypeFragment  extends BaseListFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Source of the "id" parameter (its oid). It is null until initView runs, which blocks any
     * request before then.
     */
    CourseSubjectData.CourselistData item;

    public static RushTypeFragment newInstance(CourseSubjectData.CourselistData item, int hid){
        RushTypeFragment fragment = new RushTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item",item);
        bundle.putInt("hid",hid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isDataLoad is set only by a successful list response. Until then, every visible hint
     * triggers getData.
     */
    boolean isPageVisible = false;
    boolean isDataLoad = false;
    RushTypeListAdapter mAdapter;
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
        // A hint delivered before initView leaves item null, so getData returns early here and
        // onActivityCreated tries again.
        if (isPageVisible && !isDataLoad) {
            getData();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the page became visible before its view and arguments were ready.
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
        mAdapter = new RushTypeListAdapter(List);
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
        // The request code follows the page number: pageIndex 1 gives reqcode_refresh, and 2 or
        // more gives reqcode_load. The base class uses it to tell the two apart in the response.
        post("Home/MoreClass", map, "", pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String response, String message) {
        super.handlerRespSuccess(requestCode, response, message);
        if (requestCode == reqcode_refresh || requestCode == reqcode_load){
            CourseSubjectData data = JSON.parseObject(response,CourseSubjectData.class);
            // Appends this page's rows and passes their count to fillData along with the request
            // code.
            mAdapter.addAll(data.openingclasslist);
            fillData(requestCode,data.openingclasslist.size());
            isDataLoad = true;
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // Opens the nine-course details with the row's oid as text and an empty second string.
        NineCoursesDetailsActivity.laucherActivity(mContext,
                mAdapter.getData().get(position).oid+"","");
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
