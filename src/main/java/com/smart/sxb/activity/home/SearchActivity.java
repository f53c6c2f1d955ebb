/*
 * Home search screen that shows saved search history as tappable labels and, after a search,
 * matching teachers and courses in two lists. History comes from SearchSqliteUtils and is read
 * again whenever the results are dismissed, and a term is saved only when a search reply succeeds.
 * getData is reached from the keyboard search key or a history label, and handlerRespSuccess swaps
 * the history panel for the results panel. Back, the cancel menu item or clearing the text returns
 * to history. Tapping a result needs a login; otherwise the login screen opens.
 */
package com.smart.sxb.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.HomeType4Activity;
import com.smart.sxb.activity.home.teacher.TeacherDetailsActivity;
import com.smart.sxb.adapter.SearchCourseAdapter;
import com.smart.sxb.adapter.SearchTeacherAdapter;
import com.smart.sxb.bean.SearchHistoryData;
import com.smart.sxb.bean.SearchListData;
import com.smart.sxb.gen.SearchSqliteUtils;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 搜索
 */
public class SearchActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, LabelsView.LabelTextProvider<SearchHistoryData>, LabelsView.OnLabelClickListener, LabelsView.OnLabelSelectChangeListener, TextView.OnEditorActionListener, TextWatcher, View.OnClickListener {

    /**
     * Single request code, checked in handlerRespSuccess.
     */
    private static final int reqcode_get_data = 200;
    private EditText etSearch;
    private LabelsView mLabelsView;
    private RecyclerView recyclerview;
    /**
     * Holds both result lists; it and ll_history are shown alternately.
     */
    private NestedScrollView scrollView;
    private RecyclerView recyclerview_course;
    private TextView tv_search_content;
    private LinearLayout ll_history;
    private TextView tv_clear;

