/*
 * Shows one wrong-answered question, fetched by the qid intent extra, and lets the user reveal the
 * answer, collect the question, remove it from the notebook or share. getData posts qid to
 * Examination/WrongInfo, and handlerRespSuccess routes each reply by one of three request codes.
 * The data reply is stored in info and handed to getDetails, which picks one of two layouts. The
 * collect and delete actions reuse qid, and the collect reply needs info to be loaded already. The
 * adapter's static isVisible flag is shared state: getDetails clears it, and the submit button
 * sets it and redraws the rows.
 */
package com.smart.sxb.activity.mine.error;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.ErrorQuestionDetailsAdapter;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.Map;

/**
 * 错题详情
 */
public class ErrorQuestionDetailsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Request codes that tag each call so handlerRespSuccess can tell the replies apart.
     */
    private static final int reqcode_get_data = 200;
    private static final int reqcode_get_collect = 300;
    private static final int reqcode_get_delete = 400;
    RecyclerView recyclerview;
    LinearLayout ll_answer;
    LinearLayout ll_answer2;
    LinearLayout ll_isvisible;
    TextView tv_q_type,tv_q_status,web_view,tv_correct,tv_error,tv_correctrate,tv_errorprone,web_view_analysis,tv_knowledge,tv_q_tips,tv_delete,tv_collection,tv_share,submitBtn;

    ErrorQuestionDetailsAdapter mAdapter;
    String qid;// 題目id
    /**
     * Null until the WrongInfo reply arrives; the collect reply and getDetails both read it.
     */
    ErrorQuestionDetailsData info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_question_details);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("错题详情");
        // Read before anything else, because every request built later sends this id.
        qid = getIntent().getStringExtra("qid");
        tv_q_type = findViewById(R.id.tv_q_type);
        web_view = findViewById(R.id.web_view);
        tv_q_status = findViewById(R.id.tv_q_status);
        tv_correct = findViewById(R.id.tv_correct);
        tv_error = findViewById(R.id.tv_error);
        recyclerview = findViewById(R.id.recyclerview);
        tv_correctrate = findViewById(R.id.tv_correctrate);
        tv_errorprone = findViewById(R.id.tv_errorprone);
        web_view_analysis = findViewById(R.id.web_view_analysis);
        tv_knowledge = findViewById(R.id.tv_knowledge);
        ll_answer = findViewById(R.id.ll_answer);
        ll_answer2 = findViewById(R.id.ll_answer2);
        tv_q_tips = findViewById(R.id.tv_q_tips);
        ll_isvisible = findViewById(R.id.ll_isvisible);
        tv_delete = findViewById(R.id.tv_delete);
        tv_collection = findViewById(R.id.tv_collection);
        tv_share = findViewById(R.id.tv_share);
        submitBtn = findViewById(R.id.submitBtn);

        tv_delete.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);// 设置 recyclerview 布局方式为纵向布局
        recyclerview.setLayoutManager(manager);
        // Divider of height 0 in a transparent colour, so the rows get no visible separator.
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.transparent)));
        mAdapter = new ErrorQuestionDetailsAdapter(null);
        recyclerview.setAdapter(mAdapter);
    }

    public void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("qid", qid);
        // Shows a loading message while waiting; the reply comes back through handlerRespSuccess
        // under reqcode_get_data.
        post("Examination/WrongInfo", map, "加载中...", reqcode_get_data);
    }

    public void collection() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("objects", qid);
        map.put("type", String.valueOf(1));
        post("Users/SetCollection", map, "收藏中...", reqcode_get_collect);
    }

    public void delete() {
        Map<String, String> map = new HashMap<String, String>();
        // Removal is sent as a GET with only qid, while loading and collecting use POST.
        map.put("qid", qid);
        get("Examination/DeleteWrongQuestion", map, "移除中...", reqcode_get_delete);
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String resp, String msg) {
        super.handlerRespSuccess(requestCode, resp, msg);
        if (requestCode == reqcode_get_data) {
            JSONObject data = JSON.parseObject(resp);
            // questioninfo arrives as a nested JSON string inside the reply and is parsed
            // separately into the bean.
            info = JSON.parseObject(data.getString("questioninfo"),ErrorQuestionDetailsData.class);
            getDetails();
        } else if (requestCode == reqcode_get_collect) {
            showMessage(msg);
            // The collect call is treated as a toggle: the reply does not carry the new state, so
            // the local flag and icon are flipped from their current value, e.g. iscollection 1
            // becomes 0 and the plain icon is shown.
            if (info == null) return;
            if (info.iscollection == 1) {
                info.iscollection = 0;
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_menu_collect);
                tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                info.iscollection = 1;
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_collect_selected);
                tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        } else if (requestCode == reqcode_get_delete) {
            showMessage(msg);
            // Posts event code 1019 on the event bus before closing, so subscribers elsewhere can
            // react to the removal.
            EventBusUtils.post(new EventMessage(1019));
            finish();
        }
    }

    /**
     * 加载布局
     */
    public void getDetails() {
        // Nothing is drawn if the reply held no questioninfo.
        if (info == null) return;
        // Question types 25, 1 and 7 get the option layout with the answer, the chosen item, the
        // correct rate and the error-prone item; any other type hides both answer blocks and the
        // status and shows the tips text instead.
        if (info.questype == 25 || info.questype == 1 || info.questype == 7) { // 带选项的题型布局
            tv_q_type.setText(info.questypename);
            AppUtil.showRichText(info.title, web_view);
            AppUtil.showRichText(info.analysis, web_view_analysis);
            AppUtil.showRichText(info.knowledge, tv_knowledge);
            tv_correct.setText(String.format("正确答案：%s", info.answer));
            tv_error.setText(String.format("你的选择：%s", info.erroritem));
            tv_correctrate.setText(String.format("本题正确率：%s", info.correctrate));
            tv_errorprone.setText(String.format("易错项：%s", info.errorprone));
            // Reset before the options are added, so each row renders without revealing the answer
            // until submitBtn is pressed.
            ErrorQuestionDetailsAdapter.isVisible = false;
            // addAll appends to the adapter, which began empty in initData.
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
            AppUtil.showRichText(info.knowledge, tv_knowledge);
            AppUtil.showRichText(info.title, web_view);
            AppUtil.showRichText(info.analysis, web_view_analysis);
        }
        // Sets the collect icon from the loaded flag; the collect reply later keeps the flag and
        // the icon in step.
        if (info.iscollection == 1) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_collect_selected);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_menu_collect);
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    /**
     * Callers must pass the question id, because initView reads it from the qid extra.
     */
    public static void laucherActivity(Context context, String qid) {
        Intent mIntent = new Intent(context, ErrorQuestionDetailsActivity.class);
        mIntent.putExtra("qid", qid);
        context.startActivity(mIntent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // Once shown, the analysis block stays visible; pressing again only redraws the
                // rows.
                if (ll_isvisible.getVisibility() == View.GONE) {
                    ll_isvisible.setVisibility(View.VISIBLE);
                }
                // The adapter reads this static flag, and notifyDataSetChanged makes rows that are
                // already bound pick up the new value.
                ErrorQuestionDetailsAdapter.isVisible = true;
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete: // 移除错题
                delete();
                break;
            case R.id.tv_collection: // 收藏试题
                collection();
                break;
            case R.id.tv_share: // 分享
                // The dialog gets a fixed title, description and link and is shown through the
                // fragment manager under the tag share.
                ShareDialog share = new ShareDialog();
                share.showURL("学习就是这么简单","点击查看我的习题成绩，学习效果一目了然","http://app.example/#/pages/download-jump");
                share.show(getSupportFragmentManager(), "share");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20112) {
            if (data != null) {
                int showChannel = data.getIntExtra("extra_show_channel", -1);
                int shareType = data.getIntExtra("extra_share_status", -1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
