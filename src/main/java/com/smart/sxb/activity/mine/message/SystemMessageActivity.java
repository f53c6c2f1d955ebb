/*
 * Lists system messages page by page and opens each one's url in WebviewActivity. onCreate calls
 * onRefresh to load page 1. Pull-to-refresh resets pageIndex to 1, and load-more increments it.
 * Both call sysMessage, which posts page and pageSize to Sys/SysMessages. handlerRespSuccess
 * parses the "sysmessagelist" array from the reply, appends it to the adapter and reports the row
 * count and request type to fillData.
 */
package com.smart.sxb.activity.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.activity.WebviewActivity;
import com.smart.sxb.adapter.SystemMessageListAdapter;
import com.smart.sxb.bean.SystemMessageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  系统消息
 */
public class SystemMessageActivity extends BaseListActivity {
    SystemMessageListAdapter mAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        initView();
        initData();
        // Called directly so the first page loads without a gesture; it needs the refreshLayout
        // set in initView.
        onRefresh(refreshLayout);
    }

    public void initView() {
        setTitle("系统消息");
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        // Registering this activity for both gestures makes onLoadMore and onRefresh the only
        // paths to sysMessage after the first load.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    public void initData() {
        dividerHeight = 1;
        dividerColor = ContextCompat.getColor(mContext, R.color.white);
        List<SystemMessageData> systemMessageData = new ArrayList<>();
        // The list starts empty and is filled only by addAll in handlerRespSuccess.
        mAdapter = new SystemMessageListAdapter(systemMessageData);
        setListAdapter(mAdapter);
    }
    public static void laucherActivity(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }
    /**
     * 获取系统消息列表
     */
    public void sysMessage(){
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // Type 200 marks page 1 and 300 marks any later page. For example, after two load-mores
        // pageIndex is 3 and the type is 300.
        post("Sys/SysMessages",params,"",pageIndex==1?reqcode_refresh:reqcode_load);
    }
    @Override
    protected void handlerRespSuccess(int type, String response, String msg) {
        super.handlerRespSuccess(type, response, msg);
        if(type==reqcode_refresh||type==reqcode_load){
            JSONObject jsonObject = JSON.parseObject(response);
            String sysmessagelist = jsonObject.getString("sysmessagelist");
            List<SystemMessageData> systemMsg = JSON.parseArray(sysmessagelist, SystemMessageData.class);
            // Both page types are appended the same way; fillData receives this page's size, not
            // the running total.
            mAdapter.addAll(systemMsg);
            fillData(type,systemMsg.size());
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The row's url is handed on, so this list has no detail screen of its own.
        WebviewActivity.laucherActivity(mContext,mAdapter.getItem(position).url);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is increased before the request so that sysMessage sends the next page number.
        pageIndex++;
        sysMessage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex=1;
        sysMessage();
    }
}
