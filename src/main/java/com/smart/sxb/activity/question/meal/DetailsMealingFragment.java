/*
 * Shows a paged list of type-1 records for one item, using DetailsMealingAdapter with its flag set
 * to false. The item id comes from the fragment arguments set in newInstants. Refresh and
 * load-more adjust the page number inherited from BaseListFragment, then call getData against
 * "Question/PackagePage". The fragment also registers for events and reloads from page 1 when
 * event 1010 arrives.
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
import com.jm.ef.store_lib.event.EventMessage;

import java.util.HashMap;
import java.util.List;

public class DetailsMealingFragment extends BaseListFragment {
    DetailsMealingAdapter mAdapter;

    String mealId;

    /**
     * Stores the id in the arguments bundle, which initView reads back under the "mealId" key.
     */
    public static DetailsMealingFragment newInstants(String mealId) {
        DetailsMealingFragment fragment = new DetailsMealingFragment();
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
        // Triggers the first load after the activity is created; refreshLayout is already assigned
        // in initView.
        onRefresh(refreshLayout);
    }

    public void initData() {
        dividerColor = Color.TRANSPARENT;
        dividerHeight = 0;
        // Passing false here is the only adapter difference from DetailsMeaedFragment, which
        // passes true.
        mAdapter = new DetailsMealingAdapter(null,false);
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦", "内容马上就出来了~", R.mipmap.ic_no_content);
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Type 1 selects this list among the three sharing the endpoint. pageIndex here is the
        // inherited field, because this class declares none.
        params.put("type",String.valueOf(1));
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
            mAdapter.addAll(list);
            // Rows are appended and fillData receives the request code and the row count.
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

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        // Event 1010 causes a reload from page 1; any other code is left to the superclass.
        if(event.getCode() == 1010){
            onRefresh(refreshLayout);
        }
    }
}
