/*
 * Shows a paged, filterable list of paper groups for the course passed in the launching intent,
 * and opens a paper's details when a row is tapped. Startup first posts to
 * Examination/CrusePaperView with empty filters. Its response fills the two filter tabs and starts
 * the first page request to Examination/CrusePaperPage. Choosing a tab entry sets typeid or
 * gradeid and reloads from page 1, while pull-to-refresh clears both filters. Paging state
 * (pageIndex, pageSize) and the list plumbing come from BaseListActivity.
 */
package com.smart.sxb.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.SpecialListAdapter;
import com.smart.sxb.bean.SpecialListData;
import com.smart.sxb.bean.VipSpecialData;
import com.smart.sxb.util.ScreenCallBack;
import com.smart.sxb.util.ScreenPopupUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialListActivity extends BaseListActivity implements View.OnClickListener {
    /**
     * Request code for the filter-view call. getData reuses 200 and 300 for the first and later
     * pages, so handlerRespSuccess tells the three responses apart by code.
     */
    private static final int reqcode_get_data = 400;
    SpecialListAdapter mAdapter;
    /**
     * Filter lists from the paperview response. It stays null until that response arrives, and the
     * tabs guard against that through their "...." placeholder text.
     */
    SpecialListData info;
    /**
     * Course taken from the launching intent; its cid goes into every request and its name becomes
     * the title.
     */
    VipSpecialData data;
    TextView tv_tab2, tv_tab3;
    /**
     * Selected filter ids sent with each page request; an empty string means no filter.
     */
    String typeid = "", gradeid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_list);
        // initView must run first because it reads the intent extra and binds the tab views that
        // initData and getType use.
        initView();
        initData();
        getType();
    }

    public void initView() {
        // Expects the VipSpecialData that laucherActivity puts under "data".
        data = (VipSpecialData) getIntent().getSerializableExtra("data");
        setTitle(data.name);

        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        findViewById(R.id.ll_tab1).setVisibility(View.GONE);
        findViewById(R.id.view_line).setVisibility(View.GONE);
        tv_tab2 = findViewById(R.id.tv_tab2);
        tv_tab3 = findViewById(R.id.tv_tab3);
        tv_tab2.setOnClickListener(this);
        tv_tab3.setOnClickListener(this);
    }

    public void initData() {
        dividerColor = ContextCompat.getColor(mContext,R.color.background);
        dividerHeight = 1;

        // The "...." text marks a tab as not yet loaded. changeTab2 and changeTab3 refuse to open
        // a popup while it remains, for example when that filter list came back empty.
        tv_tab2.setText("....");
        tv_tab3.setText("....");
        mAdapter = new SpecialListAdapter(null);
        setListAdapter(mAdapter);
    }

    /**
     * Fetches only the filter lists. The first page is requested from handlerRespSuccess once this
     * call answers, so page loads always follow the filter data.
     */
    public void getType(){
        HashMap<String, String> map = new HashMap<>();
        map.put("id",String.valueOf(data.cid));
        map.put("vip",String.valueOf(1));
        map.put("typeid","");
        map.put("gradeid","");
        post("Examination/CrusePaperView", map, reqcode_get_data);
    }
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id",String.valueOf(data.cid));
        map.put("vip",String.valueOf(1));
        map.put("typeid",typeid);
        map.put("gradeid",gradeid);
        map.put("page",String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        // Page 1 uses request code 200 and any later page uses 300. For example, after two
        // load-more calls pageIndex is 3 and the code is 300. Both codes are parsed the same way,
        // but each is passed on to fillData.
        post("Examination/CrusePaperPage", map, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int reqCode, String response, String msg) {
        super.handlerRespSuccess(reqCode, response, msg);
        switch (reqCode) {
            case reqcode_refresh:
            case reqcode_load:
                JSONObject jsonObject = JSON.parseObject(response);
                // Rows arrive as a JSON array under "papergrouplist". They are appended to the
                // adapter, and the row count is handed to fillData.
                List<SpecialListData.PapergrouplistData> mList = JSON.parseArray(jsonObject.getString("papergrouplist"), SpecialListData.PapergrouplistData.class);
                mAdapter.addAll(mList);
                fillData(reqCode, mList.size());
                break;
            case reqcode_get_data:
                // Starts the first page request before parsing, using the filters currently in
                // effect (empty at startup).
                getData();
                JSONObject jsonObject1 = JSON.parseObject(response);
                info = JSON.parseObject(jsonObject1.getString("paperview"), SpecialListData.class);
                // Each tab shows its first entry's name only when that list is non-empty;
                // otherwise it keeps the placeholder.
                if (info.testtypelist.size() != 0){
                    tv_tab2.setText(info.testtypelist.get(0).typename);
                }
                if (info.tgradelist.size() != 0){
                    tv_tab3.setText(info.tgradelist.get(0).gardename);
                }
                break;
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The tapped row's tid selects the paper to open.
        SpecialListData.PapergrouplistData data = mAdapter.getItem(position);
        PaperDetailsActivity.laucherActivity(mContext,data.tid);
    }

    /**
     * Entry point; the extra name "data" must match what initView reads.
     */
    public static void laucherActivity(Context context , VipSpecialData data) {
        Intent intent = new Intent(context, SpecialListActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh drops both filters and restarts at page 1.
        typeid = "";
        gradeid = "";
        pageIndex = 1;
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_tab2:
                changeTab2();
                break;
            case R.id.tv_tab3:
                changeTab3();
                break;
        }
    }
    public void changeTab2(){
        List<String> lists = new ArrayList<>();
        // Popup offset: the heights of the status bar, toolbar and tab are summed and passed to
        // showPop.
        int height = status_bar.getHeight() + mToolbar.getHeight() + tv_tab2.getHeight();
        if ("....".equals(tv_tab2.getText().toString()))
        {
            return;
        }
        if (info.testtypelist == null){
            showMessage("未找到该分类");
            return;
        }
        // Highlights the tab while its popup is open. changeUnTab in the callback restores it
        // whether or not an entry was chosen.
        changeTab(tv_tab2);
        for (int i = 0 ; i < info.testtypelist.size() ; i++){
            lists.add(info.testtypelist.get(i).typename);
        }
        ScreenPopupUtils screenPopupUtils = new ScreenPopupUtils(mContext);
        screenPopupUtils.showPop(tv_tab2, lists, height, new ScreenCallBack() {
            @Override
            public void onScreen(String result) {
                if (!TextUtils.isEmpty(result)) {
                    showMessage(result);
                    tv_tab2.setText(result);
                    // Maps the chosen name back to its id by taking the first entry with an equal
                    // typename. If none matches, typeid keeps its previous value.
                    for (int i = 0 ; i < info.testtypelist.size() ; i++){
                        if (info.testtypelist.get(i).typename.equals(result)){
                            typeid = String.valueOf(info.testtypelist.get(i).tid);
                            break;
                        }
                    }
                    // A new filter always reloads from page 1.
                    pageIndex = 1;
                    getData();
                }
                changeUnTab(tv_tab2);
            }
        });

    }
    public void changeTab3(){
        List<String> lists = new ArrayList<>();
        int height = status_bar.getHeight() + mToolbar.getHeight() + tv_tab2.getHeight();
        if ("....".equals(tv_tab3.getText().toString()))
        {
            return;
        }
        if (info.tgradelist == null){
            showMessage("未找到该分类");
            return;
        }
        changeTab(tv_tab3);
        for (int i = 0 ; i < info.tgradelist.size() ; i++){
            lists.add(info.tgradelist.get(i).gardename);
        }
        ScreenPopupUtils screenPopupUtils = new ScreenPopupUtils(mContext);
        screenPopupUtils.showPop(tv_tab3, lists, height, new ScreenCallBack() {
            @Override
            public void onScreen(String result) {
                if (!TextUtils.isEmpty(result)) {
                    showMessage(result);
                    tv_tab3.setText(result);
                    // Same name-to-id mapping as the type tab, applied to grades and using tgid.
                    for (int i = 0 ; i < info.tgradelist.size() ; i++){
                        if (info.tgradelist.get(i).gardename.equals(result)){
                            gradeid = String.valueOf(info.tgradelist.get(i).tgid);
                            break;
                        }
                    }
                    pageIndex = 1;
                    getData();
                }
                changeUnTab(tv_tab3);
            }
        });

    }
    /**
     * Selected look: primary text colour and the selected triangle on the right; changeUnTab is
     * its inverse.
     */
    public void changeTab(TextView tab){
        tab.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_triangle_selected);
        tab.setCompoundDrawablesWithIntrinsicBounds(null , null , drawable , null);
    }
    public void changeUnTab(TextView tab){
        tab.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGary));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_triangle_normal);
        tab.setCompoundDrawablesWithIntrinsicBounds(null , null , drawable , null);
    }
}
