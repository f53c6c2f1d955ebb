/*
 * Lists the learning-coin balance history from Users/BalanceHistoryDetails, with pull-to-refresh
 * and load-more. The first request is sent from onCreate once the views and an empty adapter are
 * ready. Refresh resets pageIndex to 1 and load-more increments it before calling getData again.
 * Responses with code 200 (first page) or 300 (later pages) are parsed from the balancehistorylist
 * array and appended to the adapter, and their count is passed to fillData.
 */
package com.smart.sxb.activity.mine.learning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.LearningCurrencyDetailsAdapter;
import com.smart.sxb.bean.LearningCurrencyDetailsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学币明细
 */
public class LearningCurrencyDetailsActivity extends BaseListActivity {

    /**
     * Starts empty and only grows through addAll in handlerRespSuccess.
     */
    LearningCurrencyDetailsAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_currency_details);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("明细");
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    public void initData() {
        dividerColor = ContextCompat.getColor(mContext,R.color.dirver);
        dividerHeight = 1;
        List<LearningCurrencyDetailsData> data = new ArrayList<>();
        mAdapter = new LearningCurrencyDetailsAdapter(data);
        setListAdapter(mAdapter);
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("page",String.valueOf(pageIndex));
        params.put("pageSize",String.valueOf(pageSize));
        // The code depends only on pageIndex==1, so a refresh after several load-mores goes back
        // to code 200 and page=1.
        post("Users/BalanceHistoryDetails",params,"",pageIndex==1? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String resp, String msg) {
        super.handlerRespSuccess(reqcode, resp, msg);
        if (reqcode == reqcode_refresh || reqcode == reqcode_load){
            // Example: a later page returning 10 rows arrives with code 300, adds those 10 rows
            // after the existing ones and reports 10 to fillData.
            List<LearningCurrencyDetailsData> list = JSON.parseArray(JSON.parseObject(resp).getString("balancehistorylist"), LearningCurrencyDetailsData.class);
            mAdapter.addAll(list);
            fillData(reqcode,list.size());
        }
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, LearningCurrencyDetailsActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        this.pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        this.pageIndex++;
        getData();
    }
}
