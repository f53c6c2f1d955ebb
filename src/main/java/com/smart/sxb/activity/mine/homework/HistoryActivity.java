/*
 * Lists past homework records from Examination/HomeworkPage page by page and opens a chosen paper
 * in the answer screen. getData sends the current pageIndex with request code 200 for the first
 * page or 300 for later pages. handlerRespSuccess parses the homework array from either kind and
 * appends it to the adapter. onRefresh and onLoadMore adjust pageIndex before re-requesting. A
 * paper choice arrives as sticky event 10271 rather than through a click callback, which is why
 * isRegisteredEventBus returns true.
 */
package com.smart.sxb.activity.mine.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.HomeworkListAdapter;
import com.smart.sxb.bean.HomeworkData;
import com.smart.sxb.module_answer.activity.AnswerNewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业历史记录
 */
public class HistoryActivity extends BaseListActivity {
    HomeworkListAdapter mAdapter;
    /**
     * Kept apart from the 200/300 paging codes, so a reply to topicType is never parsed as a
     * homework page by handlerRespSuccess.
     */
    private static final int reqcode_topic_data = 400;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("历史记录");
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
    }

    public void initData() {
        mAdapter = new HomeworkListAdapter(null, 2);
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦","内容马上就出来了~",R.mipmap.ic_no_content);
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        post("Examination/HomeworkPage", params, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    public void topicType() {
        get("Examination/QuestionTypeList", new HashMap<String, String>(), "加载中...", reqcode_topic_data);
    }


    @Override
    protected void handlerRespSuccess(int reqcode, String resp, String msg) {
        super.handlerRespSuccess(reqcode, resp, msg);
        if (reqcode == reqcode_refresh || reqcode == reqcode_load) {
            // The first page and later pages both carry the records under the homework key; the
            // item count is handed to fillData together with the request code.
            List<HomeworkData> list = JSON.parseArray(JSON.parseObject(resp).getString("homework"), HomeworkData.class);
            mAdapter.addAll(list);
            fillData(reqcode, list.size());
        }
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        this.pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        this.pageIndex = 1;
        getData();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Last paper delivered by event 10271, kept as a field after it is used to launch the answer
     * screen.
     */
    HomeworkData.PaperlistData item;

    @Override
    public void onReceiveStickyEvent(EventMessage eventMessage) {
        super.onReceiveStickyEvent(eventMessage);
        switch (eventMessage.getCode()) {
            case 10271:
                item = (HomeworkData.PaperlistData) eventMessage.getData();
                // Opens the answer screen for the chosen paper, passing its pgid, chapter and id
                // together with the fixed arguments false, an empty string and 2.
                AnswerNewActivity.launchActivity(mContext, item.pgid, item.chapter, false, "", 2, item.id);
                break;
        }
    }

}
