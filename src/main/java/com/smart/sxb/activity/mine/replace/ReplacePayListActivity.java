/*
 * Lists the user's paid-on-behalf orders in a pull-to-refresh list, with load-more turned off. The
 * full list is fetched at start, on every refresh, and after a delete. Each reply replaces the
 * adapter's contents rather than appending to them. Deletes are started by a sticky event with
 * code 1011, which carries the order id. Code 1014 asks for a reload, and BuyTimePayActivity posts
 * that code after a payment made from its detail mode.
 */
package com.smart.sxb.activity.mine.replace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.ReplacePayListAdapter;
import com.smart.sxb.bean.ReplacePayData;
import com.jm.ef.store_lib.event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReplacePayListActivity extends BaseListActivity {
    /**
     * The list request uses code 200, and deletes use this code, so one handler can
     * serve both replies.
     */
    private static final int reqcode_delete_order=300;
    ReplacePayListAdapter mAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_pay);
        initView();
        initData();
        getData();

    }

    public void initView() {
        setTitle("代付订单");
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefreshlayout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // The whole list comes back in one reply, so there is nothing to page in. onLoadMore is
        // left empty to match.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

    }

    public void initData() {
        // Setting both values to zero before setListAdapter means the base list class is given no
        // divider color or height.
        dividerColor=0;dividerHeight=0;
        List<ReplacePayData> list=new ArrayList<>();
        // The adapter starts empty. Rows appear only after the first reply reaches
        // handlerRespSuccess.
        mAdapter = new ReplacePayListAdapter(list);
        setListAdapter(mAdapter);

    }
    /**
     * No parameters are sent, so every call returns the full list.
     */
    public void getData(){
        get("Users/PaidOrder",new HashMap<>(),reqcode_refresh);
    }
    public void delete(String orderId){
        HashMap<String,String> params=new HashMap<>();
        params.put("id",orderId);
        get("Users/DeletePaidOrder",params,"删除中...",reqcode_delete_order);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode==reqcode_refresh){
            String json = JSON.parseObject(data).getString("paidorderlist");
            List<ReplacePayData> list = JSON.parseArray(json, ReplacePayData.class);
            // Clearing before adding makes a refresh replace the rows instead of duplicating them.
            mAdapter.clear();
            mAdapter.addAll(list);
            // Passes the row count to the base class's fillData together with the request code.
            fillData(reqcode,list.size());
        }else if (reqcode==reqcode_delete_order){
            showMessage(msg);
            // After a delete the whole list is fetched again instead of removing one row locally,
            // so the screen shows the server's state.
            getData();
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    public static void laucherActivity(Context mContext) {
        Intent intent=new Intent(mContext,ReplacePayListActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        if (event.getCode() == 1011) {
            // The event payload is turned into the order id with toString, so any payload type is
            // accepted here.
            String orderId = event.getData().toString();
            delete(orderId);
        } else if (event.getCode() == 1014) {
            //刷新数据
            getData();
        }
    }

}
