/*
 * Lists a subject's type-2 items from Examination/WrongQuestionPage, loading them page by page and
 * lazily. The first page is fetched once the fragment is both visible and has its adapter, whether
 * the visibility hint or initView comes second. Refresh and load-more adjust pageIndex, and
 * getData turns the page number into the request code that the response handler and fillData use.
 * A redo button appears only while the list holds items. Clicking it requests a redo set for tid
 * and leaves for the answer screen.
 */
package com.smart.sxb.activity.mine.error.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListFragment;
import com.smart.sxb.adapter.ErrorItemListAdapter;
import com.smart.sxb.bean.ErrorListData;
import com.smart.sxb.module_answer.activity.AnswerNewActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class CollectionListFragment extends BaseListFragment implements View.OnClickListener {

    String subjectId;
    ErrorItemListAdapter mAdapter;
    StateButton submitBtn;
    private String tid;
    private ProgressUtils mProgressUtils;
    /**
     * Holds the latest visibility hint, so initView can tell whether the page was shown before its
     * view existed.
     */
    boolean isPageVisible = false;
    /**
     * Set on the first page response, so later visibility changes do not fetch again.
     */
    boolean isDataLoad = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_layout;
    }


    /**
     * This factory stores the id under "tid"; initView reads tid from "bookId", or from "tid" when
     * there is no bookId.
     */
    public static CollectionListFragment newInstance(String subjectId, String tid) {
        CollectionListFragment fragment = new CollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The bookId is used only as the redo id in initView. The list request itself sends no chapter
     * filter.
     */
    public static CollectionListFragment newInstants(String subjectId, String bookId) {
        CollectionListFragment fragment = new CollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putString("bookId", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isPageVisible = isVisibleToUser;
        // Before initView the adapter is still null, so the fetch is left to initView in that
        // case.
        if (isPageVisible && mAdapter != null){
            if (!isDataLoad){
                getData();
            }
        }
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mProgressUtils = new ProgressUtils(getActivity());
        subjectId = getArguments().getString("subjectId");
        // When both keys are present, bookId wins. When bookId is absent, the "tid" value
        // (possibly null) is used.
        tid = getArguments().getString("bookId", getArguments().getString("tid"));
        recyclerview = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.smartrefreshlayout);
        submitBtn = view.findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Starting at page 1 makes the first request go out as reqcode_refresh.
        pageIndex = 1;
        initData();
        if (isPageVisible){
            getData();
        }
    }


    public void initData() {
        dividerColor = ContextCompat.getColor(mContext, R.color.dirver);
        dividerHeight = 1;
        mAdapter = new ErrorItemListAdapter(null, -1);
        setListAdapter(mAdapter);
    }


    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(2));
        params.put("id", subjectId);
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // Page 1 maps to reqcode_refresh and any later page to reqcode_load. For example, after
        // two onLoadMore calls, pageIndex is 3 and the request uses reqcode_load.
        post("Examination/WrongQuestionPage", params, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int what, String resp, String msg) {
        super.handlerRespSuccess(what, resp, msg);
        switch (what) {
            case reqcode_refresh:
            case reqcode_load:
                // The flag is set before parsing, so a response counts as loaded even if it holds
                // no items.
                isDataLoad=true;
                JSONObject json = JSON.parseObject(resp);
                List<ErrorListData> errorListData = JSON.parseArray(json.getString("wrongquestionlist"), ErrorListData.class);
                mAdapter.addAll(errorListData);
                fillData(what, errorListData.size());
                // The button follows the adapter's total item count, not just this page's items.
                // An empty first page hides it, and a later empty page leaves it visible.
                if (mAdapter.getDatas().size() == 0) {
                    submitBtn.setVisibility(View.GONE);
                } else {
                    submitBtn.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);

    }


    /**
     * Asks the server for a redo set built from tid, then opens the answer screen and finishes the
     * host activity. The progress dialog is dismissed on failure, and on success before the screen
     * is left.
     */
    private void WrongRedo() {
        mProgressUtils.showProgressDialog();
        Observable observable = HttpMethods.getInstance().getHttpApi().WrongRedo(tid);
        OnNetCallback mOnNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                mProgressUtils.dismissProgressDialog();
                AnswerNewActivity.launchActivity(getActivity(), base.getData(), "错题练习", false, "", 0, "");
                // The host activity is closed right after the answer screen is started, so the
                // user does not return to this list.
                getActivity().finish();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getActivity(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before getData, so the request asks for the next page with
        // reqcode_load.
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
    public void onClick(View v) {
        if (v.getId() == R.id.submitBtn) {//一键再做
            WrongRedo();
        }
    }

    @Override
    public void onReceiveStickyEvent(EventMessage messageEvent) {
        super.onReceiveStickyEvent(messageEvent);
        // Code 1023 defers to the base class's loadData. Code 1019 restarts from page 1 as a
        // refresh.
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
