/*
 * Shows one subject's class entries as a paged list inside a tabbed pager, loading them lazily.
 * newInstance stores the subject item and hid as arguments. initView reads them and hooks up the
 * refresh layout, and initData installs an empty adapter. getData posts page requests, and
 * handlerRespSuccess appends each response to the adapter. The first load starts when the page
 * becomes visible; later loads come from pull-to-refresh and load-more, which set pageIndex before
 * calling getData.
 */
package com.smart.sxb.activity.home.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.activity.HomeType4Activity;
import com.smart.sxb.adapter.BisicTypeListAdapter;
import com.smart.sxb.bean.CourseSubjectData;
import com.smart.sxb.http.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;

public class BasicTypeFragment extends BaseListFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Latest visibility hint from the pager; onActivityCreated reads it to decide whether to load.
     */
    boolean isPageVisible = false;
    /**
     * Set only after a successful response, so a failed first load is tried again the next time
     * the page becomes visible.
     */
    boolean isDataLoad = false;
    BisicTypeListAdapter mAdapter;
    private int hid;
    CourseSubjectData.CourselistData item;

    public static BasicTypeFragment newInstance(CourseSubjectData.CourselistData item, int hid) {
        BasicTypeFragment fragment = new BasicTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putInt("hid", hid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_scourse;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView(view);
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isPageVisible = isVisibleToUser;
        // Only the first time the page becomes visible triggers a load; coming back to an already
        // loaded page does not refetch.
        if (isPageVisible && !isDataLoad) {
            getData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page that is already visible when its activity is created; isDataLoad is not
        // checked here.
        if (isPageVisible)
            getData();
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
        mAdapter = new BisicTypeListAdapter(new ArrayList<CourseSubjectData.OpeningclasslistData>());
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦", "内容马上就出来了~", R.mipmap.ic_no_content);
    }

    public void getData() {
        // item comes from the arguments; without it there is no subject id to query, so no request
        // is made.
        if (item == null) {
            return;
        }
        HashMap<String, String> mPramas = new HashMap<>();
        mPramas.put("id", String.valueOf(item.oid));
        mPramas.put("hid", String.valueOf(hid));
        mPramas.put("page", String.valueOf(pageIndex));
        mPramas.put("pageSize", String.valueOf(pageSize));
        // Code 200 marks the first page and 300 a later one. handlerRespSuccess accepts both and
        // passes the code to fillData along with the item count; for example, 10 items on page 2
        // gives fillData(300, 10).
        post("Home/MoreClass", mPramas, "", pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int requestType, String data, String msg) {
        super.handlerRespSuccess(requestType, data, msg);
        if (requestType == reqcode_refresh || requestType == reqcode_load) {
            CourseSubjectData resData = JSON.parseObject(data, CourseSubjectData.class);
            // New entries are appended to whatever the adapter already holds.
            mAdapter.addAll(resData.openingclasslist);
            fillData(requestType, resData.openingclasslist.size());
            isDataLoad = true;
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        JSONObject jsonObject = new JSONObject();
        // Only the tapped entry's oid is sent, as a JSON object string, to HomeType4Activity
        // together with TYPE4_URL and the entry's name.
        jsonObject.put("oid", mAdapter.getDatas().get(position).oid);
        HomeType4Activity.laucherActivity(mContext, jsonObject.toJSONString(), HttpUrl.TYPE4_URL, mAdapter.getDatas().get(position).name);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page number before requesting, so getData sends the next page with code
        // 300.
        pageIndex = pageIndex + 1;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1, so the request goes out with code 200.
        pageIndex = 1;
        getData();
    }
}
