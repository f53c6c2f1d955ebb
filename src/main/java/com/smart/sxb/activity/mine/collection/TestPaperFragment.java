/*
 * Shows the user's collected test papers for one subject in a paged, pull-to-refresh grid, fetched
 * from Users/MyCollection with type 2. newInstants stores the subject in the arguments bundle, and
 * initView reads it, wires the refresh and load-more listeners and builds the adapter and a
 * two-column grid. The first load waits until the page is visible: setUserVisibleHint and
 * onActivityCreated can each start it, guarded by isPageVisible, isDataLoad and whether the view
 * exists. Refresh and a 1020 event restart at page 1, load-more moves to the next page, and every
 * successful page is appended to the adapter.
 */
package com.smart.sxb.activity.mine.collection;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.activity.topic.PaperDetailsActivity;
import com.smart.sxb.adapter.TestPaperListAdapter;
import com.smart.sxb.bean.CollectionListData;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏试卷
 */
public class TestPaperFragment extends BaseListFragment {

    TestPaperListAdapter       mAdapter;
    GridLayoutManager          gridLayoutManager;
    String subject;
    /**
     * Set from setUserVisibleHint, so it is false until the pager first reports this page as
     * visible.
     */
    boolean isPageVisible=false;
    /**
     * Becomes true only after a successful list response and is never reset, so later visibility
     * changes do not refetch.
     */
    boolean isDataLoad=false;

    /**
     * The subject goes into the arguments bundle rather than a field so that it survives when the
     * fragment is recreated; initView reads it back.
     */
    public static TestPaperFragment newInstants(String subject){
        TestPaperFragment fragment = new TestPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject",subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isPageVisible = isVisibleToUser;
        // getView() can still be null when the hint arrives before the view exists. In that case
        // onActivityCreated makes the first request instead, because isPageVisible is already set.
        if(isPageVisible && !isDataLoad && getView() != null){
            getData();
        }
    }

    @Override
    protected void initView(View root, @Nullable Bundle savedInstanceState) {
        subject = getArguments().getString("subject");
        recyclerview = (RecyclerView) root.findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.smartrefreshlayout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This covers a page that was marked visible before its view was created.
        if(isPageVisible){
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_question;
    }

    public void initData(){
        // Registered here and unregistered in onDestroy; initData may run again when the view is
        // recreated, so register only if not already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        dividerColor = ContextCompat.getColor(mContext, R.color.background);
        dividerHeight = 1;
        // The adapter starts with no items; pages are appended in handlerRespSuccess.
        mAdapter = new TestPaperListAdapter(null);
        setListAdapter(mAdapter);
        gridLayoutManager = new GridLayoutManager(mContext,2);
        recyclerview.setLayoutManager(gridLayoutManager);
    }
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Type 2 selects collected papers; the question list sends 1 to the same endpoint.
        params.put("type", String.valueOf(2));
        params.put("search", "");
        params.put("id", subject);
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // The request code follows pageIndex: page 1 becomes reqcode_refresh, and for example page
        // 3 after two load-mores becomes reqcode_load.
        post("Users/MyCollection", params, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String data, String msg) {
        super.handlerRespSuccess(requestCode, data, msg);
        if (requestCode == reqcode_refresh || requestCode == reqcode_load) {
            JSONObject jsonObject = JSON.parseObject(data);
            List<CollectionListData> beans = JSON.parseArray(jsonObject.getString("collectionlist"), CollectionListData.class);
            // The column count is chosen only from the first page. An empty first page gives one
            // column, and any items give two; later pages leave it unchanged.
            if(pageIndex == 1){
                if(beans.size()==0){
                    gridLayoutManager.setSpanCount(1);
                }else{
                    gridLayoutManager.setSpanCount(2);
                }
            }
            mAdapter.addAll(beans);
            fillData(requestCode, beans.size());
            isDataLoad = true;
        }
    }

    @Override
    protected void handlerRespFailed(int requestCode, int stateCode, String data) {
        super.handlerRespFailed(requestCode, stateCode, data);
        // Only a failed first-page refresh falls back to a single column. A failed load-more keeps
        // the current layout.
        if(requestCode == reqcode_refresh && pageIndex == 1){
            gridLayoutManager.setSpanCount(1);
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // Opens the paper details for the tapped item's aid.
        PaperDetailsActivity.laucherActivity(mContext,mAdapter.getItem(position).aid);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is advanced before the request, so getData sends the next page number and tags
        // it reqcode_load.
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(EventMessage eventMessage) {
        // Code 1020 reloads from page 1. Delivery is on the main thread, so the list can be
        // touched directly.
        if(eventMessage.getCode() == 1020){
            pageIndex = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
