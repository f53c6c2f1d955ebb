/*
 * Shows a paged list of teachers available for booking, filtered through three tab popups for
 * date, time and subject. Refresh resets pageIndex to 1 and load-more increments it. getData posts
 * with request code 200 for the first page and 300 for later pages, and the reply passes that code
 * and the page's item count to fillData. Picking a popup entry stores its type and id as the only
 * active filter, resets the other tabs' labels, and calls loadData. Subject options come from a
 * course request made the first time that tab is opened, and the result is cached in
 * selectSubject.
 */
package com.smart.sxb.activity.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.QuestionListAdapter;
import com.smart.sxb.bean.BuyPackageListData;
import com.smart.sxb.bean.TeacherSelectData;
import com.smart.sxb.module_home.bean.HomeData;
import com.smart.sxb.util.QuestionListSelectCallBack;
import com.smart.sxb.util.QuestionListSelectPopupUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionListActivity extends BaseListActivity implements View.OnClickListener {

    private static final int reqcode_get_subject=400;
    private TextView tv_tab1,tv_tab2,tv_tab3;
    QuestionListAdapter mAdapter;
    /**
     * One-based page number. pageSize stays fixed at 20 and is sent with every request.
     */
    int pageIndex=1;
    int pageSize=20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);
        initView();
        initData();
        // The first page is loaded by calling onRefresh directly, which sets pageIndex to 1 before
        // requesting.
        onRefresh(refreshLayout);
    }

    public void initView() {
        setTitle("预约问答");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefreshlayout);
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
        tv_tab2=(TextView) findViewById(R.id.tv_tab2);
        tv_tab3=(TextView) findViewById(R.id.tv_tab3);
        tv_tab1.setOnClickListener(this);
        tv_tab2.setOnClickListener(this);
        tv_tab3.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        tv_tab1.setText("不限日期");
        tv_tab2.setText("不限时间");
        tv_tab3.setText("不限科目");
    }

    public void initData() {
        // Divider settings are assigned to inherited fields before the adapter is attached.
        dividerHeight= 0;
        dividerColor= ContextCompat.getColor(mContext,R.color.white);
        List<BuyPackageListData> list=new ArrayList<>();
        mAdapter=new QuestionListAdapter(list);
        setListAdapter(mAdapter);
        setEmptyMark("稍安勿躁哦", "内容马上就出来了~", R.mipmap.ic_no_content);
    }

    public void getData(){
        HashMap<String, String> params=new HashMap<>();
        params.put("page",String.valueOf(pageIndex));
        params.put("pageSize",String.valueOf(pageSize));
        params.put("type",String.valueOf(selectType));
        // Type 0 means no filter and sends an empty objects value. selectType starts at 0, so the
        // first load is unfiltered.
        if (selectType==0){
            params.put("objects","");
        }else {
            params.put("objects",objects);
        }
        post("Question/TeacherList",params,"",pageIndex==1?reqcode_refresh:reqcode_load);
    }

    public void subject(){
        HashMap<String, String> params=new HashMap<>();
        get("Users/MyCourse",params,"加载中...",reqcode_get_subject);
    }
 /**
  * Filter state shared between the popup callback and getData. Each pick overwrites both fields,
  * so only one tab's filter applies at a time.
  */
 int selectType;
 String objects;
 List<HomeData.CourselistData> selectSubject;
    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode==reqcode_refresh||reqcode==reqcode_load){
            // Rows arrive under the "buypackagelist" key. Both request codes add the parsed rows
            // to the adapter the same way and leave the rest to fillData.
            String buypackagelist = JSON.parseObject(data).getString("buypackagelist");
            List<BuyPackageListData> list=JSON.parseArray(buypackagelist,BuyPackageListData.class);
            mAdapter.addAll(list);
            fillData(reqcode,list.size());
        }else if (reqcode==reqcode_get_subject){
            String subject=JSON.parseObject(data).getString("courselist");
            selectSubject= JSON.parseArray(subject, HomeData.CourselistData.class);
            // Once the subjects arrive, the subject popup opens right away, so the tap that
            // triggered the fetch still shows its options.
            onChangedTab(tv_tab3,3);
        }
    }


    public static void laucherActivity(Context mContext){
        Intent intent=new Intent(mContext,QuestionListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        getData();
    }
    int height;
    @Override
    public void onClick(View v) {
        // Recomputed on every click from the status bar, toolbar and tab heights, then passed to
        // showPop as the popup's vertical offset.
        height=status_bar.getHeight()+mToolbar.getHeight()+tv_tab1.getHeight();
        switch (v.getId()) {
            case R.id.tv_tab1:
                onChangedTab(tv_tab1,1);
                break;
            case R.id.tv_tab2:
                onChangedTab(tv_tab2,2);
                break;
            case R.id.tv_tab3:
                 // The course request is made only while selectSubject is null. After that the
                 // cached list is reused.
                 if (selectSubject != null) {
                     onChangedTab(tv_tab3,3);
                 } else {
                     subject();
                 }
                break;
        }
    }

    public void onChangedTab(final TextView tab, final int tag) {
        // The tab is highlighted before the popup opens, and changeUnTab restores it once the
        // callback runs.
        changeTab(tab);
        List<TeacherSelectData> list = null;
        if (tag == 1) {
            list = QuestionListSelectPopupUtils.addTab1();
        } else if (tag == 2) {
            list = QuestionListSelectPopupUtils.addTab2();
        } else {
            // Any tag other than 1 or 2 builds its options from selectSubject.
            list = QuestionListSelectPopupUtils.addTab3(selectSubject);
        }
        QuestionListSelectPopupUtils mQuestionListSelectPopupUtils = new QuestionListSelectPopupUtils(mContext);
        mQuestionListSelectPopupUtils.showPop(tab, list, height, new QuestionListSelectCallBack() {
            @Override
            public void onScreen(TeacherSelectData result) {
                // A null result leaves the filter and labels unchanged and does not reload, but
                // the tab is still restored below.
                if (result != null) {
                    selectType=result.type;
                    objects=result.id;
                    // The chosen tab shows the picked name, while the other two go back to their
                    // "不限" labels to match the single active filter.
                    if (tag==1) {
                        tab.setText(result.name);
                        tv_tab2.setText("不限时间");
                        tv_tab3.setText("不限科目");
                    }else if (tag==2){
                        tv_tab1.setText("不限日期");
                        tab.setText(result.name);
                        tv_tab3.setText("不限科目");
                    }else{
                        tv_tab1.setText("不限日期");
                        tv_tab2.setText("不限时间");
                        tab.setText(result.name);
                    }
                    // loadData is inherited and runs after the new filter fields are stored.
                    loadData();
                }
                changeUnTab(tab);
            }
        });
    }

    public void changeTab(TextView textView){
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_triangle_selected);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void changeUnTab(TextView textView){
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGary));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_triangle_normal);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The clicked row's eid, turned into a string, is the teacher id that
        // QuestionHomePageActivity sends to the server.
        String eid=String.valueOf(mAdapter.getItem(position).eid);
        QuestionHomePageActivity.laucherActivity(mContext,eid);
    }
}
