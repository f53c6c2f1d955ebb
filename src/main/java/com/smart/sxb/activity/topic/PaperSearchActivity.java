/*
 * Searches papers by name within one subject and keeps a search history. The screen toggles
 * between two states: the history labels in ll_history and the result list in ll_search. A search
 * from the keyboard stores the trimmed text in PaperSearchSqliteUtils, while tapping a history
 * label reuses its text without storing it again. Clearing the input, back navigation and the
 * clear dialog all return to the history state and reload the labels from the same store. Paging
 * goes through search with pageIndex.
 */
package com.smart.sxb.activity.topic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.PaperListAdapter;
import com.smart.sxb.bean.PaperSearchData;
import com.smart.sxb.bean.SpecialListData;
import com.smart.sxb.gen.PaperSearchSqliteUtils;

import java.util.HashMap;
import java.util.List;

public class PaperSearchActivity extends BaseListActivity implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, Toolbar.OnMenuItemClickListener, LabelsView.OnLabelClickListener, LabelsView.OnLabelSelectChangeListener, LabelsView.LabelTextProvider<PaperSearchData> {


    /**
     * Shares PaperListAdapter with the list screen, so rows and item clicks behave the same.
     */
    PaperListAdapter mAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_search);
        // initView must run first, because initData and getHistory use the views it looks up.
        initView();
        initData();
        getHistory();
    }

    private EditText etSearch;
    private LabelsView mLabelsView;
    private LinearLayout ll_history;
    private LinearLayout ll_search;
    private TextView tv_search_content;
    private TextView tv_clear;
    String subjectId;

    public void initView() {
        // The subject id arrives as a string from laucherActivity and is sent unchanged as the
        // request id.
        subjectId = getIntent().getStringExtra("subjectId");
        etSearch = (EditText) findViewById(R.id.edSearch);

        mLabelsView = (LabelsView) findViewById(R.id.labels);

        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        tv_search_content = (TextView) findViewById(R.id.tv_search_content);
        ll_history = (LinearLayout) findViewById(R.id.ll_history);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefreshlayout);
        // Starts in the history state: results hidden, input visible.
        ll_search.setVisibility(View.GONE);
        etSearch.setVisibility(View.VISIBLE);
        tv_clear.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        // Registered as a text watcher, so emptying the box resets to history in afterTextChanged.
        etSearch.addTextChangedListener(this);
        mToolbar.setOnMenuItemClickListener(this);
        mLabelsView.setOnLabelClickListener(this);
        mLabelsView.setOnLabelSelectChangeListener(this);

    }

    public void initData() {
        etSearch.setHint("请输入试卷名称");
        dividerColor = ContextCompat.getColor(mContext, R.color.background);
        dividerHeight = 1;
        mAdapter = new PaperListAdapter(null);
        setListAdapter(mAdapter);
    }


    /**
     * The query sends the trimmed input as search, with empty typeid and gradeid, so no type or
     * grade filter from the list screen is carried over. Page 1 maps to code 200 and later pages
     * to 300.
     */
    public void search() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("id", subjectId);
        parmas.put("vip", String.valueOf(0));
        parmas.put("typeid", "");
        parmas.put("gradeid", "");
        parmas.put("search", etSearch.getText().toString().trim());
        parmas.put("page", String.valueOf(pageIndex));
        parmas.put("pageSize", String.valueOf(pageSize));
        post("Examination/CrusePaperPage", parmas, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    @Override
    protected void handlerRespSuccess(int reqCode, String retString, String msg) {
        super.handlerRespSuccess(reqCode, retString, msg);
        switch (reqCode) {
            case reqcode_refresh:
            case reqcode_load:
                // Appends the page's papergrouplist rows; fillData gets the code and count to tell
                // first pages from later ones.
                String papergrouplist = JSON.parseObject(retString).getString("papergrouplist");
                List<SpecialListData.PapergrouplistData> papergrouplists = JSON.parseArray(papergrouplist, SpecialListData.PapergrouplistData.class);
                mAdapter.addAll(papergrouplists);
                fillData(reqCode, papergrouplists.size());
                break;
        }
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        PaperDetailsActivity.laucherActivity(mContext, mAdapter.getItem(position).tid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_clear:
                clear();
                break;

        }
    }


    public void getHistory() {
        // Reloads labels from the history store; this activity supplies each label's text through
        // getLabelText.
        mLabelsView.setLabels(PaperSearchSqliteUtils.getInstance().query(), this);

    }

    /**
     * Asks for confirmation first; only the positive button deletes all history and then reloads
     * the now empty labels.
     */
    public void clear() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setMessage("是否清空记录？");
        dialog.setTitle("提示");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PaperSearchSqliteUtils.getInstance().deleteAll();
                getHistory();
            }
        });
        dialog.create().show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cancel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_cancel) {
            finish();
        }
        // Returns false after finishing, leaving the event unconsumed.
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled; other actions return false so they get
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(etSearch);
            // The check and history use the trimmed text; the heading shows the raw text.
            if (!etSearch.getText().toString().trim().isEmpty()) {
                PaperSearchSqliteUtils.getInstance().insert(etSearch.getText().toString().trim());
                tv_search_content.setText(String.format("搜索“%s”结果：", etSearch.getText().toString()));
                tv_search_content.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.VISIBLE);
                ll_history.setVisibility(View.GONE);
                // Switches to the result state before loading, so the list is visible when rows
                // arrive.
                loadData();
            } else {
                showMessage("请输入搜索内容");
            }
            return true;
        }
        return false;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an empty box triggers the reset: paging goes back to 1, results are cleared, and
        // history is shown and reloaded. Typing other text changes nothing until a search is
        // issued.
        if (s.toString().isEmpty()) {
            ll_search.setVisibility(View.GONE);
            tv_search_content.setVisibility(View.GONE);
            pageIndex = 1;
            mAdapter.clear();
            ll_history.setVisibility(View.VISIBLE);
            getHistory();
        }
    }

    public void hideKeyboard(View v) {
        // Hides the soft keyboard using the view's window token.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        // Setting the text fires afterTextChanged, which does nothing here because the text is
        // non-empty; the cursor then moves to the end.
        etSearch.setText(label.getText().toString());
        etSearch.setSelection(label.getText().toString().length());
        hideKeyboard(etSearch);
        // Unlike the keyboard path, a label tap does not insert into history, since the label
        // already came from it.
        tv_search_content.setText(String.format("搜索“%s”结果：", etSearch.getText().toString()));
        ll_search.setVisibility(View.VISIBLE);
        tv_search_content.setVisibility(View.VISIBLE);
        ll_history.setVisibility(View.GONE);
        loadData();
    }

    @Override
    public CharSequence getLabelText(TextView label, int position, PaperSearchData data) {
        // Each history label shows the stored paper content string.
        return data.getPaperContent();
    }

    @Override
    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

    }


    @Override
    public boolean onSupportNavigateUp() {

        // The toolbar up arrow and the system back key share back(), so both leave the results
        // before leaving the screen.
        back();
        return true;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public void back() {
        // In the result state, back returns to history instead of closing; a second back finishes
        // the activity.
        if (ll_search.getVisibility() == View.VISIBLE) {
            ll_search.setVisibility(View.GONE);
            tv_search_content.setVisibility(View.GONE);
            pageIndex = 1;
            mAdapter.clear();
            ll_history.setVisibility(View.VISIBLE);
            // Clearing the text also fires afterTextChanged, which repeats the same reset, so
            // getHistory runs twice here.
            etSearch.setText("");
            getHistory();
        } else {
            finish();
        }
    }


    /**
     * The subject id must be passed as a string; initView reads it back under "subjectId".
     */
    public static void laucherActivity(Context mContext, String subjectId) {
        Intent intent = new Intent(mContext, PaperSearchActivity.class);
        intent.putExtra("subjectId", subjectId);
        mContext.startActivity(intent);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Load-more and refresh call search directly, using the updated pageIndex and the current
        // box text.
        pageIndex++;
        search();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageIndex = 1;
        search();
    }
}
