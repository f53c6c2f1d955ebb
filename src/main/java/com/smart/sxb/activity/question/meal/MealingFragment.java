/*
 * Lists the user's type-1 packages from "Question/MyPackage", a page at a time. The cid argument
 * is passed into MealListAdapter. Tapping a row sends its aid to "Question/SetBuyPackage". On
 * success the fragment posts event 1028 and finishes the host activity. Paging uses the inherited
 * pageIndex and pageSize, and the first load calls getData directly, without resetting the page.
 */
package com.smart.sxb.activity.question.meal;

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
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.adapter.MealListAdapter;
import com.smart.sxb.bean.MealListData;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;

import java.util.HashMap;
import java.util.List;

public class MealingFragment extends BaseListFragment {


    MealListAdapter mAdapter;
    /**
     * Request code for the package change. It differs from 200 and 300, so handlerRespSuccess can
     * tell it apart from list pages.
     */
    private final static int reqcode_set_package = 400;
    int cid;

    /**
     * Stores cid as an int argument; initView reads it back before initData hands it to the
     * adapter.
     */
    public static MealingFragment newInstants(int cid) {
        MealingFragment fragment = new MealingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // cid must be read before initData, because the adapter is built from it.
        cid = getArguments().getInt("cid");
        recyclerview = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads with whatever value the inherited pageIndex currently holds; there is no reset to
        // 1 here, unlike onRefresh.
        getData();
    }

    public void initData() {
        dividerHeight = 0;
        dividerColor = ContextCompat.getColor(mContext,R.color.dirver);
        // The adapter is given false and the cid, where MealedFragment passes true and -1.
        mAdapter = new MealListAdapter(null,false,cid);
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦", "内容马上就出来了~", R.mipmap.ic_no_content);

    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Type 1 selects this list; MealedFragment sends type 2 to the same endpoint.
        params.put("type", String.valueOf(1));
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        post("Question/MyPackage", params
                , pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    /**
     * Sends the chosen package id with a progress message. The response comes back under
     * reqcode_set_package.
     */
    public void setPackage(String mealId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mealId);
        get("Question/SetBuyPackage", params, "修改套餐...", reqcode_set_package);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_refresh || reqcode == reqcode_load) {
            // Rows are read from the "buypackagelist" field of the response object.
            String json = JSON.parseObject(data).getString("buypackagelist");
            List<MealListData> list = JSON.parseArray(json, MealListData.class);
            mAdapter.addAll(list);
            fillData(reqcode, list.size());
        } else if (reqcode == reqcode_set_package) {
            // Posts 1028, the event code this fragment's own onReceiveStickyEvent reacts to, and
            // then closes the host activity.
            EventBusUtils.post(new EventMessage(1028));
            mActivity.finish();
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The tapped row's aid, converted to a string, becomes the package id sent by setPackage.
        setPackage(String.valueOf(mAdapter.getItem(position).aid));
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
        // On event 1028 the inherited loadData is called, rather than onRefresh as in the sibling
        // fragments.
        if(event.getCode() == 1028){
            loadData();
        }
    }
}
