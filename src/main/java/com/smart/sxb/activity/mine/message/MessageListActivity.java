/*
 * Shows the parent-assistant message summary: one unpaged fetch of Sys/SysMessagesView fills a
 * list of teacher message threads and sets a system-message badge. Refresh and load-more are
 * turned off in initView, so onRefresh and onLoadMore are empty and getMessage runs once from
 * onCreate. Tapping a thread opens MessageDetailsActivity with that thread's tid. Tapping the
 * system-message entry hides the badge, posts an event and opens SystemMessageActivity. initData
 * also gives setEmptyMark a title, a hint and an image.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.MessageListAdapter;
import com.smart.sxb.bean.MessageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  家长助手消息列表
 */
public class MessageListActivity extends BaseListActivity implements View.OnClickListener {
    MessageListAdapter mAdapter;
    /** 系统消息数量  */
    private TextView tv_message_num;
    private TextView tv_system_message;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initView();
        initData();
        // Runs after initView and initData because the reply handler writes to tv_message_num and
        // mAdapter.
        getMessage();

    }

    public void initView() {
        setTitle("消息");
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        tv_system_message = findViewById(R.id.tv_system_message);
        tv_message_num = findViewById(R.id.tv_message_num);
        tv_system_message.setOnClickListener(this);
        // Both gestures are off because this screen loads one unpaged result, which is why the
        // listener methods below do nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void initData() {
        dividerHeight = 1;
        dividerColor =  ContextCompat.getColor(mContext, R.color.dirver);
        List<MessageData.SysviewData.TeachmesslistData> messageData = new ArrayList<>();
        mAdapter = new MessageListAdapter(messageData);
        setListAdapter(mAdapter);
        setEmptyMark("你好，学霸", "班主任暂时还没有发消息~", R.mipmap.ic_no_message);
    }

    public static void laucherActivity(Context context) {
        context.startActivity(new Intent(context, MessageListActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_system_message:
                // Posts an event with code 1030 before leaving. The badge is hidden here at once
                // rather than after a new fetch.
                EventBusUtils.post(new EventMessage<>(1030));
                tv_message_num.setVisibility(View.GONE);
                SystemMessageActivity.laucherActivity(mContext);
                break;
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // tid is turned into a String because MessageDetailsActivity takes it as a String extra
        // and sends it as the "id" parameter.
        MessageDetailsActivity.laucherActivity(mContext,String.valueOf(mAdapter.getItem(position).tid));
    }

    /**
     *  获取家长助手消息
     */
    public void getMessage(){
        HashMap<String, String> params = new HashMap<>();
        get("Sys/SysMessagesView",params,"",reqcode_refresh);
    }

    @Override
    protected void handlerRespSuccess(int type, String response, String msg) {
        super.handlerRespSuccess(type, response, msg);
        if(type==reqcode_refresh){
            // The whole reply maps onto MessageData; its sysview holds both the thread list and
            // the issysmeg count.
            MessageData messageData = JSON.parseObject(response, MessageData.class);
            mAdapter.addAll(messageData.sysview.teachmesslist);
            fillData(type,messageData.sysview.teachmesslist.size());
            // issysmeg drives the badge: for example, 3 shows "3", and 0 hides the badge.
            if(messageData.sysview.issysmeg!=0){
                tv_message_num.setText(messageData.sysview.issysmeg+"");
                tv_message_num.setVisibility(View.VISIBLE);
            }else{
                tv_message_num.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
