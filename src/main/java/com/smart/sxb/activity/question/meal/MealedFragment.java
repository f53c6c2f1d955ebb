/*
 * Lists the user's type-2 packages from "Question/MyPackage", a page at a time, with
 * MealListAdapter. Refresh and load-more drive the inherited pageIndex, and each request also
 * sends the inherited pageSize. Tapping a row opens SetMealDetailsActivity with that row's aid.
 * The fragment listens for event 1031, which AddEvaluateActivity posts after an evaluation is
 * saved, and reloads from page 1 when it arrives.
 */
package com.smart.sxb.activity.question.meal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.adapter.MealListAdapter;
import com.smart.sxb.bean.MealListData;
import com.jm.ef.store_lib.event.EventMessage;

import java.util.HashMap;
import java.util.List;

public class MealedFragment extends BaseListFragment {


    MealListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        // Both listeners are set before initData, and both route back to getData through
        // onLoadMore and onRefresh.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is loaded once the activity exists, using the same path as
        // pull-to-refresh.
        onRefresh(refreshLayout);
    }

    public void initData() {
        dividerColor = Color.TRANSPARENT;
        dividerHeight = 0;
        // The adapter is given true and -1; MealingFragment passes false and its cid instead.
        mAdapter = new MealListAdapter(null,true,-1);
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦", "内容马上就出来了~", R.mipmap.ic_no_content);

    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Type 2 selects this list; MealingFragment sends type 1 to the same endpoint.
        params.put("type", String.valueOf(2));
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // Page 1 is requested with code 200 and later pages with 300, so handlerRespSuccess
        // handles both.
        post("Question/MyPackage", params
                , pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_refresh || reqcode == reqcode_load) {
            // Rows are read from the "buypackagelist" field of the response object.
            String json = JSON.parseObject(data).getString("buypackagelist");
            List<MealListData> list = JSON.parseArray(json, MealListData.class);
            mAdapter.addAll(list);
            // Rows are appended and fillData receives the request code and the number of rows.
            fillData(reqcode, list.size());
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The tapped row's aid is converted to a string and passed as the id for the details
        // screen.
        SetMealDetailsActivity.laucherActivity(mContext,String.valueOf(mAdapter.getItem(position).aid));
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
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        // Event 1031 resets to page 1 and requests again.
        if (event.getCode() == 1031) {
            onRefresh(refreshLayout);
        }
    }
}
