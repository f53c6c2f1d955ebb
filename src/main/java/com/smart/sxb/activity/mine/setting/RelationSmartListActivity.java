/*
 * Lists the accounts linked to the user and opens AddRelationActivity, either blank from the add
 * button or with a tapped entry. relation() requests the list on create. The success handler reads
 * the "accountlist" array from the response as RelationListData items and replaces the adapter's
 * contents. The activity registers for EventBus and calls relation() again when a message with
 * code 1002 arrives.
 */
package com.smart.sxb.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.RelationListAdapter;
import com.smart.sxb.bean.RelationListData;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RelationSmartListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Request code that handlerRespSuccess matches to recognise the list reply.
     */
    private static final int reqcode_relation_list = 100;

    RecyclerView recyclerview;

    StateButton submitBtn;

    RelationListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_smart);
        initView();
        initData();
        relation();
    }


    public void initView() {
        recyclerview = findViewById(R.id.recyclerview);
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mContext, R.color.dirver)));

        // The adapter starts with an empty list; rows appear only once the list request returns.
        ArrayList<RelationListData> list = new ArrayList<>();
        mAdapter = new RelationListAdapter(list, false);

        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // 添加
            case R.id.submitBtn:
                // Passes null instead of an entry, unlike onItemClick, which passes the tapped
                // row's data.
                AddRelationActivity.laucherActivity(mContext, null);
                break;
        }
    }

    /**
     * The request is sent with no parameters and an empty loading text.
     */
    public void relation() {
        HashMap<String, String> params = new HashMap<>();

        get("Users/CorrelationList", params, "", reqcode_relation_list);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String resp, String desc) {
        super.handlerRespSuccess(requestCode, resp, desc);

        switch (requestCode) {
            case reqcode_relation_list:
                // The response must be a JSON object whose "accountlist" field holds a JSON array
                // of entries.
                List<RelationListData> tempList = JSON.parseArray(JSON.parseObject(resp).getString("accountlist"), RelationListData.class);

                // Clearing before addAll replaces the rows instead of appending, so each reload
                // through code 1002 does not duplicate entries.
                mAdapter.clear();
                mAdapter.addAll(tempList);
                break;
        }
    }


    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, RelationSmartListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onReceiveStickyEvent(EventMessage message) {
        super.onReceiveStickyEvent(message);
        // Only code 1002 triggers a reload; any other code is ignored here.
        switch (message.getCode()) {
            case 1002:
                relation();
                break;
        }
    }

    /**
     * Returning true opts this screen into EventBus, which is what lets the 1002 reload in
     * onReceiveStickyEvent arrive.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter, so it maps straight to the row's RelationListData
        // as last loaded.
        RelationListData data = mAdapter.getItem(position);
        AddRelationActivity.laucherActivity(mContext, data);
    }
}
