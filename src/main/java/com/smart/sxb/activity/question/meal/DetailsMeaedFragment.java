/*
 * Shows a paged list of type-2 records for one item, using DetailsMealingAdapter with its flag set
 * to true. The item id travels from newInstants through the fragment arguments into getData.
 * Refresh resets to page 1 and load-more moves to the next page; both go through getData to the
 * same endpoint. The first page is requested with code 200 and later pages with 300, and
 * handlerRespSuccess hands that code and the row count on to fillData.
 */
package com.smart.sxb.activity.question.meal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.adapter.DetailsMealingAdapter;
import com.smart.sxb.bean.MealDetailTagData;

import java.util.HashMap;
import java.util.List;

public class DetailsMeaedFragment extends BaseListFragment {

    DetailsMealingAdapter mAdapter;

    /**
     * Page counter starting at 1. onRefresh resets it, onLoadMore increments it, and getData sends
     * it.
     */
    int pageIndex = 1;

    String mealId;

    /**
     * Stores the id in the arguments so it survives the fragment being re-created; initView reads
     * it back.
     */
    public static DetailsMeaedFragment newInstants(String mealId) {
        DetailsMeaedFragment fragment = new DetailsMeaedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mealId",mealId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mealId = getArguments().getString("mealId");
        recyclerview = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Triggers the first load. It relies on refreshLayout having been assigned in initView
        // beforehand.
        onRefresh(refreshLayout);
    }

    public void initData() {
        dividerColor = Color.TRANSPARENT;
        dividerHeight = 0;
        // Transparent zero-height dividers are set before setListAdapter. The adapter is given
        // true here, while DetailsMealingFragment passes false.
        mAdapter = new DetailsMealingAdapter(null,true);
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦", "内容马上就出来了~", R.mipmap.ic_no_content);
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Type 2 selects this list; the sibling fragments send 1 and 3 to the same endpoint.
        params.put("type",String.valueOf(2));
        params.put("id",mealId);
        params.put("page", String.valueOf(pageIndex));
        post("Question/PackagePage",params
                ,pageIndex ==1 ?reqcode_refresh:reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_refresh || reqcode == reqcode_load) {
            // Rows are read from the "appointmentlist" field of the response object.
            String json = JSON.parseObject(data).getString("appointmentlist");
            List<MealDetailTagData> list = JSON.parseArray(json, MealDetailTagData.class);
            // Each page's rows are added to the adapter, and fillData gets the request code and
            // the number of rows received.
            mAdapter.addAll(list);
            fillData(reqcode,list.size());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        getData();
    }

}
