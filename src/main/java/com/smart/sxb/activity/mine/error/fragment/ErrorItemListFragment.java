/*
 * Shows a paged list of wrong-answer questions for one subject, optionally narrowed to one
 * chapter, and lets the user start a redo session from them. initView reads the arguments, builds
 * the adapter and fires the first request. Refresh and load-more set pageIndex and call getData,
 * whose request code tells handlerRespSuccess which kind of page arrived. Each response's items go
 * into the adapter, and the submit button shows only while the adapter holds items. Tapping the
 * button calls WrongRedo, which asks the server for a redo and opens the answer screen with the
 * returned data.
 */
package com.smart.sxb.activity.mine.error.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

public class ErrorItemListFragment extends BaseListFragment implements View.OnClickListener {

    ErrorItemListAdapter mAdapter;
    String subjectId;
    String tid;
    StateButton submitBtn;
    private ProgressUtils mProgressUtils;

    /**
     * Used when no chapter filter is wanted: bookId is absent, so getData sends no chapterid, and
     * tid is kept apart from subjectId.
     */
    public static ErrorItemListFragment newInstance(String subjectId, String tid) {
        ErrorItemListFragment fragment = new ErrorItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putString("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores bookId, which is also the tid the redo sends, as CollectionListFragment does with it.
     * getData then adds a chapterid filter, which this factory alone triggers.
     */
    public static ErrorItemListFragment newInstants(String subjectId,String bookId) {
        ErrorItemListFragment fragment = new ErrorItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        bundle.putString("bookId", bookId);
        bundle.putString("tid", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments are read here, before getData runs at the end of this method, because getData
        // sends subjectId and WrongRedo later sends tid.
        mProgressUtils = new ProgressUtils(getActivity());
        subjectId = getArguments().getString("subjectId");
        tid = getArguments().getString("tid");
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartrefreshlayout);
        submitBtn = view.findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initData();
        getData();

    }

    /**
     * Must run before the first getData so that mAdapter exists when handlerRespSuccess adds to
     * it; the adapter starts with no data and is handed to the base list through setListAdapter.
     */
    public void initData() {
        dividerColor = ContextCompat.getColor(mContext, R.color.dirver);
        dividerHeight = 1;
        mAdapter = new ErrorItemListAdapter(null, 0);
        setListAdapter(mAdapter);
    }

    /**
     * Builds the query for Examination/WrongQuestionPage: type is fixed at 1, id is the subject,
     * and page and pageSize come from the base paging fields. The request code follows pageIndex,
     * so page 1 goes out as reqcode_refresh and any later page as reqcode_load. For example, one
     * load-more after the first page sets pageIndex to 2, and that reply is handled as a load.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(1));
        map.put("id", subjectId);
        if (getArguments().containsKey("bookId")){
            map.put("chapterid", getArguments().getString("bookId"));
        }
        map.put("page", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        post("Examination/WrongQuestionPage", map, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String data, String msg) {
        super.handlerRespSuccess(requestCode, data, msg);
        switch (requestCode) {
            case reqcode_refresh:
            case reqcode_load:
                // The page's items are read from the wrongquestionlist field of the data object,
                // and list.size() tells fillData how many arrived on this page.
                JSONObject jsonObject = JSON.parseObject(data);
                List<ErrorListData> list = JSON.parseArray(jsonObject.getString("wrongquestionlist"), ErrorListData.class);
                mAdapter.addAll(list);
                fillData(requestCode, list.size());
                // Visibility follows the adapter's whole contents, not just this page, so an empty
                // later page keeps the button shown while earlier items remain.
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

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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

    /**
     * Returns true to opt into the base class's event registration; onReceiveStickyEvent below
     * handles the messages.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                WrongRedo();
                break;
            default:
                break;
        }
    }

    private void WrongRedo() {
        mProgressUtils.showProgressDialog();
        // The redo starts from tid alone. Opened through newInstants, tid is the bookId.
        Observable observable = HttpMethods.getInstance().getHttpApi().WrongRedo(tid);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base bean) {
                // bean.getData() is passed to the answer screen as its question source. This
                // screen then finishes, so the progress dialog is dismissed first.
                mProgressUtils.dismissProgressDialog();
                AnswerNewActivity.launchActivity(getActivity(), bean.getData(), "错题练习", false,"",0,"");
                getActivity().finish();

            }

            @Override
            protected void onFault(String message) {
                // On failure the screen stays open: the server's message is shown as a toast and
                // the progress dialog is closed.
                ToastUtils.show(getActivity(), message);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    @Override
    public void onReceiveStickyEvent(EventMessage message) {
        super.onReceiveStickyEvent(message);
        // Codes 1023 and 1019 both call the base class's loadData; any other code is handled only
        // by super.
        if (message.getCode() == 1023) {
            loadData();
        }else if (message.getCode() == 1019){
            loadData();
        }
    }
}
