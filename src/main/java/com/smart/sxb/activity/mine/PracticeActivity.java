/*
 * Shows the user's exercise records as a paged, pull-to-refresh list with summary counts on top,
 * filtered by a subject picked from a dialog opened by tapping the toolbar title. Requests go
 * through the base class's post and get with a request code, and handlerRespSuccess dispatches on
 * that code: 200 and 300 carry list pages, and 500 carries the subject list. The subject list is
 * fetched on the first title tap and kept in list for later taps. Picking a subject resets to page
 * 1 and reloads.
 */
package com.smart.sxb.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.PraciticeAdapter;
import com.smart.sxb.bean.PracticeListData;
import com.smart.sxb.data.CourseList;
import com.smart.sxb.dialog.SubjectDialog;
import com.smart.sxb.module_answer.activity.AchievementActivity;
import com.smart.sxb.module_answer.activity.AnswerNewActivity;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *    做题情况
 */
public class PracticeActivity extends BaseListActivity implements View.OnClickListener {
    /**
     * Only 500 is used in dispatch; list pages use codes 200 and 300 instead.
     */
    private static final int reqcode_topic_data = 400;
    private static final int reqcode_get_subject = 500;

    TextView tv_papercount;
    TextView tv_pointcount;
    TextView tv_totlecount;
    TextView tv_correctcount;
    TextView tv_correctrate;

    PraciticeAdapter mAdapter;
    /**
     * -1 is sent while no subject has been picked, matching the all-subjects title set in
     * initView.
     */
    int subjectId = -1;
    List<CourseList> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        initView();
        initData();
        getData();
    }

    public void initView(){
        //点题
        setTitle("全部科目");
        mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_home_triangle);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        status_bar.setBackgroundColor(Color.TRANSPARENT);
        StatusbarUtils.setStuBar(PracticeActivity.this,false);
        mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
        //列表
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        tv_papercount =  findViewById(R.id.tv_papercount);
        tv_pointcount =  findViewById(R.id.tv_pointcount);
        tv_totlecount =  findViewById(R.id.tv_totlecount);
        tv_correctcount =  findViewById(R.id.tv_correctcount);
        tv_correctrate =  findViewById(R.id.tv_correctrate);
        mToolbarTitle.setOnClickListener(this);
    }

    /**
     * These placeholders stay until the first page arrives, since the summary counts are only
     * filled when pageIndex is 1.
     */
    public void initData(){
        tv_papercount.setText("...");
        tv_pointcount.setText("...");
        tv_totlecount.setText("...");
        tv_correctcount.setText("...");
        tv_correctrate.setText("...");
        dividerHeight=1;
        dividerColor = ContextCompat.getColor(mContext,R.color.dirver);
        mAdapter = new PraciticeAdapter(null);
        setListAdapter(mAdapter);
    }

    public void getData(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(subjectId));
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // The request code tells the response handler which page this was: 200 for the first page
        // and 300 for any later one. For example, after one load-more pageIndex is 2 and code 300
        // is used.
        post("Examination/ExerciseBook", params, pageIndex == 1 ? reqcode_refresh : reqcode_load);
    }

    public void getSubject(){
        get("Users/MyCourse", new HashMap<>(), reqcode_get_subject);
    }

    @Override
    protected void handlerRespSuccess(int respCode, String respBody, String respMsg) {
        super.handlerRespSuccess(respCode, respBody, respMsg);
        if (respCode == reqcode_refresh || respCode == reqcode_load) {
            // The records sit under the "exercisebook" key of the body, and the parsed object
            // holds both the page of records and the summary totals.
            PracticeListData responseInfo = JSON.parseObject(JSON.parseObject(respBody).getString("exercisebook"), PracticeListData.class);
            mAdapter.addAll(responseInfo.answerrecordlist);
            // The base list gets the request code and this page's row count; the rows were already
            // appended to the adapter on the line above.
            fillData(respCode, responseInfo.answerrecordlist.size());
            if (pageIndex == 1){
                UIUtils.setTextMoney(mContext,tv_papercount,String.valueOf(responseInfo.papercount));
                UIUtils.setTextMoney(mContext,tv_pointcount,String.valueOf(responseInfo.pointcount));
                UIUtils.setTextMoney(mContext,tv_totlecount,String.valueOf(responseInfo.totlecount));
                UIUtils.setTextMoney(mContext,tv_correctcount,String.valueOf(responseInfo.correctcount));
                UIUtils.setTextMoney(mContext,tv_correctrate,String.valueOf(responseInfo.correctrate));
            }
        } else if (respCode == reqcode_get_subject) {
            JSONObject jsonObject = JSON.parseObject(respBody);
            list = JSON.parseArray(jsonObject.getString("courselist"),CourseList.class);
            // The dialog receives the cached course list and the current title text. On confirm,
            // the title and subjectId follow the chosen course, and loading restarts from page 1.
            SubjectDialog subjectDialog = new SubjectDialog(mContext,list,mToolbarTitle.getText().toString()).setmConfirmClickListener(new SubjectDialog.OnConfirmClickListener() {
                @Override
                public void setData(CourseList data) {
                    PracticeActivity.this.setTitle(data.getName());
                    PracticeActivity.this.subjectId = data.getCid();
                    pageIndex = 1;
                    loadData();
                }
            });
            subjectDialog.show();
        }
    }

    /**
     * Holds the last tapped row's position.
     */
    int position = -1;
    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        this.position = position;
        PracticeListData.AnswerrecordlistData data = mAdapter.getItem(position);
        // Records of type 2 open the result screen only once issubmit is at least 2; before that a
        // tap does nothing. Other types open the answer screen while status is 0 and the result
        // screen otherwise.
        if (data.types == 2){
            if (data.issubmit >= 2){
                AchievementActivity.laucherActivity(mContext,data.pgid,true,String.valueOf(data.aid));
            }
        }else {
            if (data.status == 0){
                AnswerNewActivity.launchActivity(mContext,data.pgid,data.title,true,String.valueOf(data.aid),0);
            }else {
                AchievementActivity.laucherActivity(mContext,data.pgid,true,String.valueOf(data.aid));
            }
        }
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, PracticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is raised before the request, so getData sends the next page number and picks
        // code 300.
        pageIndex++;
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.toolbar_title:
                // Only a tap made before the courses are cached fetches them. For that tap the
                // dialog is opened from the 500 response, which also fills list for the next tap
                // to reuse.
                if (list != null){
                    SubjectDialog subjectDialog = new SubjectDialog(mContext,list,mToolbarTitle.getText().toString()).setmConfirmClickListener(new SubjectDialog.OnConfirmClickListener() {
                        @Override
                        public void setData(CourseList data) {
                            PracticeActivity.this.setTitle(data.getName());
                            PracticeActivity.this.subjectId = data.getCid();
                            pageIndex = 1;
                            loadData();
                        }
                    });
                    subjectDialog.show();
                }else {
                    getSubject();
                }
                break;
        }
    }
}
