/*
 * Lists the accounts linked to the current user and lets the user pick one to view its curriculum,
 * or add a new link. The list is requested on creation and again whenever a sticky event with code
 * 1002 arrives. Each response replaces the adapter contents rather than appending to them. Event
 * registration is switched on through isRegisteredEventBus so those sticky events can reach this
 * screen.
 */
package com.smart.sxb.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.mine.setting.AddRelationActivity;
import com.smart.sxb.adapter.RelationListAdapter;
import com.smart.sxb.bean.RelationListData;
import com.smart.sxb.module_mine.activity.MyCurriculumActivity;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *    选择学生页
 */
public class SelectStudentActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener{
    /**
     * Request code used to match the list response in handlerRespSuccess.
     */
    private static final int reqcode_relation_list = 100;

    RecyclerView recyclerview;
    StateButton submitBtn;
    RelationListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_student);
        initView();
        initData();
        relation();
    }

    public void initView(){
        setTitle("");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        submitBtn = (StateButton) findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
    }

    public void initData(){
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanager);
        RecyclerViewDivider divider = new RecyclerViewDivider(mContext, RecyclerView.HORIZONTAL, 1, ContextCompat.getColor(mContext,R.color.dirver));
        recyclerview.addItemDecoration(divider);
        // The list starts empty, and rows appear only after the first list response.
        List<RelationListData> list = new ArrayList<RelationListData>();
        mAdapter = new RelationListAdapter(list,true);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    public void relation(){
        get("Users/CorrelationList", new HashMap<>(),"加载中...", reqcode_relation_list);
    }

    @Override
    protected void handlerRespSuccess(int respCode, String respBody, String respMsg) {
        super.handlerRespSuccess(respCode, respBody, respMsg);
        if (respCode == reqcode_relation_list) {
            JSONObject jsonObject = JSON.parseObject(respBody);
            List<RelationListData> list = JSON.parseArray(jsonObject.getString("accountlist"),RelationListData.class);
            // Clearing first keeps a reload, such as one after the 1002 event, from duplicating
            // rows already shown.
            mAdapter.clear();
            mAdapter.addAll(list);
        }
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, SelectStudentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // Opens the add-link screen with null as its argument.
                AddRelationActivity.laucherActivity(mContext,null);
                break;
        }
    }

    @Override
    public void onReceiveStickyEvent(EventMessage stickyEvent) {
        super.onReceiveStickyEvent(stickyEvent);
        // Any other event code is handled only by the base class call above.
        if (stickyEvent.getCode() == 1002){
            //刷新列表
            relation();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RelationListData info = mAdapter.getItem(position);
        // The row's aid is passed as a string to say which linked account's curriculum to show.
        MyCurriculumActivity.laucherActivity(mContext,String.valueOf(info.aid));
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
