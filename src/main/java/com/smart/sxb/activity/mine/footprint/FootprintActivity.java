/*
 * Shows a paged list of footprint records fetched from Users/MyFootprint, with pull-to-refresh and
 * load-more. onCreate wires the views, builds an empty adapter, then requests the first page. The
 * refresh listener resets pageIndex to 1 and the load-more listener increments it, and both call
 * getData again. The request code tells the response handler which kind of page arrived: 200 for
 * the first page and 300 for later ones. Both are parsed the same way and appended to the adapter.
 */
package com.smart.sxb.activity.mine.footprint;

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
import com.smart.sxb.adapter.FootprintAdapter;
import com.smart.sxb.bean.FootprintData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的足迹
 */
public class FootprintActivity extends BaseListActivity {
    /**
     * Created in initData with an empty list; every successful page response appends its records
     * to it.
     */
    FootprintAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("我的足迹");
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        // Both listeners point at this activity, whose onRefresh and onLoadMore overrides drive
        // the paging.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    public void initData() {
        dividerHeight =1;
        dividerColor = ContextCompat.getColor(mContext,R.color.white);
        List<FootprintData> list = new ArrayList<>();
        mAdapter = new FootprintAdapter(list);
        setListAdapter(mAdapter);
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // Example: starting from page 1, two load-more pulls make pageIndex 3, so the request
        // carries page=3 with code 300; a pull-to-refresh sends page=1 with code 200.
        post("Users/MyFootprint",params,"", pageIndex==1? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String resp, String msg) {
        super.handlerRespSuccess(reqcode, resp, msg);
        if (reqcode == reqcode_refresh || reqcode == reqcode_load) {
            List<FootprintData> list = JSON.parseArray(JSON.parseObject(resp).getString("accountfootprintlist"),FootprintData.class);
            mAdapter.addAll(list);
            fillData(reqcode,list.size());
        }
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, FootprintActivity.class);
        context.startActivity(intent);
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        this.pageIndex =1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        this.pageIndex++;
        getData();
    }
}
