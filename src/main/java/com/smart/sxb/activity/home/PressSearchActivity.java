/*
 * Lists textbook versions for one subject, optionally filtered by typed text, and returns the
 * tapped one to the caller. The subject id comes from the "subjectId" extra; getData posts it with
 * the current search text, and handlerRespSuccess replaces the list with the reply. Tapping a row
 * puts its PressListData under "data" with RESULT_OK and closes the screen, which is what
 * KnowledgeActivity reads in onActivityResult. Emptying the search box reloads the unfiltered
 * list.
 */
package com.smart.sxb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.PressSearchAdapter;
import com.smart.sxb.bean.PressListData;
import com.smart.sxb.util.UIUtils;

import java.util.HashMap;
import java.util.List;

/**
 * @Description:出版社搜索
 */
public class PressSearchActivity extends BaseListActivity implements Toolbar.OnMenuItemClickListener, TextView.OnEditorActionListener, TextWatcher {

    PressSearchAdapter mAdapter;
    private EditText edSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_press_search);
        initView();
        initData();
        getData();
    }

    public void initView(){
        edSearch = (EditText) findViewById(R.id.edSearch);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefreshlayout);
        mToolbar.setOnMenuItemClickListener(this);
        edSearch.setOnEditorActionListener(this);
        edSearch.addTextChangedListener(this);
    }

    public void initData(){
        edSearch.setVisibility(View.VISIBLE);
        edSearch.setHint("请输入出版社名称");

        mAdapter = new PressSearchAdapter(null);
        setListAdapter(mAdapter);
    }

    public void getData(){
        // Trimmed text, so blank or whitespace-only input sends no search key and the reply is the
        // unfiltered list.
        String search = edSearch.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("subjectId"));
        if(!TextUtils.isEmpty(search)){
            params.put("search", search);
        }
        // The request code is 200 on page 1 and 300 otherwise; handlerRespSuccess treats both the
        // same way.
        post("Examination/BookVerList",params, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String result, String resultDesc) {
        super.handlerRespSuccess(requestCode, result, resultDesc);
        if(requestCode == reqcode_refresh || requestCode == reqcode_load){
            JSONObject jsonObject = JSON.parseObject(result);
            List<PressListData> mList = JSON.parseArray(jsonObject.getString("bookverlist"), PressListData.class);
            // Each reply replaces the whole list, which is shown as one unpaged list.
            mAdapter.clear();
            mAdapter.addAll(mList);
            fillData(requestCode, mList.size());
            if(refreshLayout!=null){
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        Intent intent = new Intent();
        // The row item is returned under the "data" key, which KnowledgeActivity casts back to
        // PressListData.
        intent.putExtra("data",mAdapter.getItem(position));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh drops the filter and restarts at page 1.
        edSearch.setText("");
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cancel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_cancel:
                finish();
                break;
        }
        // Returning false after handling cancel leaves the event unconsumed.
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            UIUtils.hideKeyboard(edSearch);
            // This check is untrimmed, so spaces-only input still sends a request, and getData
            // then omits the filter.
            if(!edSearch.getText().toString().isEmpty()){
                getData();
            }else{
                showMessage("请输入学校信息");
            }
            return true;
        }
        return false;
    }

    /**
     * 启动Activity
     */
    public static void laucherActivity(Context context){
        // Starts the screen with no extras and expects no result; KnowledgeActivity uses
        // startActivityForResult with subjectId instead.
        Intent intent = new Intent(context,PressSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on every edit, but only a cleared box reloads; typed text searches only when the
        // search key is pressed.
        if(TextUtils.isEmpty(s.toString())){
            getData();
        }
    }
}
