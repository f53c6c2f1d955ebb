/*
 * Shows a paged list of papers for one subject, filterable by type and grade. Startup first
 * fetches the filter metadata under request 400, and only when that reply succeeds does
 * handlerRespSuccess start the first page through getData, so the list always waits for the
 * filters. Both filter popups write the chosen id into typeid or gradeid and reload from page 1.
 * The shared info object they read is set only by the metadata reply. Request codes 200 and 300
 * mark first and later pages, and both feed the same adapter.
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
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.PaperListAdapter;
import com.smart.sxb.bean.SpecialListData;
import com.smart.sxb.bean.SubjectData;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ScreenPopupUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 试卷列表
 */
public class PaperListActivity extends BaseListActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    /**
     * Request code for the filter-metadata call, kept apart from 200 and 300, which
     * handlerRespSuccess reads as first page and later page.
     */
    private static final int reqcode_get_data = 400;

    String typeid = "";//分类id
    String gradeid = "";//年级id
    TextView tv_tab2;
    TextView tv_tab3;

    SubjectData data;
    /**
     * Stays null until the request 400 reply arrives; changeTab2 and changeTab3 rely on the
     * placeholder label check so they do not touch it before then.
     */
    SpecialListData info;
    PaperListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_list);
        // initView must run before initData, because initData writes to tv_tab2 and tv_tab3, which
        // initView looks up; getType comes last since it reads data.
        initView();
        initData();
        getType();
    }

    public void initView() {
        // The launching intent must carry a SubjectData under "data", as laucherActivity puts it;
        // without it, data.getName() below throws on null.
        data = (SubjectData) getIntent().getSerializableExtra("data");
        // The grade filter starts from the logged-in user's grades value, so the metadata and
        // first page requests are already scoped to it.
        gradeid = AppUtil.getUserModel().grades;
        setTitle(data.getName());
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefreshlayout);
        tv_tab2 = (TextView) findViewById(R.id.tv_tab2);
        tv_tab3 = (TextView) findViewById(R.id.tv_tab3);
        tv_tab2.setOnClickListener(this);
        tv_tab3.setOnClickListener(this);
        mToolbar.setOnMenuItemClickListener(this);
        // The first filter tab and its separator are hidden, so this screen offers only the type
        // and grade tabs.
        findViewById(R.id.ll_tab1).setVisibility(View.GONE);
        findViewById(R.id.view_line).setVisibility(View.GONE);
    }

    public void initData() {
        dividerColor = ContextCompat.getColor(mContext, R.color.background);
        dividerHeight = 1;
        // The "...." placeholder doubles as a not-loaded flag: changeTab2 and changeTab3 return
        // early while a tab still shows it.
        tv_tab2.setText("....");
        tv_tab3.setText("....");
        // Starts empty; rows arrive only through addAll in handlerRespSuccess.
        mAdapter = new PaperListAdapter(null);
        setListAdapter(mAdapter);
    }


    /**
     * Asks for the filter lists with the current subject, type and grade; the reply is handled
     * under reqcode_get_data.
     */
    public void getType() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("id", String.valueOf(data.getCid()));
        parmas.put("vip", String.valueOf(0));
        parmas.put("typeid", typeid);
        parmas.put("gradeid", gradeid);
        post("Examination/CrusePaperView", parmas, reqcode_get_data);
    }

    /**
     * Fetches one page using the current pageIndex and filters. For example, after onRefresh sets
     * pageIndex to 1 the code is 200; after one onLoadMore it is 2 and the code is 300.
     */
    public void getData() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("id", String.valueOf(data.getCid()));
        parmas.put("vip", String.valueOf(0));
        parmas.put("typeid", typeid);
        parmas.put("gradeid", gradeid);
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
                // Both page codes parse the papergrouplist array and append it; fillData receives
                // the request code and row count, so it can tell a first page from a later one.
                String papergrouplist = JSON.parseObject(retString).getString("papergrouplist");
                List<SpecialListData.PapergrouplistData> papergrouplists = JSON.parseArray(papergrouplist, SpecialListData.PapergrouplistData.class);
                mAdapter.addAll(papergrouplists);
                fillData(reqCode, papergrouplists.size());
                break;
            case reqcode_get_data:

                // The first page is requested before the metadata is parsed, so it always uses the
                // initial empty typeid and the user's gradeid.
                getData();
                JSONObject jsonObject = JSON.parseObject(retString);
                info = JSON.parseObject(jsonObject.getString("paperview"), SpecialListData.class);
                // When types exist, a new entry with only typename set is put at index 0 and shown
                // as the tab label. If the list is empty, the tab keeps "...." and stays inert.
                if (info.testtypelist != null && info.testtypelist.size() != 0) {
                    SpecialListData.TesttypelistData testtypelistData = new SpecialListData.TesttypelistData();
                    testtypelistData.typename = "全部";
                    info.testtypelist.add(0, testtypelistData);
                    tv_tab2.setText(info.testtypelist.get(0).typename);
                }
                // Grades get no extra entry; the tab shows the first grade's name, and an empty
                // list leaves it inert.
                if (info.tgradelist.size() != 0) {
                    tv_tab3.setText(info.tgradelist.get(0).gardename);
                }
                break;
        }
    }

    /**
     * Callers must pass the SubjectData that initView reads back under the same "data" key.
     */
    public static void laucherActivity(Context mContext, SubjectData data) {
        Intent intent = new Intent(mContext, PaperListActivity.class);
        intent.putExtra("data", data);
        mContext.startActivity(intent);
    }


    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // Opens the details screen with the tapped row's tid.
        PaperDetailsActivity.laucherActivity(mContext, mAdapter.getItem(position).tid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            PaperSearchActivity.laucherActivity(mContext, String.valueOf(data.getCid()));
        }
        // Returning false leaves the event unconsumed after the search screen is launched.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab2:

                changeTab2();
                break;
            case R.id.tv_tab3:

                changeTab3();
                break;
        }
    }

    public void changeTab2() {
        List<String> list = new ArrayList<>();
        // The popup is offset to sit below the status bar, toolbar and tab row.
        int top = status_bar.getHeight() + mToolbar.getHeight() + tv_tab2.getHeight();
        String text = tv_tab2.getText().toString();
        // Metadata not loaded yet, so info may still be null here.
        if ("....".equals(text)) {
            return;
        }
        if (info.testtypelist == null) {
            showMessage("未找到该分类");
            return;
        }
        changeTab(tv_tab2);


        // Popup options are the type names in list order, including the entry prepended at index
        // 0.
        for (int i = 0; i < info.testtypelist.size(); i++) {
            list.add(info.testtypelist.get(i).typename);
        }
        ScreenPopupUtils screenPopupUtils = new ScreenPopupUtils(mContext);
        screenPopupUtils.showPop(tv_tab2, list, top, s -> {
            // An empty result means no choice was made; the tab style is restored either way.
            if (!TextUtils.isEmpty(s)) {
                tv_tab2.setText(s);
                // Maps the chosen name back to an id by the first exact name match. With duplicate
                // names the earlier entry wins, and with no match typeid keeps its old value.
                for (int i = 0; i < info.testtypelist.size(); i++) {
                    if (info.testtypelist.get(i).typename.equals(s)) {
                        typeid = String.valueOf(info.testtypelist.get(i).tid);
                        break;
                    }
                }
                // A filter change restarts paging at 1, so the reply comes back as first-page code
                // 200.
                pageIndex = 1;
                getData();
            }
            changeUnTab(tv_tab2);
        });
    }

    public void changeTab3() {
        List<String> list = new ArrayList<>();
        int top = status_bar.getHeight() + mToolbar.getHeight() + tv_tab2.getHeight();
        String text = tv_tab3.getText().toString();
        if ("....".equals(text)) {
            return;
        }
        if (info.tgradelist == null) {
            showMessage("未找到该分类");
            return;
        }
        changeTab(tv_tab3);
        // Grade options are listed by gardename and mapped back to tgid on selection, the same way
        // as the type tab.
        for (int i = 0; i < info.tgradelist.size(); i++) {
            list.add(info.tgradelist.get(i).gardename);
        }
        ScreenPopupUtils screenPopupUtils = new ScreenPopupUtils(mContext);
        screenPopupUtils.showPop(tv_tab3, list, top, s -> {
            if (!TextUtils.isEmpty(s)) {
                tv_tab3.setText(s);
                for (int i = 0; i < info.tgradelist.size(); i++) {
                    if (info.tgradelist.get(i).gardename.equals(s)) {
                        gradeid = String.valueOf(info.tgradelist.get(i).tgid);
                        break;
                    }
                }
                pageIndex = 1;
                getData();
            }
            changeUnTab(tv_tab3);
        });
    }

    /**
     * Highlights a tab while its popup is open; changeUnTab reverses both the text color and the
     * arrow icon.
     */
    public void changeTab(TextView tv_tab) {
        tv_tab.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_triangle_selected);
        tv_tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void changeUnTab(TextView tv_tab) {
        tv_tab.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGary));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_triangle_normal);
        tv_tab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Advances the page before fetching, so getData sends code 300.
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets to the first page, so the reply arrives as code 200.
        pageIndex = 1;
        getData();
    }

}
