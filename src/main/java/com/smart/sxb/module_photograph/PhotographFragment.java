/*
 * Shows the photo-search tab. Two buttons start a camera search or a voice dialog, and a list
 * shows earlier searches fetched from the server. Each onResume reloads the list through
 * getRecord, and the reply with reqcode_record fills the adapter. A row's button posts a delete,
 * and when that delete succeeds (reqcode_delete) the list is fetched again. The shown code never
 * edits the list locally; every change comes from a fresh fetch.
 */
package com.smart.sxb.module_photograph;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseFragment;
import com.smart.sxb.adapter.SearchRecordListAdapter;
import com.smart.sxb.bean.SearchResultData;
import com.smart.sxb.dialog.VoiceDialog;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_home.activity.CameraSearchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 拍照 tab of the old main screen: search a question by camera or by voice, and the list of
 * earlier searches (a row reopens its results, its button deletes it).
 */
public class PhotographFragment extends BaseFragment {

    /**
     * Request codes that handlerRespSuccess uses to tell the record fetch from the delete, so the
     * two values must differ.
     */
    private final static int reqcode_record = 200;
    private final static int reqcode_delete = 300;

    SearchRecordListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photograph;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbar(view, "拍照搜题", -1);
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> CameraSearchActivity.goCameraSearchActivity(mContext));
        view.findViewById(R.id.tv_voice).setOnClickListener(v -> VoiceDialog.newInstance().show(getChildFragmentManager(), "voice"));
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; the first rows arrive with the reply to the fetch made in onResume.
        mAdapter = new SearchRecordListAdapter(null);
        // The button passes the record's sid, which is posted to DETAILE_SEARCH. The row is not
        // removed here; it goes away when the reload after a successful delete returns.
        mAdapter.setmButtonClickListener(sid -> {
            Map<String, String> params = new HashMap<>();
            params.put("sid", sid);
            post(HttpUrl.DETAILE_SEARCH, params, reqcode_delete);
        });
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list each time the tab comes back into view, not
        // only when it is first created.
        getRecord();
    }

    private void getRecord() {
        get(HttpUrl.SEARCH_QUESTION_RECORD, new HashMap<>(), reqcode_record);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_record) {
            // The record reply wraps the rows in a searchlist field. That text is parsed again as
            // a list of SearchResultData, which replaces all of the adapter's data.
            String json = JSON.parseObject(data).getString("searchlist");
            mAdapter.setNewData(JSON.parseArray(json, SearchResultData.class));
        } else if (reqcode == reqcode_delete) {
            getRecord();
        }
    }
}
