/*
 * Shows one collected question, identified by the aid extra, and lets the user answer it, send a
 * collection request or share it. onCreate binds the views, sets up the choice list and then
 * requests Examination/QuestionsInfo; the reply is parsed into info and rendered by getDetails.
 * Picking a choice in CollectionDetailsAdapter calls back into onClick(String), which compares the
 * pick with info.answer and reveals the answer panel. The collection button posts to
 * Users/SetCollection; on success it broadcasts EventMessage 1020 so listening screens reload,
 * then closes.
 */
package com.smart.sxb.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.CollectionDetailsAdapter;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.LogUtils;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.HashMap;

public class CollectionDetailsActivity extends BaseActivity implements View.OnClickListener, CollectionDetailsAdapter.onButtonClickListener {

    /**
     * Request codes tag each get or post so that handlerRespSuccess can tell the question reply
     * (200) from the collection reply (300).
     */
    private static final int reqcode_get_data = 200;
    private static final int reqcode_get_collect = 300;
    TextView tv_q_type, tv_q_tips, tv_title, tv_q_status, tv_error, tv_correct, tv_correctrate, tv_errorprone;

    RecyclerView recyclerview;

    LinearLayout ll_isvisible, ll_answer, ll_answer2;

    TextView tv_analysis, tv_knowledge;
    TextView submitBtn;

