/*
 * Lists the VIP courses in a three-column grid and opens SpecialListActivity for the tapped
 * course. One GET to Users/VipCourse loads the whole list at startup and on pull-to-refresh. Each
 * response replaces the adapter's contents, and paging stays switched off because there is no
 * further page.
 */
package com.smart.sxb.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.VipSpecialListAdapter;
import com.smart.sxb.bean.VipSpecialData;

import java.util.HashMap;
import java.util.List;

/**
 * VIP专区
 */
public class VipSpecialActivity extends BaseListActivity {
    VipSpecialListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_special);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("VIP专区");
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        // Only refresh is offered, and onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
    }

    public void initData() {
        mAdapter = new VipSpecialListAdapter(null);
        setListAdapter(mAdapter);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(mGridLayoutManager);
    }

    /**
     * Sends an empty parameter map; request code 200 is the only one handled.
     */
    public void getData() {
        HashMap map = new HashMap();
        get("Users/VipCourse", map, reqcode_refresh);
    }

    @Override
    protected void handlerRespSuccess(int reqCode, String response, String msg) {
        super.handlerRespSuccess(reqCode, response, msg);
        if (reqCode == reqcode_refresh) {
            JSONObject jsonObject = JSON.parseObject(response);
            List<VipSpecialData> mlist = JSON.parseArray(jsonObject.getString("courselist"), VipSpecialData.class);
            // Clearing before adding makes a refresh replace the rows rather than duplicate them.
            mAdapter.clear();
            mAdapter.addAll(mlist);
            fillData(reqCode, mlist.size());
            // Load-more is disabled again after every response, matching the single-page list.
            refreshLayout.setEnableLoadMore(false);
        }
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, VipSpecialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The whole VipSpecialData is passed on; SpecialListActivity uses its cid for requests and
        // its name as the title.
        VipSpecialData data = mAdapter.getItem(position);
        SpecialListActivity.laucherActivity(mContext,data);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
