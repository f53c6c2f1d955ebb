/*
 * Shows the user's collected test questions for one subject as a paged, pull-to-refresh list,
 * fetched from Users/MyCollection with type 1 and the current search text. The subject comes from
 * the arguments bundle set by newInstants, and initView wires the listeners and the adapter.
 * Unlike the paper list, onActivityCreated always makes the first request, with no visibility
 * check. Refresh, load-more and a 1020 event all go through getData, whose pageIndex decides
 * whether the reply is handled as a refresh or a load.
 */
package com.smart.sxb.activity.mine.collection;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.smart.sxb.adapter.TestQuestionListAdapter;
import com.smart.sxb.bean.CollectionListData;

import java.util.HashMap;
import java.util.List;

/**
 * 收藏试题
 */
public class TestQuestionFragment extends BaseListFragment {

    String                      subject;
    /**
     * Starts empty and is replaced only by the data of a 1020 event, so every later request keeps
     * sending the last search text.
     */
    String                      search = "";
    TestQuestionListAdapter mAdapter;

    public static TestQuestionFragment newInstants(String subject){
        TestQuestionFragment fragment = new TestQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subject",subject);
        fragment.setArguments(bundle);
        return fragment;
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
        // This runs for every creation, whether or not the page is visible yet.
        getData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_question;
    }

    public void initData(){
        dividerColor = ContextCompat.getColor(mContext, R.color.background);
        dividerHeight = 1;
        mAdapter = new TestQuestionListAdapter(null);
        setListAdapter(mAdapter);
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Type 1 selects collected questions, filtered by search.
        params.put("type", String.valueOf(1));
        params.put("search", search);
        params.put("id", subject);
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // Page 1 is tagged reqcode_refresh and any later page reqcode_load, which is the code
        // handlerRespSuccess checks.
        post("Users/MyCollection", params, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String data, String msg) {
        super.handlerRespSuccess(requestCode, data, msg);
        if (requestCode == reqcode_refresh || requestCode == reqcode_load) {
            JSONObject jsonObject = JSON.parseObject(data);
            List<CollectionListData> beans = JSON.parseArray(jsonObject.getString("collectionlist"), CollectionListData.class);
            // Each page is appended. The row count is also passed to fillData so paging can react
            // to a short or empty page.
            mAdapter.addAll(beans);
            fillData(requestCode, beans.size());
        }
    }


    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the inherited click handling runs; tapping a question opens nothing here.
        super.onListItemClick(adapter, view, position);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request, so the reply is tagged reqcode_load.
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Answers true to the inherited isRegisteredEventBus check. The 1020 handling for this
        // list is in onReceiveStickyEvent below.
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage eventMessage) {
        super.onReceiveStickyEvent(eventMessage);
        if(eventMessage.getCode() == 1020 && eventMessage.getData() != null){
            // A 1020 event with data carries the new search text; one without data (a question
            // uncollected) only reloads. Either way the list restarts from page 1.
            search = eventMessage.getData().toString();
            pageIndex = 1;
            getData();
        }else if(eventMessage.getCode() == 1020){
            pageIndex = 1;
            getData();
        }
    }
}
