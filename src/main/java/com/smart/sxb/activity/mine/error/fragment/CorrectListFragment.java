/*
 * Lists a subject's type-3 items from Examination/WrongQuestionPage, optionally narrowed to the
 * chapter given as bookId. It uses the same lazy first load as the collection list: a fetch
 * happens once the fragment is both visible and has its adapter. Refresh and load-more move
 * pageIndex, and the page number selects the request code handled below. A missing list in the
 * response still completes the refresh or load, but it does not mark data as loaded.
 */
package com.smart.sxb.activity.mine.error.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.adapter.ErrorItemListAdapter;
import com.smart.sxb.bean.ErrorListData;

import java.util.HashMap;
import java.util.List;

public class CorrectListFragment extends BaseListFragment {

    String subjectId;
    ErrorItemListAdapter mAdapter;
    boolean isPageVisible = false;
    boolean isDataLoad = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }


    /**
     * Without a bookId argument, getData sends no chapterid, so the whole subject is listed.
     */
    public static CorrectListFragment newInstants(String subjectId) {
        CorrectListFragment newCorrectListFragment = new CorrectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        newCorrectListFragment.setArguments(bundle);
        return newCorrectListFragment;
    }

    public static CorrectListFragment newInstants(String subjectId, String bookId) {
        CorrectListFragment newCorrectListFragment = new CorrectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putString("bookId", bookId);
        newCorrectListFragment.setArguments(bundle);
        return newCorrectListFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isPageVisible = isVisibleToUser;
        if (isPageVisible) {
            // The adapter exists only after initView. Before that, initView performs the fetch
            // itself when the page is already visible.
            if (!isDataLoad && mAdapter != null) {
                getData();
            }
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        subjectId = getArguments().getString("subjectId");
        recyclerview = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.smartrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initData();
        if (isPageVisible) {
            getData();
        }

    }


    public void initData() {
        dividerColor = ContextCompat.getColor(mContext, R.color.dirver);
        dividerHeight = 1;
        mAdapter = new ErrorItemListAdapter(null, 0);
        setListAdapter(mAdapter);

    }


    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(3));
        params.put("id", subjectId);
        // The key check means chapterid is sent only for the two-argument factory. A null bookId
        // passed there is still put in as the value.
        if (getArguments().containsKey("bookId")) {
            params.put("chapterid", getArguments().getString("bookId"));
        }
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // Page 1 is sent as reqcode_refresh and later pages as reqcode_load, which fillData uses
        // to tell a reset from an append.
        post("Examination/WrongQuestionPage", params, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int what, String resp, String msg) {
        super.handlerRespSuccess(what, resp, msg);
        switch (what) {
            case reqcode_refresh:
            case reqcode_load:
                JSONObject json = JSON.parseObject(resp);
                List<ErrorListData> errorListData = JSON.parseArray(json.getString("wrongquestionlist"), ErrorListData.class);
                // A null list, as when "wrongquestionlist" is absent, is reported as zero items so
                // the refresh or load still finishes. isDataLoad stays false, so the next
                // visibility change fetches again.
                if (errorListData == null) {
                    fillData(what, 0);
                    break;
                }
                mAdapter.addAll(errorListData);
                fillData(what, errorListData.size());
                // Set only after a real list is added, unlike the collection list, which marks
                // data as loaded before parsing.
                isDataLoad = true;
                break;
        }
    }


    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced first, so getData asks for the next page under reqcode_load.
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onReceiveStickyEvent(EventMessage messageEvent) {
        super.onReceiveStickyEvent(messageEvent);
        // Code 1023 defers to the base class's loadData. Code 1019 restarts from page 1.
        if (messageEvent.getCode() == 1023) {
            loadData();
        } else if (messageEvent.getCode() == 1019) {//更新列表
            pageIndex = 1;
            getData();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