    SearchTeacherAdapter mAdapter;
    SearchCourseAdapter cAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        initData();
    }

    public void initView(){
        etSearch = (EditText) findViewById(R.id.edSearch);
        mLabelsView = (LabelsView) findViewById(R.id.labels);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        tv_search_content = (TextView) findViewById(R.id.tv_search_content);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview_course = (RecyclerView) findViewById(R.id.recyclerview_course);
        ll_history = (LinearLayout) findViewById(R.id.ll_history);
        tv_clear = (TextView) findViewById(R.id.tv_clear);

        // Results stay hidden until the first successful search.
        scrollView.setVisibility(View.GONE);
        etSearch.setVisibility(View.VISIBLE);
        tv_clear.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        mToolbar.setOnMenuItemClickListener(this);

        mLabelsView.setOnLabelClickListener(this);
        mLabelsView.setOnLabelSelectChangeListener(this);
    }

    public void initData(){
        //查询搜索数据
        List<SearchHistoryData> list = SearchSqliteUtils.getInstance().query();
        mLabelsView.setLabels(list, this);

        //老师
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.dirver)));
        mAdapter = new SearchTeacherAdapter(null);
        recyclerview.setAdapter(mAdapter);
        // A teacher tap passes the row's tid as a string with an empty second argument, or goes to
        // login when signed out.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(AppUtil.isLogin()){
                TeacherDetailsActivity.laucherActivity(mContext,
                        String.valueOf(mAdapter.getItem(position).tid),"");
            }else{
                LoginActivity.launchActivity(mContext);
            }
        });
        //课程
        LinearLayoutManager mManager2 = new LinearLayoutManager(mContext);
        mManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_course.setLayoutManager(mManager2);
        recyclerview_course.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.dirver)));
        cAdapter = new SearchCourseAdapter(null);
        recyclerview_course.setAdapter(cAdapter);
        // A course tap wraps the row's oid as {"oid": ...} JSON and opens HomeType4Activity with
        // TYPE4_URL, or goes to login when signed out.
        cAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(AppUtil.isLogin()){
                JSONObject mJsonObject = new JSONObject();
                mJsonObject.put("oid",cAdapter.getItem(position).oid);
                HomeType4Activity.laucherActivity(mContext, mJsonObject.toJSONString (), HttpUrl.TYPE4_URL, "");
            }else{
                LoginActivity.launchActivity(mContext);
            }
        });
    }

    public void getData(String search){
        HashMap<String, String> params = new HashMap<>();
        // The search text is sent as given; both callers pass text already in the box.
        params.put("search", search);
        get("Home/HomeSearch", params, "正在搜索", reqcode_get_data);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String result, String resultDesc) {
        super.handlerRespSuccess(requestCode, result, resultDesc);
        if(requestCode == reqcode_get_data){
            //保存搜索记录
            SearchSqliteUtils.getInstance().insert(etSearch.getText().toString().trim());
            tv_search_content.setText(String.format("搜索“%s”结果：", etSearch.getText().toString()));
            // The result lists sit inside the "searchview" object of the reply.
            SearchListData mData = JSON.parseObject(JSON.parseObject(result).getString("searchview"), SearchListData.class);

            scrollView.setVisibility(View.VISIBLE);
            ll_history.setVisibility(View.GONE);

            mAdapter.clear();
            cAdapter.clear();
            // Each list is hidden when empty, so a search that finds no teachers shows only
            // courses, and the reverse.
            if(mData.employeelist.size() == 0){
                recyclerview.setVisibility(View.GONE);
            }else{
                recyclerview.setVisibility(View.VISIBLE);
            }
            if(mData.openingclasslist.size() == 0){
                recyclerview_course.setVisibility(View.GONE);
            }else{
                recyclerview_course.setVisibility(View.VISIBLE);
            }
            cAdapter.setNewData(mData.openingclasslist);
            mAdapter.setNewData(mData.employeelist);
        }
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
                // Cancel hides the results panel and reads history again; unlike back it keeps
                // the text and the list contents.
                scrollView.setVisibility(View.GONE);
                ll_history.setVisibility(View.VISIBLE);
                getHistory();
                break;
        }
        return false;
    }

    /**
     * 启动Activity
     */
    public static void laucherActivity(Context context){
        Intent intent = new Intent(context,SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(etSearch);
            // The empty check is trimmed, so spaces-only input sends no search.
            if(!etSearch.getText().toString().trim().isEmpty()){
                getData(etSearch.getText().toString().trim());
            }else{
                showMessage("请输入搜索内容");
            }
            return true;
        }
        return false;
    }

    public void hideKeyboard(View view) {
        // Hides the keyboard attached to the given view's window.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box resets to the history view and reads history again, so terms saved by
        // earlier searches appear.
        if(s.toString().isEmpty()){
            mAdapter.clear();
            cAdapter.clear();
            scrollView.setVisibility(View.GONE);
            ll_history.setVisibility(View.VISIBLE);
            getHistory();
        }
    }

    @Override
    public void onBackPressed() {
        // With results visible, back returns to history and empties the box; only from the history
        // view does it close the screen.
        if(scrollView.getVisibility() == View.VISIBLE){
            scrollView.setVisibility(View.GONE);
            ll_history.setVisibility(View.VISIBLE);
            mAdapter.clear();
            cAdapter.clear();
            etSearch.setText("");
            getHistory();
        }else{
            finish();
        }
    }

    @Override
    public CharSequence getLabelText(TextView label, int position, SearchHistoryData data) {
        // Each label shows the stored search content of its history entry.
        return data.getSearchContent();
    }

    @Override
    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        // Fills the box with the label and moves the cursor to the end before searching;
        // afterTextChanged sees non-empty text and does not reset.
        etSearch.setText(label.getText().toString());
        etSearch.setSelection(label.getText().toString().length());
        hideKeyboard(etSearch);
        getData(label.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_clear:
                clear();
                break;
        }
    }

    public void getHistory(){
        List<SearchHistoryData> list = SearchSqliteUtils.getInstance().query();
        mLabelsView.setLabels(list, this);
    }

    public void clear(){
        // Asks for confirmation; only the positive button wipes the history.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("是否清空记录？");
        builder.setTitle("提示");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletes every stored term, then reads history again so the labels empty at once.
                SearchSqliteUtils.getInstance().deleteAll();
                getHistory();
            }
        });
        builder.create().show();
    }
}
