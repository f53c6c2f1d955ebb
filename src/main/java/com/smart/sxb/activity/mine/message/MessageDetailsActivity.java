/*
 * Shows one teacher's message thread as a paged list. The thread id arrives as the "tid" intent
 * extra set by laucherActivity, and getData sends it with pageIndex and pageSize to
 * Sys/TeacherMessages. Pull-to-refresh resets pageIndex to 1, and load-more increments it; both go
 * through getData. onCreate loads the first page by calling onRefresh directly. Replies come back
 * through handlerRespSuccess, which parses the "sysmessagelist" array, appends it to the adapter
 * and passes the row count to fillData.
 */
package com.smart.sxb.activity.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.MessageDetailsAdapter;
import com.smart.sxb.bean.TeacherMessageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 班主任消息
 */
public class MessageDetailsActivity extends BaseListActivity {

    MessageDetailsAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        initView();
        initData();
        // Must come after initView and initData, because getData needs the intent extra and the
        // reply needs mAdapter; this loads page 1 without a user gesture.
        onRefresh(refreshLayout);
    }


    public void initView() {
        setTitle("(2)班班主任 李华");
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        // This activity handles both gestures itself, so onLoadMore and onRefresh below are the
        // only things that move pageIndex.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }


    public void initData() {
        dividerHeight = 1;
        dividerColor = getResources().getColor(R.color.white);
        List<TeacherMessageData> messageDetailsData = new ArrayList<>();
        // The list starts empty; rows only arrive through addAll in handlerRespSuccess.
        mAdapter = new MessageDetailsAdapter(messageDetailsData);
        setListAdapter(mAdapter);
    }

    public static void laucherActivity(Context context,String tid) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        // getData reads this key back, so a launch that skips this method sends a null id.
        intent.putExtra("tid",tid);
        context.startActivity(intent);
    }
    public void getData(){
        HashMap<String, String> params = new HashMap<>();
        params.put("id",getIntent().getStringExtra("tid"));
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // The request type tells the replies apart: 200 for the first page and 300 for any later
        // page. For example, after two load-mores pageIndex is 3 and the type is 300.
        post("Sys/TeacherMessages",params,"",pageIndex==1?reqcode_refresh:reqcode_load);
    }
    @Override
    protected void handlerRespSuccess(int type, String response, String msg) {
        super.handlerRespSuccess(type, response, msg);
        // Both page types are parsed the same way, and the type is passed on so fillData can tell
        // the first page from later ones.
        if(type==reqcode_refresh||type==reqcode_load){
            JSONObject jsonObject = JSON.parseObject(response);
            String sysmessagelist = jsonObject.getString("sysmessagelist");
            List<TeacherMessageData> messageDetailsDataList = JSON.parseArray(sysmessagelist, TeacherMessageData.class);
            mAdapter.addAll(messageDetailsDataList);
            // The count given to fillData is the size of this page only, not the adapter's total;
            // for example, a later page of 0 rows reports 0.
            fillData(type,messageDetailsDataList.size());
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex=1;
        getData();

    }
}
