/*
 * Shows the user's wrong-answer notebook as a list loaded from the Examination/WrongQuestionView
 * endpoint. onCreate binds the views and installs an empty ErrorQuestionAdapter, then getData
 * sends a GET tagged with request code 200. handlerRespSuccess matches that code, pulls the
 * wrongview array out of the reply and replaces the adapter contents. The list is fetched again on
 * every resume and on pull-to-refresh, and tapping a row opens ErrorListActivity for that row's
 * cid and code.
 */
package com.smart.sxb.activity.mine.error;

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
import com.smart.sxb.adapter.ErrorQuestionAdapter;
import com.smart.sxb.bean.ErrorQuestionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorQuestionActivity extends BaseListActivity{

    RecyclerView recyclerview;

    ErrorQuestionAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_question);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("错题本");
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
    }

    public void initData() {
        dividerColor = ContextCompat.getColor(mContext, R.color.background);
        dividerHeight = 1;
        // Starts with no data; rows arrive only through handlerRespSuccess.
        mAdapter = new ErrorQuestionAdapter(null);
        setListAdapter(mAdapter);
    }

    public void getData() {
        // No parameters are sent, and code 200 is how handlerRespSuccess recognises this reply.
        Map<String, String> map = new HashMap<String, String>();
        get("Examination/WrongQuestionView", map, reqcode_refresh);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String resp, String msg) {
        super.handlerRespSuccess(requestCode, resp, msg);
        if (requestCode == reqcode_refresh){
            // The reply body is a JSON object whose wrongview field holds the array of rows.
            JSONObject data = JSON.parseObject(resp);
            List<ErrorQuestionData> mlist = JSON.parseArray(data.getString("wrongview"),ErrorQuestionData.class);
            if (mlist == null) {
                mlist = new ArrayList<ErrorQuestionData>();
            }
            // Clearing first makes each reply replace the list, so a refresh or resume doesn't
            // append duplicates.
            mAdapter.clear();
            mAdapter.addAll(mlist);
            fillData(requestCode, mlist.size());
        }
    }

    public static void laucherActivity(Context context)
    {
        Intent mIntent = new Intent(context,ErrorQuestionActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // cid is numeric on the row and is passed on as text, together with the row's code.
        ErrorListActivity.laucherActivity(mContext,String.valueOf(mAdapter.getItem(position).cid),mAdapter.getItem(position).code);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, so a fresh launch requests the list twice; after that it
        // reloads the list each time the user returns to this screen.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
