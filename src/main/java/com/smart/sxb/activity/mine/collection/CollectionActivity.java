/*
 * Shows the user's collections as a single, unpaged list. onCreate binds the views, installs an
 * empty adapter and sends one request. The reply's collectionview array, parsed as
 * HomeData.CourselistData rows, replaces the adapter contents. Tapping a row opens
 * CollectionListActivity for that row's cid.
 */
package com.smart.sxb.activity.mine.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.CollectionListAdapter;
import com.smart.sxb.module_home.bean.HomeData;

import java.util.HashMap;
import java.util.List;

/**
 * The refresh and load-more callbacks are required by BaseListActivity, but both gestures are
 * turned off in initView.
 */
public class CollectionActivity extends BaseListActivity {

    CollectionListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("我的收藏");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefreshlayout);
        // With both gestures disabled, the empty onRefresh and onLoadMore are never triggered, and
        // the list loads only once, from onCreate.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    public void initData() {
        dividerHeight = 1;
        dividerColor = ContextCompat.getColor(mContext, R.color.background);

        // The adapter starts with no data, and rows come only from the response handler.
        mAdapter = new CollectionListAdapter(null);
        setListAdapter(mAdapter);
    }

    /**
     * This uses the get variant without a progress-message argument, and request code 200 routes
     * the reply.
     */
    public void getData() {
        get("Users/CollectionView", new HashMap<>(), reqcode_refresh);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_refresh) {
            // The list sits under the collectionview key of the data object, not at the top level.
            String json = JSON.parseObject(data).getString("collectionview");
            List<HomeData.CourselistData> list = JSON.parseArray(json, HomeData.CourselistData.class);
            // Clearing first makes each reply replace the list rather than extend it.
            mAdapter.clear();
            mAdapter.addAll(list);
            // fillData receives the code and the row count, for example 200 and 0 when nothing is
            // collected.
            fillData(reqcode, list.size());
        }

    }


    public static void laucherActivity(Context mContext) {
        Intent intent = new Intent(mContext, CollectionActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The tapped row's cid, converted to a string, selects the collection to open.
        CollectionListActivity.laucherActivity(mContext, String.valueOf(mAdapter.getItem(position).cid));
    }
}
