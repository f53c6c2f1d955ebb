/*
 * Shows a paged list of type-3 records for one item, using DetailsMealRecordAdapter. The item id
 * passes from newInstants through the fragment arguments into every request. Refresh resets to
 * page 1 and load-more increments the page. Both send "Question/PackagePage" with code 200 for
 * page 1 and 300 otherwise, and the response rows go to the adapter and to fillData.
 */
package com.smart.sxb.activity.question.meal;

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
import com.smart.sxb.adapter.DetailsMealRecordAdapter;
import com.smart.sxb.bean.MealDetailTagData;

import java.util.HashMap;
import java.util.List;

public class DetailsMealRecordFragment extends BaseListFragment{
    DetailsMealRecordAdapter mAdapter;

    /**
     * 1-based page counter. onRefresh sets it to 1 and onLoadMore increments it before getData
     * reads it.
     */
    int pageIndex = 1;

    String mealId;

    /**
     * Puts the id in the arguments bundle; initView reads it back under the same "mealId" key.
     */
    public static DetailsMealRecordFragment newInstants(String mealId) {
        DetailsMealRecordFragment fragment = new DetailsMealRecordFragment();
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
        // The first page is loaded once the activity exists, through the same path as
        // pull-to-refresh.
        onRefresh(refreshLayout);
    }

    public void initData() {
        // Unlike the sibling fragments, the divider color and height are left at whatever the base
        // class sets.
        mAdapter = new DetailsMealRecordAdapter(null);
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦", "内容马上就出来了~", R.mipmap.ic_no_content);
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Type 3 distinguishes this record list from the type 1 and type 2 lists served by the
        // same endpoint.
        params.put("type",String.valueOf(3));
        params.put("id",mealId);
        params.put("page", String.valueOf(pageIndex));
        // The request code tells handlerRespSuccess whether this was the first page (200) or a
        // later one (300).
        post("Question/PackagePage",params
                ,pageIndex ==1 ?reqcode_refresh:reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_refresh || reqcode == reqcode_load) {
            String json = JSON.parseObject(data).getString("appointmentlist");
            List<MealDetailTagData> list = JSON.parseArray(json, MealDetailTagData.class);
            // Rows are added whichever page arrived; fillData receives the code and the row count.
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
