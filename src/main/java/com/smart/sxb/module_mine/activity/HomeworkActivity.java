/*
 * Lists homework papers and opens the answer screen for a chosen paper. getData runs on every
 * onResume and on pull-to-refresh and sends request code 200, whose response replaces the adapter
 * contents and reports the count to fillData. A sticky EventBus event with code 1027 stores the
 * chosen paper in item and sends the question-type request with code 400, whose success opens
 * AnswerNewActivity with that paper's fields. The history menu item opens HistoryActivity.
 */
package com.smart.sxb.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.activity.mine.homework.HistoryActivity;
import com.smart.sxb.adapter.HomeworkListAdapter;
import com.smart.sxb.bean.HomeworkData;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.module_answer.activity.AnswerNewActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 作业答题
 */
public class HomeworkActivity extends BaseListActivity implements Toolbar.OnMenuItemClickListener {

    HomeworkListAdapter mAdapter;

    /**
     * Set only by the 1027 event; the 400 response reads it, so that event must arrive before
     * topicType is called.
     */
    HomeworkData.PaperlistData item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up the RecyclerView in it.
        setContentView(R.layout.activity_homework);
        initView();
        initData();
    }

    public void initView() {
        setTitle("家庭作业");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mToolbar.setOnMenuItemClickListener(this);
    }

    public void initData() {
        mAdapter = new HomeworkListAdapter(null, 1);
        setListAdapter(mAdapter);
    }

    public void getData() {
        get("Examination/Homework", new HashMap<>(), reqcode_refresh);
    }

    public void topicType() {
        get("Examination/QuestionTypeList", new HashMap<>(), "加载中...", reqcode_topic_data);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String response, String msg) {
        super.handlerRespSuccess(requestCode, response, msg);
        if (requestCode == reqcode_refresh) {
            List<HomeworkData> data = JSON.parseArray(JSON.parseObject(response).getString("homework"), HomeworkData.class);
            // Clearing before addAll makes each refresh replace the list instead of duplicating
            // entries.
            mAdapter.clear();
            mAdapter.addAll(data);
            fillData(requestCode, data.size());
        } else if (requestCode == reqcode_topic_data) {
            JSON.parseArray(JSON.parseObject(response).getString("questiontypelist"), PaperTypeData.class);
            // Opens the answer screen with the stored paper's pgid, chapter and id; the remaining
            // arguments are fixed.
            AnswerNewActivity.launchActivity(mContext, item.pgid, item.chapter, false, "", 1, item.id);
        }
    }

    private static final int reqcode_topic_data = 400;

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, HomeworkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_homework, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_history) {
            HistoryActivity.laucherActivity(mContext);
        }
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {}

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is needed for the sticky 1027 event to reach onReceiveStickyEvent.
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        if (event.getCode() == 1027) {
            item = (HomeworkData.PaperlistData) event.getData();
            topicType();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time the screen returns to the foreground, including
        // after the answer screen closes.
        getData();
    }
}