    TextView tv_delete, tv_collection, tv_share;
    String aid;
    CollectionDetailsAdapter mAdapter;
    /**
     * Holds the parsed question. It stays null until the QuestionsInfo reply arrives, and
     * getDetails does nothing while it is null.
     */
    ErrorQuestionDetailsData info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_details);
        // initView must run first, because it reads aid and binds the views that initData and
        // getData then use.
        initView();
        initData();
        getData();
    }

    public void initView() {

        setTitle("详情");
        aid = getIntent().getStringExtra("aid");
        tv_q_type = (TextView) findViewById(R.id.tv_q_type);
        tv_title = (TextView) findViewById(R.id.tv_title);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        ll_isvisible = (LinearLayout) findViewById(R.id.ll_isvisible);
        tv_q_status = (TextView) findViewById(R.id.tv_q_status);
        ll_answer = (LinearLayout) findViewById(R.id.ll_answer);
        ll_answer2 = (LinearLayout) findViewById(R.id.ll_answer2);
        tv_analysis = (TextView) findViewById(R.id.tv_analysis);
        tv_knowledge = (TextView) findViewById(R.id.tv_knowledge);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_collection = (TextView) findViewById(R.id.tv_collection);
        tv_share = (TextView) findViewById(R.id.tv_share);
        submitBtn = (TextView) findViewById(R.id.submitBtn);

        tv_correct = (TextView) findViewById(R.id.tv_correct);
        tv_error = (TextView) findViewById(R.id.tv_error);
        tv_correctrate = (TextView) findViewById(R.id.tv_correctrate);
        tv_errorprone = (TextView) findViewById(R.id.tv_errorprone);
        tv_q_tips = (TextView) findViewById(R.id.tv_q_tips);
        tv_delete.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        recyclerview.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.transparent)));
        mAdapter = new CollectionDetailsAdapter(null);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setmButtonClickListener(this);
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // aid is sent as qid; it comes from the Intent extra that laucherActivity sets.
        map.put("qid", aid);
        get("Examination/QuestionsInfo", map, "加载中", reqcode_get_data);
    }


    public void collection() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("objects", aid);
        // objects carries the question id and type is fixed at 1. The progress text 取消收藏 is shown
        // while the request runs.
        map.put("type", String.valueOf(1));
        post("Users/SetCollection", map, "取消收藏...", reqcode_get_collect);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String responseBody, String message) {
        super.handlerRespSuccess(requestCode, responseBody, message);
        if (requestCode == reqcode_get_data) {
            JSONObject jsonObject = JSON.parseObject(responseBody);
            // The question object sits under the questioninfo key of the response body.
            info = JSON.parseObject(jsonObject.getString("questioninfo"), ErrorQuestionDetailsData.class);
            getDetails();

        } else if (requestCode == reqcode_get_collect) {
            // The event is posted before finish, so CollectionActivity, which reloads on code
            // 1020, refreshes its list.
            EventBusUtils.post(new EventMessage<>(1020));
            showMessage(message);
            finish();

        }
    }

    public void getDetails() {
        if (info == null) return;
        // For questype 25, 1 or 7, the choices, correct answer, the user's recorded choice, the
        // correct rate and the error-prone option are filled in, and the answer views are shown.
        // Every other type hides those views and shows tv_q_tips, keeping only the title, analysis
        // and knowledge.
        if (info.questype == 25 || info.questype == 1 || info.questype == 7) {
            tv_q_type.setText(info.questypename);
            AppUtil.showRichText(info.title, tv_title);
            AppUtil.showRichText(info.analysis, tv_analysis, CollectionDetailsActivity.this);
            AppUtil.showRichText(info.knowledge, tv_knowledge, CollectionDetailsActivity.this);
            tv_correct.setText(String.format("正确答案：%s", info.answer));
            tv_error.setText(String.format("你的选择：%s", info.erroritem));
            tv_correctrate.setText(String.format("本题正确率：%s", info.correctrate));
            tv_errorprone.setText(String.format("易错项：%s", info.errorprone));
            // With isVisible false the rows are first drawn without the answer state; submitBtn or
            // a picked choice later sets it to true. The correct answer is handed to the adapter
            // along with the choices.
            mAdapter.isVisible = false;
            mAdapter.answer = info.answer;
            mAdapter.addAll(info.questionchoice);
            ll_answer.setVisibility(View.VISIBLE);
            ll_answer2.setVisibility(View.VISIBLE);
            tv_q_status.setVisibility(View.VISIBLE);
            tv_q_tips.setVisibility(View.GONE);
        } else {
            tv_q_tips.setVisibility(View.VISIBLE);
            tv_q_status.setVisibility(View.GONE);
            ll_answer.setVisibility(View.GONE);
            ll_answer2.setVisibility(View.GONE);

            tv_q_type.setText(info.questypename);
            AppUtil.showRichText(info.title, tv_title);
            AppUtil.showRichText(info.analysis, tv_analysis, CollectionDetailsActivity.this);
            AppUtil.showRichText(info.knowledge, tv_knowledge, CollectionDetailsActivity.this);
        }
        // An iscollection of 1 shows the selected collect icon above the label; any other value
        // shows the plain icon.
        if (info.iscollection == 1) {
            Drawable drawable = ContextCompat.getDrawable(mContext,
                    R.mipmap.ic_collect_selected);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext,
                    R.mipmap.ic_menu_collect);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }


    public static void laucherActivity(Context context, String aid) {
        Intent intent = new Intent(context, CollectionDetailsActivity.class);
        intent.putExtra("aid", aid);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // Reveals the answer block and redraws every row with isVisible true, without
                // recording any choice.
                if (ll_isvisible.getVisibility() == View.GONE)
                    ll_isvisible.setVisibility(View.VISIBLE);
                mAdapter.isVisible = true;
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                showMessage("移除");
                break;
            case R.id.tv_collection:
                collection();
                break;
            case R.id.tv_share: {
                ShareDialog dialog = new ShareDialog();
                dialog.showURL("学习就是这么简单", "点击查看我的习题成绩，学习效果一目了然", "http://app.example/#/pages/download-jump");
                dialog.show(getSupportFragmentManager(), "share");
                break;
            }
        }
    }

    @Override
    public void onClick(String erroritem) {
        // A matching choice clears info.erroritem; a different choice is stored in it.
        // The status then depends only on erroritem. For answer B, picking C sets erroritem to C
        // and shows 回答错误 with 你的选择：C. Picking B while erroritem is empty shows 回答正确 with 你的选择：B.
        if (info.answer.equals(erroritem)) {
            info.erroritem = null;
            tv_correct.setText(String.format("正确答案：%s", info.answer));
        } else info.erroritem = erroritem;

        if (TextUtils.isEmpty(info.erroritem)) {
            tv_q_status.setText("回答正确");
            tv_q_status.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            tv_error.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            tv_error.setText(String.format("你的选择：%s", info.answer));
        } else {
            tv_q_status.setText("回答错误");
            tv_q_status.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrice));
            tv_error.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrice));
            tv_error.setText(String.format("你的选择：%s", info.erroritem));
        }

        // After the status is set, the panel is shown and every row is redrawn with isVisible
        // true.
        if (ll_isvisible.getVisibility() == View.GONE)
            ll_isvisible.setVisibility(View.VISIBLE);
        mAdapter.isVisible = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results with request code 20112 are only logged. A null Intent is skipped, and
        // missing extras log as -1.
        if(requestCode == 20112 && data!=null){
            //获取分享回调数据
            LogUtils.LOGD("info","channel:" + data.getIntExtra("extra_show_channel", -1)
                    + "-----------status:" + data.getIntExtra("extra_share_status", -1));
        }
    }
}
